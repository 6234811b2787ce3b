/*
 * Lists courses by category. The category list (type "1") becomes tabs, and the selected tab's id
 * drives paged getInvestManage requests whose results fill one recycler. Id and currentIndex hold
 * the current category and page, and they are shared by tab selection, pull to refresh, load more
 * and the response handler. Tapping a course opens ChannelsCoursesViewActivity with its id, its
 * title and type "1".
 */
package com.callavel.shlingzhang.Activity;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.callavel.shlingzhang.Base.BaseActivity;
import com.callavel.shlingzhang.Bean.InvestHomePageClassificationDataBean;
import com.callavel.shlingzhang.Bean.InvestManagetBean;
import com.callavel.shlingzhang.Bean.NewsDisploreBean;
import com.callavel.shlingzhang.Network.InformationPresenter;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.RecyclerViewHelp;
import com.callavel.shlingzhang.Tools.ToActivityUtil;
import com.callavel.shlingzhang.adapter.AllCourseAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class AllCoursesActivity extends BaseActivity implements InformationPresenter.interface_getNewsDisploreClass,
        InformationPresenter.interface_getInvestHomePageClassificationData,
        InformationPresenter.interface_getInvestManage {
    @BindView(R.id.tablayout_holder)
    XTabLayout holderTabLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    AllCourseAdapter allCourseAdapter;
    /**
     * Page number of the latest request, starting at 1; page 1 replaces the list and later pages
     * append to it.
     */
    int currentIndex = 1;
    /**
     * Id of the category whose pages are wanted; it stays empty until the category list arrives.
     */
    String Id = "";
    List<InvestManagetBean.DataDTO.ListDTO> dataDTOList = new ArrayList<>();
    int position = 0;
    List<NewsDisploreBean.DataDTO> disList = new ArrayList<>();
    @Override
    protected void initData() {
        setSystemInvadeBlack(true);
        // The intent must carry "position" as a decimal string naming a valid tab index, or
        // parseInt throws here and the later getTabAt calls find no tab.
        position=Integer.parseInt(getIntent().getStringExtra("position"));
        InformationPresenter.getNewsDisploreClass("1", this);
        allCourseAdapter = new AllCourseAdapter(dataDTOList, new AllCourseAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                ToActivityUtil.toNextActivity(ChannelsCoursesViewActivity.class,
                        new String[]{"id", dataDTOList.get(position).getId() + ""},
                        new String[]{"text", dataDTOList.get(position).getTitle()},
                        new String[]{"type", "1"}
                );
            }
        });
        RecyclerViewHelp.setRecycler(recyclerView, 0).setAdapter(allCourseAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts the current category at page 1, so the response clears the list
                // before adding.
                currentIndex = 1;
                InformationPresenter.getInvestManage(Id, currentIndex, AllCoursesActivity.this);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter is raised before the request, so the response sees currentIndex > 1
                // and appends. Example: with pages 1 and 2 loaded, one pull makes it 3.
                currentIndex++;
                InformationPresenter.getInvestManage(Id, currentIndex, AllCoursesActivity.this);

            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_courses;
    }

    @Override
    public void getresponse(InvestHomePageClassificationDataBean bean, String classificationId) {

    }

    @Override
    public void getresponse(NewsDisploreBean bean) {
        // Only status 0 is handled, and the category list must then hold at least one item,
        // because the first one is requested at once.
        if(bean.getStatus()==0){
            disList.addAll(bean.getData());
            for (int i = 0; i < bean.getData().size(); i++) {
                holderTabLayout.addTab(holderTabLayout.newTab().setText(bean.getData().get(i).getClassName()));
            }
            // The first category is requested before the tab listener is added, so this request
            // does not go through onTabSelected.
            Id = bean.getData().get(0).getId() + "";

            InformationPresenter.getInvestManage(Id, currentIndex, AllCoursesActivity.this);
            holderTabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(XTabLayout.Tab tab) {
                    int position = tab.getPosition();
                    Id = disList.get(position).getId() + "";
                    // Switching tabs starts the new category at page 1, which clears the old
                    // category's items when the answer arrives.
                    currentIndex = 1;
                    setTitle(holderTabLayout.getTabAt(position).getText().toString());

                    InformationPresenter.getInvestManage(Id, currentIndex, AllCoursesActivity.this);

                }

                @Override
                public void onTabUnselected(XTabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(XTabLayout.Tab tab) {

                }
            });
            setTitle(holderTabLayout.getTabAt(position).getText().toString());
            // If the tab from the intent was not already selected, selecting it goes through the
            // listener above, which switches Id and requests that tab's first page; the id check
            // then drops the earlier answer for the first category.
            holderTabLayout.getTabAt(position).select();

        }
    }

    @Override
    public void getresponse(String id, InvestManagetBean bean) {
        // Pages of a category that is no longer selected (answers come in any order) are dropped.
        if(bean.getStatus()==0 && id.equals(Id)){
            // currentIndex is read when the answer arrives, so it reflects the latest request
            // rather than the one this page answers.
            if (currentIndex == 1) {
                dataDTOList.clear();
            }
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
            dataDTOList.addAll(bean.getData().getList());

            allCourseAdapter.notifyDataSetChanged();
        } else if (bean.getStatus() != 0 && refreshLayout != null) {
            // A refused page ends the gesture, and a refused load-more is asked again next time.
            refreshLayout.finishRefresh(false);
            refreshLayout.finishLoadMore(false);
            if (currentIndex > 1) currentIndex--;
        }
    }
}
