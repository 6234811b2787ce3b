/*
 * Shows the live-course page: one room request is split into banner rooms and list rooms. When
 * there are no banner rooms, the banner falls back to advertising images. initData requests the
 * rooms and binds CommunityAdapter to listEntities. getapiGetRoom rebuilds the three lists,
 * refreshes the adapter and configures titleBanner. Tapping a room in the banner opens a dialog
 * for it, while tapping an advert opens its intro page in WebViewActivity.
 */
package com.callavel.shlingzhang.Fragment.Community;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.callavel.shlingzhang.Activity.LoginActivity;
import com.callavel.shlingzhang.Activity.WebViewActivity;
import com.callavel.shlingzhang.Base.BaseFragment;
import com.callavel.shlingzhang.Bean.AdvertBean;
import com.callavel.shlingzhang.Bean.CommunityBean;
import com.callavel.shlingzhang.Network.CommunityPresenter;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.CommunityDialogHelp;
import com.callavel.shlingzhang.Tools.RecyclerViewHelp;
import com.callavel.shlingzhang.Tools.ToActivityUtil;
import com.callavel.shlingzhang.adapter.CommunityAdapter;
import com.callavel.shlingzhang.adapter.RoomHolderCreator;
import com.to.aboomy.banner.Banner;
import com.to.aboomy.banner.IndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * 大V直播课
 */
public class CommunityFragment2 extends BaseFragment implements CommunityPresenter.interface_apiGetRoom {
    @BindView(R.id.bigvColumn)
    RecyclerView recyclerView;
    //banner轮播图
    @BindView(R.id.banner)
    Banner titleBanner;
    @BindView(R.id.authority_lock)
    LinearLayout authority_lock;
    @BindView(R.id.community_staus)
    TextView community_staus;
    IndicatorView indicator;
    CommunityAdapter communityAdapter;
    /**
     * commBeanList keeps the full response, bannerBeanList the banner pages and listEntities the
     * rows shown by communityAdapter; all three are rebuilt on each response.
     */
    List<CommunityBean.DataBean.ListBean> commBeanList = new ArrayList<>();
    List<CommunityBean.DataBean.ListBean> bannerBeanList = new ArrayList<>();
    List<CommunityBean.DataBean.ListBean> listEntities = new ArrayList<>();

    @Override
    public void initData() {

        CommunityPresenter.apiGetRoom(this);

        communityAdapter = new CommunityAdapter(listEntities);
        new RecyclerViewHelp().setRecycler(recyclerView, 10).setAdapter(communityAdapter);


    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community2;
    }

    /**
     * 设置权限
     */

    public void setAuthority(int visibility, String status) {
        // status must be non-null because equals is called on it without a guard; the login
        // listener is set only for the "未登录" text.
        authority_lock.setVisibility(visibility);
        community_staus.setText(status);
        if (status.equals("未登录")) {
            community_staus.setOnClickListener(v -> ToActivityUtil.toNextActivity(LoginActivity.class));
        }
    }

    @Override
    public void getapiGetRoom(CommunityBean _communityBean) {
        if (_communityBean.getStatus() == 0) {

            // Clearing all three lists first makes each response replace, rather than extend, the
            // previous one.
            listEntities.clear();
            bannerBeanList.clear();
            commBeanList.clear();
            commBeanList.addAll(_communityBean.getData().getList());
            for (int i = 0; i < _communityBean.getData().getList().size(); i++) {
                // roomType 1 goes to the banner and anything else to the list; e.g. types 1, 2, 1
                // give two banner pages and one list row.
                if (_communityBean.getData().getList().get(i).getRoomType() == 1) {
                    bannerBeanList.add(_communityBean.getData().getList().get(i));
                } else {
                    listEntities.add(_communityBean.getData().getList().get(i));
                }
            }
            communityAdapter.notifyDataSetChanged();

            //如果没有直播课 请求广告图作为banner
            if (bannerBeanList.size() == 0) {

                // This second request is asynchronous; its callback appends to bannerBeanList,
                // which is empty when the request is made because of the clear above.
                CommunityPresenter.advert(new CommunityPresenter.interface_advert() {
                    @Override
                    public void getresponse(AdvertBean u) {
                        if (u.getStatus() == 0) {

                            for (int i = 0; i < u.getData().size(); i++) {
                                // Each advert becomes a bare room entry holding only the image and
                                // the intro URL, so the same RoomHolderCreator can render it.
                                CommunityBean.DataBean.ListBean entity = new CommunityBean.DataBean.ListBean();
                                entity.setAppOutImg(u.getData().get(i).getImgUrl());
                                entity.setIntroduceUrl(u.getData().get(i).getIntroUrl());

                                bannerBeanList.add(entity);//将厂商图加入播放
                            }

                            // Click positions index into bannerBeanList, so the lambda reads the
                            // intro URL of the tapped advert at the moment it fires.
                            titleBanner.setIndicator(indicator)
                                    .setHolderCreator(new RoomHolderCreator(position ->
                                            ToActivityUtil.toNextActivity(WebViewActivity.class, new String[][]{{"url", bannerBeanList.get(position).getIntroduceUrl()}})
                                    )).setPages(bannerBeanList);
                        }
                    }
                });
            } else {
                titleBanner.setIndicator(indicator)
                        .setHolderCreator(new RoomHolderCreator(position ->
                                CommunityDialogHelp.CommunityDialog(bannerBeanList.get(position))
                        )).setPages(bannerBeanList);
                communityAdapter.notifyDataSetChanged();

            }
        }

    }
}
