/*
 * Shows salon rooms as cards in a RecyclerView. Each item_salon row gets the room's outer image,
 * name and title, plus a live indicator that is visible only when isLive is 1. Tapping the card
 * hands the adapter position to the Onclick callback. The list is public and held by reference, so
 * callers may change listEntities directly but must notify the adapter themselves.
 */
package com.callavel.shlingzhang.adapter;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callavel.shlingzhang.Bean.SalonRoomBean;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.GlideUtils;
import com.callavel.shlingzhang.Tools.UIUtils;

import java.util.List;

import www.linwg.org.lib.LCardView;

public class SalonAdapter extends RecyclerView.Adapter<SalonAdapter.ViewHolder>{
    SharedPreferences sharedPreferences;
    Onclick onclick;
    public List<SalonRoomBean.DataBean.ListBean> listEntities;

    public SalonAdapter(List<SalonRoomBean.DataBean.ListBean> listEntities, Onclick onclick) {
        this.onclick = onclick;
        this.listEntities = listEntities;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_salon, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final SalonRoomBean.DataBean.ListBean listEntity = listEntities.get(position);
        GlideUtils.loadNoRoundedImage(UIUtils.getActivity(), listEntity.getAppOutImg(), holder.img);
        holder.title.setText(listEntity.getRoomName());
        holder.content.setText(listEntity.getRoomTitle());
        // Both branches set visibility because holders are recycled; without the GONE branch, a
        // row that once showed a live room would keep its indicator for a room that is not live.
        if (listEntity.getIsLive()==1){
            holder.live_broadcast_linear.setVisibility(View.VISIBLE);
        }else{
            holder.live_broadcast_linear.setVisibility(View.GONE);
        }
        // The callback gets the position captured at bind time, which the owner can use to index
        // listEntities.
        holder.lcard.setOnClickListener(v -> onclick.onclick(position));
        // The gif is loaded on every bind, even when its container is hidden.
        GlideUtils.LoadGif(UIUtils.getActivity(), R.mipmap.live_gif, holder.live_broadcast);
    }

    @Override
    public int getItemCount() {
        return listEntities.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.lcard)
        LCardView lcard;
        @BindView(R.id.live_broadcast)
        ImageView live_broadcast;
        @BindView(R.id.live_broadcast_linear)
        LinearLayout live_broadcast_linear;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Implemented by the adapter's owner to react to a tapped card; the position indexes
     * listEntities.
     */
    public interface Onclick {
        void onclick(int position);
    }
}
