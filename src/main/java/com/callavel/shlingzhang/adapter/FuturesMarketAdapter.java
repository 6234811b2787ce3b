/*
 * Shows report entries with title, tag, formatted add time and view count, and forwards row taps
 * to a listener by position. dataBeans is public and used by reference. Outside code can change
 * the rows, but the RecyclerView only reflects this after a notify call.
 */
package com.callavel.shlingzhang.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callavel.shlingzhang.Bean.ReportBean;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.UUDateUtils;

import java.util.List;

public class FuturesMarketAdapter extends RecyclerView.Adapter<FuturesMarketAdapter.ViewHolder> {
    public List<ReportBean.DataBean.ListBean> dataBeans;
    /**
     * Required, because a row tap invokes it with no null check.
     */
    private OnItemClickListener onItemClickListener;

    public FuturesMarketAdapter(List<ReportBean.DataBean.ListBean> dataBeans, OnItemClickListener onItemClickListener) {
        this.dataBeans = dataBeans;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_futures_market, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ReportBean.DataBean.ListBean listBean = dataBeans.get(position);
        holder.ntitle.setText(listBean.getnTitle());
        // addTime is formatted by UUDateUtils.stringToDate, the same call ForYouCourseAdapter uses
        // for its dates.
        holder.time.setText(UUDateUtils.stringToDate(listBean.getAddTime()));
        holder.ntag.setText(listBean.getnTag());
        // The view count is followed by "浏览", so 305 shows as "305浏览".
        holder.see.setText(listBean.getnClick() + "浏览");
        // Only item_linear reacts to taps, passing the position captured at bind time.
        holder.item_linear.setOnClickListener((View v) -> {
            onItemClickListener.onClick(position);
        });
    }

    @Override
    public int getItemCount() {
        // The row count comes straight from dataBeans.
        return dataBeans.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ntitle)
        TextView ntitle;
        @BindView(R.id.ntag)
        TextView ntag;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.text_bg)
        ImageView text_bg;
        @BindView(R.id.item_linear)
        LinearLayout item_linear;
        @BindView(R.id.see)
        TextView see;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives only the adapter position of the tapped row.
     */
    public interface OnItemClickListener {
        void onClick(int position);
    }
}
