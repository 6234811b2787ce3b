/*
 * Settings screen with three clickable rows. Two of them open the account settings and version
 * info screens through ToActivityUtil. The third shows a CleanCacheDialog, whose callback clears
 * all cache for the current activity and then shows a toast.
 */
package com.callavel.shlingzhang.Activity;

import android.widget.TextView;

import butterknife.BindView;

import com.callavel.shlingzhang.Base.BaseActivity;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.DataCleanManager;
import com.callavel.shlingzhang.Tools.ToActivityUtil;
import com.callavel.shlingzhang.Tools.UIUtils;
import com.callavel.shlingzhang.View.CleanCacheDialog;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.account_setting)
    TextView account_setting;

    @BindView(R.id.version_infor)
    TextView version_infor;

    @BindView(R.id.clean_cache)
    TextView clean_cache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData() {
        setTitle("设置");

        account_setting.setOnClickListener(v -> {
            ToActivityUtil.toNextActivity(AccountSettingActivity.class);
        });

        version_infor.setOnClickListener(v -> {
            ToActivityUtil.toNextActivity(VersionInfoActivity.class);
        });

        clean_cache.setOnClickListener(v -> {
            // The cache is cleared only inside the dialog's click callback, not when the row
            // itself is tapped.
            new CleanCacheDialog(UIUtils.getActivity(), new CleanCacheDialog.Onclick() {
                @Override
                public void click() {
                    DataCleanManager.clearAllCache(UIUtils.getActivity());
                    Toast("缓存已清除");
                }
            }).show();
        });
    }
}
