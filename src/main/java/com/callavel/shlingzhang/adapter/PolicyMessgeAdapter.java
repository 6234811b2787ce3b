/*
 * Lists PolicyMessgeBean messages as item_policy_messge rows with title, alert text and formatted
 * create time. Read messages are drawn at 60% opacity and unread ones fully opaque. A tap on the
 * row passes its position to the Onclick callback. isRead is checked only during a bind, so after
 * the caller marks an item read it must notify the adapter before the dimming shows.
 */
package com.callavel.shlingzhang.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callavel.shlingzhang.Bean.PolicyMessgeBean;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.UUDateUtils;

import java.util.List;

public class PolicyMessgeAdapter extends RecyclerView.Adapter<PolicyMessgeAdapter.ViewHolder> {
    public List<PolicyMessgeBean> listEntities;
    /**
     * Package-private and set once in the constructor. Each row tap calls it without a check, so
     * it must not be null.
     */
    Onclick onclick;

    public PolicyMessgeAdapter(List<PolicyMessgeBean> listEntities, Onclick onclick) {
        this.listEntities = listEntities;
        this.onclick = onclick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_policy_messge, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        PolicyMessgeBean policyMessgeBean = listEntities.get(position);
        holder.community_title.setText(policyMessgeBean.getTitle());
        holder.community_text.setText(policyMessgeBean.getAlert());
        holder.time.setText(UUDateUtils.stringToDate(policyMessgeBean.getCreateTime()));
        // Both branches set alpha, because a recycled row may still carry 0.6 from a read item.
        // Setting only the read case would leave unread rows dimmed.
        if (policyMessgeBean.isRead()){
            holder.community_title.setAlpha(0.6f);
            holder.community_text.setAlpha(0.6f);
        }else {
            holder.community_title.setAlpha(1f);
            holder.community_text.setAlpha(1f);
        }
        holder.linear.setOnClickListener(v -> {
            onclick.onClick(position);
        });
    }

    @Override
    public int getItemCount() {
        return listEntities.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.community_title)
        TextView community_title;
        @BindView(R.id.community_text)
        TextView community_text;
        @BindView(R.id.linear)
        LinearLayout linear;
        @BindView(R.id.time)
        TextView time;
        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind finds PolicyMessgeAdapter$ViewHolder_ViewBinding by this class's
            // name and runs it to fill the four fields.
            ButterKnife.bind(this, view);
        }
    }

public interface Onclick{
        /**
         * Receives the position of the tapped row within listEntities.
         */
        void onClick(int postion);
}

}
