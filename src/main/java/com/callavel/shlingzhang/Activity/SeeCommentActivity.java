/*
 * Declares a screen whose layout id is 0 and whose initData does nothing.
 */
package com.callavel.shlingzhang.Activity;

import com.callavel.shlingzhang.Base.BaseActivity;

public class SeeCommentActivity extends BaseActivity{

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initData() {

    }
}
