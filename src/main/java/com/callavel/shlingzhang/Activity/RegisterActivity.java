/*
 * Registration screen. The register button runs a chain of input checks on phone, agreement
 * checkbox, code and both passwords, and only if all pass sends a RegisterBean through
 * UserPresenter.register. The code button asks for an SMS code for an 11-character phone number.
 * On a status-0 reply, the Handler runs a countdown that ticks once a second. VcClick, time,
 * mhandler and runnable are shared between the click handler, the server callback and the
 * countdown, and the flag is only set true again by a refused reply or by the countdown reaching
 * zero.
 */
package com.callavel.shlingzhang.Activity;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.callavel.shlingzhang.Base.BaseActivity;
import com.callavel.shlingzhang.Bean.BaseBean;
import com.callavel.shlingzhang.Bean.RegisterBean;
import com.callavel.shlingzhang.Network.UserPresenter;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.ToActivityUtil;
import com.callavel.shlingzhang.Tools.UIUtils;
import com.callavel.shlingzhang.View.UserAgreementlDialog;

public class RegisterActivity extends BaseActivity implements UserPresenter.interface_sendVerifyCode {

    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.hello)
    TextView hello;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.userimg)
    ImageView userimg;
    @BindView(R.id.verification_code)
    TextView verificationCode;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.password2)
    EditText password2;
    @BindView(R.id.passimg)
    ImageView passimg;
    @BindView(R.id.passworderro)
    TextView passworderro;
    @BindView(R.id.registerbutton)
    TextView registerbutton;
    @BindView(R.id.returnlogin)
    TextView returnlogin;
    @BindView(R.id.vcode)
    TextView vcode;
    @BindView(R.id.check)
    CheckBox check;
    @BindView(R.id.useragreement)
    TextView useragreement;
    RegisterBean registerBean = new RegisterBean();
    /**
     * False while a code request or the countdown runs, so taps on the code button send no new
     * request.
     */
    boolean VcClick = true;
    private Handler mhandler = new Handler();
    private int time = 60;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }


    @Override
    protected void initData() {
        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        verificationCode.setOnClickListener(view -> {
            // Only the length is checked, so any 11 characters pass; for example "12345678901" is
            // sent while "1234567890" gets the toast.
            if (phone.getText().toString().length() != 11) {
                Toast("请输入正确的手机号") ;
            } else {
                // The flag is cleared before the request, so taps made while it is in flight are
                // ignored.
                if (VcClick) {
                    VcClick = false;
                    UserPresenter.sendVerifyCode(phone.getText().toString(), this);
                }
            }
        });

        registerbutton.setOnClickListener(view -> {
            // Checks run in order and only the first failure is shown; an empty phone with an
            // unchecked box reports the missing phone, not the agreement.
            if (phone.getText().toString().equals("")) {
                Toast("请输入手机号") ;
            }else if (!check.isChecked()){
                Toast("请先阅读并同意《用户协议》") ;
            } else if (phone.getText().toString().length() != 11) {
                Toast("请输入正确的手机号") ;
            } else if (vcode.getText().toString().equals("")) {
                Toast("请输入验证码") ;
            } else if (password.getText().toString().equals("")) {
                Toast("请输入新密码") ;
            } else if (!password.getText().toString().equals(password2.getText().toString())) {
                Toast("两次输入的密码不对请重新输入") ;
            } else if (password.length()<6){
                Toast("密码的位数应大于等于6位,请重新输入") ;
            } else {
                registerBean.setPhone(phone.getText().toString());
                registerBean.setYzmCode(vcode.getText().toString());
                registerBean.setUserPwd(password.getText().toString());
                // No callback is passed here, so this screen does nothing itself with the register
                // result.
                UserPresenter.register(registerBean);
            }
        });
        returnlogin.setOnClickListener(view -> {
            ToActivityUtil.toNextActivity(LoginActivity.class);
        });
        useragreement.setOnClickListener(view -> {
            // Opens the agreement text in a dialog with the title and a web address.
            UserAgreementlDialog agreementlDialog = new UserAgreementlDialog(UIUtils.getActivity(),"《用户协议》","https://app.example/#/app/agreement");
            agreementlDialog.show();
        });
    }

    //发送验证码回调
    @Override
    public void sendVerifyCode(BaseBean bean) {
        // The countdown starts only on status 0, but the server message is shown either way. A
        // refused or failed (null) request frees the button at once.
        if (bean == null) {
            VcClick = true;
            return;
        }
        if(bean.getStatus()==0) {
            // The first tick runs one second after the successful reply, not at once.
            mhandler.postDelayed(runnable, 1000);
        } else {
            VcClick = true;
        }
        Toast.makeText(UIUtils.getActivity(), bean.getMsg(), Toast.LENGTH_LONG).show();
    }

    //倒计时runable
    private Runnable runnable =

            new Runnable() {
                @Override
                public void run() {
                    // Trace: time starts at 60, so the first tick shows 59; the sixtieth tick
                    // reaches 0, resets time to 60 and restores the label, about 60 seconds in
                    // all.
                    time--;
                    // Set false again on every tick so the button stays locked for the whole
                    // countdown.
                    VcClick = false;
                    verificationCode.setText("" + time);
                    //倒计时结束后
                    if (time == 0) {
                        time = 60;
                        VcClick = true;
                        verificationCode.setText("获取验证码");
                    } else {
                        // The runnable schedules itself again for one second later until time
                        // reaches 0.
                        mhandler.postDelayed(runnable, 1000);
                    }
                }
            };
}
