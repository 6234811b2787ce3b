/*
 * Shows the app's version name and wires four actions. One opens the app's page in an app market.
 * Two open the service agreement and the privacy policy in WebViewActivity, each with a url and
 * title extra. One checks for a new version and shows a toast when MainActivity.update reports
 * that no update is needed. toMarket can be called without an activity and reports whether the
 * market intent started.
 */
package com.callavel.shlingzhang.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import butterknife.BindView;

import com.azhon.appupdate.listener.OnDownloadListenerAdapter;
import com.callavel.shlingzhang.Base.BaseActivity;
import com.callavel.shlingzhang.Network.UserPresenter;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.SystemUtil;
import com.callavel.shlingzhang.Tools.ToActivityUtil;
import com.callavel.shlingzhang.Tools.UIUtils;

public class VersionInfoActivity extends BaseActivity {
    @BindView(R.id.version)
    TextView version;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_version;
    }
    @BindView(R.id.to_score)
    TextView to_score;
    @BindView(R.id.privacy_policy)
    TextView privacy_policy;
    @BindView(R.id.service_agreement)
    TextView service_agreement;
    @BindView(R.id.new_versions)
    TextView new_versions;

    @Override
    protected void initData() {
        // The version name is read at runtime, not stored in the layout.
        version.setText(SystemUtil.getAppVersionName(UIUtils.getActivity()));

        to_score.setOnClickListener(view -> {
                //第三个参数为应用市场的包名
                toMarket(UIUtils.getActivity(),"com.callavel.shlingzhang","com.xiaomi.market");
        });
        service_agreement.setOnClickListener(view -> {
            // Each String[] is a key/value pair for an intent extra.
            ToActivityUtil.toNextActivity(WebViewActivity.class,new String[]{"url","https://app.futures-info.example#/app/agreement"},new String[]{"title","服务协议"});
        });
        privacy_policy.setOnClickListener(view -> {
            ToActivityUtil.toNextActivity(WebViewActivity.class,new String[]{"url","https://app.futures-info.example/#/app/policy"},new String[]{"title","隐私政策"});
        });
        new_versions.setOnClickListener(view -> {
            UserPresenter.newVersion(bean -> {
                // The empty listener adapter means download events are ignored on this screen; a
                // false return means no update applies.
                if (!MainActivity.update(this, bean, new OnDownloadListenerAdapter() {})) {
                    Toast("已是最新版本无需更新");
                }
            });
        });
    }
    /**
     * 跳转到应用市场app详情界面
     */
    public static boolean toMarket(Context context,String appId,String mktPackage) {
        Uri marketUri = Uri.parse("market://details?id="+ appId);
        Intent marketIntent = new Intent(Intent.ACTION_VIEW,marketUri);
        // This flag lets a non-activity context start the intent.
        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A null mktPackage lets any app that handles market URIs open it; a package name limits
        // it to that app.
        if(mktPackage!=null){
            marketIntent.setPackage(mktPackage);
        }
        try {
            // If no app handles the intent, startActivity throws; the catch logs it and returns
            // false.
            context.startActivity(marketIntent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
