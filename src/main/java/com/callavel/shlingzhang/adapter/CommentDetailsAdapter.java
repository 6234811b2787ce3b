/*
 * Shows a comment thread with the root comment at position 0 and replies after it, inflating
 * item_comment_details for each row. onBindViewHolder sets the author, time, avatar and answer
 * text, and colours an "回复@name:" prefix when the row replies to someone. Row styling depends on
 * position, and the reply icon reports the tapped position to the Onclick callback passed in the
 * constructor.
 */
package com.callavel.shlingzhang.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callavel.shlingzhang.Bean.GainBean;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.Constant;
import com.callavel.shlingzhang.Tools.GlideUtils;
import com.callavel.shlingzhang.Tools.SpannableStringTools;
import com.callavel.shlingzhang.Tools.UIUtils;
import com.callavel.shlingzhang.Tools.UUDateUtils;

import java.util.List;

public class CommentDetailsAdapter extends RecyclerView.Adapter<CommentDetailsAdapter.ViewHolder> {
    public List<GainBean.DataBean> listEntities;

    /**
     * The click callback is called without a null check, so it must be supplied.
     */
    public Onclick onclick;

    public CommentDetailsAdapter(List<GainBean.DataBean> listEntities, Onclick onclick) {
        this.listEntities = listEntities;
        this.onclick = onclick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_details, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GainBean.DataBean dataBean = listEntities.get(position);
        // When no user is logged in, the reply icon's visibility is left as the recycled row had
        // it. Otherwise the icon is hidden for the viewer's own replies, so a user cannot reply to
        // themselves.
        if (Constant.USERINFO != null) {
            if (dataBean.getUserId() == Constant.USERINFO.getId()) {
                holder.comment.setVisibility(View.INVISIBLE);
            } else {
                holder.comment.setVisibility(View.VISIBLE);
            }
        }
        holder.time.setText(UUDateUtils.stringToDate(Long.valueOf(dataBean.getAddTime())));
        holder.user_name.setText(dataBean.getUserName());
        if (dataBean.getReplier() != null) {
            // The coloured span runs from index 2 to replier length plus 4. For a replier "abc"
            // the text starts "回复@abc:", where '@' is at index 2 and ':' at index 6, so the span
            // is 2 to 7.
            SpannableString spannableString = SpannableStringTools.setForegroundColorSpan("回复@" + dataBean.getReplier() + ":" + dataBean.getAnswer(),
                    2, dataBean.getReplier().length() + 2 + 2);
            holder.comment_textview.setText(spannableString);
        } else {
            holder.comment_textview.setText(dataBean.getAnswer());
        }
        GlideUtils.loadUserImg(UIUtils.getActivity(), dataBean.getUserImg(), holder.user_img);

        // Position 0 is the root comment, drawn on white with its divider hidden. Every later row
        // gets the #FFF7F7FA background and a visible divider.
        if (position != 0) {
            holder.relativelayout.setBackgroundColor(Color.parseColor("#FFF7F7FA"));
            holder.view.setVisibility(View.VISIBLE);
        } else {
            holder.relativelayout.setBackgroundColor(Color.WHITE);
            holder.view.setVisibility(View.INVISIBLE);
        }
        holder.comment.setOnClickListener(v -> {
            // The listener captures the position this row was bound at and passes it to the host's
            // callback.
            onclick.setOnClick(position);
        });
    }

    @Override
    public int getItemCount() {
        return listEntities.size();
    }

    /**
     * Implemented by the host to react when a row's reply icon is tapped, given that row's adapter
     * position.
     */
    public interface Onclick {
        void setOnClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_img)
        ImageView user_img;
        @BindView(R.id.user_name)
        TextView user_name;
        @BindView(R.id.comment_textview)
        TextView comment_textview;
        @BindView(R.id.relativelayout)
        RelativeLayout relativelayout;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.comment)
        ImageView comment;
        @BindView(R.id.view)
        View view;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
