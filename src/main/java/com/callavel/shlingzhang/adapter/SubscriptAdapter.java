/*
 * Shows a row of text items in which exactly one, selectedPosition, is highlighted. Each bind
 * compares its position with selectedPosition to choose the style. A click reports the position to
 * the OnClick callback, stores it as the new selection and rebinds all rows so the old and new
 * items swap styles.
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

import com.callavel.shlingzhang.Bean.SubscriptItemBean;
import com.callavel.shlingzhang.R;

import java.util.List;

import www.linwg.org.lib.LCardView;

public class SubscriptAdapter extends RecyclerView.Adapter<SubscriptAdapter.ViewHolder> {

    public List<SubscriptItemBean> listEntities;
    /**
     * Starts at 0, so the first item is highlighted before any click; it is not checked against
     * the list size.
     */
    int selectedPosition = 0;
    OnClick onClick;

    /**
     * onClick must not be null: it is called on every click without a check.
     */
    public SubscriptAdapter(List<SubscriptItemBean> listEntities, OnClick onClick) {
        this.listEntities = listEntities;
        this.onClick = onClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_subscription, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SubscriptItemBean data = listEntities.get(position);

        holder.sub_item.setText(data.getText());

        // With selectedPosition 2, row 2 gets 17sp bold text and a visible card, and rows 0, 1 and
        // 3 get 16sp default text. INVISIBLE keeps the card's space, so rows do not change size
        // when selected.
        if (position == selectedPosition) {
            holder.sub_item.setTextSize(17);
            holder.sub_item.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
            holder.lcard.setVisibility(View.VISIBLE);
        } else {
            holder.sub_item.setTextSize(16);
            holder.sub_item.setTypeface(Typeface.DEFAULT);
            holder.lcard.setVisibility(View.INVISIBLE);
        }
        // The lambda captures the position from bind time. The callback runs before
        // selectedPosition changes, and notifyDataSetChanged then rebinds every row.
        holder.sub_item.setOnClickListener(v ->{
            onClick.setOnClick(position);
            selectedPosition = position;
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return listEntities.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sub_item)
        TextView sub_item;
        @BindView(R.id.lcard)
        LCardView lcard;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Implemented by the screen that owns the adapter; receives the clicked position.
     */
    public interface OnClick{
        void setOnClick(int position);
    }
}
