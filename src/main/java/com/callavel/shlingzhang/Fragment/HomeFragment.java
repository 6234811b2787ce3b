/*
 * Drives the home screen: a banner carousel, shortcut entries, a horizontal row of subscribed news
 * channels, and a paged timeline of news-flash items for the active channel, with a switch that
 * limits it to important items. initData requests the banner and wires every listener. onStart
 * reads the saved channel list from the "channels" preference or, when nothing is saved, asks the
 * server for channel classes; whichever source yields the first channel sets Id and loads page 1.
 * Refresh, load-more, the switch and channel taps all call getHomepageNewsFlash with the shared
 * Id, isImportant and currentIndex. The response handler appends to dataDTOList, clearing it first
 * when currentIndex is 1.
 */
package com.callavel.shlingzhang.Fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.callavel.shlingzhang.Activity.AllChannelsActivity;
import com.callavel.shlingzhang.Activity.ChannelsCoursesViewActivity;
import com.callavel.shlingzhang.Activity.FlashShareActivity;
import com.callavel.shlingzhang.Activity.LoginActivity;
import com.callavel.shlingzhang.Activity.OpenActivity;
import com.callavel.shlingzhang.Activity.ReportActivity;
import com.callavel.shlingzhang.Activity.WebViewActivity;
import com.callavel.shlingzhang.Base.BaseFragment;
import com.callavel.shlingzhang.Bean.BannerBean;
import com.callavel.shlingzhang.Bean.HomepageNewsBean;
import com.callavel.shlingzhang.Bean.NewsDisploreBean;
import com.callavel.shlingzhang.Bean.SubscriptItemBean;
import com.callavel.shlingzhang.Network.InformationPresenter;
import com.callavel.shlingzhang.Network.SitePresenter;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.Constant;
import com.callavel.shlingzhang.Tools.RecyclerViewHelp;
import com.callavel.shlingzhang.Tools.ToActivityUtil;
import com.callavel.shlingzhang.Tools.UIUtils;
import com.callavel.shlingzhang.Tools.UUDateUtils;
import com.callavel.shlingzhang.View.OffsetLinearLayoutManager;
import com.callavel.shlingzhang.adapter.CustomViewPager;
import com.callavel.shlingzhang.adapter.HomeHolderCreator;
import com.callavel.shlingzhang.adapter.ItemOffsetDecoration;
import com.callavel.shlingzhang.adapter.SubscriptAdapter;
import com.callavel.shlingzhang.adapter.TimeLineAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.suke.widget.SwitchButton;
import com.to.aboomy.banner.Banner;
import com.to.aboomy.banner.IndicatorView;

import java.util.ArrayList;
import java.util.List;

import sakura.bottommenulibrary.bottompopfragmentmenu.BottomMenuFragment;
import sakura.bottommenulibrary.bottompopfragmentmenu.MenuItem;

public class HomeFragment extends BaseFragment implements SitePresenter.interface_getStartBannerByType, InformationPresenter.interface_getHomepageNewsFlash, InformationPresenter.interface_getNewsDisploreClass {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.stockbar_viewpager)
    CustomViewPager stockbar_viewpager;
    @BindView(R.id.circle_1)
    ImageView circle_1;
    @BindView(R.id.circle_2)
    ImageView circle_2;
    @BindView(R.id.beginner_guide)
    LinearLayout beginnerGuide;
    @BindView(R.id.account_opening_channel)
    LinearLayout accountOpeningChannel;
    @BindView(R.id.Investment_Tips)
    LinearLayout InvestmentTips;
    @BindView(R.id.uggestions)
    LinearLayout uggestions;
    @BindView(R.id.information_recycler_view)
    ShimmerRecyclerView hotinformation_recycler_view;
    @BindView(R.id.add_subscription)
    ImageView add_subscription;
    @BindView(R.id.channel)
    RecyclerView channel;
    @BindView(R.id.month)
    TextView month;
    @BindView(R.id.day)
    TextView day;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.appBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.onlysee)
    SwitchButton onlysee;
    /**
     * isImportant is sent as "0" (all items) or "1" (important only) and follows the switch. Id
     * holds the active channel id as a string and stays null until a saved or fetched channel
     * supplies one.
     */
    String isImportant = "0", Id;
    /**
     * Shared with subscriptAdapter, which renders this list, so it is filled in place and followed
     * by notifyDataSetChanged rather than replaced.
     */
    List<SubscriptItemBean> mySubscriptItem = new ArrayList<>();
    /**
     * Shared the same way with timeLineAdapter. The scroll labels and tap handlers also index this
     * list by adapter position.
     */
    List<HomepageNewsBean.DataDTO.ListDTO> dataDTOList = new ArrayList<>();
    /**
     * 1-based page number for getHomepageNewsFlash. The value 1 tells getresponse to replace the
     * list instead of appending to it.
     */
    int currentIndex = 1;
    SubscriptAdapter subscriptAdapter;
    TimeLineAdapter timeLineAdapter;
    SharedPreferences sharedPreferences;

    @Override
    public void initData() {
        // Banners of type 4 are requested each time initData runs, and the answer arrives in
        // addData.
        SitePresenter.getStartBannerByType(4, this);
        // initOnClick creates subscriptAdapter, which onStart needs to exist before it calls
        // notifyDataSetChanged.
        initOnClick();
        // The first page loads once the active channel is known (onStart or the channel answer).
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes the answer replace the timeline.
                currentIndex = 1;
                InformationPresenter.getHomepageNewsFlash(Id, isImportant, currentIndex, HomeFragment.this);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request. For example, after two load-mores the request
                // asks for page 3, and getresponse appends its items.
                currentIndex++;
                InformationPresenter.getHomepageNewsFlash(Id, isImportant, currentIndex, HomeFragment.this);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both the preference file and the key are "channels". With the empty default, Gson
        // returns null, and that null marks a first run.
        sharedPreferences = UIUtils.getActivity().getSharedPreferences("channels", Context.MODE_PRIVATE);
        String string = sharedPreferences.getString("channels", "");
        Gson gson = new Gson();
        List<SubscriptItemBean> savedChannels = gson.fromJson(string, new TypeToken<List<SubscriptItemBean>>() {
        }.getType());
        // Cleared on each start so that re-reading the saved list, or appending server classes,
        // never duplicates entries.
        mySubscriptItem.clear();
        if (savedChannels != null) {/*不为第一次*/
            // On the first start the first saved channel becomes the active channel and loads its
            // first page; later starts keep the channel shown.
            if (Id == null) {
                Id = savedChannels.get(0).getId();
                InformationPresenter.getHomepageNewsFlash(Id, isImportant, currentIndex, this);
            }
            mySubscriptItem.addAll(savedChannels);
            subscriptAdapter.notifyDataSetChanged();
        } else {
            /*获取订阅频道*/
            InformationPresenter.getNewsDisploreClass("0", this);
        }
    }

    private void initOnClick() {
        onlysee.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                currentIndex = 1;
                // Toggling resets to page 1 and keeps the current channel, so the timeline is
                // replaced with the filtered or unfiltered list.
                isImportant = isChecked ? "1" : "0";
                InformationPresenter.getHomepageNewsFlash(Id, isImportant, currentIndex, HomeFragment.this);
            }
        });
        beginnerGuide.setOnClickListener(v -> {
            ToActivityUtil.toNextActivity(WebViewActivity.class, new String[]{"url", "https://app.company.example/#/app/gettingstarted"}, new String[]{"title", "新手入门"});
        });
        accountOpeningChannel.setOnClickListener(v -> {
            // Constant.ISLOGIN picks the destination: the login screen when false, account opening
            // when true.
            if (!Constant.ISLOGIN) {
                ToActivityUtil.toNextActivity(LoginActivity.class);
            } else {
                ToActivityUtil.toNextActivity(OpenActivity.class);
            }
        });
        InvestmentTips.setOnClickListener(v -> {
            ToActivityUtil.toNextActivity(ReportActivity.class);
        });
        uggestions.setOnClickListener(v -> {
            //建议电话
            new BottomMenuFragment(UIUtils.getActivity()).addMenuItems(new MenuItem(Constant.ComplaintsHotline, MenuItem.MenuItemStyle.STRESS)).setOnItemClickListener((view, itemId) -> {
                UIUtils.callPhone(Constant.ComplaintsHotline);
            }).show();


        });
        add_subscription.setOnClickListener(v -> ToActivityUtil.toNextActivity(AllChannelsActivity.class));

/***************************************************************订阅频道********************************************************************/
        subscriptAdapter = new SubscriptAdapter(mySubscriptItem, new SubscriptAdapter.OnClick() {
            @Override
            public void setOnClick(int position) {
                Id = mySubscriptItem.get(position).getId() + "";
                currentIndex = 1;
                /*拿到点击传入的id*/
                InformationPresenter.getHomepageNewsFlash(Id, isImportant, currentIndex, HomeFragment.this);


            }
        });
        RecyclerViewHelp.setRecyclerHorizontal(channel, 10).setAdapter(subscriptAdapter);
        /*时间线精简*/
        timeLineAdapter = new TimeLineAdapter(dataDTOList, new TimeLineAdapter.Onclick() {
            @Override
            public void onclick(int position) {
                // A getIsLong of 0 opens the short flash screen with its text, an article address
                // built from the item id, and the formatted add time. Any other value opens the
                // long-article screen with the title, id, time and type "0".
                if (dataDTOList.get(position).getIsLong() == 0) {
                    ToActivityUtil.toNextActivity(FlashShareActivity.class, new String[]{"text", dataDTOList.get(position).getText()}, new String[]{"url", "http://app.company.example/APP-2.0/newsFlash/article.html?id=" + dataDTOList.get(position).getId()}, new String[]{"time", UUDateUtils.stringToDate(dataDTOList.get(position).getAddTime())});

                } else {
                    /*长文*/
                    ToActivityUtil.toNextActivity(ChannelsCoursesViewActivity.class, new String[]{"text", dataDTOList.get(position).getTitle()}, new String[]{"id", "" + dataDTOList.get(position).getId()}, new String[]{"time", UUDateUtils.stringToDate(dataDTOList.get(position).getAddTime())}, new String[]{"type", "0"});
                }

            }
        });
        hotinformation_recycler_view.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Rows without a player give null here, which never equals a non-null
                // CURRENT_JZVD, so such rows never release playback.
                Jzvd jzvd = view.findViewById(R.id.jzvdstd);
                // The playing row leaving the screen stops playback, except while its player is
                // fullscreen, so scrolling does not close a fullscreen video.
                if (Jzvd.CURRENT_JZVD != null && jzvd == Jzvd.CURRENT_JZVD && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                    Jzvd.releaseAllVideos();
                }
            }
        });
        OffsetLinearLayoutManager manager = new OffsetLinearLayoutManager(UIUtils.getActivity());
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(0);
        hotinformation_recycler_view.setLayoutManager(manager);
        hotinformation_recycler_view.addItemDecoration(itemDecoration);
        hotinformation_recycler_view.setNestedScrollingEnabled(true);
        hotinformation_recycler_view.setAdapter(timeLineAdapter);
        // Keeps the month and day labels in step with the first visible timeline item.
        hotinformation_recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    int first = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    try {
                        // The formatted add time is split on "-": part 1 plus the 月 suffix gives
                        // the month, and part 2 up to the first space gives the day. Any failure,
                        // such as position -1 on an empty list or a string without dashes, is
                        // swallowed and leaves the labels as they were.
                        month.setText((UUDateUtils.stringToDate(dataDTOList.get(first).getAddTime()).split("-")[1]) + "月");
                        day.setText(UUDateUtils.stringToDate(dataDTOList.get(first).getAddTime()).split("-")[2].split(" ")[0]);
                    } catch (Exception ignored) {
                    }
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        //释放所有
        Jzvd.releaseAllVideos();
    }

    /*轮播图*/
    @Override
    public void addData(BannerBean bannerBean) {
        // Only a status-0 answer builds the banner. Clicking page i opens a web view at the site
        // base address plus that item's targetUrl, titled with its sTitle.
        if (bannerBean.getStatus() == 0) {
            IndicatorView indicatorView = new IndicatorView(getContext())
                    .setIndicatorColor(Color.DKGRAY)
                    .setIndicatorSelectorColor(Color.WHITE);
            banner
                    .setIndicator(indicatorView)
                    .setHolderCreator(new HomeHolderCreator(new HomeHolderCreator.Onclick() {
                        @Override
                        public void click(int position) {
                            ToActivityUtil.toNextActivity(WebViewActivity.class, new String[]{"url", "https://app.company.example/#/app" + bannerBean.getData().get(position).getTargetUrl()}, new String[]{"title", bannerBean.getData().get(position).getSTitle()});

                        }
                    }))
                    .setPages(bannerBean.getData());

        }
    }

    /*新闻实时快讯接口  home*/
    @Override
    public void getresponse(HomepageNewsBean bean) {
        // Page 1 clears the list even when the status is not 0, so a failed first-page load leaves
        // an empty timeline. Later pages only append.
        if (currentIndex == 1) {
            dataDTOList.clear();
        }
        // The view fields are nulled on unbind, so an answer that arrives after the view is gone
        // skips these calls. Both are finished because either gesture may have started the
        // request.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        if (bean.getStatus() == 0) {
            dataDTOList.addAll(bean.getData().getList());
        }
        // Runs for every answer, so the page-1 clear shows on screen even when the load failed.
        timeLineAdapter.notifyDataSetChanged();
    }

    /*新闻订阅*/
    @Override
    public void getresponse(NewsDisploreBean bean) {
        // Converts each server class to a SubscriptItemBean with its id as a string and appends
        // it; the first becomes the active channel. Nothing here writes these channels to the
        // "channels" preference.
        if (bean.getStatus() == 0) {
            for (int i = 0; i < bean.getData().size(); i++) {
                SubscriptItemBean subscriptItem = new SubscriptItemBean();
                subscriptItem.setId(bean.getData().get(i).getId() + "");
                subscriptItem.setText(bean.getData().get(i).getClassName());
                mySubscriptItem.add(subscriptItem);
            }
            if (Id == null && !mySubscriptItem.isEmpty()) {
                Id = mySubscriptItem.get(0).getId();
                InformationPresenter.getHomepageNewsFlash(Id, isImportant, currentIndex, this);
            }
            subscriptAdapter.notifyDataSetChanged();
        }
    }
}
