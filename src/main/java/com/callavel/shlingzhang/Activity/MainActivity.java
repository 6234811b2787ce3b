/*
 * Hosts the four main tabs in a pager and starts app-wide work. initData builds the pager and tab
 * bar, may switch to a tab given by the "index" intent extra, loads the saved token into Constant,
 * may show a tip dialog, and asks UserPresenter for the newest version and the server settings.
 * Each onStart requests user info; on success getUserInfo fills the static Constant login fields,
 * sets the JPush alias, and then getAulist replaces the JPush tags with one tag per qualifying
 * room. getVersion hands version data to the static update, whose download progress
 * listenerAdapter draws into progressBar.
 */
package com.callavel.shlingzhang.Activity;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;
import cn.jzvd.Jzvd;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.dialog.NumberProgressBar;
import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.listener.OnDownloadListenerAdapter;
import com.azhon.appupdate.manager.DownloadManager;
import com.callavel.shlingzhang.Base.BaseActivity;
import com.callavel.shlingzhang.Bean.AuthListBean;
import com.callavel.shlingzhang.Bean.NewVersionBean;
import com.callavel.shlingzhang.Bean.SettingBean;
import com.callavel.shlingzhang.Bean.UserInfoBean;
import com.callavel.shlingzhang.Fragment.CommunityFragment;
import com.callavel.shlingzhang.Fragment.HomeFragment;
import com.callavel.shlingzhang.Fragment.MyFragment;
import com.callavel.shlingzhang.Fragment.PutTeachFragment;
import com.callavel.shlingzhang.Network.ApiService;
import com.callavel.shlingzhang.Network.ServiceManager;
import com.callavel.shlingzhang.Network.UserPresenter;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.Constant;
import com.callavel.shlingzhang.Tools.SystemUtil;
import com.callavel.shlingzhang.Tools.ToActivityUtil;
import com.callavel.shlingzhang.Tools.UIUtils;
import com.callavel.shlingzhang.Tools.UUDateUtils;
import com.callavel.shlingzhang.View.AppTipDialog;
import com.callavel.shlingzhang.adapter.CustomViewPager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * UserPresenter delivers version and user-info results through these interfaces, with this
 * activity passed as the callback.
 */
public class MainActivity extends BaseActivity implements UserPresenter.interface_newVersion, UserPresenter.interface_getUserInfo {

    @BindView(R.id.home_img)
    ImageView homeImg;
    @BindView(R.id.home_text)
    TextView homeText;
    @BindView(R.id.home_linear)
    LinearLayout homeLinear;

    @BindView(R.id.quotes_img)
    ImageView quotes_img;
    @BindView(R.id.quotes_text)
    TextView quotes_text;
    @BindView(R.id.quotes_linear)
    LinearLayout quotes_linear;

    @BindView(R.id.community_img)
    ImageView communityImg;
    @BindView(R.id.community_text)
    TextView communityText;
    @BindView(R.id.community_linear)
    LinearLayout communityLinear;
    @BindView(R.id.my_img)
    ImageView myImg;
    @BindView(R.id.my_text)
    TextView myText;
    @BindView(R.id.my_linear)
    LinearLayout myLinear;

    @BindView(R.id.customViewPager)
    CustomViewPager customViewPager;
    /**
     * The fragments are kept as fields because the tab listeners call myFragment directly, not
     * only through the pager.
     */
    private HomeFragment homeFragment;
    private PutTeachFragment putTeachFragment;
    private CommunityFragment communityFragment;
    private MyFragment myFragment;
    /**
     * List order is pager position: 0 home, 1 putTeach, 2 community, 3 my; the adapter reads this
     * list on demand.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    private FragmentPagerAdapter fragmentPagerAdapter;

    @BindView(R.id.number_progress_bar)
    NumberProgressBar progressBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Changes the page and the tab highlight together so the bar stays in step with the visible
     * fragment.
     */
    public void setCustomViewPager(int position) {
        customViewPager.setCurrentItem(position);
        setSelect(position);
    }

    private void requestPermisson() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        granted.booleanValue();
                    }
                });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs every time the activity becomes visible, including on return from another screen,
        // so the Constant login fields and push registration are refreshed each time.
        UserPresenter.getUserInfo(MainActivity.this);
    }

    @Override
    protected void initData() {
        requestPermisson();
        setSystemInvadeBlack(true);
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        initViewPager();
        initBanner();
        // The extra is a string; Integer.parseInt throws NumberFormatException if it is not a
        // whole number.
        String index = getIntent().getStringExtra("index");
        if (index != null) {
            setCustomViewPager(Integer.parseInt(index));
        }
        // Reads the token LoginActivity stores in the same "user" file; it is an empty string when
        // nobody has logged in.
        Constant.TOKEN = getSharedPreferences("user", Context.MODE_PRIVATE).getString("token", "");
        final SharedPreferences share = UIUtils.getActivity().getSharedPreferences("protocolDialog", Context.MODE_PRIVATE);
        // A default of 0 means the dialog was never confirmed, so the difference is large and the
        // dialog shows on first start.
        long apptip = share.getLong("apptip", 0);
        long cdDuring = UUDateUtils.getUnixTimestamp() -  apptip;
        // show the tip dialog again once a week has passed since it was confirmed
        if (cdDuring >=  1000 * 60 * 60 * 24 * 7){
            AppTipDialog dialog = new AppTipDialog(UIUtils.getActivity(), new AppTipDialog.Onclick() {
                @Override
                public void click() {
                    // The time is stored only from this click callback, so until it fires the
                    // dialog keeps appearing on each initData.
                    SharedPreferences.Editor editor = share.edit();
                    editor.putLong("apptip", UUDateUtils.getUnixTimestamp());
                    editor.commit();
                }
            });
            dialog.show();
        }
        UserPresenter.newVersion(this);
        UserPresenter.getSetting(new UserPresenter.interface_getSetting() {
            @Override
            public void getSetting(SettingBean settingBean) {
                // Settings are copied into Constant only on status 0; any other status leaves
                // earlier values in place.
                if (settingBean.getStatus() == 0){
                    Constant.ComplaintsHotline = settingBean.getData().getServicePhone();
                    Constant.settingBeanData = settingBean.getData();
                }
            }
        });
    }

    private void initViewPager() {
        homeFragment = new HomeFragment();
        putTeachFragment = new PutTeachFragment();
        myFragment = new MyFragment();
        communityFragment = new CommunityFragment();
        mFragments.add(homeFragment);
        mFragments.add(putTeachFragment);
        mFragments.add(communityFragment);
        mFragments.add(myFragment);
        // getItem and getCount read mFragments when asked, so the list must be filled before
        // setAdapter below.
        fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return mFragments.get(i);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        };
        // A limit of 5 is at least the page count minus one (3), so all four fragments stay
        // created once loaded instead of being torn down when off screen.
        customViewPager.setOffscreenPageLimit(5);
        customViewPager.setScanScroll(false);
        customViewPager.setAdapter(fragmentPagerAdapter);
    }

    /**
     * Each tab sets the page and the highlight together and reapplies the status-bar style.
     */
    private void initBanner() {
        homeLinear.setOnClickListener(view -> {
            customViewPager.setCurrentItem(0);
            setSelect(0);
            setSystemInvadeBlack(true);
        });
        quotes_linear.setOnClickListener(view -> {
            customViewPager.setCurrentItem(1);
            setSelect(1);
            setSystemInvadeBlack(true);
        });
        communityLinear.setOnClickListener(view -> {
            customViewPager.setCurrentItem(2);
            setSelect(2);
            setSystemInvadeBlack(true);
        });

        myLinear.setOnClickListener(view -> {
            // ISLOGIN is set by LoginActivity.adduser or by getUserInfo here; until then the tab
            // opens the login screen instead of switching pages.
            if (Constant.ISLOGIN) {
                customViewPager.setCurrentItem(4);
                setSelect(4);
                myFragment.initData();
            } else {
                ToActivityUtil.toNextActivity(LoginActivity.class);
            }
            // Runs in both branches, whether or not the user is logged in.
            myFragment.setUserTip();
            setSystemInvadeBlack(true);
        });

    }

    /**
     * The chosen tab gets the home_text color and its "_on" icon, and the others get sbtext and
     * "_off". Index 3 turns every tab off, index 4 highlights the my tab, and any other index
     * changes nothing.
     */
    private void setSelect(int index) {
        switch (index) {
            case 0:
                homeText.setTextColor(UIUtils.getColor(R.color.home_text));
                communityText.setTextColor(UIUtils.getColor(R.color.sbtext));
                myText.setTextColor(UIUtils.getColor(R.color.sbtext));
                quotes_text.setTextColor(UIUtils.getColor(R.color.sbtext));
                homeImg.setBackgroundResource(R.mipmap.home_icon_on);
                quotes_img.setBackgroundResource(R.mipmap.quotes_icon_off);
                communityImg.setBackgroundResource(R.mipmap.community_icon_off);
                myImg.setBackgroundResource(R.mipmap.my_icon_off);
                break;
            case 1:
                homeText.setTextColor(UIUtils.getColor(R.color.sbtext));
                quotes_text.setTextColor(UIUtils.getColor(R.color.home_text));
                communityText.setTextColor(UIUtils.getColor(R.color.sbtext));
                myText.setTextColor(UIUtils.getColor(R.color.sbtext));
                homeImg.setBackgroundResource(R.mipmap.home_icon_off);
                quotes_img.setBackgroundResource(R.mipmap.quotes_icon_on);
                communityImg.setBackgroundResource(R.mipmap.community_icon_off);
                myImg.setBackgroundResource(R.mipmap.my_icon_off);
                break;
            case 2:
                homeText.setTextColor(UIUtils.getColor(R.color.sbtext));
                quotes_text.setTextColor(UIUtils.getColor(R.color.sbtext));
                communityText.setTextColor(UIUtils.getColor(R.color.home_text));
                myText.setTextColor(UIUtils.getColor(R.color.sbtext));
                homeImg.setBackgroundResource(R.mipmap.home_icon_off);
                quotes_img.setBackgroundResource(R.mipmap.quotes_icon_off);
                communityImg.setBackgroundResource(R.mipmap.community_icon_on);
                myImg.setBackgroundResource(R.mipmap.my_icon_off);
                break;
            case 3:
                homeText.setTextColor(UIUtils.getColor(R.color.sbtext));
                quotes_text.setTextColor(UIUtils.getColor(R.color.sbtext));
                communityText.setTextColor(UIUtils.getColor(R.color.sbtext));
                myText.setTextColor(UIUtils.getColor(R.color.sbtext));
                homeImg.setBackgroundResource(R.mipmap.home_icon_off);
                quotes_img.setBackgroundResource(R.mipmap.quotes_icon_off);
                communityImg.setBackgroundResource(R.mipmap.community_icon_off);
                myImg.setBackgroundResource(R.mipmap.my_icon_off);
                break;
            case 4:
                homeText.setTextColor(UIUtils.getColor(R.color.sbtext));
                quotes_text.setTextColor(UIUtils.getColor(R.color.sbtext));
                communityText.setTextColor(UIUtils.getColor(R.color.sbtext));
                myText.setTextColor(UIUtils.getColor(R.color.home_text));
                homeImg.setBackgroundResource(R.mipmap.home_icon_off);
                quotes_img.setBackgroundResource(R.mipmap.quotes_icon_off);
                communityImg.setBackgroundResource(R.mipmap.community_icon_off);
                myImg.setBackgroundResource(R.mipmap.my_icon_on);
                break;
        }

    }

    private OnDownloadListenerAdapter listenerAdapter = new OnDownloadListenerAdapter() {
        @Override
        public void downloading(int max, int progress) {
            // The maximum is fixed at 100 so the bar shows a percentage; for example, progress 50
            // of max 200 gives (50 / 200.0) * 100 = 25. The double division keeps 50/200 from
            // truncating to 0 before scaling.
            progressBar.setMax(100);
            progressBar.setProgress((int) (((double) progress / max) * 100));
        }
    };

    @Override
    public void getVersion(NewVersionBean newVersionBean) {
        // This activity is passed as the context for the download manager.
        update(this, newVersionBean, listenerAdapter);
    }

    /** Shows the update dialog and its download when the server offers a newer version than this one; whether it did. */
    public static boolean update(Context context, NewVersionBean newVersionBean, OnDownloadListenerAdapter listenerAdapter) {
        if (newVersionBean.getStatus() == 0) {
            // The check compares the numbers from getvison: server "1.10.0" (11000) beats local
            // "1.9.9" (10909). An equal or older version returns false and no dialog is shown.
            if (getvison(newVersionBean.getData().getVersion()) > getvison(SystemUtil.getAppVersionName(UIUtils.getActivity()))) {
                UpdateConfiguration configuration = new UpdateConfiguration()
                        .setEnableLog(false)
                        .setJumpInstallPage(true)
                        .setDialogImage(R.mipmap.ic_dialog)
                        .setDialogButtonColor(Color.parseColor("#FD913D"))
                        .setDialogButtonTextColor(Color.WHITE)
                        .setShowNotification(true)
                        .setShowBgdToast(true)
                        .setForcedUpgrade(newVersionBean.getData().getIsForce() == 1)
                        .setButtonClickListener(new OnButtonClickListener() {
                            @Override
                            public void onButtonClick(int id) {

                            }
                        })
                        .setOnDownloadListener(listenerAdapter);
                DownloadManager manager = DownloadManager.getInstance(context);
                // Configures the download from the server's URL, version name and description, and
                // download() starts the update flow using the configuration built above.
                manager.setApkName("lingzhang.apk")
                        .setApkUrl(newVersionBean.getData().getAndroidUrl())
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setShowNewerToast(true)
                        .setConfiguration(configuration)
                        .setApkVersionCode(1000)
                        .setApkVersionName(newVersionBean.getData().getVersion())
                        .setApkDescription(newVersionBean.getData().getUpdateDesc()).download();
                return true;
            }
        }
        return false;
    }

    // "x.y.z" -> x * 10000 + y * 100 + z
    public static int getvison(String version) {
        String[] strings = version.split("\\.");
        return Integer.parseInt(strings[0]) * 10000 + Integer.parseInt(strings[1]) * 100 + Integer.parseInt(strings[2]);
    }

    /**
     * Reused across calls; getAulist empties it before each request.
     */
    Set<String> tags = new HashSet<>();

    private void getAulist() {
        // Cleared before the request so the response builds a fresh set, and setTags replaces the
        // device's tags with exactly that set.
        tags.clear();
        ServiceManager.getInstance().creat(ApiService.class).authList().enqueue(new Callback<AuthListBean>() {
            @Override
            public void onResponse(Call<AuthListBean> call, Response<AuthListBean> response) {
                // A non-successful response, a null body, or a failure (onFailure is empty) leaves
                // the device's current tags unchanged.
                if (response.isSuccessful()) {
                    AuthListBean authListBean = response.body();
                    if (authListBean == null) {
                        return;
                    }
                    for (int i = 0; i < authListBean.getData().size(); i++) {
                        // A room qualifies when signState is 2 and isNotice is "1"; roomCode R1
                        // becomes the tag "CHAT_R1".
                        if (authListBean.getData().get(i).getSignState() == 2 && authListBean.getData().get(i).getIsNotice().equals("1")) {
                            tags.add("CHAT_" + authListBean.getData().get(i).getRoomCode());
                            getLog("-=-" + authListBean.getData().get(i).getRoomCode());
                        }

                    }
                    // Sends the whole set with sequence 0, replacing any earlier tags.
                    JPushInterface.setTags(UIUtils.getContext(), 0, tags);
                }
            }

            @Override
            public void onFailure(Call<AuthListBean> call, Throwable t) {
            }
        });
    }


    @Override
    public void getUserInfo(UserInfoBean userInfoBean) {
        // A nonzero status leaves the Constant fields, alias and tags as they were.
        if (userInfoBean.getStatus() == 0) {
            Constant.ISLOGIN = true;
            Constant.USERINFO = userInfoBean.getData();
            Constant.USERID = userInfoBean.getData().getId() + "";
            Constant.USERCODE = userInfoBean.getData().getUserCode();
            Constant.USERTITLE = userInfoBean.getData().getTtitle();
            // The user code serves as the push alias, so pushes can target this user.
            JPushInterface.setAlias(UIUtils.getContext(), 0, userInfoBean.getData().getUserCode());
            // Tags are rebuilt after each successful user-info result, which means on every
            // onStart once logged in.
            getAulist();
        }
    }


}
