/*
 * Lists reports in a RecyclerView as cards showing name, added time and view count, with rows
 * inflated from item_report. A tap on a card is passed on as the row position to the
 * OnItemClickListener supplied at construction. The caller decides what opening a report means.
 */
package com.callavel.shlingzhang.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callavel.shlingzhang.Bean.RoomReportBean;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.UUDateUtils;

import java.util.List;

public class ReportApter extends RecyclerView.Adapter<ReportApter.ViewHolder> {
    public List<RoomReportBean.DataEntity.ListEntity> listEntities;
    private OnItemClickListener onItemClickListener;

    public ReportApter(List<RoomReportBean.DataEntity.ListEntity> listEntities, OnItemClickListener onItemClickListener) {
        this.listEntities = listEntities;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ReportApter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report, parent, false);
        return new ReportApter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReportApter.ViewHolder holder, int position) {
        RoomReportBean.DataEntity.ListEntity listEntity = listEntities.get(position);
        // Appending "" turns a null name into the text "null" rather than passing null to setText.
        holder.reportTitle.setText((listEntity.getRName() + ""));
        holder.time.setText(UUDateUtils.stringToDate(Long.valueOf(listEntity.getAddTime())));
        // The view count is shown followed by a fixed suffix label.
        holder.vclick.setText((listEntity.getrClick() + "浏览"));

        // The listener gets the position bound here, such as 0 for the first card. It must be
        // non-null, since it is called without a check.
        holder.item_cardview.setOnClickListener(view -> onItemClickListener.onClick(position));
    }

    @Override
    public int getItemCount() {
        return listEntities.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.report_title)
        TextView reportTitle;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.vclick)
        TextView vclick;
        @BindView(R.id.item_cardview)
        CardView item_cardview;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the zero-based index of the tapped report within listEntities.
     */
    public interface OnItemClickListener {
        void onClick(int position);
    }
}
