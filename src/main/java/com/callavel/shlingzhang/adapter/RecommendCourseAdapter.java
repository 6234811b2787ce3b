/*
 * Lists course entries in a RecyclerView as a bold title over a content line, with rows inflated
 * from item_courses. A tap anywhere on a row reports the holder's current adapter position to the
 * OnItemClickListener given at construction. The caller maps that index back into its own list.
 */
package com.callavel.shlingzhang.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callavel.shlingzhang.Bean.InvestHomePageClassificationDataBean;
import com.callavel.shlingzhang.R;

import java.util.List;

public class RecommendCourseAdapter extends RecyclerView.Adapter<RecommendCourseAdapter.ViewHolder> {

    /**
     * The list is not copied; the adapter reads the caller's list on every bind and count.
     */
    private List<InvestHomePageClassificationDataBean.DataDTO> culturesBeanList;
    private OnItemClickListener onItemClickListener;

    public RecommendCourseAdapter(List<InvestHomePageClassificationDataBean.DataDTO> culturesBeanList, OnItemClickListener onItemClickListener) {
        this.culturesBeanList = culturesBeanList;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecommendCourseAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_courses, parent, false);
        return new RecommendCourseAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecommendCourseAdapter.ViewHolder holder, int position) {
        // Setting bold on every bind keeps the title bold for any reused holder.
        holder.cultures_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        holder.cultures_title.setText(culturesBeanList.get(position).getTitle());
        holder.content.setText(culturesBeanList.get(position).getContent());
        // getAdapterPosition is read at tap time, so the index follows later moves of the row. If
        // the row is being removed it returns RecyclerView.NO_POSITION (-1), and the listener
        // receives that value unchanged.
        holder.itemView.setOnClickListener(v -> onItemClickListener.onClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return culturesBeanList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cultures_title)
        TextView cultures_title;

        @BindView(R.id.content)
        TextView content;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }

    public interface OnItemClickListener {

        void onClick(int position);

    }
}
