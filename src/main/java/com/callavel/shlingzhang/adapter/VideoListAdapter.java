/*
 * Shows a list of MyVideos as RecyclerView rows, each holding an inline JzvdStd player with a
 * title, host and play count. The ViewHolder binds the item_videos views through ButterKnife, and
 * onBindViewHolder sets up the player and texts for the video at each position. The list is public
 * and held by reference, so getItemCount follows its current size.
 */
package com.callavel.shlingzhang.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.callavel.shlingzhang.Bean.MyVideos;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.GlideUtils;
import com.callavel.shlingzhang.Tools.JZMediaAliyun;
import com.callavel.shlingzhang.Tools.UIUtils;

import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.ViewHolder> {

    public List<MyVideos> myVideos;
    int position = -1;
    boolean isplay = false;


    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.jzvdstd)
        JzvdStd jzvdstd;
        @BindView(R.id.host)
        TextView host;
        @BindView(R.id.plays)
        TextView plays;
        public ViewHolder(@NonNull View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    public VideoListAdapter(List<MyVideos> myVideos) {
        this.myVideos = myVideos;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_videos, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // The player is set up with the video URL and JZMediaAliyun on every bind, so a recycled
        // row switches to the new video, and its battery indicator is hidden before setup.
        JZDataSource jzDataSource = new JZDataSource(myVideos.get(position).getUrl());

        holder.jzvdstd.batteryLevel.setVisibility(View.GONE);
        holder.jzvdstd.setUp(jzDataSource, Jzvd.SCREEN_NORMAL, JZMediaAliyun.class);

        Log.e("playurl----",myVideos.get(position).getUrl());
        // The poster is loaded through Glide into the player's own poster view.
        GlideUtils.loadDefaultImage(UIUtils.getActivity(), myVideos.get(position).getImgurl(), holder.jzvdstd.posterImageView);
        holder.title.setText(myVideos.get(position).getTitle());
        // Host gets a fixed prefix and plays a fixed suffix, both joined by string concatenation.
        holder.host.setText("主讲: " + myVideos.get(position).getHost());
        holder.plays.setText(myVideos.get(position).getPlays() + "次播放");
    }

    @Override
    public int getItemCount() {
        return myVideos.size();
    }
}
