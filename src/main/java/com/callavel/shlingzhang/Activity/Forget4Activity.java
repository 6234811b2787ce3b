/*
 * Screen reached once a reset is complete; its only action opens LoginActivity when the relogin
 * text is tapped.
 */
package com.callavel.shlingzhang.Activity;

import android.widget.TextView;

import butterknife.BindView;

import com.callavel.shlingzhang.Base.BaseActivity;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.ToActivityUtil;

public class Forget4Activity extends BaseActivity {
    @BindView(R.id.relogin)TextView relogin;

    @Override
    protected void initData() {
        relogin.setOnClickListener(view->{
            ToActivityUtil.toNextActivity(LoginActivity.class);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget4;
    }
}
