/*
 * RecyclerView adapter that shows NewsDisploreBean entries as rows with a class name and an image.
 * A tap on a row's linear layout reports the row's position to OnClick.setOnClick. The list is
 * held by reference and is also public, so callers may edit it but must notify the adapter
 * afterwards.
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

import com.callavel.shlingzhang.Bean.NewsDisploreBean;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.GlideUtils;
import com.callavel.shlingzhang.Tools.UIUtils;

import java.util.List;

public class InvestAdapter extends RecyclerView.Adapter<InvestAdapter.ViewHolder> {
    /**
     * Shared with the caller and public. Editing it without notifying the adapter leaves the rows
     * out of step with getItemCount.
     */
    public List<NewsDisploreBean.DataDTO> listEntities;
    OnClick onclick;
    public InvestAdapter(List<NewsDisploreBean.DataDTO> listEntities, OnClick onclick) {
        this.listEntities = listEntities;
        this.onclick = onclick;
    }


    @Override
    public InvestAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the item's layout parameters come from
        // the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invest, parent, false);
        return new InvestAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(InvestAdapter.ViewHolder holder, int position) {
        NewsDisploreBean.DataDTO itemBean = listEntities.get(position);
        holder.invest_text.setText(itemBean.getClassName());
        // The image load uses the activity from UIUtils.getActivity rather than the holder's
        // context.
        GlideUtils.loadDefaultImage(UIUtils.getActivity(),itemBean.getImg(),holder.invest_img);
        // The listener is replaced on every bind, and it reports the position captured at that
        // bind.
        holder.ll_linear.setOnClickListener(view->{
            onclick.setOnClick(position);
        });
    }

    @Override
    public int getItemCount() {
        return listEntities.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.invest_text)
        TextView invest_text;
        @BindView(R.id.invest_img)
        ImageView invest_img;
        @BindView(R.id.ll_linear)
        LinearLayout ll_linear;
        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields through
            // InvestAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this,itemView);
        }
    }

    public interface OnClick{
        void setOnClick(int position);
    }
}
