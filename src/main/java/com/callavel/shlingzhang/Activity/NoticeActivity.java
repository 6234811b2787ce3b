/*
 * Shows the notification hub with unread badges. Each onStart counts the current user's unread
 * rows in the local "notification" table through DatabaseManger, once with type "1" (policy) and
 * once with type "2" (comment). It then draws those counts as badges on the policy and comment
 * icons and sets click handlers that open the matching message lists. Because this work is in
 * onStart rather than initData, the counts are re-read every time the screen comes back to the
 * foreground.
 */
package com.callavel.shlingzhang.Activity;

import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.callavel.shlingzhang.Base.BaseActivity;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.Constant;
import com.callavel.shlingzhang.Tools.DatabaseManger;
import com.callavel.shlingzhang.Tools.ToActivityUtil;
import com.callavel.shlingzhang.Tools.UIUtils;

import q.rorbin.badgeview.QBadgeView;

public class NoticeActivity extends BaseActivity {
    @BindView(R.id.system_message)
    LinearLayout system_message;
    @BindView(R.id.policy_release)
    LinearLayout policy_release;
    @BindView(R.id.comment_reply)
    LinearLayout comment_reply;
    @BindView(R.id.system_img)
    ImageView system_img;
    @BindView(R.id.policy_img)
    ImageView policy_img;
    @BindView(R.id.comment_img)
    ImageView comment_img;
    /**
     * Unread counts from the most recent onStart; they are only used to set the badges.
     */
    int policy_count;
    int comment_count;
    /**
     * Each badge view is created once and reused; later onStart calls only rebind it and update
     * its number.
     */
    QBadgeView qBadgeView1;
    QBadgeView qBadgeView2;
    @Override
    protected void onStart() {
        super.onStart();
        // A new DatabaseManger is opened on every onStart and closed once both counts are read.
        DatabaseManger manger = new DatabaseManger<>(UIUtils.getActivity());
        try {
            setTitle("消息通知");
            // The three arguments fill the placeholders in order: read, type, userId. "read" is
            // compared as the text "false".
            policy_count = manger.getDataCounts("notification","where read=? and type=? and userId=?",new String[]{"false","1",Constant.USERINFO.getUserCode()});//政策未读个数
            comment_count = manger.getDataCounts("notification","where read=? and type=?  and userId=?",new String[]{"false","2",Constant.USERINFO.getUserCode()});//评论未读个数
            getLog(policy_count+"");
            manger.close();
            if (qBadgeView1 == null) {
                qBadgeView1 = new QBadgeView(UIUtils.getActivity());
            }
            qBadgeView1
                    .bindTarget(policy_img)
                    .setBadgeGravity(Gravity.END| Gravity.TOP);
            qBadgeView1.setBadgeNumber(policy_count);
            qBadgeView1.setShowShadow(false);
            qBadgeView1.reset();
            if (qBadgeView2 == null) {
                qBadgeView2 = new QBadgeView(UIUtils.getActivity());
            }
            qBadgeView2
                    .bindTarget(comment_img)
                    .setBadgeGravity(Gravity.END | Gravity.TOP);
            qBadgeView2.setBadgeNumber(comment_count);
            qBadgeView2.setShowShadow(false);
            qBadgeView2.reset();
        }catch (Exception e){
            e.printStackTrace();
        }

        // Listeners are set outside the try block, so navigation still works when counting fails.
        // Each onStart replaces the previous listener.
        policy_release.setOnClickListener(v-> ToActivityUtil.toNextActivity(PoLicyMessgeActivity.class));
        comment_reply.setOnClickListener(v-> ToActivityUtil.toNextActivity(CommentMessgeActivity.class));

    }

    @Override
    protected void initData() {
        // Only sets the status-bar style here; the title and badges are handled in onStart.
        setSystemInvadeBlack(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice;
    }
}
