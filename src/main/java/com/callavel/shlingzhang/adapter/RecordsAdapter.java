/*
 * Renders a table of records in a RecyclerView, one row per record, with product name, date,
 * price, sell price, direction and space columns. Row 0 serves as the header: it gets its own
 * background, all its columns are bold, and its date text is shown as is. Later rows use normal
 * weight for four columns and color the space value by whether it contains "-". They also parse
 * the date as a long for UUDateUtils.stringToDate2 and alternate between two backgrounds.
 */
package com.callavel.shlingzhang.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callavel.shlingzhang.Bean.RoomInfoBean;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.UUDateUtils;

import java.util.List;

public class RecordsAdapter extends RecyclerView.Adapter<RecordsAdapter.ViewHolder> {
    /**
     * The caller's list, read directly on each bind and count. Its first element is styled as the
     * header row.
     */
    private List<RoomInfoBean.DataBean.RecordsBean> recordsBeanList;

    public RecordsAdapter(List<RoomInfoBean.DataBean.RecordsBean> recordsBeanList) {
        this.recordsBeanList = recordsBeanList;
    }

    @NonNull
    @Override
    public RecordsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_records, parent, false);
        return new RecordsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecordsAdapter.ViewHolder holder, int position) {
        holder.productName.setText(recordsBeanList.get(position).getProductName());
        holder.price.setText(recordsBeanList.get(position).getPrice());
        holder.sellPrice.setText(recordsBeanList.get(position).getSellPrice());
        holder.direction.setText(recordsBeanList.get(position).getDirection());
        holder.space.setText(recordsBeanList.get(position).getSpace());

        // Product name and space are bold on every row, so they need no reset in the else branch.
        setBOLD(holder.productName);
        setBOLD(holder.space);
        // Holders are recycled, so every typeface and background set in one branch is set again in
        // the other. Dropping one of these resets would let header styling leak into a data row.
        if (position == 0) {
            holder.records_linear.setBackgroundColor(Color.parseColor("#FFFDF8F1"));
            setBOLD(holder.promptDate);
            setBOLD(holder.price);
            setBOLD(holder.direction);
            setBOLD(holder.sellPrice);
            holder.promptDate.setText(recordsBeanList.get(position).getPromptDate());
        } else {
            setNORMAL(holder.promptDate);
            setNORMAL(holder.price);
            setNORMAL(holder.direction);
            setNORMAL(holder.sellPrice);
            // A space value such as "-0.5" gets the first color and "0.5" gets the second.
            // getSpace must be non-null here.
            if (recordsBeanList.get(position).getSpace().indexOf("-") != -1) {
                holder.space.setTextColor(Color.parseColor("#FF1BBA72"));
            } else {
                holder.space.setTextColor(Color.parseColor("#FFEC482F"));
            }
            // Data rows hold the date as a numeric string, so a non-numeric value throws
            // NumberFormatException. The header's date is shown unparsed.
            holder.promptDate.setText(UUDateUtils.stringToDate2(Long.parseLong(recordsBeanList.get(position).getPromptDate())));
            // Even positions such as 2 and 4 get the tinted background and odd ones get white.
            // Position 0 never reaches this branch.
            if (position % 2 == 0) {
                holder.records_linear.setBackgroundColor(Color.parseColor("#FFEFFAFF"));
            } else {
                holder.records_linear.setBackgroundColor(Color.WHITE);
            }
        }
    }

    public void setBOLD(TextView textView) {
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    public void setNORMAL(TextView textView) {
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    @Override
    public int getItemCount() {
        return recordsBeanList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.productName)
        TextView productName;
        @BindView(R.id.promptDate)
        TextView promptDate;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.sellPrice)
        TextView sellPrice;
        @BindView(R.id.direction)
        TextView direction;
        @BindView(R.id.space)
        TextView space;
        @BindView(R.id.records_linear)
        LinearLayout records_linear;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
