/*
 * Shows report items one page at a time from InformationPresenter.getReport. Every request uses
 * the same category argument "9" and a page size of 20. A pull-to-refresh resets the page to 1,
 * and a load-more asks for the next page. getresponse replaces the list for page 1 and appends for
 * later pages. A tap opens WebViewActivity on a bundled asset page with the item's nCnt value
 * added as the query string.
 */
package com.callavel.shlingzhang.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.callavel.shlingzhang.Base.BaseActivity;
import com.callavel.shlingzhang.Bean.ReportBean;
import com.callavel.shlingzhang.Network.InformationPresenter;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.ToActivityUtil;
import com.callavel.shlingzhang.Tools.UIUtils;
import com.callavel.shlingzhang.adapter.ItemOffsetDecoration;
import com.callavel.shlingzhang.adapter.NewReportListApter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ReportActivity extends BaseActivity implements InformationPresenter.interface_getReport {

    @BindView(R.id.report_recyclerView)
    RecyclerView report_recyclerView;
    NewReportListApter reportListAdapter;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * 1-based page number shared by the refresh, load-more and response code; it also decides
     * whether a response replaces or extends the list.
     */
    int currentIndex = 1;

    List<ReportBean.DataBean.ListBean> dataBeans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    protected void initData() {
        setTitle("研报信息");
        // The first page is requested at once, before the listeners and adapter are set up.
        InformationPresenter.getReport("9", currentIndex, 20,this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentIndex=1;
                InformationPresenter.getReport("9", currentIndex, 20,ReportActivity.this);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request, so the page to fetch is the next one; from 1, a
                // load-more asks for page 2.
                currentIndex+=1;
                InformationPresenter.getReport("9", currentIndex, 20,ReportActivity.this);
            }
        });
        reportListAdapter = new NewReportListApter(dataBeans, new NewReportListApter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // The item's nCnt value is put right after "?" on the local asset URL, and its
                // nTitle becomes the page title.
                ToActivityUtil.toNextActivity(WebViewActivity.class,new String[]{"url","file:///android_asset/pdf.html?"+dataBeans.get(position).getnCnt()},new String[]{"title", dataBeans.get(position).getnTitle()});
            }
        });

        report_recyclerView.setLayoutManager(new LinearLayoutManager(UIUtils.getActivity(), RecyclerView.VERTICAL, false));
        report_recyclerView.addItemDecoration(new ItemOffsetDecoration(0));
        report_recyclerView.setAdapter(reportListAdapter);

    }

    @Override
    public void getresponse(ReportBean bean) {
        if(bean.getStatus()==0){
            // Page 1 means a first load or a refresh, so old rows are dropped before the new ones
            // are added.
            if(currentIndex==1){
                dataBeans.clear();
            }
            dataBeans.addAll(bean.getData().getList());
            if(refreshLayout!=null){
                // Both gestures are ended because the response does not say whether a refresh or a
                // load-more asked for it.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            reportListAdapter.notifyDataSetChanged();
        } else if (refreshLayout != null) {
            // A refused page ends the gesture, and a refused load-more is asked again next time.
            refreshLayout.finishRefresh(false);
            refreshLayout.finishLoadMore(false);
            if (currentIndex > 1) currentIndex--;
        }
    }
}
