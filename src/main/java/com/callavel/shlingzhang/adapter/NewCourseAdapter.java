/*
 * Shows InvestManagetBean list entries as item_courses rows, each with a horizontal image loaded
 * through GlideUtils and a title. A tap on a row's relativelayout goes to the OnItemClickListener
 * given at construction, along with the row's position. The caller then decides what the tap does,
 * using the list it passed in.
 */
package com.callavel.shlingzhang.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callavel.shlingzhang.Bean.InvestManagetBean;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.GlideUtils;
import com.callavel.shlingzhang.Tools.UIUtils;

import java.util.List;

public class NewCourseAdapter extends RecyclerView.Adapter<NewCourseAdapter.ViewHolder> {
    /**
     * Stored as passed, with no copy; getItemCount and onBindViewHolder read it directly.
     */
    private List<InvestManagetBean.DataDTO.ListDTO> culturesBeanList;
    /**
     * Must not be null, since every row tap calls it without a check.
     */
    private OnItemClickListener onItemClickListener;

    public NewCourseAdapter(List<InvestManagetBean.DataDTO.ListDTO> culturesBeanList, OnItemClickListener onItemClickListener) {
        this.culturesBeanList = culturesBeanList;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the list as parent, so the root's layout_width and layout_height apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_courses, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        InvestManagetBean.DataDTO.ListDTO cultures = culturesBeanList.get(position);
        GlideUtils.loadDefaultImage(UIUtils.getActivity(),cultures.getHorizontalImg(),holder.course_img);
        holder.cultures_title.setText(cultures.getTitle());
        // Set on every bind, which replaces the listener a recycled row carried. It passes the
        // position given to this bind call.
        holder.relativelayout.setOnClickListener(v -> {
            onItemClickListener.onClick(position);
        });
    }

    @Override
    public int getItemCount() {
        return culturesBeanList.size(); //集合总数量
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView cultures_title;

        @BindView(R.id.course_img)
        ImageView course_img;
        @BindView(R.id.relativelayout)
        RelativeLayout relativelayout;


        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind finds NewCourseAdapter$ViewHolder_ViewBinding by this class's name
            // and runs its constructor to fill the three fields.
            ButterKnife.bind(this, view);
        }
    }


    public interface OnItemClickListener {
        /**
         * Receives the adapter position of the tapped row, for example 0 for the first course.
         */
        void onClick(int postion);
    }
}
