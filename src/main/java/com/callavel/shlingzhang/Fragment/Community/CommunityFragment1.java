/*
 * Drives the community home page: a vertical discussion list with pull-to-refresh and paging, plus
 * a horizontal strip of popular columns. onStart fetches page 1 of the discussion list and the
 * column list each time the fragment starts. Refresh and load-more reuse the same discussion
 * request with currentIndex reset or advanced. Both presenter results arrive through the two
 * getresponse overloads, which fill the shared lists bound to BbsAdapter and
 * PopularColumnLineAdapter. The public setAuthority toggles a lock overlay with a status label.
 */
package com.callavel.shlingzhang.Fragment.Community;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.callavel.shlingzhang.Activity.LoginActivity;
import com.callavel.shlingzhang.Activity.PopularColumnActivity;
import com.callavel.shlingzhang.Base.BaseFragment;
import com.callavel.shlingzhang.Bean.BrokerageBean;
import com.callavel.shlingzhang.Bean.GambitListBean;
import com.callavel.shlingzhang.Network.CommunityPresenter;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.RecyclerViewHelp;
import com.callavel.shlingzhang.Tools.ToActivityUtil;
import com.callavel.shlingzhang.Tools.UIUtils;
import com.callavel.shlingzhang.adapter.BbsAdapter;
import com.callavel.shlingzhang.adapter.ItemOffsetDecoration;
import com.callavel.shlingzhang.adapter.PopularColumnLineAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区-首页
 */
public class CommunityFragment1 extends BaseFragment implements CommunityPresenter.interface_gambitList, CommunityPresenter.interface_brokerageList {

    @BindView(R.id.popular_column)
    RecyclerView popular_column;
    @BindView(R.id.bbs_list)
    RecyclerView bbs_list;
    PopularColumnLineAdapter popularColumnAdapter;
    BbsAdapter bbsAdapter;
    /**
     * list holds the discussion rows shown by bbsAdapter and list2 the popular columns for
     * popularColumnAdapter; the getresponse overloads fill both in place.
     */
    List list = new ArrayList();
    List list2 = new ArrayList();
    @BindView(R.id.authority_lock)
    LinearLayout authority_lock;
    @BindView(R.id.community_staus)
    TextView community_staus;
    @BindView(R.id.hotcolumn)
    TextView hotcolumn;
    //下拉刷新布局
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.hot_linear)
    LinearLayout hot_linear;
    int currentIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community1;
    }

    @Override
    public void onStart() {
        // This runs on every onStart and reloads from the first page, as a refresh does.
        super.onStart();
        //综合讨论列表
        currentIndex = 1;
        // Passes null for both the id and type arguments that ArticleFragment fills in, together
        // with page 1.
        CommunityPresenter.gambitList(null, null, currentIndex, this);
        //热门经纪
        CommunityPresenter.brokerageList(this);
    }

    /**
     * 设置权限
     */

    public void setAuthority(int visibility, String status) {
        // Any exception from these view updates, such as a null status or views not yet bound, is
        // caught and dropped, so the rest of the call is skipped.
        try {
            authority_lock.setVisibility(visibility);
            community_staus.setText(status);
            // Only the exact "未登录" status makes the label open LoginActivity on tap; for other
            // statuses this method leaves any earlier listener in place.
            if (status.equals("未登录")) {
                community_staus.setOnClickListener(v -> ToActivityUtil.toNextActivity(LoginActivity.class));
            }
        } catch (Exception E) {
        }
    }

    @Override
    public void initData() {
        bbsAdapter = new BbsAdapter(list);
        new RecyclerViewHelp().setRecycler(bbs_list, 0).setAdapter(bbsAdapter);
        popularColumnAdapter = new PopularColumnLineAdapter(list2);
        // ItemOffsetDecoration with value 10 spaces out the horizontally laid out column cards.
        ItemOffsetDecoration itemOffsetDecoration = new ItemOffsetDecoration(10);
        popular_column.setLayoutManager(new LinearLayoutManager(UIUtils.getActivity(), LinearLayoutManager.HORIZONTAL, false));
        popular_column.addItemDecoration(itemOffsetDecoration);
        popular_column.setNestedScrollingEnabled(false);
        popular_column.setAdapter(popularColumnAdapter);


        hotcolumn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToActivityUtil.toNextActivity(PopularColumnActivity.class);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentIndex = 1;
                CommunityPresenter.gambitList(null, null, currentIndex, CommunityFragment1.this);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The index is raised before the request, so currentIndex already names the page
                // whose response getresponse will append, e.g. 1 becomes 2.
                currentIndex = currentIndex + 1;
                CommunityPresenter.gambitList(null, null, currentIndex, CommunityFragment1.this);
            }
        });
    }

    @Override
    public void getresponse(GambitListBean u) {
        if (u.getStatus() == 0) {
            // The binding nulls this field on unbind, so a response that arrives afterwards skips
            // stopping the animations.
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
            // A currentIndex of 1 covers both onStart and refresh, so the list is replaced; any
            // later page is appended to what is already shown.
            if (currentIndex == 1) {
                list.clear();
            }
            list.addAll(u.getData().getList());
            bbsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getresponse(BrokerageBean u) {
        if (u.getStatus() == 0) {
            // Columns are replaced wholesale on each response, with no paging.
            list2.clear();
            list2.addAll(u.getData().getList());
            popularColumnAdapter.notifyDataSetChanged();
            // The strip is shown only with at least two columns: 0 or 1 hides hot_linear, while 2
            // or more shows it.
            if (list2.size() > 1) {
                hot_linear.setVisibility(View.VISIBLE);
            } else {
                hot_linear.setVisibility(View.GONE);
            }
        }
    }
}
