/*
 * Shows a paged list of reports for the sub-categories of the first report category, with one tab
 * per sub-category. initData first asks for the category tree. When the tree arrives, the tabs and
 * the parallel sublevelList of ids are filled, and initTablayout loads page 1 of the first tab.
 * Tab changes, pull-to-refresh and load-more all call getReport with the selected tab's id, the
 * page in currentIndex and a page size of 20. Every reply comes back to getresponse, which clears
 * dataBeans on page 1, appends otherwise, and redraws the adapter.
 */
package com.callavel.shlingzhang.Fragment.information;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.callavel.shlingzhang.Activity.WebViewActivity;
import com.callavel.shlingzhang.Base.BaseFragment;
import com.callavel.shlingzhang.Bean.DisploreBean;
import com.callavel.shlingzhang.Bean.ReportBean;
import com.callavel.shlingzhang.Bean.ReportClassifyBean;
import com.callavel.shlingzhang.Network.InformationPresenter;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.ToActivityUtil;
import com.callavel.shlingzhang.Tools.UIUtils;
import com.callavel.shlingzhang.adapter.FuturesMarketAdapter;
import com.callavel.shlingzhang.adapter.ItemOffsetDecoration;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class FuturesMarketFragment extends BaseFragment implements InformationPresenter.interface_getReport {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    FuturesMarketAdapter futuresMarketAdapter;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tab_layout)
    TabLayout tablayout;
    List<DisploreBean.DataBean.ListBean> dataBeanList = new ArrayList<>();
    /**
     * Page number of the last report request; 1 means the next successful reply replaces the rows
     * instead of appending to them.
     */
    int currentIndex = 1;
    List<ReportBean.DataBean.ListBean> dataBeans = new ArrayList<>();
    /**
     * Sub-category ids as strings, in the same order as the tabs, so a tab position indexes its id
     * here.
     */
    List<String> sublevelList = new ArrayList<>();
    /**
     * Position of the selected tab, used as the index into sublevelList by refresh and load-more.
     */
    int selectTab = 0;
    boolean tablayoutChange = false;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_information_item;
    }

    @Override
    public void initData() {
        InformationPresenter.getReportClassify(new InformationPresenter.Interface_getReportClassify() {
            @Override
            public void getresponse(ReportClassifyBean bean) {
                // On a non-zero status nothing is added, so sublevelList stays empty and the
                // refresh and load-more guards below only end their animations.
                if (bean.getStatus() == 0) {
                    // Only the first top-level category is used; its sub-list gives both the tab
                    // titles and the ids.
                    List<ReportClassifyBean.DataBean.SublevelListBean> sublevelListBeans = bean.getData().get(0).getSublevelList();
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
        // The adapter is built over dataBeans, which getresponse changes in place before calling
        // notifyDataSetChanged.
        futuresMarketAdapter = new FuturesMarketAdapter(dataBeans, new FuturesMarketAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // the report is shown through the bundled pdf viewer page
                ToActivityUtil.toNextActivity(WebViewActivity.class,
                        new String[]{"url", "file:///android_asset/pdf.html?" + dataBeans.get(position).getnCnt()},
                        new String[]{"title", dataBeans.get(position).getnTitle()});
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(UIUtils.getActivity(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new ItemOffsetDecoration(0));
        recyclerView.setAdapter(futuresMarketAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back to page 1 so that getresponse clears the old rows before adding the fresh
                // page. Before the sub-categories arrive there is nothing to ask for.
                if (sublevelList.isEmpty()) {
                    refreshLayout.finishRefresh();
                    return;
                }
                currentIndex = 1;
                InformationPresenter.getReport(sublevelList.get(selectTab), currentIndex, 20, FuturesMarketFragment.this);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With no sub-categories yet there is no id to page through, so the load-more
                // spinner is just ended.
                if (sublevelList.isEmpty()) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                // Raised before the request so the reply, seeing a value above 1, appends; e.g.
                // after page 1's 20 rows this asks for page 2 and its rows go after them.
                currentIndex++;
                InformationPresenter.getReport(sublevelList.get(selectTab), currentIndex, 20, FuturesMarketFragment.this);
            }
        });
    }


    private void initTablayout() {
        // The tab is selected before the listener is registered, so this selection fires no
        // request, and page 1 of the first sub-category is fetched explicitly on the next line.
        tablayout.getTabAt(0).select();
        InformationPresenter.getReport(sublevelList.get(0), 1, 20, FuturesMarketFragment.this);
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(@NonNull TabLayout.Tab tab) {
                // Resets paging so the reply for the new tab replaces the previous tab's rows
                // rather than appending to them.
                currentIndex = 1;
                selectTab = tab.getPosition();
                InformationPresenter.getReport(sublevelList.get(selectTab), 1, 20, FuturesMarketFragment.this);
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
    public void getresponse(ReportBean bean) {
        if (bean.getStatus() == 0) {

            // unbind sets refreshLayout to null, so a reply arriving after the views are released
            // skips the animation calls.
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
            if (currentIndex == 1) {
                dataBeans.clear();
            }
            dataBeans.addAll(bean.getData().getList());
            futuresMarketAdapter.notifyDataSetChanged();
        }
    }
}
