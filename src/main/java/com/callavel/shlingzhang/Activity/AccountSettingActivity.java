/*
 * Shows account settings with two actions. One opens ForgetActivity to change the password. The
 * other asks for confirmation in SignOutDialog and then signs the user out. Signing out blanks the
 * in-memory token and login flag, wipes the stored credentials in the "user" preferences, opens
 * LoginActivity and drops the push tags and alias.
 */
package com.callavel.shlingzhang.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.callavel.shlingzhang.Base.BaseActivity;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.Constant;
import com.callavel.shlingzhang.Tools.ToActivityUtil;
import com.callavel.shlingzhang.Tools.UIUtils;
import com.callavel.shlingzhang.View.SignOutDialog;

public class AccountSettingActivity extends BaseActivity {
    @BindView(R.id.change_password)
    TextView change_password;
    @BindView(R.id.logout)
    TextView logout;
    @Override
    protected void initData() {
        setTitle("账号设置");
        change_password.setOnClickListener(v->{
            ToActivityUtil.toNextActivity(ForgetActivity.class);
        });
        logout.setOnClickListener(v->{
            // Nothing is cleared until the dialog's click callback runs, so closing the dialog
            // another way keeps the session.
            new SignOutDialog(UIUtils.getActivity(), new SignOutDialog.Onclick() {
                @Override
                public void click() {
                    Constant.TOKEN="";
                    Constant.ISLOGIN=false;
                    SharedPreferences sharedPreferences = UIUtils.getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("username", "");
                    editor.putString("password", "");
                    editor.putString("token", "");
                    editor.putString("userCode", "");
                    editor.putString("userId", "");
                    // commit writes synchronously, so the blanked values are stored before
                    // LoginActivity is started.
                    editor.commit();
                    ToActivityUtil.toNextActivity(LoginActivity.class);
                    // Both push calls pass sequence 0, and tags and alias are removed only after
                    // navigation to the login screen has been requested.
                    JPushInterface.cleanTags(UIUtils.getContext(),0);
                    JPushInterface.deleteAlias(UIUtils.getContext(),0);
                }
            }).show();
        });
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_setting;
    }
}
