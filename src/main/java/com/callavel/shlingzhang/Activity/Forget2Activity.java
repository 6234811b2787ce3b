/*
 * Second step of a password reset. It shows the phone number it received with the middle digits
 * masked, and lets the user request an SMS code, which starts a 60-second countdown on the button.
 * It then sends the phone number and the entered code for checking. When the check returns status
 * 0, the phone number and code go on to Forget3Activity; any other status shows the server's
 * message. The click listener and the runnable share the countdown state through the main-thread
 * handler.
 */
package com.callavel.shlingzhang.Activity;

import android.os.Handler;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.callavel.shlingzhang.Base.BaseActivity;
import com.callavel.shlingzhang.Bean.BaseBean;
import com.callavel.shlingzhang.Bean.RegisterBean;
import com.callavel.shlingzhang.Network.UserPresenter;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.ToActivityUtil;

public class Forget2Activity extends BaseActivity implements UserPresenter.interface_checkSmsVerifyCode {
    @BindView(R.id.common_toolbar_back)
    RelativeLayout commonToolbarBack;
    @BindView(R.id.common_toolbar_title)
    TextView commonToolbarTitle;
    @BindView(R.id.common_toolbar)
    RelativeLayout commonToolbar;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.vcod)
    EditText vcod;
    @BindView(R.id.Verification_text)TextView verificationCode;
    @BindView(R.id.nextbutton)
    TextView nextbutton;

    RegisterBean registerBean =  new RegisterBean();
    /**
     * Gate on the SMS button: true only when no countdown is running.
     */
    boolean VcClick = true;
    private Handler mhandler = new Handler();
    String phoneText="" ;
    /**
     * Seconds left in the countdown. It is put back to 60 when it reaches zero, so the next
     * request starts from 60 again.
     */
    private int time = 60;
    // Counts down once per second on the SMS button, re-enabling it at zero
    private Runnable runnable = new Runnable() {
        // Example: after a tap the first run comes one second later and shows 59. Each run reposts
        // itself, so the 60th run brings time to 0, restores the label and reopens the gate.
        public void run() {
            time--;
            // Setting the gate on every tick keeps it closed until the zero branch reopens it.
            VcClick = false;
            verificationCode.setText(time+"");
            if (time == 0) {
                time = 60;
                VcClick = true;
                verificationCode.setText("获取验证码");
            }else {
                mhandler.postDelayed(runnable, 1000);
            }
        }
    };
    @Override
    protected void initData() {
        // Read from the "phone" extra that ForgetActivity sends after its checks pass.
        phoneText = getIntent().getStringExtra("phone");

        // Mask the middle digits of the phone number
        StringBuffer stringBuffer = new StringBuffer(phoneText);
        // Indices 3 through 7 are replaced, so 13812345678 becomes 138*****678. StringBuffer
        // throws if the text is shorter than 3 characters and cuts the replaced range at the end
        // of a shorter string.
        stringBuffer.replace(3,8,"*****");

        phone.setText("已验证手机：" + stringBuffer);

        // The gate closes before anything is sent, so a second tap during the countdown does
        // nothing. The countdown starts whether or not the SMS request succeeds.
        verificationCode.setOnClickListener(view->{
            if (VcClick){
                VcClick = false;
                mhandler.postDelayed(runnable, 1000);
                UserPresenter.sendForgetSms(phoneText);
            }
        });

        nextbutton.setOnClickListener(view->{
            // The code goes to the check even when empty. The result comes back through
            // getCheckSmsVerifyCode.
            UserPresenter.checkSmsVerifyCode(phoneText,vcod.getText().toString(),this);
        });

    }


    @Override
    public void getCheckSmsVerifyCode(BaseBean baseBean) {
        if (baseBean.getStatus() == 0){
            // Both values are passed on because Forget3Activity reads "phone" and "code" and sends
            // them with the new password.
            ToActivityUtil.toNextActivity(Forget3Activity.class ,new String[][]{
                    {"phone",phoneText},
                    {"code",vcod.getText().toString()}
            });
        }else {
            Toast(baseBean.getMsg());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget2;
    }
}
