/*
 * Shows culture entries from RoomInfoBean as title-and-content rows in a RecyclerView. Each bind
 * reads the entry at its position, makes the title bold and sets both texts. The item count is the
 * size of the list, which the adapter holds by reference.
 */
package com.callavel.shlingzhang.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callavel.shlingzhang.Bean.RoomInfoBean;
import com.callavel.shlingzhang.R;

import java.util.List;

public class CulturesAdapter extends RecyclerView.Adapter<CulturesAdapter.ViewHolder> {

   private List<RoomInfoBean.DataBean.CulturesBean> culturesBeanList;


    public CulturesAdapter(List<RoomInfoBean.DataBean.CulturesBean> culturesBeanList) {
        this.culturesBeanList = culturesBeanList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the row's root gets no LayoutParams from its parent, so the layout
        // manager assigns them when the row is attached.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cultures, null, false);
        //实例化viewholder
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder( ViewHolder holder, int position) {
        // Bold is applied on every bind rather than once in the holder, so each rebind sets it
        // again.
        holder.cultures_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        holder.cultures_title.setText(culturesBeanList.get(position).getTitle());
        // The list lookup is repeated for each text; both calls read the same entry at this
        // position.
        holder.content.setText(culturesBeanList.get(position).getContent());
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
}
