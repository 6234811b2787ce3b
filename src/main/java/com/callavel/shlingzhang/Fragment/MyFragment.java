/*
 * Drives the user profile screen: avatar, nickname, masked phone number, an unread-notification
 * badge and entry rows that open other screens. Each onStart requests user info through
 * UserPresenter, which answers through getUserInfo. That callback fills the views and stores the
 * data in Constant.USERINFO, the shared state that initselectNORead and setUserTip read.
 * initselectNORead counts the current user's unread rows in the local notification table and shows
 * that number on messge_img. initOnClick wires every row; its sign-out path clears login state in
 * Constant, in the "user" preferences and in push tags and alias before it opens the login screen.
 */
package com.callavel.shlingzhang.Fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.callavel.shlingzhang.Activity.FeedBackActivity;
import com.callavel.shlingzhang.Activity.LoginActivity;
import com.callavel.shlingzhang.Activity.MyCommunityActivity;
import com.callavel.shlingzhang.Activity.NoticeActivity;
import com.callavel.shlingzhang.Activity.ServiceAuthorListActivity;
import com.callavel.shlingzhang.Activity.SettingActivity;
import com.callavel.shlingzhang.Activity.UserInfoActivity;
import com.callavel.shlingzhang.Activity.WebViewActivity;
import com.callavel.shlingzhang.Base.BaseFragment;
import com.callavel.shlingzhang.Bean.UserInfoBean;
import com.callavel.shlingzhang.Network.UserPresenter;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.Constant;
import com.callavel.shlingzhang.Tools.DatabaseManger;
import com.callavel.shlingzhang.Tools.GlideUtils;
import com.callavel.shlingzhang.Tools.ToActivityUtil;
import com.callavel.shlingzhang.Tools.UIUtils;
import com.callavel.shlingzhang.Tools.UUDateUtils;
import com.callavel.shlingzhang.View.SignOutDialog;
import com.callavel.shlingzhang.View.UserTipDialog;

import q.rorbin.badgeview.QBadgeView;

import sakura.bottommenulibrary.bottompopfragmentmenu.BottomMenuFragment;
import sakura.bottommenulibrary.bottompopfragmentmenu.MenuItem;

public class MyFragment extends BaseFragment implements UserPresenter.interface_getUserInfo {


    @BindView(R.id.userimg)
    ImageView userimg;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.my_my_linear)
    LinearLayout myMyLinear;
    @BindView(R.id.my_novice_linear)
    LinearLayout myNoviceLinear;
    @BindView(R.id.my_customer_service_linear)
    LinearLayout myCustomerServiceLinear;
    @BindView(R.id.my_feedback_linear)
    LinearLayout myFeedbackLinear;
    @BindView(R.id.my_aboutwe_linear)
    LinearLayout myAboutweLinear;
    @BindView(R.id.my_privacy_linear)
    LinearLayout myPrivacyLinear;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.drop_out)
    LinearLayout drop_out;
    @BindView(R.id.my_relative)
    RelativeLayout my_relative;
    @BindView(R.id.mycomm)
    LinearLayout mycomm;
    @BindView(R.id.authorization_service)
    LinearLayout authorization_service;
    @BindView(R.id.messge_img)
    ImageView messge_img;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @BindView(R.id.setting)
    ImageView setting;
    /**
     * Created on the first badge refresh that has a user, and reused on every later refresh.
     */
    QBadgeView qBadgeView;

    @Override
    public void initData() {
        initselectNORead();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back to this screen fetches the profile again. Each
        // listener is set again too and replaces the previous one on its view.
        UserPresenter.getUserInfo(this);
        initOnClick();
        initselectNORead();

    }

    private void initselectNORead() {
        //  /初始化数据库管理器
        DatabaseManger databaseManger = new DatabaseManger(UIUtils.getActivity());
        try {
            // Without a logged-in user there is no user code to filter by, so the badge is left as
            // it was.
            if (Constant.USERINFO==null)
                return;
            // Counts rows whose read column holds the string "false" and whose userId equals the
            // user's code; the two values fill the ? placeholders in order.
            int count=databaseManger.getDataCounts("notification", "where read=? and userId=?", new String[]{"false", Constant.USERINFO.getUserCode()});
            if (qBadgeView==null)
                qBadgeView = new QBadgeView(UIUtils.getActivity());
            qBadgeView.bindTarget(messge_img);
            qBadgeView.setBadgeGravity(Gravity.END | Gravity.TOP);
            qBadgeView.setBadgeNumber(count);
            qBadgeView.setBadgeTextSize(8, true);
            qBadgeView.setShowShadow(false);//去除阴影
            qBadgeView.reset();
            databaseManger.close();

        } catch (Exception e) {
            // Failures are printed and not rethrown.
            e.printStackTrace();
        }
    }

    private void initOnClick() {
        // Opens WebViewActivity with a "url" extra and a "title" extra, each given as a key/value
        // pair.
        myNoviceLinear.setOnClickListener(view -> ToActivityUtil.toNextActivity(WebViewActivity.class,new String[]{"url","https://app.company.example/#/app/gettingstarted"},new String[]{"title","新手入门"}));
        authorization_service.setOnClickListener(view -> {
            ToActivityUtil.toNextActivity(ServiceAuthorListActivity.class);
        });
        myFeedbackLinear.setOnClickListener(view -> {
            ToActivityUtil.toNextActivity(FeedBackActivity.class);
        });
        myAboutweLinear.setOnClickListener(view -> {
                    ToActivityUtil.toNextActivity(WebViewActivity.class,new String[]{"url","https://app.company.example/#/app/about"},new String[]{"title","关于我们"});
        });
        myPrivacyLinear.setOnClickListener(view -> {

                    ToActivityUtil.toNextActivity(WebViewActivity.class,new String[]{"url","https://app.company.example/#/app/policy"},new String[]{"title","隐私政策"});
        });

        my_relative.setOnClickListener(view -> ToActivityUtil.toNextActivity(UserInfoActivity.class));
        drop_out.setOnClickListener(view -> {
            // All sign-out work happens in the dialog's click callback.
            new SignOutDialog(UIUtils.getActivity(), new SignOutDialog.Onclick() {
                @Override
                public void click() {
                    Constant.TOKEN = "";
                    Constant.ISLOGIN = false;
                    username.setText("");
                    phone.setText("");
                    userimg.setImageBitmap(UIUtils.getBitmap(R.color.transparent));
                    // Saved credentials are overwritten with empty strings, not removed. commit
                    // writes them synchronously before the login screen opens.
                    SharedPreferences.Editor editor = UIUtils.getActivity().getSharedPreferences("user", Context.MODE_PRIVATE).edit();
                    editor.putString("username", "");
                    editor.putString("password", "");
                    editor.putString("token", "");
                    editor.putString("userCode", "");
                    editor.putString("userId", "");
                    editor.commit();
                    ToActivityUtil.toNextActivity(LoginActivity.class);
                    /**
                     * 设置为空
                     * */
                    JPushInterface.cleanTags(UIUtils.getContext(), 0);
                    // Together with the tag clearing above, this drops the alias bound to this
                    // device; 0 is the request sequence number.
                    JPushInterface.deleteAlias(UIUtils.getContext(), 0);
                }
            }).show();

        });
        mycomm.setOnClickListener(view -> {
            ToActivityUtil.toNextActivity(MyCommunityActivity.class);
        });

        myCustomerServiceLinear.setOnClickListener(view -> {
            // A one-item bottom menu; tapping any item, whatever its position, dials
            // Constant.ComplaintsHotline.
            new BottomMenuFragment(UIUtils.getActivity())
                    .addMenuItems(
                            new MenuItem(Constant.ComplaintsHotline, MenuItem.MenuItemStyle.STRESS)
                    )
                    .setOnItemClickListener((view1, position) -> {
                        UIUtils.callPhone(Constant.ComplaintsHotline);

                    }).show();
        });
        messge_img.setOnClickListener(view -> {
            ToActivityUtil.toNextActivity(NoticeActivity.class);

        });
        setting.setOnClickListener(view -> {
            ToActivityUtil.toNextActivity(SettingActivity.class);
        });
    }

    /**
     * Shows UserTipDialog only for a known user who has no avatar, and at most once per
     * 604,800,000 ms (seven days). The last time it was shown is kept under "userinfotip" in the
     * "protocolDialog" preferences.
     */
    public void setUserTip() {
        if (Constant.USERINFO != null)
            if (Constant.USERINFO.getUserImg() == null) {
                SharedPreferences sharedPreferences = UIUtils.getActivity().getSharedPreferences("protocolDialog", Context.MODE_PRIVATE);
                long userinfotip = sharedPreferences.getLong("userinfotip", 0);
                // With nothing saved, the default 0 makes the gap equal to the whole current
                // timestamp, so the first check shows the dialog. The product 60*60*24*7*1000
                // still fits in an int.
                if (UUDateUtils.getUnixTimestamp() - userinfotip >= 60 * 60 * 24 * 7 * 1000) {
                    UserTipDialog userTipDialog = new UserTipDialog(UIUtils.getActivity());
                    userTipDialog.show();
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    // Records the time the dialog was shown, so the next seven-day window starts
                    // from now.
                    editor.putLong("userinfotip", UUDateUtils.getUnixTimestamp());
                    editor.commit();
                }
            }
    }

    @Override
    public void getUserInfo(UserInfoBean userInfoBean) {
        // Only status 0 updates the views and Constant.USERINFO; any other status leaves both
        // unchanged.
        if (userInfoBean.getStatus() == 0) {
            GlideUtils.loadUserImg(UIUtils.getActivity(), userInfoBean.getData().getUserImg(), userimg);
            // Appending "" makes a null nickname show as the text "null".
            username.setText(userInfoBean.getData().getNickName() + "");
            Constant.USERINFO = userInfoBean.getData();
            // Masks characters 3 through 7, which is five characters, so "abcdefghijk" becomes
            // "abc*****ijk". replace needs at least 3 characters. A string of 3 to 7 characters
            // has everything from index 3 onward replaced by five asterisks, so "abcde" becomes
            // "abc*****".
            StringBuffer phonenum = new StringBuffer(userInfoBean.getData().getUserPhone());
            phonenum.replace(3, 8, "*****");
            phone.setText(phonenum);
        }
    }
}
