/*
 * Shows a list of RoomPolicyBean.DataEntity.ListEntity entries as rows built from
 * item_policy_receive. onCreateViewHolder inflates a row and its ViewHolder fills its view fields
 * through Butter Knife. onBindViewHolder then writes the entry at that position into those views,
 * picking labels, colours and backgrounds from the user role, direction and status codes. The list
 * is kept by reference and read on every bind and count.
 */
package com.callavel.shlingzhang.adapter;

import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callavel.shlingzhang.Bean.RoomPolicyBean;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.Constant;
import com.callavel.shlingzhang.Tools.GlideUtils;
import com.callavel.shlingzhang.Tools.UIUtils;
import com.callavel.shlingzhang.Tools.UUDateUtils;
import com.zzhoujay.richtext.RichText;

import java.util.List;

public class SilkBagAdapter extends RecyclerView.Adapter<SilkBagAdapter.ViewHolder>{

    /**
     * Read on each call with no null check, so it must be non-null before the RecyclerView asks
     * for a count.
     */
    public List<RoomPolicyBean.DataEntity.ListEntity> listEntities;
    public SilkBagAdapter(List<RoomPolicyBean.DataEntity.ListEntity> listEntities) {
        this.listEntities = listEntities;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row's layout params come from the parent
        // while the RecyclerView does the attaching.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_policy_receive, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RoomPolicyBean.DataEntity.ListEntity data = listEntities.get(position);
        // Logs the avatar URL at error level on every bind.
        Log.e("getUserImg() ", String.valueOf(data.getUserImg()));

        GlideUtils.loadUserImg(UIUtils.getActivity(),data.getUserImg(),holder.chatItemHeader);
        holder.userName.setText(data.getNickName());
        holder.pnamePcode.setText(data.getPname() + " " + data.getPcode());
        holder.addtime.setText(UUDateUtils.stringToDate(Long.valueOf(data.getAddTime())));
        // The entry's title is set first; the role cases below replace it with a fixed label only
        // when it is null, and always restyle it.
        holder.user_title.setText(data.getTtitle());

        // Roles other than 1, 4 and 5 match no case, so the text colour and background are left as
        // they were.
        switch (data.getUserRole()) {
            case 1:
                //普通用户
                if (data.getTtitle() == null)
                    holder.user_title.setText("普通用户");
                holder.user_title.setTextColor(Color.parseColor("#FF666666"));
                holder.user_title.setBackgroundResource(R.drawable.shape_solid_gray);
                break;
            case 4:
                if (data.getTtitle() == null)
                    holder.user_title.setText("大V助理");
                holder.user_title.setTextColor(UIUtils.getColor(R.color.white));
                holder.user_title.setBackgroundResource(R.drawable.shape_solid_orangey);
                break;
            case 5:
                if (data.getTtitle() == null)
                    holder.user_title.setText("分析师");
                holder.user_title.setTextColor(UIUtils.getColor(R.color.white));
                holder.user_title.setBackgroundResource(R.drawable.shape_fillet_orange);
                break;
        }

        // Appending "" turns the count into a String, so setText never gets a bare int, which
        // TextView would read as a string resource id.
        holder.like_no.setText(data.getThumbsUp()+"");
        // Product type 2 gets the futures prefix; every other value gets the stock prefix.
        holder.pcode.setText(data.getPtype() == 2 ? "期货-":"股票-");

        // Direction 1 shows the bullish label on red; any other value shows the bearish label on
        // green.
        if (data.getPdirection()==1){
            holder.ptype.setText("趋势偏多");
            holder.ptLinear.setBackgroundColor(Color.parseColor("#FFFE5D44"));
        }else{
            holder.ptype.setText("趋势偏空");
            holder.ptLinear.setBackgroundColor(Color.parseColor("#FF1BBA72"));
        }

        // Status 1 (open) hides both closing-price rows. Statuses 2 (take profit) and 3 (stop
        // loss) show them with the sell price in red or green. Any other value leaves visibility
        // as it was.
        switch (data.getPstatus()) {
            case 1:
                holder.pstatus.setText("开仓");
                holder.pstatus.setTextColor(Color.parseColor("#FF4A90E2"));
                holder.pstatus.setBackgroundResource(R.drawable.shape_blue);
                holder.closingPrice_time_linear.setVisibility(View.GONE);
                holder.closingPrice_linear.setVisibility(View.GONE);
                break;
            case 2:
                holder.pstatus.setText("止盈");
                holder.pstatus.setTextColor(Color.parseColor("#FE5D44"));
                holder.pstatus.setBackgroundResource(R.drawable.shape_red);

                holder.closingPrice.setText(data.getPsellPrice());
                holder.closingPrice.setTextColor(Color.parseColor("#FFFE5D44"));
                holder.closingPrice_time_linear.setVisibility(View.VISIBLE);
                holder.closingPrice_linear.setVisibility(View.VISIBLE);

                break;
            case 3:
                holder.pstatus.setText("止损");
                holder.pstatus.setTextColor(Color.parseColor("#8AB160"));
                holder.pstatus.setBackgroundResource(R.drawable.shape_green);

                holder.closingPrice.setText(data.getPsellPrice());
                holder.closingPrice.setTextColor(Color.parseColor("#FF1BBA72"));
                holder.closingPrice_time_linear.setVisibility(View.VISIBLE);
                holder.closingPrice_linear.setVisibility(View.VISIBLE);
                break;
        }


        // A null licence number shows none, so a recycled row drops the previous entry's.
        if (data.getCsrcNum()!= null)
        holder.csrcNum.setText(data.getCsrcNum());
        else
        holder.csrcNum.setText("");


        // The reason is rendered as HTML by RichText into the TextView.
        RichText.fromHtml(data.getPreason()+"").into(holder.preason);

        // The sell time is formatted for every status, including open rows where its row is
        // hidden.
        holder.closingPrice_time.setText(UUDateUtils.stringToDate(data.getPsellTime()));
        holder.pprice.setText(data.getPprice()+"");
        holder.ppercent.setText(data.getPpercent() + "");
        holder.stopProfit.setText(data.getStopProfit() + "");
        holder.stopLose.setText(data.getStopLose() + "");
        // Every row shows the same risk text from the shared Constant.settingBeanData, which must
        // be set before the first bind or this dereference throws NullPointerException.
        holder.reminder.setText(Constant.settingBeanData.getRiskInfo());
    }

    @Override
    public int getItemCount() {
        return listEntities.size();
    }

    /**
     * Fields are package-private so the generated binding class in the same package can assign
     * them. ButterKnife.bind in the constructor fills them from the inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.chat_item_header)
        ImageView chatItemHeader;
        @BindView(R.id.user_name)
        TextView userName;
        @BindView(R.id.addtime)
        TextView addtime;
        @BindView(R.id.pname_pcode)
        TextView pnamePcode;
        @BindView(R.id.pstatus)
        TextView pstatus;
        @BindView(R.id.pcode)
        TextView pcode;
        @BindView(R.id.ptype)
        TextView ptype;
        @BindView(R.id.pprice)
        TextView pprice;
        @BindView(R.id.ppercent)
        TextView ppercent;
        @BindView(R.id.stopProfit)
        TextView stopProfit;
        @BindView(R.id.stopLose)
        TextView stopLose;
        @BindView(R.id.preason)
        TextView preason;
        @BindView(R.id.reminder)
        TextView reminder;

        @BindView(R.id.csrcNum) TextView csrcNum;

        @BindView(R.id.user_title) TextView user_title;
        @BindView(R.id.closingPrice_linear) LinearLayout closingPrice_linear;
        @BindView(R.id.closingPrice_time_linear) LinearLayout closingPrice_time_linear;
        @BindView(R.id.closingPrice) TextView closingPrice;
        @BindView(R.id.closingPrice_time) TextView closingPrice_time;
        @BindView(R.id.like_no) TextView like_no;

        @BindView(R.id.ptLinear) LinearLayout ptLinear;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
