/*
 * Sets up process-wide services when the app starts: a default footer for every
 * SmartRefreshLayout, multidex, JPush, landscape fullscreen for Jzvd videos, and UMeng analytics
 * with share platform keys. It also counts started activities to detect a return to the
 * foreground, where it calls ManagerUtil.reloadPage, and hands each resumed activity to
 * BaseActivity._instants.
 */
package com.callavel.shlingzhang;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;
import cn.jzvd.Jzvd;

import com.cfmmc.app.cfmmckh.common.ManagerUtil;
import com.callavel.shlingzhang.Base.BaseActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

public class MyApplication extends Application {
    /**
     * Number of activities between onStart and onStop; it is changed only by the lifecycle
     * callbacks below, which run on the main thread.
     */
    private int startedActivities = 0;
    /**
     * Set in onCreate, so it is still null in the static block and in attachBaseContext.
     */
    public static Application mApplication;
    static {
        // A static block runs when the class loads, before onCreate, so every refresh layout
        // created later gets a ClassicsFooter with drawable size 20.
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Before any class of a secondary dex is needed.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mApplication = this;
        JPushInterface.init(this);
        JPushInterface.getRegistrationID(this);
        // Videos that Jzvd switches to fullscreen are shown in landscape.
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        // UMeng is started with the phone device type before its page collection and log settings
        // are applied below.
        UMConfigure.init(this, "YOUR_UMENG_APPKEY"
                , null,UMConfigure.DEVICE_TYPE_PHONE,"");
        PlatformConfig.setWeixin("YOUR_WEIXIN_APPID", "YOUR_WEIXIN_APPSECRET");
        PlatformConfig.setWXFileProvider("com.tencent.sample2.fileprovider");
// QQ和Qzone appid appkey
        PlatformConfig.setQQZone("YOUR_QQ_APPID",  "YOUR_QQ_APPKEY");
        PlatformConfig.setQQFileProvider("com.tencent.sample2.fileprovider");
// 新浪微博 appkey appsecret

        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APPKEY", "YOUR_WEIBO_APPSECRET", "http://sns.whalecloud.com");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
//关闭日志输出
        UMConfigure.setLogEnabled(false);

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            //startedActivities 记录已启动的页面数，从 0 变为 1 时表示应用回到前台
            @Override
            public void onActivityStarted(Activity activity) {
                // Example: opening A gives 1 and calls reloadPage; starting B gives 2, and
                // stopping A gives 1. Leaving B for the home screen gives 0, and coming back gives
                // 1, which reloads again.
                startedActivities ++;
                if (startedActivities ==1){
                    ManagerUtil.reloadPage();
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // The activity that has just resumed is handed to BaseActivity._instants, so it
                // tracks the latest activity to come to the front.
                BaseActivity._instants.setActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities--;

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });

    }
}
