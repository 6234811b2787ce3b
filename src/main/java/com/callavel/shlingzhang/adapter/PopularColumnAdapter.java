/*
 * Shows BrokerageBean list entries as item_popular_column rows with a picture, name, nick name and
 * topic count. The adapter takes no click callback. Instead, a tap on the picture opens
 * ColumnHomepageActivity directly and passes the entry id as a String under the key "BkId".
 */
package com.callavel.shlingzhang.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callavel.shlingzhang.Activity.ColumnHomepageActivity;
import com.callavel.shlingzhang.Bean.BrokerageBean;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.GlideUtils;
import com.callavel.shlingzhang.Tools.ToActivityUtil;
import com.callavel.shlingzhang.Tools.UIUtils;

import java.util.List;

public class PopularColumnAdapter extends RecyclerView.Adapter<PopularColumnAdapter.ViewHolder> {
    public List<BrokerageBean.DataBean.ListBean> dataBeans;

    public PopularColumnAdapter(List<BrokerageBean.DataBean.ListBean> dataBeans) {
        this.dataBeans = dataBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popular_column, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BrokerageBean.DataBean.ListBean listBean = dataBeans.get(position);
        // Concatenating with "" turns a null name into the text "null" instead of passing null to
        // setText, and also accepts a value that is not a String.
        holder.title.setText("" + listBean.getBkName());
        holder.user_name.setText(listBean.getNickName());
        // A topic count of 12 shows as "12条话题".
        holder.topic_number.setText(listBean.getGambitNum() + "条话题");
        GlideUtils.infomationImage(UIUtils.getActivity(), listBean.getBkPicture(), holder.popular_img);
        // Only the image is clickable. The lambda captures listBean, so a tap opens the entry
        // bound at that moment. An id of 37 is sent as "BkId" with "37".
        holder.popular_img.setOnClickListener(v->{
            ToActivityUtil.toNextActivity(ColumnHomepageActivity.class,new String[]{"BkId",""+listBean.getId()});
        });
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows; a null list would fail here.
        return dataBeans.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.popular_img)
        ImageView popular_img;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.user_name)
        TextView user_name;
        @BindView(R.id.topic_number)
        TextView topic_number;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind finds PopularColumnAdapter$ViewHolder_ViewBinding by this class's
            // name and runs it to fill the four fields.
            ButterKnife.bind(this, view);
        }
    }


    public interface OnItemClickListener {
        void onClick(int postion);
    }
}
