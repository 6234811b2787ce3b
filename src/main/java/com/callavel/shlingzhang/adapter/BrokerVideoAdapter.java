/*
 * Lists broker videos in a RecyclerView, one item_broker_video card per entry, showing the
 * thumbnail, title, user name and add time. Card taps are not handled here. Each tap is passed as
 * the row position to the Onclick callback given to the constructor, so the owner decides what to
 * open.
 */
package com.callavel.shlingzhang.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callavel.shlingzhang.Bean.VideoListBean;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.GlideUtils;
import com.callavel.shlingzhang.Tools.UIUtils;
import com.callavel.shlingzhang.Tools.UUDateUtils;

import java.util.List;

public class BrokerVideoAdapter extends RecyclerView.Adapter<BrokerVideoAdapter.ViewHolder> {




    /**
     * Both arguments are kept by reference. The list is read on every bind and count, and onclick
     * is called on each card tap.
     */
    public BrokerVideoAdapter(List<VideoListBean.DataBean.ListBean> listEntities, Onclick onclick) {
        this.listEntities = listEntities;
        this.onclick = onclick;
    }

    @NonNull
    @Override
    public BrokerVideoAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_broker_video, parent, false);
        return new BrokerVideoAdapter.ViewHolder(view);
    }

    /**
     * Public, so other classes can reach the same list the adapter reads.
     */
    public List<VideoListBean.DataBean.ListBean> listEntities;

    @Override
    public void onBindViewHolder(@NonNull BrokerVideoAdapter.ViewHolder holder, int position) {

        VideoListBean.DataBean.ListBean listBean = listEntities.get(position);

        //        视频缩略图
        GlideUtils.loadDefaultImage(UIUtils.getActivity(), listBean.getVideoImg(), holder.videoImg);
        //        标题
        holder.videoTitle.setText(listBean.getVideoName());
        //        姓名
        holder.username.setText(listBean.getUserName());
        //        添加时间
        holder.time.setText(UUDateUtils.stringToDate(Long.valueOf(listBean.getAddTime())));

        // The position passed is the one captured at bind time. A null onclick would throw here
        // when the card is tapped, not at construction.
        holder.replayitem.setOnClickListener(
                v ->
                onclick.onClick(position));
    }

    @Override
    public int getItemCount() {
        return listEntities.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.video_img)
        ImageView videoImg;
        @BindView(R.id.video_title)
        TextView videoTitle;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.username)
        TextView username;
        @BindView(R.id.replayitem)
        CardView replayitem;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public Onclick onclick;

    /**
     * Implemented by the owner. It receives the adapter position of the tapped card, which is an
     * index into listEntities.
     */
    public interface Onclick {
        void onClick(int position);
    }
}
