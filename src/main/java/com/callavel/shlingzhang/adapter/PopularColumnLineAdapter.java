/*
 * Shows a list entry's preview image in each row of a RecyclerView, with rows inflated from
 * item_popular_jujian. Binding loads the row's preview through GlideUtils and sets a tap on the
 * image. The tap opens ColumnHomepageActivity and passes that entry's id under the key "BkId". The
 * list is kept by reference, so a caller that changes it must notify the adapter itself.
 */
package com.callavel.shlingzhang.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callavel.shlingzhang.Activity.ColumnHomepageActivity;
import com.callavel.shlingzhang.Bean.BrokerageBean;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.GlideUtils;
import com.callavel.shlingzhang.Tools.ToActivityUtil;
import com.callavel.shlingzhang.Tools.UIUtils;

import java.util.List;

public class PopularColumnLineAdapter extends RecyclerView.Adapter<PopularColumnLineAdapter.ViewHolder> {
    /**
     * This is the same list object the caller passed in. getItemCount and onBindViewHolder read it
     * directly, so it must be non-null.
     */
    public List<BrokerageBean.DataBean.ListBean> dataBeans;

    public PopularColumnLineAdapter(List<BrokerageBean.DataBean.ListBean> dataBeans) {
        this.dataBeans = dataBeans;
    }

    @NonNull
    @Override
    public PopularColumnLineAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popular_jujian, parent, false);
        return new PopularColumnLineAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PopularColumnLineAdapter.ViewHolder holder, int position) {
        BrokerageBean.DataBean.ListBean listBean = dataBeans.get(position);
        GlideUtils.loadChatImage(UIUtils.getActivity(), listBean.getBkPreview(), holder.popular_img);
        // The listener captures listBean, not the position, so a later tap still opens the entry
        // bound here. The id becomes a string by appending "", so an id of 42 is passed as "42".
        holder.popular_img.setOnClickListener(view ->
                ToActivityUtil.toNextActivity(ColumnHomepageActivity.class, new String[]{"BkId", listBean.getId() + ""}));
    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.popular_img)
        ImageView popular_img;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface  OnItemClickListener {
        void onClick(int position);
    }
}
