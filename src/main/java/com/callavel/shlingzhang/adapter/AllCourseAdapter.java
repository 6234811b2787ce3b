/*
 * Feeds a RecyclerView with course entries from a caller-owned list, one item_all_courses row per
 * entry. onCreateViewHolder inflates a row, and the ViewHolder binds its views by annotation.
 * onBindViewHolder fills the image, title, foreword, date and learner count from the entry at that
 * position. It routes taps on the row to the caller's OnItemClickListener with that position.
 */
package com.callavel.shlingzhang.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callavel.shlingzhang.Bean.InvestManagetBean;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.GlideUtils;
import com.callavel.shlingzhang.Tools.UIUtils;
import com.callavel.shlingzhang.Tools.UUDateUtils;

import java.util.List;

/**
 * 文化课程适配器
 */

public class AllCourseAdapter extends RecyclerView.Adapter<AllCourseAdapter.ViewHolder> {

    /**
     * Stored by reference, not copied, so the caller's later changes appear once the adapter is
     * notified.
     */
    private List<InvestManagetBean.DataDTO.ListDTO> culturesBeanList;

    /**
     * Receives the list index of the tapped row's entry.
     */
    public interface OnItemClickListener {
        void onClick(int position);
    }

    private OnItemClickListener onItemClickListener;

    public AllCourseAdapter(List<InvestManagetBean.DataDTO.ListDTO> culturesBeanList, OnItemClickListener onItemClickListener) {
        this.culturesBeanList = culturesBeanList;
        this.onItemClickListener = onItemClickListener;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView cultures_title;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.course_img)
        ImageView course_img;
        @BindView(R.id.linear)
        LinearLayout linear;
        @BindView(R.id.click_no)
        TextView click_no;
        @BindView(R.id.time)
        TextView time;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params but leaves attaching it to RecyclerView.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_all_courses, viewGroup, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        InvestManagetBean.DataDTO.ListDTO culturesBean = culturesBeanList.get(position);
        // The image is loaded with UIUtils.getActivity() as its context rather than the row's own
        // context.
        GlideUtils.loadDefaultImage(UIUtils.getActivity(),culturesBean.getVerticalImg(), viewHolder.course_img);

        viewHolder.cultures_title.setText(culturesBean.getTitle());
        viewHolder.content.setText(culturesBean.getForeword());
        // addTime passes through Long.valueOf before UUDateUtils.stringToDate turns it into
        // display text.
        viewHolder.time.setText(UUDateUtils.stringToDate(Long.valueOf(culturesBean.getAddTime())));
        // The count gets a fixed suffix, so a clickNum of 12 shows as 12人学习.
        viewHolder.click_no.setText(culturesBean.getClickNum() + "人学习");
        viewHolder.linear.setOnClickListener(view -> {
            // The position is captured at bind time and goes stale if items move without a rebind.
            onItemClickListener.onClick(position);
        });
    }

    @Override
    public int getItemCount() {
        // Zero for an empty list, in which case no rows are created or bound.
        return culturesBeanList.size();
    }
}
