/*
 * Shows one salon room that arrives as a serialized SalonRoomBean list item: a live video player,
 * the hosting teacher's profile, and three pager pages for introduction, exchange and playback.
 * initData reads the item, starts TaskService with the room code, then sends three network
 * requests whose callbacks fill the screen. The room info response sets up the player, the teacher
 * response fills the name, avatar, tag and info text, and the authorize response stores its data
 * in Constant.AUTHORIZEINFO. All three fragments get the same argument bundle, and selecting a tab
 * moves the pager directly. onDestroy releases the players and resets a static flag on
 * TaskService.
 */
package com.callavel.shlingzhang.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.callavel.shlingzhang.Base.BaseActivity;
import com.callavel.shlingzhang.Bean.AuthorizeBean;
import com.callavel.shlingzhang.Bean.RoomInfoBean;
import com.callavel.shlingzhang.Bean.SalonRoomBean;
import com.callavel.shlingzhang.Bean.TeacherGainBean;
import com.callavel.shlingzhang.Fragment.Community.ExchangeFragment;
import com.callavel.shlingzhang.Fragment.Community.IntroduceFragment;
import com.callavel.shlingzhang.Fragment.Community.PlayBackFragment;
import com.callavel.shlingzhang.Network.CommunityPresenter;
import com.callavel.shlingzhang.Network.UserPresenter;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Service.TaskService;
import com.callavel.shlingzhang.Tools.Constant;
import com.callavel.shlingzhang.Tools.GlideUtils;
import com.callavel.shlingzhang.Tools.JZMediaAliyun;
import com.callavel.shlingzhang.Tools.UIUtils;
import com.callavel.shlingzhang.adapter.CustomViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class SalonActivity extends BaseActivity implements CommunityPresenter.interface_getRoomInfoById, CommunityPresenter.interface_teacherGain {

    @BindView(R.id.jzvdstd)
    JzvdStd jzvdstd;

    /**
     * Room id as text, built from the list item's id and sent to the presenter requests, the
     * authorize call and the fragments.
     */
    String id;
    /**
     * Room code from the list item, handed to TaskService through the intent extra and to the
     * fragments through the bundle.
     */
    String roomCode;

    @BindView(R.id.main_content)
    CoordinatorLayout main_content;

    @BindView(R.id.userImg)
    ImageView userImg;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.tablayout_holder)
    TabLayout holderTabLayout;

    @BindView(R.id.user_name)
    TextView user_name;
    @BindView(R.id.teacher_tagImg)
    ImageView teacher_tagImg;
    @BindView(R.id.salon_info)
    TextView salon_info;

    /**
     * Tab labels in the same order as mFragments, because a tab's position is used directly as the
     * pager index.
     */
    private String[] tabTxt={
        "介绍","交流","回放"
    };

    @BindView(R.id.customViewPager)
    CustomViewPager customViewPager;

    private List<Fragment> mFragments=new ArrayList<>();
    private FragmentPagerAdapter fragmentPagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_salon;
    }


    @Override
    protected void initData() {
        // The launching intent must carry this extra; without it listBean is null and the next
        // line throws.
        SalonRoomBean.DataBean.ListBean listBean = (SalonRoomBean.DataBean.ListBean) getIntent().getSerializableExtra("SalonRoomBean");
        // Appending an empty string turns the id into its text form, so an id of 42 becomes "42".
        id=listBean.getId()+"";
        roomCode = listBean.getRoomCode();

        Intent intent=new Intent( UIUtils.getActivity() , TaskService.class);
        intent.putExtra("roomCode",roomCode);
        startService(intent);

        // Both requests take this activity as the callback, and their results arrive in the two
        // getresponse overloads below, chosen by the bean type.
        CommunityPresenter.getRoomInfoById(id,this);

        CommunityPresenter.GetteacherGain(listBean.getId()+"",this);
        UserPresenter.authorize(id, new UserPresenter.interface_authorize() {
            @Override
            public void getResponse(AuthorizeBean authorizeBean) {
                // This is a static field, so each new authorize response replaces whatever an
                // earlier room stored.
                Constant.AUTHORIZEINFO = authorizeBean.getData();
            }
        });

        // One bundle is shared by all three fragments, so each gets the same id, introduceUrl,
        // roomCode and height values.
        Bundle bundle = new Bundle();
        bundle.putString("id",id);
        bundle.putString("introduceUrl",listBean.getIntroduceUrl());
        bundle.putString("roomCode",roomCode);
        bundle.putInt("height", appBarLayout.getHeight());

        IntroduceFragment introduceFragment=new IntroduceFragment();
        introduceFragment.setArguments(bundle);

        ExchangeFragment exchangeFragment=new ExchangeFragment();
        exchangeFragment.setArguments(bundle);

        PlayBackFragment playBackFragment=new PlayBackFragment();
        playBackFragment.setArguments(bundle);

        mFragments.add(introduceFragment);
        mFragments.add(exchangeFragment);
        mFragments.add(playBackFragment);

        //设置适配器
        fragmentPagerAdapter=new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        };

        // A limit of 6 is above the three pages, so no page is torn down while moving between
        // them.
        customViewPager.setOffscreenPageLimit(6);
        customViewPager.setScanScroll(false);
        customViewPager.setAdapter(fragmentPagerAdapter);

        //动态添加tablayout的tab
        for(int i=0 ; i< tabTxt.length ;i++ ){
            holderTabLayout.addTab(holderTabLayout.newTab().setText(tabTxt[i]));
        }

        holderTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position= tab.getPosition();
                customViewPager.setCurrentItem(position);

                // Position 1 is the exchange page, and opening it collapses the app bar with
                // animation.
                if (position==1){
                    appBarLayout.setExpanded(false,true);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the Jzvd players and clears the static threadStart flag on TaskService, the
        // service started in initData.
        Jzvd.releaseAllVideos();
        TaskService.threadStart = false;
    }



    @Override
    public void getresponse(RoomInfoBean roomInfoBean) {
        // Status 0 counts as success; any other status, or a room with no activity, leaves the
        // player untouched.
        if (roomInfoBean.getStatus() == 0 ){
            if (roomInfoBean.getData().getActivity() != null ){
                jzvdstd.setVisibility(View.VISIBLE);
                JZDataSource jzDataSource = new JZDataSource("https://" + roomInfoBean.getData().getActivity().getPullUrls().getM3u8());
                jzvdstd.setUp(jzDataSource, Jzvd.SCREEN_NORMAL, JZMediaAliyun.class);
                // The cover image is loaded into the player's poster view.
                Glide.with(this).load(roomInfoBean.getData().getActivity().getImgCover()).into(jzvdstd.posterImageView);
                }
        }
    }

    @Override
    public void getresponse(TeacherGainBean teacherGainBean) {
        // Only status 0 updates the header; otherwise the teacher name, images and info text keep
        // their current content.
        if (teacherGainBean.getStatus() == 0 ){
            user_name.setText(teacherGainBean.getData().getNickName());
            GlideUtils.loadUserImg(UIUtils.getActivity() , teacherGainBean.getData().getUserImg() , userImg);
            GlideUtils.loadImage(UIUtils.getActivity()  ,  teacherGainBean.getData().getTagImg() , teacher_tagImg);
            salon_info.setText(teacherGainBean.getData().getTinfo());
        }
    }
}
