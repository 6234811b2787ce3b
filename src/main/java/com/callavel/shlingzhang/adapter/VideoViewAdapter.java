/*
 * Lists MyVideos as RecyclerView rows with a cover image, title, host and play count, and reports
 * taps on the cover by position. The ViewHolder binds the item_video_img views through
 * ButterKnife, and onBindViewHolder loads the cover through Glide and fills the texts from the
 * video at that position.
 */
package com.callavel.shlingzhang.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callavel.shlingzhang.Bean.MyVideos;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.GlideUtils;
import com.callavel.shlingzhang.Tools.UIUtils;

import java.util.List;

public class VideoViewAdapter extends RecyclerView.Adapter<VideoViewAdapter.ViewHolder> {

    public List<MyVideos> myVideos;
    /**
     * Receives cover taps and is called without a null check, so it must be set before any row is
     * tapped.
     */
    Onclick onclick;

    public VideoViewAdapter(List<MyVideos> myVideos, Onclick onclick) {
        this.myVideos = myVideos;
        this.onclick = onclick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_img, parent, false);
        return new ViewHolder(itemView);
    }

    public interface Onclick {
        void click(int position);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        GlideUtils.loadDefaultImage(UIUtils.getActivity(), myVideos.get(position).getImgurl(), holder.image_view);
        holder.teacher.setText("主讲: " + myVideos.get(position).getHost());
        holder.plays.setText(myVideos.get(position).getPlays() + "次播放");
        holder.title.setText(myVideos.get(position).getTitle());

        // Only image_view is clickable. The lambda keeps this bind's position, so a row bound at 3
        // reports 3 until it is bound again.
        holder.image_view.setOnClickListener(v -> {
            onclick.click(position);
        });

    }

    @Override
    public int getItemCount() {
        return myVideos.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_view)
        ImageView image_view;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.teacher)
        TextView teacher;
        @BindView(R.id.plays)
        TextView plays;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
