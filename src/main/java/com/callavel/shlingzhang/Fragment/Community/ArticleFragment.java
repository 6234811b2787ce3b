/*
 * Shows a paged list of articles for one board in a RecyclerView with pull-to-refresh. initData
 * builds the adapter over the shared list, then asks CommunityPresenter for page currentIndex,
 * passing the board id from the arguments and the fixed type "1". It also wires the refresh
 * callbacks. The presenter reports back through getresponse, which replaces or extends that same
 * list and redraws it.
 */
package com.callavel.shlingzhang.Fragment.Community;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.callavel.shlingzhang.Base.BaseFragment;
import com.callavel.shlingzhang.Bean.GambitListBean;
import com.callavel.shlingzhang.Network.CommunityPresenter;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.RecyclerViewHelp;
import com.callavel.shlingzhang.adapter.ArticleAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ArticleFragment  extends BaseFragment implements CommunityPresenter.interface_gambitList {

    @BindView(R.id.bbs_list)
    RecyclerView bbs_list;
    ArticleAdapter articleAdapter;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Backing store owned by this fragment and handed to ArticleAdapter by reference, so
     * getresponse changes it in place and then only has to notify the adapter.
     */
    List list=new ArrayList();
    /**
     * Page number sent with each request, starting at 1; refresh resets it to 1 and load-more
     * raises it before asking.
     */
    int currentIndex = 1;
    String id;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_topic;
    }
    @Override
    public void initData() {
        articleAdapter=new ArticleAdapter(list);
        bbs_list.setNestedScrollingEnabled(false);
    // The fragment must be created with an arguments Bundle; the board id is read from it under
    // key bkId.
    String id = getArguments().getString("bkId");
        CommunityPresenter.gambitList(id,"1",currentIndex,this);

        new RecyclerViewHelp().setRecycler(bbs_list,0).setAdapter(articleAdapter);
        bbs_list.setNestedScrollingEnabled(false);
        // Load-more and auto load-more are off, so in this code only the first page and
        // pull-to-refresh feed the list.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentIndex = 1;
                CommunityPresenter.gambitList(id,"1",currentIndex,ArticleFragment.this);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                currentIndex = currentIndex+1;
                CommunityPresenter.gambitList(id,"1",currentIndex,ArticleFragment.this);
            }
        });

    }

    @Override
    public void getresponse(GambitListBean u) {
        if(u.getStatus()==0){
            if(refreshLayout!=null){
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            // Page 1 means a first load or a refresh, so the old rows are dropped first; for page
            // 2 the new rows are appended after page 1's.
            if(currentIndex ==1){
                list.clear();
            }
            list.addAll(u.getData().getList());
            articleAdapter.notifyDataSetChanged();
        }
    }
}
