/*
 * Shows comment messages in a RecyclerView, one item_comment_messge row per CommentMessgeBean. The
 * adapter keeps the caller's list and Onclick callback. RecyclerView calls onCreateViewHolder to
 * inflate a row and build a ViewHolder whose fields ButterKnife fills, then calls onBindViewHolder
 * to copy one bean's avatar, time, names and texts into it. Tapping a row's ll_linear passes its
 * position back through Onclick.
 */
package com.callavel.shlingzhang.adapter;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callavel.shlingzhang.Bean.CommentMessgeBean;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.GlideUtils;
import com.callavel.shlingzhang.Tools.UIUtils;
import com.callavel.shlingzhang.Tools.UUDateUtils;

import java.util.List;

public class CommentMessgeAdapter extends RecyclerView.Adapter<CommentMessgeAdapter.ViewHolder> {
    public List<CommentMessgeBean> listEntities;
    SharedPreferences sharedPreferences;
    Onclick onclick;


    /**
     * The list is kept by reference, so later changes to it appear once the owner notifies the
     * adapter.
     */
    public CommentMessgeAdapter(List<CommentMessgeBean> listEntities, Onclick onclick) {
        this.onclick = onclick;
        this.listEntities = listEntities;

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //实例化展示的view
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_messge, parent, false);
        //实例化viewholder
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CommentMessgeBean commentMessgeBean = listEntities.get(position);
        //绑定数据
        GlideUtils.loadUserImg(UIUtils.getActivity(), commentMessgeBean.getUserImg(), holder.user_img);
        // createTime must parse as a decimal long; otherwise Long.valueOf throws
        // NumberFormatException and this bind fails.
        holder.time.setText(UUDateUtils.stringToDate(Long.valueOf(commentMessgeBean.getCreateTime())));
        holder.bkName.setText(commentMessgeBean.getBkName());
        holder.user_name.setText(commentMessgeBean.getUserName());
        holder.content_text.setText(commentMessgeBean.getAnswer());
        holder.gbcontent.setText(commentMessgeBean.getGbContent());
        holder.my_comment.setText(commentMessgeBean.getMyAnswer());
        //点击事件
        holder.ll_linear.setOnClickListener(view -> {
            // Reports the position captured at this bind; each rebind replaces the listener with a
            // new one holding the new position.
            onclick.onclick(position);
        });
        // Both branches set alpha, so a recycled holder does not keep the 0.6 left over from an
        // earlier read item.
        if (commentMessgeBean.isRead()){
            holder.content_text.setAlpha(0.6f);
        }else {
            holder.content_text.setAlpha(1f);

        }

    }


    @Override
    public int getItemCount() {
        return listEntities.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_img)
        ImageView user_img;
        @BindView(R.id.user_name)
        TextView user_name;
        @BindView(R.id.content_text)
        TextView content_text;
        @BindView(R.id.gbcontent)
        TextView gbcontent;
        @BindView(R.id.my_comment)
        TextView my_comment;
        @BindView(R.id.ll_linear)
        LinearLayout ll_linear;
        @BindView(R.id.bkName)
        TextView bkName;
        @BindView(R.id.time)
        TextView time;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The owner supplies this to learn which row index was tapped.
     */
    public interface Onclick {
        void onclick(int position);
    }
}
