/*
 * Fills a research page with a banner, a paged list of entries from getdisplore and a link that
 * opens ReportActivity. initData sends the banner request and page 1 of the list, then sets up a
 * list that leaves scrolling to its parent. Banner replies go to addData, which also ends a
 * pull-to-refresh. List replies go to getresponse(DisploreBean), which clears on page 1, appends
 * otherwise and ends a load-more. Pull-to-refresh asks only for the banner again, while load-more
 * raises currentIndex and asks for the next list page.
 */
package com.callavel.shlingzhang.Fragment.information;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.callavel.shlingzhang.Activity.ReportActivity;
import com.callavel.shlingzhang.Activity.WebViewActivity;
import com.callavel.shlingzhang.Base.BaseFragment;
import com.callavel.shlingzhang.Bean.BannerBean;
import com.callavel.shlingzhang.Bean.DisploreBean;
import com.callavel.shlingzhang.Bean.ReportBean;
import com.callavel.shlingzhang.Network.InformationPresenter;
import com.callavel.shlingzhang.Network.SitePresenter;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.IndicatorViewTool;
import com.callavel.shlingzhang.Tools.ToActivityUtil;
import com.callavel.shlingzhang.Tools.UIUtils;
import com.callavel.shlingzhang.adapter.InformationListAdapter;
import com.callavel.shlingzhang.adapter.ItemOffsetDecoration;
import com.callavel.shlingzhang.adapter.PopularColumnLineAdapter;
import com.callavel.shlingzhang.adapter.ReportLineAdapter;
import com.callavel.shlingzhang.adapter.ResearchReportHolderCreator;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.to.aboomy.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class ResearchReportFragment extends BaseFragment implements InformationPresenter.interface_getReport, SitePresenter.interface_getStartBannerByType, InformationPresenter.interface_getdisplore {
    @BindView(R.id.report_recyclerView)
    RecyclerView report_recyclerView;
    ReportLineAdapter reportLineAdapter;
    @BindView(R.id.research_report_recyclerView)
    RecyclerView research_report_recyclerView;
    PopularColumnLineAdapter popularColumnLineAdapter;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.infomation_more)
    TextView infomation_more;
    InformationListAdapter informationListAdapter;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Page number of the last list request, shared by initData and load-more;
     * getresponse(DisploreBean) clears the rows only while it is 1.
     */
    int currentIndex = 1;
    List<DisploreBean.DataBean.ListBean> dataBeanList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_research;
    }

    @Override
    public void initData() {
        // The reply arrives at addData; refresh repeats this same request with the same type 2.
        SitePresenter.getStartBannerByType(2, this);
        // Page 1 of the list; its reply lands in getresponse(DisploreBean).
        InformationPresenter.getdisplore(currentIndex, this);
        reportLineAdapter = new ReportLineAdapter(dataBeanList);
        ItemOffsetDecoration decoration = new ItemOffsetDecoration(0);
        // the list sits inside a scrolling parent, so it does not scroll by itself
        report_recyclerView.setLayoutManager(new LinearLayoutManager(UIUtils.getActivity(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        report_recyclerView.addItemDecoration(decoration);
        report_recyclerView.setNestedScrollingEnabled(false);
        report_recyclerView.setAdapter(reportLineAdapter);
        infomation_more.setOnClickListener(view -> ToActivityUtil.toNextActivity(ReportActivity.class));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // currentIndex is left as it is, so the list keeps its rows; addData ends the
                // refresh animation when the banner reply succeeds.
                SitePresenter.getStartBannerByType(2, ResearchReportFragment.this);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the call so the reply is appended; e.g. from 1 this asks for page
                // 2, and its rows follow page 1's.
                currentIndex++;
                InformationPresenter.getdisplore(currentIndex, ResearchReportFragment.this);
            }
        });
    }


    @Override
    public void getresponse(ReportBean bean) {
        if (bean.getStatus() == 0) {

            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
            research_report_recyclerView.setLayoutManager(new LinearLayoutManager(UIUtils.getActivity(), RecyclerView.HORIZONTAL, false));
            research_report_recyclerView.addItemDecoration(new ItemOffsetDecoration(0));
            research_report_recyclerView.setAdapter(popularColumnLineAdapter);
            popularColumnLineAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addData(BannerBean bannerBean) {
        // A reply after the page's views are gone (a quick switch to another room tab) is dropped.
        if (bannerBean.getStatus() == 0 && banner != null) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
            // The click handler reads bannerBean from this same reply, so a position maps to the
            // entry at that index in the list given to setPages; the entry's target path is
            // appended to the app's web base address, and its title is passed along.
            banner.setIndicator(IndicatorViewTool.getIndicatorView())
                    .setHolderCreator(new ResearchReportHolderCreator(new ResearchReportHolderCreator.Onclick() {
                        @Override
                        public void click(int position) {
                            ToActivityUtil.toNextActivity(WebViewActivity.class,
                                    new String[]{"url", "https://app.company.example/#/app" + bannerBean.getData().get(position).getTargetUrl()},
                                    new String[]{"title", bannerBean.getData().get(position).getSTitle()});
                        }
                    }))
                    .setPages(bannerBean.getData());
        }
    }

    @Override
    public void getresponse(DisploreBean bean) {
        if (bean.getStatus() == 0) {
            // e.g. page 1 empties dataBeanList before adding its rows, while page 3 adds after the
            // rows of pages 1 and 2.
            if (currentIndex == 1) {
                dataBeanList.clear();
            }
            // Only load-more is ended here; a refresh is ended by addData, since refresh never
            // asks for the list.
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
            }
            dataBeanList.addAll(bean.getData().getList());
            reportLineAdapter.notifyDataSetChanged();
        }
    }
}
