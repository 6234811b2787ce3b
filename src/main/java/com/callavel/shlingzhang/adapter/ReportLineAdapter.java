/*
 * Shows a list of time-and-content entries in a RecyclerView, with one item_time_report row per
 * list element. onCreateViewHolder inflates a row and lets ButterKnife fill its ViewHolder.
 * onBindViewHolder copies the time and content strings of the element at that position into the
 * holder, and getItemCount reports the list size.
 */
package com.callavel.shlingzhang.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callavel.shlingzhang.Bean.DisploreBean;
import com.callavel.shlingzhang.R;

import java.util.List;

public class ReportLineAdapter extends RecyclerView.Adapter<ReportLineAdapter.ViewHolder>{

    /**
     * The list is stored by reference, so a caller that changes it must notify the adapter itself,
     * and a null list makes getItemCount throw a NullPointerException.
     */
    private List<DisploreBean.DataBean.ListBean > disploreBeans;


    public ReportLineAdapter(List<DisploreBean.DataBean.ListBean> disploreBeans) {
        this.disploreBeans = disploreBeans;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself while the parent
        // still supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time_report, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.time.setText(disploreBeans.get(position).getTime());
        holder.content.setText(disploreBeans.get(position).getContent());
    }

    @Override
    public int getItemCount() {
        return disploreBeans.size();
    }


    static class ViewHolder  extends RecyclerView.ViewHolder {
        @BindView(R.id.time)
        public TextView time;
        @BindView(R.id.content)
        TextView content;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
