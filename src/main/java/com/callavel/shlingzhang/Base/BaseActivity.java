/*
 * Supplies the shared setup for the app's screens. onCreate configures the window and status bar,
 * sets the subclass layout, binds views with ButterKnife and registers with ActivityCollector. It
 * then wires an optional back button and title view, and finally hands over to the subclass's
 * initData. Static fields hold the application context, the most recently created instance and the
 * last accepted touch time, so every subclass shares them. Touch downs closer than 500 ms apart
 * are swallowed, activity results are pushed down to all fragments and their children, and
 * onDestroy releases players and unregisters the activity.
 */
package com.callavel.shlingzhang.Base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import cn.jzvd.Jzvd;

import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.ActivityCollector;
import com.callavel.shlingzhang.Tools.UIUtils;
import com.callavel.shlingzhang.View.LoadingDialog;
import com.jaeger.library.StatusBarUtil;

import java.util.List;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Simple name of the runtime subclass rather than BaseActivity, so logs identify the concrete
     * screen.
     */
    protected final String TAG = this.getClass().getSimpleName();
    /**
     * Set to this in onCreate; setActivity can replace it with any non-null Activity, and
     * getActivity returns whatever is held.
     */
    public Activity activity;
    /**
     * 退出时间
     */
    private long mExitTime;

    /**
     * Created in onCreate, so the show and dismiss helpers must not be called before onCreate has
     * run.
     */
    private LoadingDialog loadingDialog;
    /**
     * Overwritten with the application context by every BaseActivity onCreate; null until the
     * first one is created.
     */
    private static Context context;
    /**
     * Looked up after the layout is set; stays null when the layout has no such view, which makes
     * setTitle a no-op.
     */
    TextView title;
    /**
     * Holds the BaseActivity whose onCreate ran most recently, which is not necessarily the one in
     * front after navigating back.
     */
    public static BaseActivity _instants;
    /**
     * Never created here; if a subclass assigns it, onDestroy stops, releases and clears it.
     */
    public MediaPlayer mediaPlayer;

    /**
     * 获取布局资源
     *
     * @return 布局id
     */

    protected abstract int getLayoutId();
    /**
     * Called as the last step of onCreate, after ButterKnife binding and the title lookup.
     */
    protected abstract void initData();

    /**
     * The window flags and status-bar mode are applied before setContentView. The layout must be
     * set before ButterKnife.bind and the findViewById calls. initData runs last so subclasses see
     * bound views and the title. A getLayoutId of 0 (SeeCommentActivity) sets no layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = getApplicationContext();
        activity = this;
        _instants = this;
        //隐藏底部
        hideBottomUIMenu();
        //保持屏幕常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        initState();
        //默认隐藏软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setSystemInvadeBlack(true);
        setStatusColor();
        if (getLayoutId() != 0) setContentView(getLayoutId());
        ButterKnife.bind(this);
        ActivityCollector.addActivity(this);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCanceledOnTouchOutside(false);
        // The back arrow is optional: a layout without R.id.return_back gets no listener.
        ImageView backButton = findViewById(R.id.return_back);
        if (backButton != null)
            backButton.setOnClickListener(v -> finish());
        title = findViewById(R.id.common_toolbar_title);//设置标题
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    //设置状态栏
    private void initState() {
        // On API 19 and later the status and navigation bars become translucent, so content is
        // drawn behind them; older versions keep opaque bars.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    /**
     * 刷新title
     *
     * @param s 传入的title
     */
    public void setTitle(String s) {
        // Overloads Activity.setTitle(CharSequence) for String arguments only.
        if (title != null)
            title.setText(s);
    }

    public void getLog(String s) {
        Log.e("---" + UIUtils.getActivity().getLocalClassName(), s);
    }

    /**
     * 得到实例
     *
     * @return 返回实例
     */
    public Activity getActivity() {
        return activity;
    }

    /**
     * 全局获取context
     */
    public static Context getContext() {
        return context;
    }

    /**
     * 隐藏底部虚拟按钮
     */
    protected void hideBottomUIMenu() { // 隐藏底部虚拟按钮
        // From API 19 the bars are hidden with IMMERSIVE_STICKY, so a swipe shows them briefly
        // before they hide again; on API 11 and below nothing is changed.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
            getWindow().getDecorView().setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //for new api versions.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    /**
     * 设置状态栏颜色
     */
    protected void setStatusColor() {
        // Overridable hook that onCreate calls right after setSystemInvadeBlack and before the
        // layout is set.
        StatusBarUtil.setTransparent(this);
    }

    public void setActivity(Activity activity) {
        if (activity != null)
            this.activity = activity;
    }

    /**
     * Toast
     */
    public void Toast(String s) {
        Toast.makeText(UIUtils.getContext(), s, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getFragments() == null) {
            return;
        }

        // Every fragment in the support manager gets the result whatever its request code, so each
        // fragment must filter by requestCode itself; null slots are only logged.
        for (int i = 0; i < fm.getFragments().size(); i++) {
            Fragment frag = fm.getFragments().get(i);
            if (frag == null) {
                Log.w("onActivityResult", "Activity result no fragment exists for index: 0x" + Integer.toHexString(requestCode));
            } else {
                handleResult(frag, requestCode, resultCode, data);
            }
        }
    }

    /**
     * 递归调用，对所有子Fragment生效
     */
    private void handleResult(Fragment frag, int requestCode, int resultCode, Intent data) {
        // Depth-first: a fragment handles the result before its children, and each child recurses
        // into its own child manager, so nested fragments at any depth are reached.
        frag.onActivityResult(requestCode, resultCode, data);
        //若当前fragment存在子fragment，也调用子fragment的回调
        List<Fragment> fragsList = frag.getChildFragmentManager().getFragments();
        if (fragsList != null) {
            for (Fragment f : fragsList) {
                if (f != null) {
                    handleResult(f, requestCode, resultCode, data);
                }
            }
        }
    }

    public void exit() {
        // Example: mExitTime starts at 0, so the first call shows the prompt and records time t. A
        // call at t+1500 ms then clears every activity, while one at t+2500 shows the prompt again
        // and restarts the window. The field is per instance.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            Toast.makeText(UIUtils.getActivity(), "再按一次退出", Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else {
            ActivityCollector.removeAllActivity();
        }
    }

    public void dismissDialog() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showLoadingDialog() {
        showLoadingDialog(true);
    }


    public void showLoadingDialog(String name, boolean isCancel) {
        // A call while the dialog is already showing changes nothing, including its text and
        // cancelability.
        if (!loadingDialog.isShowing()) {
            loadingDialog.setCancelable(isCancel);
            loadingDialog.show();
            loadingDialog.setText(name);
        }
    }


    public void showLoadingDialog(boolean isCancel) {
        showLoadingDialog("加载中...", isCancel);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs only if a subclass assigned a player; stop comes before release.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Static call into the Jzvd library, not limited to players in this activity's layout.
        Jzvd.releaseAllVideos();
        ActivityCollector.removeActivity(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is filtered: a swallowed down returns true without reaching any view,
        // while later events of the same gesture still pass to super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (checkDoubleClick()) {
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 状态栏亮色模式，设置状态栏黑色文字、图标
     *
     * @param isFontColorDark 是否把状态栏字体及图标颜色设置为深色
     */
    protected void setSystemInvadeBlack(Boolean isFontColorDark) {
//设置状态栏黑色字体
        if (isFontColorDark) {
            // The Boolean parameter is unboxed by the if, so passing null throws
            // NullPointerException.
            StatusBarUtil.setLightMode(this);
        } else {
            StatusBarUtil.setDarkMode(this);
        }

    }

    /**
     * Static, so the 500 ms window spans all activities, including a tap that has just opened a
     * new screen.
     */
    private static long lastClickTime;

    public static boolean checkDoubleClick() {
        long time = SystemClock.uptimeMillis();
        // Example: downs at 1000, 1400 and 1800 ms. The down at 1400 is swallowed and
        // lastClickTime stays 1000, so 1800 (800 ms later) is accepted, because only accepted
        // downs update the time.
        if ((time - lastClickTime) <= 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    private static boolean isExit;

}
