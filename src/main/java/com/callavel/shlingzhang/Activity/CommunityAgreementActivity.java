/*
 * Shows an agreement screen whose confirm button opens the ID card upload screen only while the
 * checkbox is ticked, passing on the "authId" extra this screen was started with. Two other text
 * views each open the web view screen with a fixed url and title. The listeners use the bound
 * fields, so these must be bound before initData runs.
 */
package com.callavel.shlingzhang.Activity;

import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.callavel.shlingzhang.Base.BaseActivity;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.ToActivityUtil;

public class CommunityAgreementActivity extends BaseActivity {


    @BindView(R.id.determine)
    TextView determine;
    @BindView(R.id.disclaimer)
    TextView disclaimer;
    @BindView(R.id.customer_notice)
    TextView customer_notice;
    @BindView(R.id.above)
    CheckBox above;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_agreement;
    }

    @Override
    protected void initData() {
        setTitle("服务前协议");
        setSystemInvadeBlack (true);

        // The checkbox is read at each tap, so ticking it later is enough. An unticked box only
        // shows a toast and opens nothing.
        determine.setOnClickListener(view -> {
            if (above.isChecked()){
                ToActivityUtil.toNextActivity(UploadIDCardActivity.class,new String[][]{{"authId",getIntent().getStringExtra("authId")}});
            }else Toast("需同意协议才能继续");
        });
        disclaimer.setOnClickListener(view -> {
            ToActivityUtil.toNextActivity(WebViewActivity.class,new String[][]{{"url","https://app.example/agreement.html"},{"title","免责申明"}});
        });
        customer_notice.setOnClickListener(view -> {
            ToActivityUtil.toNextActivity(WebViewActivity.class,new String[][]{{"url","https://app.example/#/app/notice"},{"title","客户须知"}});
        });
    }
}
