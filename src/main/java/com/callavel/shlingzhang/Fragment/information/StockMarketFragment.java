/*
 * Shows two feeds under tabs built from the sub-categories of the second report category. One is a
 * paged report list (dataBeanList, drawn in recyclerView2); the other is a paged news list
 * (listBeanList, drawn both as a list in recyclerView and as a flash in recyclerView3). Selecting
 * a tab resets currentIndex to 1, picks which of the three views is visible and requests the
 * matching feed. Refresh and load-more request the report page and, once ids are known, the news
 * page for the selected tab. getresponse and getNews each clear their list while currentIndex is 1
 * and append otherwise.
 */
package com.callavel.shlingzhang.Fragment.information;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.callavel.shlingzhang.Base.BaseFragment;
import com.callavel.shlingzhang.Bean.DisploreBean;
import com.callavel.shlingzhang.Bean.GetNews;
import com.callavel.shlingzhang.Bean.ReportClassifyBean;
import com.callavel.shlingzhang.Network.InformationPresenter;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.RecyclerViewHelp;
import com.callavel.shlingzhang.adapter.InformationListAdapter;
import com.callavel.shlingzhang.adapter.ReportLineAdapter;
import com.callavel.shlingzhang.adapter.ReportNewsFlashAdapter;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class StockMarketFragment extends BaseFragment implements InformationPresenter.Interface_getNews, InformationPresenter.interface_getdisplore {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    InformationListAdapter informationListAdapter;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    List<GetNews.DataBean.ListBean> listBeanList = new ArrayList<>();
    /**
     * One page number shared by the report and news requests; both replies treat 1 as replacing
     * their rows.
     */
    int currentIndex = 1;
    @BindView(R.id.tab_layout)
    TabLayout tablayout;
    List<DisploreBean.DataBean.ListBean> dataBeanList = new ArrayList<>();
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    ReportLineAdapter reportLineAdapter;
    /**
     * Sub-category ids as strings in tab order, so selectTab indexes the id passed to getNews.
     */
    List<String> sublevelList = new ArrayList<>();
    int selectTab = 0;
    @BindView(R.id.recyclerView3)
    RecyclerView recyclerView3;
    ReportNewsFlashAdapter reportNewsFlashAdapter;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_information_item;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        // Page 1 of the reports, which the first tab shows; its reply lands in
        // getresponse(DisploreBean).
        InformationPresenter.getdisplore(currentIndex, this);

        informationListAdapter = new InformationListAdapter(listBeanList);
        new RecyclerViewHelp().setRecycler(recyclerView, 10).setAdapter(informationListAdapter);
        reportLineAdapter = new ReportLineAdapter(dataBeanList);
        RecyclerViewHelp.setRecycler(recyclerView2, 0).setAdapter(reportLineAdapter);
        // Two adapters over the one listBeanList, so getNews notifies both after changing it.
        reportNewsFlashAdapter = new ReportNewsFlashAdapter(listBeanList);
        RecyclerViewHelp.setRecycler(recyclerView3, 0).setAdapter(reportNewsFlashAdapter);
        InformationPresenter.getReportClassify(new InformationPresenter.Interface_getReportClassify() {
            @Override
            public void getresponse(ReportClassifyBean bean) {
                if (bean.getStatus() == 0) {
                    // Uses the entry at index 1, so the reply must hold at least two top-level
                    // categories.
                    List<ReportClassifyBean.DataBean.SublevelListBean> sublevelListBeans = bean.getData().get(1).getSublevelList();
                    for (ReportClassifyBean.DataBean.SublevelListBean
                            sublevelBean

                            : sublevelListBeans) {
                        tablayout.addTab(tablayout.newTab().setText(sublevelBean.getClassName()));
                        sublevelList.add(sublevelBean.getId() + "");
                    }
                    initTablayout();

                }

            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentIndex = 1;
                InformationPresenter.getdisplore(currentIndex, StockMarketFragment.this);
                // Both feeds are requested whichever tab is showing (the news once its sub-categories
                // are known). currentIndex decides whether each response clears its rows or appends
                // to them.
                if (!sublevelList.isEmpty()) InformationPresenter.getNews(sublevelList.get(selectTab), currentIndex, StockMarketFragment.this);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised once for both feeds; e.g. after two load-mores it is 3, and both requests
                // ask for page 3.
                currentIndex++;
                InformationPresenter.getdisplore(currentIndex, StockMarketFragment.this);
                if (!sublevelList.isEmpty()) InformationPresenter.getNews(sublevelList.get(selectTab), currentIndex, StockMarketFragment.this);
            }
        });
    }

    private void initTablayout() {
        // Selected before the listener is added, so no request fires here; the first tab's reports
        // come from the request in initData.
        tablayout.getTabAt(0).select();
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(@NonNull TabLayout.Tab tab) {
                currentIndex = 1;
                selectTab = tab.getPosition();
                // first tab shows reports, second the news flash, the rest the news list
                if (selectTab == 0) {
                    // Tab 0 asks for reports only; its id in sublevelList is not used.
                    InformationPresenter.getdisplore(currentIndex, StockMarketFragment.this);
                    recyclerView.setVisibility(View.GONE);
                    recyclerView2.setVisibility(View.VISIBLE);
                    recyclerView3.setVisibility(View.GONE);
                } else if (selectTab == 1) {
                    recyclerView.setVisibility(View.GONE);
                    recyclerView2.setVisibility(View.GONE);
                    recyclerView3.setVisibility(View.VISIBLE);
                    // The tab position doubles as the index into sublevelList, so tab 1 asks for
                    // the second sub-category's news.
                    InformationPresenter.getNews(sublevelList.get(selectTab), currentIndex, StockMarketFragment.this);
                } else {
                    InformationPresenter.getNews(sublevelList.get(selectTab), currentIndex, StockMarketFragment.this);
                    recyclerView.setVisibility(View.VISIBLE);
                    recyclerView2.setVisibility(View.GONE);
                    recyclerView3.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(@NonNull TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(@NonNull TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void getNews(GetNews news) {
        if (news.getStatus() == 0) {
            // e.g. a tab change sets currentIndex to 1 and this empties the news rows before
            // adding the new tab's; after a load-more to 2 the rows are appended instead.
            if (currentIndex == 1) {
                listBeanList.clear();
            }
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
            listBeanList.addAll(news.getData().getList());
            informationListAdapter.notifyDataSetChanged();
            // Both news views read listBeanList, so both are redrawn even though only one is
            // visible.
            reportNewsFlashAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getresponse(DisploreBean bean) {
        if (bean.getStatus() == 0) {
            // Same page rule as the news: page 1 replaces the report rows, and later pages append.
            if (currentIndex == 1) {
                dataBeanList.clear();
            }
            if (refreshLayout != null) {
                // Ends both, as the news response does, so a refresh ends even when the news is
                // refused or not asked for.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
            dataBeanList.addAll(bean.getData().getList());
            reportLineAdapter.notifyDataSetChanged();
        }
    }
}
