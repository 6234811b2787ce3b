/*
 * Lists community entries in a RecyclerView, one item_community row per
 * CommunityBean.DataBean.ListBean. onBindViewHolder loads the entry's outer image, shows a status
 * icon and text from its sign state, and shows or hides a live badge. Tapping the image opens
 * CommunityDialogHelp's dialog for that entry. Each branch sets both outcomes, so a recycled
 * holder is fully reset on every bind.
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

import com.callavel.shlingzhang.Bean.CommunityBean;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.CommunityDialogHelp;
import com.callavel.shlingzhang.Tools.GlideUtils;
import com.callavel.shlingzhang.Tools.UIUtils;

import java.util.List;

public class CommunityAdapter extends RecyclerView.Adapter<CommunityAdapter.ViewHolder> {
    public List<CommunityBean.DataBean.ListBean> listEntities;
    SharedPreferences sharedPreferences;


    public CommunityAdapter(List<CommunityBean.DataBean.ListBean> listEntities) {
        this.listEntities = listEntities;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //实例化展示的view
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_community, parent, false);
        //实例化viewholder
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //绑定数据
        CommunityBean.DataBean.ListBean listEntity = listEntities.get(position);
        GlideUtils.loadNoRoundedImage(UIUtils.getActivity(),  listEntity.getAppOutImg(), holder.communityImage);
        holder.communityImage.setOnClickListener(view -> {
            // The entry is read from the list at tap time, using the position captured when the
            // row was bound.
            CommunityDialogHelp.CommunityDialog( listEntities.get(position));
        });
        //判断开通状态
        if (listEntity.getSignState().equals("2")){
            holder.community_status.setImageBitmap(UIUtils.getBitmap(R.mipmap.to_see));
            holder.community_status_text.setText("服务进行中");
        }else {
            holder.community_status.setImageBitmap(UIUtils.getBitmap(R.mipmap.open));
            holder.community_status_text.setText("权限未开通");
        }
        // The live GIF is loaded on every bind, even when the badge around it is hidden below.
        GlideUtils.LoadGif(UIUtils.getActivity(), R.mipmap.live_gif, holder.live_broadcast);
        //判断从直播状态
        if (listEntity.getIsLive() == 1){
            holder.live_broadcast_linear.setVisibility(View.VISIBLE);
        }else{
            holder.live_broadcast_linear.setVisibility(View.GONE);

        }

    }

    @Override
    public int getItemCount() {
        // The count follows the caller's list, which the adapter holds by reference.
        return listEntities.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.community_img)
        ImageView communityImage;
        @BindView(R.id.community_status)
        ImageView community_status;
        @BindView(R.id.community_status_text)
        TextView community_status_text;
        @BindView(R.id.live_broadcast)
        ImageView live_broadcast;
        @BindView(R.id.live_broadcast_linear)
        LinearLayout live_broadcast_linear;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
