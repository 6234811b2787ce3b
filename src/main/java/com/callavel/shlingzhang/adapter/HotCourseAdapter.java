/*
 * RecyclerView adapter that shows InvestManagetBean list entries as rows, each with a title and a
 * vertical image. A tap on a row's linear layout reports the row's position to
 * OnItemClickListener. The adapter holds the caller's list by reference, so changes the caller
 * makes show up once the adapter is notified.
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

import java.util.List;

public class HotCourseAdapter extends RecyclerView.Adapter<HotCourseAdapter.ViewHolder> {
    private List<InvestManagetBean.DataDTO.ListDTO> culturesBeanList;
    private OnItemClickListener onItemClickListener;

    public HotCourseAdapter(List<InvestManagetBean.DataDTO.ListDTO> culturesBeanList, OnItemClickListener onItemClickListener) {
        this.culturesBeanList = culturesBeanList;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public HotCourseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the item layout is inflated without the RecyclerView as its parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_courses, null, false);
        return new HotCourseAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HotCourseAdapter.ViewHolder holder, int position) {
        holder.cultures_title.setText(culturesBeanList.get(position).getTitle());
        // The image load uses the activity from UIUtils.getActivity rather than the holder's
        // context.
        GlideUtils.loadDefaultImage(UIUtils.getActivity(),culturesBeanList.get(position).getVerticalImg(),holder.course_img);
        // The listener is replaced on every bind, and it reports the position captured at that
        // bind.
        holder.linear.setOnClickListener(view -> {
            onItemClickListener.onClick(position);
        });
    }

    @Override
    public int getItemCount() {
        // The count is read from the shared list on each call.
        return culturesBeanList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView cultures_title;
        @BindView(R.id.course_img)
        ImageView course_img;
        @BindView(R.id.linear)
        LinearLayout linear;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface OnItemClickListener{
        void onClick(int position);
    }
}
