/*
 * Shows a list of MyCommunity items in a RecyclerView, one item_my_community row per item.
 * onBindViewHolder fills the image, title, title color and effective time, then branches on the
 * service text. "服务中" rows get the service_on background and a click that opens CommunityActivity
 * with the item's room code and room id. Every other row gets service_off.
 */
package com.callavel.shlingzhang.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callavel.shlingzhang.Activity.CommunityActivity;
import com.callavel.shlingzhang.Bean.AuthListBean;
import com.callavel.shlingzhang.Bean.CommunityBean;
import com.callavel.shlingzhang.Bean.MyCommunity;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.GlideUtils;
import com.callavel.shlingzhang.Tools.ToActivityUtil;
import com.callavel.shlingzhang.Tools.UIUtils;

import java.util.List;

public class MyCommunityAdapter extends RecyclerView.Adapter<MyCommunityAdapter.ViewHolder> {
    /**
     * The list is public and stored as passed. getItemCount and onBindViewHolder read it directly,
     * so changes made by the caller show only after the adapter is notified.
     */
    public List<MyCommunity> myCommunity;

    public MyCommunityAdapter(List<MyCommunity> myCommunity) {
        this.myCommunity = myCommunity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_community, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        /**判断是否已经授权*/
        holder.effective_time_text.setVisibility(View.VISIBLE);
        /**房屋图标*/
        GlideUtils.infomationImage(UIUtils.getActivity(),
                myCommunity.get(position).getImg(),
                holder.community_img);
        /**房屋名称*/
        holder.community_title.setText(myCommunity.get(position).getTitle());
        // Color.parseColor throws IllegalArgumentException when getTitleColor is not a form it
        // accepts, such as "#RRGGBB" or "#AARRGGBB", so every item's color string must use one of
        // them.
        holder.community_title.setTextColor(Color.parseColor(myCommunity.get(position).getTitleColor()));
        /**有效时间*/
        holder.effective_time_text.setText("有效时间:\n"+myCommunity.get(position).getEffectiveTime());
        /**判断是否是授权过的。没有授权就关闭展示*/
        if (myCommunity.get(position).getServiceText().equals("未授权")) {
            // INVISIBLE keeps the row's space, unlike GONE. The VISIBLE call at the top of this
            // method undoes it when a recycled row is bound to an item with another status.
            holder.effective_time_text.setVisibility(View.INVISIBLE);
        }
        // getServiceText must not be null, here or in the check above, since equals is called on
        // it.
        if (myCommunity.get(position).getServiceText().equals("服务中")){
            holder.service_text.setText(myCommunity.get(position).getServiceText());
            holder.service_text.setBackgroundResource(R.mipmap.service_on);
            holder.linear.setOnClickListener(v -> {
                // The click copies the room code and room id from the item's AuthListBean data
                // into a new ListBean, which CommunityActivity receives under the key
                // "CommunityBean".
                CommunityBean.DataBean.ListBean listBean = new CommunityBean.DataBean.ListBean();
                // getData must be non-null for "服务中" items, because its fields are read without a
                // check.
                AuthListBean.DataBean data = myCommunity.get(position).getData();
                listBean.setRoomCode(data.getRoomCode());
                listBean.setId(data.getRoomId());
                ToActivityUtil.toNextActivityClass(CommunityActivity.class,"CommunityBean",listBean);
            });
        }else {
            // Any other status, including "未授权", shows its text with the service_off background
            // and opens nothing, even in a recycled row.
            holder.linear.setOnClickListener(null);
            holder.service_text.setText(myCommunity.get(position).getServiceText());
            holder.service_text.setBackgroundResource(R.mipmap.service_off);
        }
    }

    @Override
    public int getItemCount() {
        // Follows the shared list's size, so an empty list shows no rows.
        return myCommunity.size(); 
    } 

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.community_img)
        ImageView community_img;
        @BindView(R.id.community_title)
        TextView community_title;
        @BindView(R.id.effective_time_text)
        TextView effective_time_text;
        @BindView(R.id.service_text)
        TextView service_text;
        @BindView(R.id.linear)
        LinearLayout linear;
 
        public ViewHolder(View view) { 
            super(view);
            // ButterKnife.bind finds MyCommunityAdapter$ViewHolder_ViewBinding by this class's
            // name and runs its constructor, which fills the five fields from view.
            ButterKnife.bind(this, view);
        }
    }
}
