/*
 * Binds chat messages into a multi-type list through BaseQuickAdapter, with one row layout per
 * pair of message kind and direction. The constructor installs a delegate that sorts each Message
 * as sent or received by comparing its sender id with Constant.USERID, then by message type, and
 * registers a layout for each of the 14 type codes. For each row, convert fills the header, role
 * badge and body in setContent, then registers the child click and long-click ids that the host
 * handles. The fields linearLayout and policyMsgCnt are shared across all rows and are overwritten
 * on every bind.
 */
package com.callavel.shlingzhang.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.callavel.shlingzhang.Bean.ImageMsgBody;
import com.callavel.shlingzhang.Bean.Message;
import com.callavel.shlingzhang.Bean.MsgType;
import com.callavel.shlingzhang.Bean.PolicyMsgBody;
import com.callavel.shlingzhang.Bean.PolicyMsgCnt;
import com.callavel.shlingzhang.Bean.TextMsgBody;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.Constant;
import com.callavel.shlingzhang.Tools.GlideUtils;
import com.callavel.shlingzhang.Tools.UIUtils;
import com.callavel.shlingzhang.Tools.UUDateUtils;
import com.google.gson.Gson;
import com.zzhoujay.richtext.RichText;

import java.util.List;

/**
 * Item type codes come in send/receive pairs: odd codes are the current user's own messages and
 * even codes are everyone else's. Each code is mapped to one layout resource in the constructor.
 */
public class ChatAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {

    private static final int TYPE_SEND_TEXT = 1;// 文本

    private static final int TYPE_RECEIVE_TEXT = 2;

    private static final int TYPE_SEND_IMAGE = 3;// 发送图片

    private static final int TYPE_RECEIVE_IMAGE = 4;

    private static final int TYPE_SEND_VIDEO = 5;// 视频

    private static final int TYPE_RECEIVE_VIDEO = 6;

    private static final int TYPE_SEND_FILE = 7;// 文件

    private static final int TYPE_RECEIVE_FILE = 8;

    private static final int TYPE_SEND_AUDIO = 9;// 语音

    private static final int TYPE_RECEIVE_AUDIO = 10;

    private static final int TYPE_SEND_QUOTE_TEXT = 11;// 回复文本

    private static final int TYPE_RECEIVE_QUOTE_TEXT = 12;

    private static final int TYPE_SEND_POLICY = 13;// 策略操作消息

    private static final int TYPE_RECEIVE_POLICY = 14;


    private static final int SEND_TEXT = R.layout.item_text_send;

    private static final int RECEIVE_TEXT = R.layout.item_text_receive;

    private static final int SEND_IMAGE = R.layout.item_image_send;

    private static final int RECEIVE_IMAGE = R.layout.item_image_receive;

    private static final int SEND_VIDEO = R.layout.item_video_send;

    private static final int RECEIVE_VIDEO = R.layout.item_video_receive;

    private static final int SEND_FILE = R.layout.item_file_send;

    private static final int RECEIVE_FILE = R.layout.item_file_receive;

    private static final int SEND_AUDIO = R.layout.item_audio_send;

    private static final int RECEIVE_AUDIO = R.layout.item_audio_receive;

    private static final int SEND_QUOTE_TEXT = R.layout.item_text_quote_receive;//回复文本

    private static final int RECEIVE_QUOTE_TEXT = R.layout.item_text_quote_receive;//回复文本

    private static final int SEND_POLICY = R.layout.item_policy_send;//策略

    private static final int RECEIVE_POLICY = R.layout.item_policy_receive;//策略

    /**
     * Holds the most recently bound row's ll_receive container and is reassigned in every
     * setContent call.
     */
    LinearLayout linearLayout;

    /**
     * Holds the policy payload parsed during the latest policy-row bind and is replaced on each
     * parse.
     */
    PolicyMsgCnt policyMsgCnt;

    /**
     * One Gson instance is reused to parse the JSON msgCnt of every policy message.
     */
    Gson gson = new Gson();

    public ChatAdapter(Context context, List<Message> data) {
        super(data);
        // The delegate is consulted for each position to pick a type code, and the registered
        // layout for that code is then inflated.
        setMultiTypeDelegate(new MultiTypeDelegate<Message>() {
            @Override
            protected int getItemType(Message entity) {
                boolean isSend;
                // getSenderId() must not be null, because equals is called on it. A message whose
                // sender id matches Constant.USERID is treated as sent.
                if (entity.getSenderId().equals(Constant.USERID)) {// 是不是本人的消息
                    isSend = true;
                } else {
                    isSend = false;
                }
                // 判断消息类型
                if (MsgType.TEXT == entity.getMsgType()) {
                    return isSend ? TYPE_SEND_TEXT : TYPE_RECEIVE_TEXT;
                } else if (MsgType.IMAGE == entity.getMsgType()) {
                    return isSend ? TYPE_SEND_IMAGE : TYPE_RECEIVE_IMAGE;
                } else if (MsgType.VIDEO == entity.getMsgType()) {
                    return isSend ? TYPE_SEND_VIDEO : TYPE_RECEIVE_VIDEO;
                } else if (MsgType.FILE == entity.getMsgType()) {
                    return isSend ? TYPE_SEND_FILE : TYPE_RECEIVE_FILE;
                } else if (MsgType.AUDIO == entity.getMsgType()) {
                    return isSend ? TYPE_SEND_AUDIO : TYPE_RECEIVE_AUDIO;
                } else if (MsgType.QUOTE_TEXT == entity.getMsgType()) {
                    return isSend ? TYPE_SEND_QUOTE_TEXT : TYPE_RECEIVE_QUOTE_TEXT;
                } else if (MsgType.POLICY_MSG == entity.getMsgType()) {
                    return isSend ? TYPE_SEND_POLICY : TYPE_RECEIVE_POLICY;
                }
                // A message type outside the seven handled kinds yields 0, which is not one of the
                // registered type codes.
                return 0;
            }
        });

        // Each registerItemType call maps a type code to the layout inflated for it, so every code
        // returned above needs an entry here.
        getMultiTypeDelegate()
                .registerItemType(TYPE_SEND_TEXT, SEND_TEXT)
                .registerItemType(TYPE_RECEIVE_TEXT, RECEIVE_TEXT)
                .registerItemType(TYPE_SEND_IMAGE, SEND_IMAGE)
                .registerItemType(TYPE_RECEIVE_IMAGE, RECEIVE_IMAGE)
                .registerItemType(TYPE_SEND_VIDEO, SEND_VIDEO)
                .registerItemType(TYPE_RECEIVE_VIDEO, RECEIVE_VIDEO)
                .registerItemType(TYPE_SEND_FILE, SEND_FILE)
                .registerItemType(TYPE_RECEIVE_FILE, RECEIVE_FILE)
                .registerItemType(TYPE_SEND_AUDIO, SEND_AUDIO)
                .registerItemType(TYPE_RECEIVE_AUDIO, RECEIVE_AUDIO)
                .registerItemType(TYPE_SEND_QUOTE_TEXT, SEND_QUOTE_TEXT)
                .registerItemType(TYPE_RECEIVE_QUOTE_TEXT, RECEIVE_QUOTE_TEXT)
                .registerItemType(TYPE_SEND_POLICY, SEND_POLICY)
                .registerItemType(TYPE_RECEIVE_POLICY, RECEIVE_POLICY);
    }

    /**
     * The binding steps run in this order for each row. An early return inside setContent for an
     * unusable policy payload ends only setContent, so the listeners below are still registered.
     */
    @Override
    protected void convert(BaseViewHolder holder, Message item) {
        setContent(holder, item);
        setStatus(holder, item);
        setLongOnClick(holder, item);
        setOnClick(holder, item);
    }

    private void setStatus(BaseViewHolder holder, final Message entity) {
        if (entity.getBody() instanceof ImageMsgBody && entity.getSenderId().equals(Constant.USERID)) {// 是不是本人的消息
            int progress = entity.getProgress();
        }
    }

    private void setContent(BaseViewHolder holder, final Message entity) {
        // Rows are recycled, so both branches set size and visibility explicitly. A hidden message
        // collapses ll_receive to 0×0 and GONE so it takes no space, and a shown one restores
        // wrap-content height and full width.
        if (entity.isShow()) {
            linearLayout = holder.getView(R.id.ll_receive);
            linearLayout.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
            linearLayout.getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;
            linearLayout.setVisibility(View.VISIBLE);

        } else {
            linearLayout = holder.getView(R.id.ll_receive);
            linearLayout.getLayoutParams().height = 0;
            linearLayout.getLayoutParams().width = 0;
            linearLayout.setVisibility(View.GONE);

        }

        //设置头像
        GlideUtils.loadUserImg(UIUtils.getActivity(),entity.getUserimg(),holder.getView(R.id.chat_item_header));
        // The raw addtime stamp is formatted by UUDateUtils.stampToDate before display.
        holder.setText(R.id.addtime, UUDateUtils.stampToDate(entity.getAddtime()));
        holder.setText(R.id.user_name, entity.getUsername() + "");
        // The server title is written first. For roles 1, 4 and 5 it is replaced with a default
        // label only when it is null, and the badge colour and background are set. Any other role
        // keeps getTitle() as the text and sets no colour or background.
        holder.setText(R.id.user_title, entity.getTitle());
        switch (entity.getUserRole()) {
            case 1://普通用户
                if (entity.getTitle() == null) {
                    holder.setText(R.id.user_title, "普通用户");
                }
                holder.setTextColor(R.id.user_title, Color.parseColor("#FF666666"));
                holder.setBackgroundRes(R.id.user_title, R.drawable.shape_solid_gray);
                break;
            case 4://大V
                if (entity.getTitle() == null) {
                    holder.setText(R.id.user_title, "大V助理");
                }
                holder.setTextColor(R.id.user_title, UIUtils.getColor(R.color.white));
                holder.setBackgroundRes(R.id.user_title, R.drawable.shape_solid_orangey);
                break;
            case 5://分析师
                if (entity.getTitle() == null) {
                    holder.setText(R.id.user_title, "分析师");
                }
                holder.setTextColor(R.id.user_title, UIUtils.getColor(R.color.white));
                holder.setBackgroundRes(R.id.user_title, R.drawable.shape_fillet_orange);
                break;
        }

        // The body is cast to the class matching the message type, so a TEXT message must carry a
        // TextMsgBody. Its message text is rendered as HTML by RichText.
        if (entity.getMsgType().equals(MsgType.TEXT)) {
            TextMsgBody body = (TextMsgBody) entity.getBody();
            TextView textView = holder.getView(R.id.chat_item_content_text);
            RichText.fromHtml(body.getMessage()).into(textView);
        }else if (entity.getMsgType().equals(MsgType.IMAGE)) {
            ImageMsgBody body = (ImageMsgBody) entity.getBody();
            // Only the thumbnail URL is loaded into the bubble.
            GlideUtils.loadChatImage(mContext,body.getThumbUrl(),holder.getView(R.id.bivPic));

        }else if (entity.getMsgType().equals(MsgType.POLICY_MSG)) {

            PolicyMsgBody body = (PolicyMsgBody) entity.getBody();
            // If msgCnt cannot be parsed, or is null or empty, binding stops here and none of the
            // policy views below are set for this row.
            try {
                // Gson parses the JSON string held in msgCnt into the shared policyMsgCnt field.
                policyMsgCnt = gson.fromJson(body.getMsgCnt(), PolicyMsgCnt.class);
            }catch (Exception e){
                return;
            }
            if (policyMsgCnt == null) {
                return;
            }
            // Numbers are joined with "" so that the CharSequence overload of setText is chosen.
            // Passing an int directly would be read as a string resource id.
            holder.setText(R.id.like_no, policyMsgCnt.getThumbsUp() + "");
            String pcode;
            // A ptype of 2 gives the prefix "期货-". Every other value, including 0 or 1, gives
            // "股票-".
            if (policyMsgCnt.getPtype() == 2) {
                pcode = "期货-";
            } else {
                pcode = "股票-";
            }

            holder.setText(R.id.pcode, pcode);
            TextView pcode_text = holder.getView(R.id.pcode);
            pcode_text.setText(pcode);// 策略代码
            TextView ptype = holder.getView(R.id.ptype);
            // A direction of exactly 1 gives the "趋势偏多" label on a #FFFE5D44 background. Any other
            // value gives "趋势偏空" on #FF1BBA72.
            if (policyMsgCnt.getPdirection() == 1) {// 策略方向 1:多 其他:空
                ptype.setText("趋势偏多");
                holder.setBackgroundColor(R.id.ptLinear, Color.parseColor("#FFFE5D44"));
            } else {
                ptype.setText("趋势偏空");
                holder.setBackgroundColor(R.id.ptLinear, Color.parseColor("#FF1BBA72"));
            }

            // Status 1 hides the closing-price rows, because a recycled row may have shown them
            // for status 2 or 3. Statuses 2 and 3 show those rows and colour the sell price to
            // match the status badge. Other status values change none of these views.
            switch (policyMsgCnt.getPstatus()) {// 策略状态 1:开仓 2:止盈 3:止损
                case 1:// 开仓
                    holder.setText(R.id.pstatus, "开仓");
                    holder.setTextColor(R.id.pstatus, Color.parseColor("#FF4A90E2"));
                    holder.setBackgroundRes(R.id.pstatus, R.drawable.shape_blue);
                    holder.getView(R.id.closingPrice_time_linear).setVisibility(View.GONE);
                    holder.getView(R.id.closingPrice_linear).setVisibility(View.GONE);
                    break;

                case 2://止盈
                    holder.setVisible(R.id.closingPrice_time_linear, true);
                    holder.setVisible(R.id.closingPrice_linear, true);
                    holder.setText(R.id.pstatus, "止盈");
                    holder.setTextColor(R.id.pstatus, Color.parseColor("#FFFE5D44"));
                    holder.setBackgroundRes(R.id.pstatus, R.drawable.shape_red);
                    holder.setText(R.id.closingPrice, policyMsgCnt.getPsellPrice());
                    holder.setTextColor(R.id.closingPrice, Color.parseColor("#FFFE5D44"));
                    break;

                case 3://止损
                    holder.setVisible(R.id.closingPrice_time_linear, true);
                    holder.setVisible(R.id.closingPrice_linear, true);
                    holder.setText(R.id.pstatus, "止损");
                    holder.setTextColor(R.id.pstatus, Color.parseColor("#FF1BBA72"));
                    holder.setBackgroundRes(R.id.pstatus, R.drawable.shape_green);
                    holder.setText(R.id.closingPrice, policyMsgCnt.getPsellPrice());
                    holder.setTextColor(R.id.closingPrice, Color.parseColor("#FF1BBA72"));
                    break;
            }

            // A null signature leaves whatever text the csrcNum view already has.
            if (body.getCsrcNum() != null) {//设置签名
                holder.setText(R.id.csrcNum, body.getCsrcNum());
            }

            // Joining with "" turns a null reason into the literal text "null" before RichText
            // renders it as HTML.
            RichText.fromHtml(policyMsgCnt.getPreason() + "").into(holder.getView(R.id.preason));
            // The name and code are joined with one space, for example a name "X" and code
            // "600000" display as "X 600000".
            holder.setText(R.id.pname_pcode, policyMsgCnt.getPname() + " " + policyMsgCnt.getPcode());
            holder.setText(R.id.like_no, policyMsgCnt.getThumbsUp() + "");
            holder.setText(R.id.closingPrice_time, policyMsgCnt.getPsellTime());
            holder.setText(R.id.pprice, policyMsgCnt.getPprice() + "");
            holder.setText(R.id.ppercent, policyMsgCnt.getPpercent() + "");
            holder.setText(R.id.stopProfit, policyMsgCnt.getStopProfit() + "");
            holder.setText(R.id.stopLose, policyMsgCnt.getStopLose() + "");

            // Constant.settingBeanData must already be loaded when a policy row binds, since
            // getRiskInfo() is called on it directly.
            holder.setText(R.id.reminder, Constant.settingBeanData.getRiskInfo());//风险提示

        }



    }

    /**
     * addOnClickListener only registers the child view ids. The clicks themselves reach the
     * adapter's item-child click listener set by the host.
     */
    private void setOnClick(BaseViewHolder holder, Message entity) {
        holder.addOnClickListener(R.id.bivPic);//图片点击
        holder.addOnClickListener(R.id.chat_item_header);//头像点击
    }

    /**
     * A long press on the text bubble is reported through the adapter's item-child long-click
     * listener.
     */
    private void setLongOnClick(BaseViewHolder holder, Message entity) {
        holder.addOnLongClickListener(R.id.chat_item_content_text);//文本长按引用
    }

}
