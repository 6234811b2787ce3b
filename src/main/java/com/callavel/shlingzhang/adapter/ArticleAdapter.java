/*
 * Lists discovery-page articles from a caller-owned list in a RecyclerView, one item_article row
 * per entry. Each bound row shows the entry's picture, text, author nickname and formatted add
 * time. A tap on the card opens CommentActivity and passes the entry's id under the key "id". The
 * adapter keeps no state beyond the list.
 */
package com.callavel.shlingzhang.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callavel.shlingzhang.Activity.CommentActivity;
import com.callavel.shlingzhang.Bean.GambitListBean;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.GlideUtils;
import com.callavel.shlingzhang.Tools.ToActivityUtil;
import com.callavel.shlingzhang.Tools.UIUtils;
import com.callavel.shlingzhang.Tools.UUDateUtils;

import java.util.List;

/**
 * 发现页列表适配器
 */

public class ArticleAdapter extends RecyclerView.Adapter<ArticleAdapter.ViewHolder> {

    /**
     * Read on every bind and size query, so it must not be null.
     */
    private List<GambitListBean.DataBean.ListBean> listBeans;

    public ArticleAdapter(List<GambitListBean.DataBean.ListBean> listBeans) {
        this.listBeans = listBeans;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.article_title)
        TextView article_title;
        @BindView(R.id.article_img)
        ImageView article_img;
        @BindView(R.id.article_author)
        TextView article_author;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.cardview)
        CardView cardview;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_article, viewGroup, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        GambitListBean.DataBean.ListBean listBean = listBeans.get(position);
        GlideUtils.loadDefaultImage(UIUtils.getActivity(),listBean.getGbPicture(), viewHolder.article_img);
        viewHolder.article_title.setText(listBean.getGbText());
        viewHolder.article_author.setText(listBean.getNickName());
        // addTime is converted with Long.valueOf and then formatted by UUDateUtils.stringToDate.
        viewHolder.time.setText(UUDateUtils.stringToDate(Long.valueOf(listBean.getAddTime())));
        viewHolder.cardview.setOnClickListener(v -> {

            // The array pairs the key "id" with the entry's id as a string, so an id of 42 is sent
            // as "42". The captured listBean, unlike a position, stays the entry this row was
            // bound to.
            ToActivityUtil.toNextActivity(CommentActivity.class
                    , new String[]{"id", listBean.getId() + ""}
            );
        });
    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }
}
