/*
 * Shows subscription channels as text items in a RecyclerView, each labelled with a "+" before its
 * text. Taps are not handled here. The row position is passed to the OnClick callback supplied at
 * construction, which decides what the tap does.
 */
package com.callavel.shlingzhang.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callavel.shlingzhang.Bean.SubscriptItemBean;
import com.callavel.shlingzhang.R;

import java.util.List;

public class RecommendChannelsAdapter extends RecyclerView.Adapter<RecommendChannelsAdapter.ViewHolder> {
    public List<SubscriptItemBean> listEntities;
    /**
     * The callback comes from the owner and must be non-null, because each tap calls it without a
     * check.
     */
    OnClick onClick;

    public RecommendChannelsAdapter(List<SubscriptItemBean> listEntities, OnClick onClick) {
        this.listEntities = listEntities;
        this.onClick = onClick;
    }

    @NonNull
    @Override
    public RecommendChannelsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_channels, parent, false);
        return new RecommendChannelsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecommendChannelsAdapter.ViewHolder holder, int position) {
        SubscriptItemBean listEntity = listEntities.get(position);
        holder.channels_item.setText(("+" + listEntity.getText()));
        // Passes the index bound here, such as 3 for the fourth item, which the callback can use
        // to look up listEntities.
        holder.channels_item.setOnClickListener(view -> onClick.setOnClick(position));
    }

    @Override
    public int getItemCount() {
        return listEntities.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.channels_item)
        TextView channels_item;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the zero-based index of the tapped item.
     */
    public interface OnClick {
        void setOnClick(int position);
    }
}
