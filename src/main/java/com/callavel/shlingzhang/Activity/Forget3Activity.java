/*
 * Last input step of a password reset. It reads the phone number and SMS code passed in by
 * Forget2Activity and validates the two new password entries. Only when they pass does it send the
 * phone number, code and new password to the password update call.
 */
package com.callavel.shlingzhang.Activity;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.callavel.shlingzhang.Base.BaseActivity;
import com.callavel.shlingzhang.Network.UserPresenter;
import com.callavel.shlingzhang.R;

public class Forget3Activity extends BaseActivity {
    @BindView(R.id.password1)
    EditText password1;
    @BindView(R.id.password2)
    EditText password2;
    @BindView(R.id.submitText)
    TextView submitText;

    String phoneText = "";
    String code = "";
    @Override
    protected void initData() {

        phoneText= getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");

        submitText.setOnClickListener(view -> {

            // The checks run in order: empty, then mismatch, then length. Example: "abc12" typed
            // twice passes the first two and stops at the length check with five characters.
            if (password1.getText().toString().equals("")){
                Toast("请输入新密码");
            }else if (!password1.getText().toString().equals(password2.getText().toString())){
                Toast("两次输入的密码不对请重新输入");
            }else if (password1.length() < 6 ){
                Toast("密码的位数应大于等于6位,请重新输入");
            }else {
                // This screen registers no callback here, so it does nothing itself with the
                // result of the update.
                UserPresenter.updatePwd(phoneText,code,password1.getText().toString());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget3;
    }
}
