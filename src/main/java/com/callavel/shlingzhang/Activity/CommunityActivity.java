/*
 * Shows one community room: it starts TaskService with the room's code, requests authorization and
 * room info, and reacts to their callbacks. The room-info callback builds a five-page pager whose
 * fragments share one argument Bundle, shows either a title card or a live video player depending
 * on whether the room has an activity, chooses the banner background, and then requests room
 * policies. The policy callback fills the banner with a background page plus policy pages, three
 * pages at most. Tab clicks move the pager and restyle the tab row together, and videos are
 * released on tab change, pause and destroy.
 */
package com.callavel.shlingzhang.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.callavel.shlingzhang.Base.BaseActivity;
import com.callavel.shlingzhang.Bean.AuthorizeBean;
import com.callavel.shlingzhang.Bean.CommunityBean;
import com.callavel.shlingzhang.Bean.CommunityHolderBean;
import com.callavel.shlingzhang.Bean.RoomByIdBean;
import com.callavel.shlingzhang.Bean.RoomInfoBean;
import com.callavel.shlingzhang.Bean.RoomPolicyBean;
import com.callavel.shlingzhang.Fragment.Community.ExchangeFragment;
import com.callavel.shlingzhang.Fragment.Community.IntroduceFragment;
import com.callavel.shlingzhang.Fragment.Community.PlayBackFragment;
import com.callavel.shlingzhang.Fragment.information.ResearchReportFragment;
import com.callavel.shlingzhang.Fragment.Community.SilkBagFragment;
import com.callavel.shlingzhang.Network.CommunityPresenter;
import com.callavel.shlingzhang.Network.UserPresenter;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Service.TaskService;
import com.callavel.shlingzhang.Tools.Constant;
import com.callavel.shlingzhang.Tools.IndicatorViewTool;
import com.callavel.shlingzhang.Tools.JZMediaAliyun;
import com.callavel.shlingzhang.Tools.UIUtils;
import com.callavel.shlingzhang.adapter.CommunityHolderCreator;
import com.callavel.shlingzhang.adapter.CustomViewPager;
import com.to.aboomy.banner.Banner;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

import www.linwg.org.lib.LCardView;

/**
 * 社区详情
 */
public class CommunityActivity extends BaseActivity implements CommunityPresenter.interface_getRoomById, CommunityPresenter.interface_getRoomInfoById, CommunityPresenter.interface_getRoomPolicy, UserPresenter.interface_authorize {

    @BindView(R.id.rootView)
    LinearLayout rootView;
    @BindView(R.id.banner_linear)
    LinearLayout banner_linear;
    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.introduce)
    TextView introduce;
    @BindView(R.id.exchange)
    TextView exchange;
    @BindView(R.id.silk_bag)
    TextView silkBag;
    @BindView(R.id.playback)
    TextView playback;
    @BindView(R.id.research_report)
    TextView researchReport;
    @BindView(R.id.community_viewpager)
    CustomViewPager customViewPager;

    @BindView(R.id.introduce_linear)
    LinearLayout introduceLinear;
    @BindView(R.id.exchange_linear)
    LinearLayout exchangeLinear;
    @BindView(R.id.silk_bag_linear)
    LinearLayout silkBagLinear;
    @BindView(R.id.playback_linear)
    LinearLayout playbackLinear;
    @BindView(R.id.research_report_linear)
    LinearLayout researchReportLinear;
    @BindView(R.id.middlelinear)
    LinearLayout middlelinear;

    @BindView(R.id.introduce_card)
    androidx.cardview.widget.CardView introduce_card;
    @BindView(R.id.exchange_card)
    androidx.cardview.widget.CardView exchange_card;
    @BindView(R.id.silk_bag_card)
    androidx.cardview.widget.CardView silk_bag_card;
    @BindView(R.id.playback_card)
    androidx.cardview.widget.CardView playback_card;
    @BindView(R.id.research_report_card)
    androidx.cardview.widget.CardView research_report_card;
    @BindView(R.id.player_video)
    JzvdStd player_video;
    @BindView(R.id.titleview)
    View titleview;
    @BindView(R.id.titlecard)
    LCardView titlecard;
    @BindView(R.id.player_relative)
    RelativeLayout player_relative;
    @BindView(R.id.video_back)
    ImageView video_back;

    /**
     * Created in initViewPager; until room info succeeds the pager has no adapter.
     */
    private FragmentPagerAdapter fragmentPagerAdapter;
    //fragment
    IntroduceFragment introduceFragment;
    ExchangeFragment exchangeFragment;
    SilkBagFragment silkBagFragment;
    PlayBackFragment playBackFragment;
    ResearchReportFragment researchReportFragment;
    /**
     * Holds the pager's pages; its order defines the tab indices used by setSelect and the click
     * handlers.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Pages handed to the banner; rebuilt on each policy response and capped at three entries.
     */
    List<RoomPolicyBean.DataEntity.ListEntity> listEntityList=new ArrayList<>();
    /**
     * Room passed in through the intent; read by initData, initViewPager and the policy request.
     */
    CommunityBean.DataBean.ListBean communityBean;
    /**
     * Background image copied into every banner page; set by the room-info callback before the
     * policy request is sent.
     */
    String banner_bg;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community;
    }

    @Override
    protected void initData() {
        setSystemInvadeBlack(true);
        // The intent must carry this extra: the next lines read it without a null check.
        communityBean = (CommunityBean.DataBean.ListBean) getIntent().getSerializableExtra("CommunityBean");

        //启动服务
        Intent startIntent=new Intent(UIUtils.getActivity(),TaskService.class);
        // Concatenating with "" turns the value into a string, giving "null" instead of throwing
        // when the code is missing.
        startIntent.putExtra("roomCode",""+communityBean.getRoomCode());
        UIUtils.getActivity().startService(startIntent);

        // Both requests pass this activity as the callback, so their results arrive in
        // getResponse(AuthorizeBean) and getresponse(RoomInfoBean) below.
        UserPresenter.authorize(""+communityBean.getId(),this);
        CommunityPresenter.getRoomInfoById(""+communityBean.getId(),this);
        RichText.initCacheDir(UIUtils.getContext());
        // Click handlers are attached here, before room info arrives and the pager gets its pages.
        initOnclick();
        // The pager adapter is only set in initViewPager, once room info arrives; this branch
        // lights tab 2 as soon as the screen opens, and initViewPager shows its page.
        if (communityBean.getSelectItem()!=null){
            setSelect(2);
        }
    }

    private void initViewPager(RoomInfoBean.DataBean dataBean) {
        // One Bundle holding id, roomCode, introduceUrl and disCnt is given to all five fragments
        // as the same object.
        Bundle bundle = new Bundle();
        bundle.putString("id", "" + dataBean.getId());
        bundle.putString("roomCode", dataBean.getRoomCode());
        bundle.putString("introduceUrl", dataBean.getIntroduceUrl());
        bundle.putString("disCnt", dataBean.getDisCnt());

        introduceFragment = new IntroduceFragment();
        introduceFragment.setArguments(bundle);
        exchangeFragment = new ExchangeFragment();
        exchangeFragment.setArguments(bundle);
        playBackFragment = new PlayBackFragment();
        playBackFragment.setArguments(bundle);
        silkBagFragment = new SilkBagFragment();
        silkBagFragment.setArguments(bundle);
        researchReportFragment = new ResearchReportFragment();
        researchReportFragment.setArguments(bundle);

        // Order sets the page index: 0 introduce, 1 exchange, 2 silk bag, 3 playback, 4 research
        // report. Silk bag goes before playback although it is created after it, and these indices
        // must match setSelect and the click handlers.
        mFragments.add(introduceFragment);
        mFragments.add(exchangeFragment);
        mFragments.add(silkBagFragment);
        mFragments.add(playBackFragment);
        mFragments.add(researchReportFragment);

        // getItem returns the prebuilt instance for a position, and getCount follows the list
        // size, which is five after one call here.
        fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        };
        customViewPager.setScanScroll(false);
        customViewPager.setAdapter(fragmentPagerAdapter);
        if (communityBean.getSelectItem()!=null){
            customViewPager.setCurrentItem(2);
        }
    }

    private void initOnclick() {

        // The back arrow over the video ends the screen directly, without the player's back
        // handling used in onBackPressed.
        video_back.setOnClickListener(v -> finish());

        // Each tab handler passes the same index to the pager and to setSelect, keeping page and
        // tab style in step.
        introduceLinear.setOnClickListener(v -> {
            customViewPager.setCurrentItem(0);
            setSelect(0);
        });

        exchangeLinear.setOnClickListener(v -> {
            customViewPager.setCurrentItem(1);
            setSelect(1);
        });

        silkBagLinear.setOnClickListener(v -> {
            customViewPager.setCurrentItem(2);
            setSelect(2);
        });

        playbackLinear.setOnClickListener(v -> {
            customViewPager.setCurrentItem(3);
            setSelect(3);
        });

        researchReportLinear.setOnClickListener(v -> {
            customViewPager.setCurrentItem(4);
            setSelect(4);
        });

    }

    /**
     * Releases every video first, so switching tabs stops playback. The chosen tab's label turns
     * orange, the others take the normal colour, and only the chosen tab's card is visible; hidden
     * cards are INVISIBLE, so they keep their space. For example setSelect(3) colours playback and
     * shows playback_card. A value outside 0 to 4 only releases videos.
     */
    private void setSelect(int select) {
        Jzvd.releaseAllVideos();
        switch (select) {
            case 0:
                introduce.setTextColor(UIUtils.getColor(R.color.communitytext_orange));
                exchange.setTextColor(UIUtils.getColor(R.color.communitytext));
                silkBag.setTextColor(UIUtils.getColor(R.color.communitytext));
                playback.setTextColor(UIUtils.getColor(R.color.communitytext));
                researchReport.setTextColor(UIUtils.getColor(R.color.communitytext));

                introduce_card.setVisibility(View.VISIBLE);
                exchange_card.setVisibility(View.INVISIBLE);
                silk_bag_card.setVisibility(View.INVISIBLE);
                playback_card.setVisibility(View.INVISIBLE);
                research_report_card.setVisibility(View.INVISIBLE);
                break;
            case 1:
                introduce.setTextColor(UIUtils.getColor(R.color.communitytext));
                exchange.setTextColor(UIUtils.getColor(R.color.communitytext_orange));
                silkBag.setTextColor(UIUtils.getColor(R.color.communitytext));
                playback.setTextColor(UIUtils.getColor(R.color.communitytext));
                researchReport.setTextColor(UIUtils.getColor(R.color.communitytext));

                introduce_card.setVisibility(View.INVISIBLE);
                exchange_card.setVisibility(View.VISIBLE);
                silk_bag_card.setVisibility(View.INVISIBLE);
                playback_card.setVisibility(View.INVISIBLE);
                research_report_card.setVisibility(View.INVISIBLE);
                break;
            case 2:
                introduce.setTextColor(UIUtils.getColor(R.color.communitytext));
                exchange.setTextColor(UIUtils.getColor(R.color.communitytext));
                silkBag.setTextColor(UIUtils.getColor(R.color.communitytext_orange));
                playback.setTextColor(UIUtils.getColor(R.color.communitytext));
                researchReport.setTextColor(UIUtils.getColor(R.color.communitytext));

                introduce_card.setVisibility(View.INVISIBLE);
                exchange_card.setVisibility(View.INVISIBLE);
                silk_bag_card.setVisibility(View.VISIBLE);
                playback_card.setVisibility(View.INVISIBLE);
                research_report_card.setVisibility(View.INVISIBLE);
                break;
            case 3:
                introduce.setTextColor(UIUtils.getColor(R.color.communitytext));
                exchange.setTextColor(UIUtils.getColor(R.color.communitytext));
                silkBag.setTextColor(UIUtils.getColor(R.color.communitytext));
                playback.setTextColor(UIUtils.getColor(R.color.communitytext_orange));
                researchReport.setTextColor(UIUtils.getColor(R.color.communitytext));

                introduce_card.setVisibility(View.INVISIBLE);
                exchange_card.setVisibility(View.INVISIBLE);
                silk_bag_card.setVisibility(View.INVISIBLE);
                playback_card.setVisibility(View.VISIBLE);
                research_report_card.setVisibility(View.INVISIBLE);
                break;
            case 4:
                introduce.setTextColor(UIUtils.getColor(R.color.communitytext));
                exchange.setTextColor(UIUtils.getColor(R.color.communitytext));
                silkBag.setTextColor(UIUtils.getColor(R.color.communitytext));
                playback.setTextColor(UIUtils.getColor(R.color.communitytext));
                researchReport.setTextColor(UIUtils.getColor(R.color.communitytext_orange));

                introduce_card.setVisibility(View.INVISIBLE);
                exchange_card.setVisibility(View.INVISIBLE);
                silk_bag_card.setVisibility(View.INVISIBLE);
                playback_card.setVisibility(View.INVISIBLE);
                research_report_card.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }


    /**
     * When Jzvd.backPress() returns true the player has handled the press, so the activity stays
     * open.
     */
    @Override
    public void onBackPressed() {
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any playing video when the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Jzvd.releaseAllVideos();
        // Clears the static TaskService.threadStart flag, state shared with the service started in
        // initData.
        TaskService.threadStart = false;

    }

    /**
     * With status 0 this starts from the title-card state and switches to the player area when the
     * room has an activity, or shows titleview and puts the app preview image on the local holder
     * when it has none; any exception here is ignored.
     */
    @Override
    public void getresponse(RoomByIdBean roomByIdBean) {
        if (roomByIdBean.getStatus() == 0) {
            List<CommunityHolderBean> bannerlist = new ArrayList<>();
            CommunityHolderBean communityHolderBean = new CommunityHolderBean();
            try {
                titlecard.setVisibility(View.VISIBLE);
                player_relative.setVisibility(View.GONE);
                if (roomByIdBean.getData().getActivity() == null) {
                    communityHolderBean.setImgUrl(roomByIdBean.getData().getAppPreviewImg());
                    titleview.setVisibility(View.VISIBLE);
                } else {
                    titlecard.setVisibility(View.GONE);
                    player_relative.setVisibility(View.VISIBLE);

                }
                bannerlist.add(communityHolderBean);
            } catch (Exception e) {
            }


        }
    }

    @Override
    public void getresponse(RoomInfoBean roomInfoBean) {
        // Other statuses build no pager, send no policy request and leave the banner empty.
        if (roomInfoBean.getStatus()==0){
            initViewPager(roomInfoBean.getData());
            // banner_bg starts as previewImg; the no-activity branch below replaces it with
            // appPreviewImg, so a room with an activity keeps previewImg.
            banner_bg=roomInfoBean.getData().getPreviewImg();
            setTitle(roomInfoBean.getData().getRoomName());

            // The title card is the default; the activity branch swaps it for the player area.
            titlecard.setVisibility(View.VISIBLE);
            player_relative.setVisibility(View.GONE);
            if (roomInfoBean.getData().getActivity() == null) {
                titleview.setVisibility(View.VISIBLE);
                banner_bg=roomInfoBean.getData().getAppPreviewImg();
            } else {
                titlecard.setVisibility(View.GONE);
                player_relative.setVisibility(View.VISIBLE);
                JZDataSource jzDataSource = new JZDataSource("https://"+roomInfoBean.getData().getActivity().getPullUrls().getM3u8());
                // JZMediaAliyun is passed as the media engine class the player uses for this
                // stream.
                player_video.setUp(jzDataSource, Jzvd.SCREEN_NORMAL, JZMediaAliyun.class);
                // Glide loads the activity's cover into the player's poster image.
                Glide.with(this).load(roomInfoBean.getData().getActivity().getImgCover()).into(player_video.posterImageView);
                titleview.setVisibility(View.GONE);

            }

            //获取轮播
            CommunityPresenter.getRoomPolicy(""+communityBean.getId(),0,this);
        }
    }

    @Override
    public void getresponse(RoomPolicyBean roomPolicyBean) {
        // The list is rebuilt on every response; entry 0 is always a background-only page, so even
        // a failed status leaves the banner with one page.
        listEntityList.clear();
        banner.setAutoPlay(true);
        RoomPolicyBean.DataEntity.ListEntity backgroundPage=new RoomPolicyBean.DataEntity.ListEntity();
        backgroundPage.setBannerBg(banner_bg);
        listEntityList.add(backgroundPage);
        if (roomPolicyBean.getStatus()==0){
            for (RoomPolicyBean.DataEntity.ListEntity listEntity:roomPolicyBean.getData().getList()) {
                // Each policy entry gets the same background image as the first page.
                listEntity.setBannerBg(banner_bg);
                listEntityList.add(listEntity);
            }
        }
        // Keeps at most three pages: with four policies the list holds five entries and is cut to
        // the background page plus the first two policies.
        if (listEntityList.size()>3){
            listEntityList=listEntityList.subList(0,3);
        }
        // Pages are drawn through CommunityHolderCreator with the indicator from
        // IndicatorViewTool; auto play was turned on above.
        banner.setIndicator(IndicatorViewTool.getIndicatorView()).setHolderCreator(new CommunityHolderCreator()).setPages(listEntityList);

    }

    @Override
    public void getResponse(AuthorizeBean authorizeBean) {
        if (authorizeBean.getStatus()==0){
            // Stores the authorization data in the static Constant.AUTHORIZEINFO; a failed status
            // leaves the previous value in place.
            Constant.AUTHORIZEINFO=authorizeBean.getData();
        }
    }

}
