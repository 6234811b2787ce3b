/*
 * Signs a user in and stores the session. initData fills the two fields from the private "user"
 * preferences. The button calls UserPresenter.login only while the agreement box is ticked, and
 * the result comes back to adduser. On status 0, adduser saves the token, user code and id both to
 * those preferences and to the static Constant fields, asks for user info and opens MainActivity;
 * any other status shows the server message in passworderro. Editing either field hides that
 * message again, and MainActivity later reads the saved token back from the same preference file.
 */
package com.callavel.shlingzhang.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.callavel.shlingzhang.Base.BaseActivity;
import com.callavel.shlingzhang.Bean.UserInfoBean;
import com.callavel.shlingzhang.Bean.UserLogin;
import com.callavel.shlingzhang.Network.UserPresenter;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.Constant;
import com.callavel.shlingzhang.Tools.ToActivityUtil;
import com.callavel.shlingzhang.Tools.UIUtils;
import com.callavel.shlingzhang.View.UserAgreementlDialog;
import com.callavel.shlingzhang.adapter.MyScrollView;

/**
 * UserPresenter reports results through these two interfaces; the activity passes itself as the
 * callback, so adduser and getUserInfo run when the requests finish.
 */
public class LoginActivity extends BaseActivity implements UserPresenter.interface_login, UserPresenter.interface_getUserInfo {

    @BindView(R.id.equipmentiid)
    EditText equipmentiid;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.loginbutton)
    TextView loginbutton;
    @BindView(R.id.passworderro)
    TextView passworderro;
    @BindView(R.id.forget_password)
    TextView forget_password;
    @BindView(R.id.register)
    TextView register;
    @BindView(R.id.myscrollview)
    MyScrollView myScrollView;
    @BindView(R.id.useragreement)
    TextView useragreement;

    /**
     * Assigned in initData and used by adduser, so a login result must not arrive before initData
     * has run.
     */
    SharedPreferences sharedPreferences;

    @BindView(R.id.check)
    CheckBox check;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }
    @Override
    protected void initData() {
        sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        // Both fields come up empty when the keys are absent; because adduser removes the
        // "password" key, the password field is empty after any successful login.
        equipmentiid.setText(sharedPreferences.getString("username", ""));
        password.setText(sharedPreferences.getString("password", ""));
        loginbutton.setOnClickListener(view -> {
            // The agreement checkbox gates the request; while it is unticked only a toast is shown
            // and nothing is sent.
            if (check.isChecked()) {
                UserPresenter.login(equipmentiid.getText().toString(), password.getText().toString(), LoginActivity.this);
            } else {
                Toast("请先阅读并同意《用户协议》");
            }
        });
        forget_password.setOnClickListener(view -> {
            ToActivityUtil.toNextActivity(ForgetActivity.class);

        });
        register.setOnClickListener(view -> {
            ToActivityUtil.toNextActivity(RegisterActivity.class);
        });

        // This watcher and the one below hide the error on every edit, so a failure message from
        // the last attempt disappears as soon as the user types into either field.
        equipmentiid.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                passworderro.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                passworderro.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        useragreement.setOnClickListener(view -> {
            // Opens the agreement dialog from the current activity with a title and an address to
            // load.
            UserAgreementlDialog dialog = new UserAgreementlDialog(UIUtils.getActivity(), "《用户协议》","https://app.company.example/#/app/agreement");
            dialog.show();
        });
    }

    @Override
    public void adduser(UserLogin userLogin) {
        // Status 0 is the only branch that stores anything; every other status keeps the user on
        // this screen with the message shown.
        if (userLogin.getStatus() == 0) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("username", equipmentiid.getText().toString());
            // Only the user name is kept for prefilling; the stored password is deleted rather
            // than overwritten.
            editor.remove("password");
            editor.putString("token", userLogin.getData().getToken());
            editor.putString("userCode", userLogin.getData().getUser().getUserCode());
            editor.putString("userId", userLogin.getData().getUser().getId() + "");
            // commit writes synchronously, so the token is on disk before MainActivity reads it in
            // its initData.
            editor.commit();
            // The Constant fields mirror the saved values so other screens can check ISLOGIN and
            // send TOKEN without reading preferences.
            Constant.TOKEN = userLogin.getData().getToken();
            Constant.USERID = userLogin.getData().getUser().getId() + "";
            Constant.USERCODE = userLogin.getData().getUser().getUserCode();
            Constant.ISLOGIN = true;
            UserPresenter.getUserInfo(LoginActivity.this);

            ToActivityUtil.toNextActivity(MainActivity.class);
            passworderro.setVisibility(View.GONE);
        } else {
            // The server's own message is shown as the error text.
            passworderro.setText(userLogin.getMsg());
            passworderro.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void getUserInfo(UserInfoBean userInfoBean) {
        userInfoBean.getStatus();
    }
}
