/*
 * Provides only its layout; initData is empty, so the screen shows activity_notice_setting as it
 * is.
 */
package com.callavel.shlingzhang.Activity;

import com.callavel.shlingzhang.Base.BaseActivity;
import com.callavel.shlingzhang.R;

public class NoticeSettingActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_setting;
    }

    @Override
    protected void initData() {

    }
}
