/*
 * Shows a column author's profile header above three pages (TopicFragment, ArticleFragment,
 * VideoFragment), all keyed by the BkId intent extra. initData requests the profile, and
 * getresponse fills the header when it arrives. initData also builds the fragments, the pager
 * adapter and the tabs. Selecting a tab moves the pager, and the pager is set up with
 * setScanScroll(false).
 */
package com.callavel.shlingzhang.Activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.callavel.shlingzhang.Base.BaseActivity;
import com.callavel.shlingzhang.Bean.BrokerageShowBean;
import com.callavel.shlingzhang.Fragment.Community.ArticleFragment;
import com.callavel.shlingzhang.Fragment.Community.TopicFragment;
import com.callavel.shlingzhang.Fragment.Community.VideoFragment;
import com.callavel.shlingzhang.Network.CommunityPresenter;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.GlideUtils;
import com.callavel.shlingzhang.Tools.UIUtils;
import com.callavel.shlingzhang.adapter.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class ColumnHomepageActivity extends BaseActivity implements CommunityPresenter.interface_brokerageshow {

    @BindView(R.id.userImg)
    ImageView userImg;
    @BindView(R.id.tablayout_holder)
    TabLayout holderTabLayout;
    /**
     * Tab labels that match mFragments by index; the tab position goes straight to setCurrentItem,
     * so both lists must keep the same length and order.
     */
    private String[] tabTxt = {"话题", "文章", "视频"};
    private FragmentPagerAdapter fragmentPagerAdapter;
    private List<Fragment> mFragments = new ArrayList<Fragment>();
    @BindView(R.id.bk_name)
    TextView bk_name;
    @BindView(R.id.bkIntro)
    TextView bkIntro;
    @BindView(R.id.tagImg)
    ImageView tagImg;
    @BindView(R.id.customViewPager)
    CustomViewPager customViewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_column_home;
    }

    @Override
    protected void initData() {
        String id = getIntent().getStringExtra("BkId");
        CommunityPresenter.brokerageshow(id, this);
        setTitle("专栏主页");
        //专家的id传给各fragment
        Bundle bundle = new Bundle();
        bundle.putString("bkId", id);


        //根据tab的个数创建响应数量的fragment
        TopicFragment topicFragment = new TopicFragment();
        ArticleFragment articleFragment = new ArticleFragment();
        VideoFragment videoFragment = new VideoFragment();
        topicFragment.setArguments(bundle);
        articleFragment.setArguments(bundle);
        videoFragment.setArguments(bundle);
        mFragments.add(topicFragment);
        mFragments.add(articleFragment);
        mFragments.add(videoFragment);
        //viewpager添加适配器
        fragmentPagerAdapter = new FragmentPagerAdapter(this.getSupportFragmentManager()) {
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
        // The listener is added after the tabs. The automatic selection of the first tab therefore
        // never reaches the pager, which already starts at item 0.
        for (int i = 0; i < tabTxt.length; i++) {
            //给Tab的添加按钮，设置数据
            holderTabLayout.addTab(holderTabLayout.newTab().setText(tabTxt[i]));

        }
        //为TabLayout设置点击事件
        holderTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Only tab selection moves the pager; there is no listener in the other direction,
                // so paging never changes the selected tab.
                customViewPager.setCurrentItem(position);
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
    public void getresponse(BrokerageShowBean brokerageShowBean) {
        // Any status other than 0 leaves the header views as the layout set them.
        if (brokerageShowBean.getStatus() == 0) {

            bk_name.setText(brokerageShowBean.getData().getNickName());
            bkIntro.setText(brokerageShowBean.getData().getBkIntro());
            GlideUtils.loadImage(UIUtils.getActivity(), brokerageShowBean.getData().getTagImg(), tagImg);
            GlideUtils.loadUserImg(UIUtils.getActivity(), brokerageShowBean.getData().getUserImg(), userImg);

        }
    }


}
