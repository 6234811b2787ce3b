/*
 * Shows top-level comments in a RecyclerView, inflating item_comment for each row and binding its
 * views through ButterKnife in ViewHolder. onBindViewHolder fills the author, text, avatar and
 * time, and opens CommentDetailsActivity with that row's bean when the row is tapped. A reply
 * summary line appears only when the comment has replies.
 */
package com.callavel.shlingzhang.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callavel.shlingzhang.Activity.CommentDetailsActivity;
import com.callavel.shlingzhang.Bean.CommentListBean;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.GlideUtils;
import com.callavel.shlingzhang.Tools.ToActivityUtil;
import com.callavel.shlingzhang.Tools.UIUtils;
import com.callavel.shlingzhang.Tools.UUDateUtils;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ViewHolder> {

    /**
     * The adapter keeps the caller's list reference rather than a copy, so changes the caller
     * makes to the list show up after a notify call. A null list fails in getItemCount.
     */
    public List<CommentListBean.DataBean.ListBean> listEntities;

    public CommentAdapter(List<CommentListBean.DataBean.ListBean> listEntities) {
        this.listEntities = listEntities;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CommentListBean.DataBean.ListBean listEntity=listEntities.get(position);
        // The reply summary is hidden first because rows are recycled. It is shown again below
        // only when replies exist.
        holder.more_comment.setVisibility(View.GONE);
        holder.user_name.setText(listEntity.getUserName());
        holder.comment_textview.setText(listEntity.getAnswer());
        // The add time is converted to a Long before UUDateUtils.stringToDate formats it for
        // display.
        holder.time.setText(UUDateUtils.stringToDate(Long.valueOf(listEntity.getAddTime())));
        holder.relativelayout.setOnClickListener(v -> {
            // Tapping a row passes the whole comment bean to CommentDetailsActivity under the key
            // "CommentDetails".
            ToActivityUtil.toNextActivityClass(CommentDetailsActivity.class,"CommentDetails",listEntity);
        });
        GlideUtils.loadUserImg(UIUtils.getActivity(),listEntity.getUserImg(),holder.user_img);
        // Any non-zero reply count shows the summary line. For example, a count of 3 displays
        // "共3条回复 >" beside the commenter's own name.
        if(listEntity.getReplierNum()!=0){
            holder.more_comment.setVisibility(View.VISIBLE);
            holder.replier.setText(listEntity.getUserName());
            holder.repliernumber.setText("共"+listEntity.getReplierNum()+"条回复 >");
        }
    }

    @Override
    public int getItemCount() {
        return listEntities.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.user_img)
        ImageView user_img;
        @BindView(R.id.user_name)
        TextView user_name;
        @BindView(R.id.comment_textview)
        TextView comment_textview;
        @BindView(R.id.repliernumber)
        TextView repliernumber;
        @BindView(R.id.replier)
        TextView replier;
        @BindView(R.id.more_comment)
        LinearLayout more_comment;
        @BindView(R.id.relativelayout)
        RelativeLayout relativelayout;
        @BindView(R.id.time)
        TextView time;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
