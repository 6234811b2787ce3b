/*
 * Offers two account-opening entries. The first entry ignores repeated taps within 1.5 seconds and
 * calls kaihu. kaihu asks the SDK's ManagerUtil.getCfmmcUrl for an access address and a flag, then
 * launches one of two SDK activities with the address, the broker id and a MyCallback that wraps
 * handler. handler toasts the return code carried by messages whose what is 10. The second entry
 * first calls checkUseCustom; status 0 shows the risk dialog, whose confirm button opens
 * UploadIDCardActivity.
 */
package com.callavel.shlingzhang.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.cfmmc.app.cfmmckh.activity.CfmmcMainActivity;
import com.cfmmc.app.cfmmckh.common.HttpCallback;
import com.cfmmc.app.cfmmckh.common.ManagerUtil;
import com.cfmmc.app.sjkh.SjkhMainActivity;
import com.callavel.shlingzhang.Base.BaseActivity;
import com.callavel.shlingzhang.Bean.BaseBean;
import com.callavel.shlingzhang.Network.ApiService;
import com.callavel.shlingzhang.Network.ServiceManager;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.MyCallback;
import com.callavel.shlingzhang.Tools.ToActivityUtil;
import com.callavel.shlingzhang.Tools.UIUtils;
import com.callavel.shlingzhang.View.RiskTipDialog;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OpenActivity extends BaseActivity {
    @BindView(R.id.economicopening_relative)
    RelativeLayout economicopening_relative;//经济公司开户
    @BindView(R.id.consultingopening_relative)
    RelativeLayout consultingopening_relative;//资讯公司开户
    private MyCallback callback;
    /**
     * Static, so the last-tap time is shared by every instance and survives the activity being
     * recreated.
     */
    private static long lastClick;
    /**
     * Handler() binds to the looper of the thread that creates the activity, which is the main
     * thread, so the toast is safe. Messages with any what other than 10 are ignored.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 10) {
                Bundle data = msg.getData();
                int code = data.getInt("code");
                String jsonArray = data.getString("jsonArray");
                Log.d("tag", "code=" + code + "   jsonArray=" + jsonArray);
                Toast.makeText(OpenActivity.this, "返回码：" + code, Toast.LENGTH_LONG).show();
            }
        }
    };
    @Override
    protected int getLayoutId() {
        return R.layout.activity_open;
    }

    /**
     * Shared by two paths, the intent extra and a successful checkUseCustom; confirming in the
     * dialog moves on to UploadIDCardActivity.
     */
    public void showRiskTipDialog() {
        new RiskTipDialog(UIUtils.getActivity(), new RiskTipDialog.Onclick() {
            @Override
            public void click() {
                ToActivityUtil.toNextActivity(UploadIDCardActivity.class);
            }
        }).show();
    }
    @Override
    protected void initData() {
        setTitle("开户通道");
        setSystemInvadeBlack(true);
        // Must be built before any tap can reach kaihu, because kaihu puts this object into the
        // launch intent.
        callback = new MyCallback(handler);
        economicopening_relative.setOnClickListener(v->{
            // ignore repeated clicks within 1.5 seconds
            long currentTime = SystemClock.uptimeMillis();
            // Example: lastClick 0 and a tap at uptime 10000 gives 0 <= 8500, so kaihu runs. A tap
            // at 11000 gives 10000 <= 9500, which is false, so it is skipped.
            if (lastClick <= currentTime - 1500) {
                kaihu();
            }
            // Updated for skipped taps too, so steady tapping keeps extending the 1.5-second
            // lockout.
            lastClick = currentTime;
        });

        // Only checks that the extra is present; its value is never read.
        if(getIntent().getStringExtra("showRiskTipDialog")!=null){
            showRiskTipDialog();
        }
        consultingopening_relative.setOnClickListener(v->{
            ServiceManager.getInstance().creat(ApiService.class).checkUseCustom().enqueue(new Callback<BaseBean>() {
                @Override
                public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                    if(response.isSuccessful()){
                        BaseBean baseBean = response.body();
                        // Status 0 opens the risk dialog; any other status shows the server's msg
                        // as a toast instead.
                        if(baseBean.getStatus()==0){
                            showRiskTipDialog();
                        }else {
                            Toast.makeText(UIUtils.getActivity(), baseBean.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseBean> call, Throwable t) {

                }
            });
        });
    }

    public void kaihu(){
        // These callbacks run on the SDK's own thread, so each toast is shown on the UI thread.
        ManagerUtil.getCfmmcUrl("https://app5bus.cfmmc.com", "0128", new HttpCallback() {
            @Override
            public void fail(String errorMsg) {
                Log.e("tag","========"+errorMsg);
                runOnUiThread(() -> Toast.makeText(OpenActivity.this, "获取访问地址失败", Toast.LENGTH_LONG).show());
            }
            @Override
            public void success(Map<String, Object> info) {
                if (info == null) {
                    runOnUiThread(() -> Toast.makeText(OpenActivity.this, "获取访问地址为空", Toast.LENGTH_LONG).show());
                    return;
                }
                Log.d("tag", "info=" + info.toString());
                // Both values are cast to String, so a non-String value under "flag" or "url"
                // throws ClassCastException here.
                String flag = (String) info.get("flag");
                String cfmmcUrl = (String) info.get("url");
                Intent intent;
                // Only flags "4" and "5" launch an activity. Any other value, including a missing
                // flag, shows "响应值无效" and launches nothing.
                if ("4".equals(flag)) {
                    intent = new Intent(OpenActivity.this, SjkhMainActivity.class);
                } else if ("5".equals(flag)) {
                    intent = new Intent(OpenActivity.this, CfmmcMainActivity.class);
                } else {
                    runOnUiThread(() -> Toast.makeText(OpenActivity.this, "响应值无效", Toast.LENGTH_LONG).show());
                    return;
                }
                intent.putExtra("brokerId", "0128");//期货公司编号
                intent.putExtra("cfmmcUrl", cfmmcUrl);//请求访问地址
                // This putExtra call compiles only if MyCallback is Parcelable or Serializable,
                // since those are the intent extra types that accept an arbitrary object.
                intent.putExtra("cfmmcCallback", callback);//回调
                startActivity(intent);
            }
        });
    }
}
