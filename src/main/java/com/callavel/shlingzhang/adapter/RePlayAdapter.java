/*
 * Lists videos in a RecyclerView, with one card per entry showing its thumbnail, title, publisher,
 * added time and play count. Tapping a card first checks the shared login flag in Constant. A
 * logged-out user is sent to LoginActivity. A logged-in user whose sign state is not 2 gets an
 * AuthorityTipDialog. Only state 2 opens VideoActivity, with the whole entry passed under
 * "apiGetVideo".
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

import com.callavel.shlingzhang.Activity.LoginActivity;
import com.callavel.shlingzhang.Activity.VideoActivity;
import com.callavel.shlingzhang.Bean.ApiGetVideo;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.Constant;
import com.callavel.shlingzhang.Tools.GlideUtils;
import com.callavel.shlingzhang.Tools.ToActivityUtil;
import com.callavel.shlingzhang.Tools.UIUtils;
import com.callavel.shlingzhang.Tools.UUDateUtils;
import com.callavel.shlingzhang.View.AuthorityTipDialog;

import java.util.List;

public class RePlayAdapter extends RecyclerView.Adapter<RePlayAdapter.ViewHolder> {
    /**
     * Kept by reference, so every bind and count reads the caller's list directly.
     */
    public List<ApiGetVideo.DataEntity.ListEntity> listEntities;

    public RePlayAdapter(List<ApiGetVideo.DataEntity.ListEntity> listEntities) {
        this.listEntities = listEntities;
    }

    @NonNull
    @Override
    public RePlayAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_replay, parent, false);
        return new RePlayAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RePlayAdapter.ViewHolder holder, int position) {
        // Every view is set again on each bind, because a holder is reused for other positions.
        ApiGetVideo.DataEntity.ListEntity listEntity = listEntities.get(position);
        GlideUtils.loadDefaultImage(UIUtils.getActivity(), listEntity.getVImg(), holder.videoImg);
        holder.videoTitle.setText(listEntity.getVName());
        // The publisher name is shown after a fixed label prefix.
        holder.pubName.setText(("王牌分析师: " + listEntity.getPubName()));
        holder.time.setText(UUDateUtils.stringToDate(Long.valueOf(listEntity.getAddTime())));
        // The play count is shown with a fixed suffix appended.
        holder.vclick.setText((listEntity.getVClick() + "播放"));
        holder.replayitem.setOnClickListener(view -> {
            if (Constant.ISLOGIN) {
                // Constant.AUTHORIZEINFO is read only after ISLOGIN is true, so it is touched only
                // for logged-in users. Any sign state other than 2, such as 0 or 1, shows the tip
                // dialog instead of playing the video.
                if (Constant.AUTHORIZEINFO.getSignState() != 2) {
                    new AuthorityTipDialog(UIUtils.getActivity()).show();
                } else {
                    ToActivityUtil.toNextActivityClass(VideoActivity.class, "apiGetVideo", listEntity);
                }
            } else {
                ToActivityUtil.toNextActivity(LoginActivity.class);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listEntities.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.video_title)
        TextView videoTitle;
        @BindView(R.id.vclick)
        TextView vclick;
        @BindView(R.id.hot1)
        ImageView hot1;
        @BindView(R.id.video_img)
        ImageView videoImg;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.pubName)
        TextView pubName;
        @BindView(R.id.replayitem)
        CardView replayitem;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
