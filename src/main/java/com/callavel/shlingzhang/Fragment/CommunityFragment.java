/*
 * Shows three community sub-fragments in a tabbed pager. On every start it asks the server for the
 * user's authorisation list and uses the answer to set a notice on two of them. initData fills the
 * parallel titles and mFragments lists, which the anonymous FragmentPagerAdapter reads by
 * position, and then ties the tab strip to the pager. getResponse is the callback for
 * UserPresenter.authList and calls setAuthority on the same field instances that getItem hands to
 * the pager. communityFragment3 never receives a notice.
 */
package com.callavel.shlingzhang.Fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.callavel.shlingzhang.Base.BaseFragment;
import com.callavel.shlingzhang.Bean.AuthListBean;
import com.callavel.shlingzhang.Fragment.Community.CommunityFragment1;
import com.callavel.shlingzhang.Fragment.Community.CommunityFragment2;
import com.callavel.shlingzhang.Fragment.Community.CommunityFragment3;
import com.callavel.shlingzhang.Network.UserPresenter;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.adapter.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class CommunityFragment extends BaseFragment implements UserPresenter.interface_authList {

    @BindView(R.id.customviewpager)
    CustomViewPager customviewpager;
    @BindView(R.id.tab_layout)
    TabLayout tablayout;
    /**
     * Parallel to mFragments: titles.get(i) labels page i. getCount uses mFragments.size() while
     * getPageTitle indexes titles, so both lists need the same length.
     */
    List<String> titles = new ArrayList<>();
    List<Fragment> mFragments = new ArrayList<>();
    CommunityFragment1 communityFragment1 = new CommunityFragment1();//大V专栏
    CommunityFragment2 communityFragment2 = new CommunityFragment2();//投顾专栏
    CommunityFragment3 communityFragment3 = new CommunityFragment3();//投研沙龙
    private FragmentPagerAdapter fragmentPagerAdapter;
    int _position = 0;

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, not once, so the notice is worked out again whenever the fragment
        // comes back.
        UserPresenter.authList(this);
    }

    @Override
    public void initData() {
        titles.add("投研沙龙");
        titles.add("投顾专栏");
        titles.add("大V专栏");
        // Added in the reverse of the field numbering, so page 0 is communityFragment3 and lines
        // up with the first title.
        mFragments.add(communityFragment3);
        mFragments.add(communityFragment2);
        mFragments.add(communityFragment1);
        fragmentPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        };
        // With three pages, a limit of 3 keeps every page alive, so switching tabs never destroys
        // a sub-fragment.
        customviewpager.setOffscreenPageLimit(3);
        customviewpager.setScanScroll(false);
        customviewpager.setAdapter(fragmentPagerAdapter);
        tablayout.setupWithViewPager(customviewpager);
        // setupWithViewPager builds the tabs from getPageTitle, so tab 0 exists once the adapter
        // has pages.
        tablayout.getTabAt(0).select();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community;
    }

    @Override
    public void getResponse(AuthListBean bean) {
        // There are three outcomes. Status 0 with a non-empty list hides the notice (GONE, empty
        // text). Status 0 with an empty list shows the not-authorised text. Any other status shows
        // the not-logged-in text.
        if (bean.getStatus() == 0) {
            if (bean.getData().size() != 0) {
                communityFragment1.setAuthority(View.GONE, "");//大V专栏
                communityFragment2.setAuthority(View.GONE, "");//投顾专栏
            } else {
                communityFragment1.setAuthority(View.VISIBLE, "暂未授权");//大V专栏
                communityFragment2.setAuthority(View.VISIBLE, "暂未授权");//投顾专栏
            }
        } else {
            communityFragment1.setAuthority(View.VISIBLE, "未登录");//大V专栏
            communityFragment2.setAuthority(View.VISIBLE, "未登录");//投顾专栏
        }
    }
}
