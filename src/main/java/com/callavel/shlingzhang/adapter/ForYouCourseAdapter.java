/*
 * Lists course entries, each showing a cover image, its foreword as the title, a formatted add
 * time and a click count. Taps on a row go to the listener passed in. The adapter reads
 * culturesBeanList by position when binding and counting, so the caller keeps ownership of that
 * list. Clicks carry only the position, leaving the listener to map it back to an item.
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

public class ForYouCourseAdapter extends RecyclerView.Adapter<ForYouCourseAdapter.ViewHolder> {

    private List<InvestManagetBean.DataDTO.ListDTO> culturesBeanList;
    /**
     * Must be non-null, because a row tap calls it without a check.
     */
    private OnItemClickListener onItemClickListener;


    public ForYouCourseAdapter(List<InvestManagetBean.DataDTO.ListDTO> culturesBeanList, OnItemClickListener onItemClickListener) {
        this.culturesBeanList = culturesBeanList;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ForYouCourseAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_foryou_courses, viewGroup, false);
        return new ForYouCourseAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ForYouCourseAdapter.ViewHolder holder, int position) {
        InvestManagetBean.DataDTO.ListDTO dataBean = culturesBeanList.get(position);
        // The image loads through GlideUtils using the activity from UIUtils.getActivity(), not
        // the context of the parent view.
        GlideUtils.loadDefaultImage(UIUtils.getActivity(), dataBean.getHorizontalImg(), holder.course_img);
        holder.cultures_title.setText(dataBean.getForeword());
        holder.time.setText(UUDateUtils.stringToDate(dataBean.getAddTime()));
        // The click count is followed by "人学习", so 12 shows as "12人学习".
        holder.clickno.setText(dataBean.getClickNum() + "人学习");
        // Only the linear container is clickable. It reports the position the row had when it was
        // bound.
        holder.linear.setOnClickListener((View v) -> {
            onItemClickListener.onClick(position);
        });
    }

    @Override
    public int getItemCount() {
        // The row count is read from the caller's list each time.
        return culturesBeanList.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView cultures_title;
        @BindView(R.id.course_img)
        ImageView course_img;
        @BindView(R.id.linear)
        LinearLayout linear;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.click_no)
        TextView clickno;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the adapter position of a tapped row.
     */
    public interface OnItemClickListener {
        void onClick(int position);
    }
}
