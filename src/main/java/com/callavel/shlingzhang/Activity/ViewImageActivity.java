/*
 * Shows one image full screen: the address from the "url" intent extra is loaded by Glide into a
 * zoomable DoubleScaleImageView.
 */
package com.callavel.shlingzhang.Activity;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.callavel.shlingzhang.Base.BaseActivity;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.DoubleScaleImageView;
import com.callavel.shlingzhang.Tools.UIUtils;

public   class ViewImageActivity extends BaseActivity {
    @BindView(R.id.photo_view)
    DoubleScaleImageView doubleScaleImageView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_view_img;
    }

    @Override
    protected void initData() {
        setSystemInvadeBlack(true);
        // The image address arrives as the "url" extra of the intent that started this screen.
        String url = getIntent().getStringExtra("url");
        Glide.with(UIUtils.getContext()).load(url).into(doubleScaleImageView);
    }
}
