/*
 * Builds the salon page: a banner loaded by type 2 and two salon room lists, hot styles and VIP
 * lounges. initData sends both list requests for page 1; they differ only in the first argument,
 * "1" or "0". Both answers return through the single getresponse, which tells them apart by the
 * first room's isRecom flag. Tapping a room passes its bean to SalonActivity, and tapping a banner
 * page opens a web page built from that page's target URL.
 */
package com.callavel.shlingzhang.Fragment.Community;

import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.callavel.shlingzhang.Activity.SalonActivity;
import com.callavel.shlingzhang.Activity.WebViewActivity;
import com.callavel.shlingzhang.Base.BaseFragment;
import com.callavel.shlingzhang.Bean.BannerBean;
import com.callavel.shlingzhang.Bean.SalonRoomBean;
import com.callavel.shlingzhang.Network.CommunityPresenter;
import com.callavel.shlingzhang.Network.SitePresenter;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.RecyclerViewHelp;
import com.callavel.shlingzhang.Tools.ToActivityUtil;
import com.callavel.shlingzhang.adapter.HomeHolderCreator;
import com.callavel.shlingzhang.adapter.SalonAdapter;
import com.to.aboomy.banner.Banner;
import com.to.aboomy.banner.IndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * 沙龙区
 */
public class CommunityFragment3 extends BaseFragment implements CommunityPresenter.interface_salonRoomList, SitePresenter.interface_getStartBannerByType {
    @BindView(R.id.hotstyle_project)
    RecyclerView hotstyle_project;
    @BindView(R.id.vip_trading)
    RecyclerView vip_trading;
    @BindView(R.id.banner)
    Banner banner;
    SalonAdapter salonAdapter1;
    SalonAdapter salonAdapter2;
    List<SalonRoomBean.DataBean.ListBean> list1 = new ArrayList<>();
    List<SalonRoomBean.DataBean.ListBean> list2 = new ArrayList<>();


    @Override
    public void initData() {
        SitePresenter.getStartBannerByType(2, this);
        salonAdapter1 = new SalonAdapter(list1, new SalonAdapter.Onclick() {
            @Override
            public void onclick(int position) {
                // The bean itself travels to SalonActivity under key SalonRoomBean, looked up in
                // list1 at tap time.
                ToActivityUtil.toNextActivityClass(SalonActivity.class, "SalonRoomBean", list1.get(position));
            }
        });
        salonAdapter2 = new SalonAdapter(list2, position -> ToActivityUtil.toNextActivityClass(SalonActivity.class, "SalonRoomBean", list2.get(position)));
        // The two requests may answer in any order, because routing in getresponse depends on the
        // data and not on the order of calls.
        CommunityPresenter.salonRoomList("1", 1, this);
        CommunityPresenter.salonRoomList("0", 1, this);
        new RecyclerViewHelp().setRecycler(hotstyle_project, 0).setAdapter(salonAdapter1);
        new RecyclerViewHelp().setRecycler(vip_trading, 0).setAdapter(salonAdapter2);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community3;
    }

    @Override
    public void getresponse(SalonRoomBean u) {
        if (u.getStatus() == 0) {
            // An empty page is ignored, so that list keeps its previous rows; the isRecom check
            // also needs at least one element.
            if (u.getData().getList().size() != 0) {
                // Only the first room is checked: isRecom 1 routes the whole page to list1, and
                // any other value routes it to list2.
                if (u.getData().getList().get(0).getIsRecom() == 1) {
                    list1.clear();
                    list1.addAll(u.getData().getList());//热门风格
                    salonAdapter1.notifyDataSetChanged();
                } else {
                    list2.clear();
                    list2.addAll(u.getData().getList());//VIP会客厅
                    salonAdapter2.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void addData(BannerBean u) {
        // Missing data skips the banner setup entirely, leaving the banner without pages.
        if (u.getStatus() == 0 && u.getData() != null) {
            IndicatorView indicatorView = new IndicatorView(getContext())
                    .setIndicatorColor(Color.DKGRAY)
                    .setIndicatorSelectorColor(Color.WHITE);
            banner.setIndicator(indicatorView)//设置指示器
                    .setHolderCreator(new HomeHolderCreator(new HomeHolderCreator.Onclick() {
                        @Override
                        public void click(int i) {
                            // Appends the page's target URL to a fixed base address and passes the
                            // page's title along.
                            ToActivityUtil.toNextActivity(WebViewActivity.class, new String[][]{{"url", "https://portal.example/#/app" + u.getData().get(i).getTargetUrl()},
                                    {"title", u.getData().get(i).getSTitle()}});
                        }
                    })) //设置布局
                    .setPages(u.getData());//设置数据

        }
    }
}
