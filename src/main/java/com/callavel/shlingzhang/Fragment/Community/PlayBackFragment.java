/*
 * Shows a room's replay list with pull-to-refresh and load-more paging. initData attaches
 * RePlayAdapter to a list the fragment owns and requests the first page. Each refresh or load-more
 * changes currentIndex and requests again. getresponse reports access state on authoritystatus for
 * 403 and 401. On status 0 it hides the lock overlay, ends both indicators and merges the page
 * into the list.
 */
package com.callavel.shlingzhang.Fragment.Community;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.callavel.shlingzhang.Activity.LoginActivity;
import com.callavel.shlingzhang.Base.BaseFragment;
import com.callavel.shlingzhang.Bean.ApiGetVideo;
import com.callavel.shlingzhang.Bean.RoomVideoBean;
import com.callavel.shlingzhang.Network.CommunityPresenter;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.AuthorityHelp;
import com.callavel.shlingzhang.Tools.ToActivityUtil;
import com.callavel.shlingzhang.Tools.UIUtils;
import com.callavel.shlingzhang.adapter.ItemOffsetDecoration;
import com.callavel.shlingzhang.adapter.RePlayAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 回放: the room's replay videos, paged 20 at a time. A tap is handled by RePlayAdapter.
 */
public class PlayBackFragment extends BaseFragment implements CommunityPresenter.interface_getRoomVideo {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @BindView(R.id.lock_relative_bg)
    RelativeLayout lock_relative_bg;

    @BindView(R.id.authority_status)
    TextView authoritystatus;

    RePlayAdapter rePlayAdapter;

    /**
     * 1-based page. When the reply arrives, page 1 replaces the list and later pages are appended.
     */
    int currentIndex = 1;

    String roomID;

    /**
     * Shared with rePlayAdapter, so it is only changed in place and notifyDataSetChanged follows.
     */
    List<ApiGetVideo.DataEntity.ListEntity> entityArrayList = new ArrayList<>();

    @Override
    public void initData() {
        // The "id" argument must be supplied when this fragment is created.
        roomID = getArguments().getString("id");

        rePlayAdapter = new RePlayAdapter(entityArrayList);
        recyclerView.setLayoutManager(new LinearLayoutManager(UIUtils.getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new ItemOffsetDecoration(5));
        recyclerView.setAdapter(rePlayAdapter);

        // Refresh resets to page 1 so the reply replaces the list. Load-more bumps the page first,
        // so after two load-mores page 3 is requested, and a refresh afterwards starts again from
        // 1.
        refreshLayout.setOnRefreshListener(layout -> {
            currentIndex = 1;
            getRoomVideo();
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            currentIndex++;
            getRoomVideo();
        });

        getRoomVideo();
    }

    /**
     * getRoomVideo's second parameter is sent as pageNum.
     */
    private void getRoomVideo() {
        // roomID must be a decimal integer string, because Integer.parseInt throws
        // NumberFormatException otherwise, including for a null roomID.
        CommunityPresenter.getRoomVideo(Integer.parseInt(roomID), currentIndex, this);
    }

    @Override
    public void getresponse(RoomVideoBean bean) {
        // The views are null once the binding is cleared, so a late reply only updates the list.
        if (bean.getStatus() == 403 && authoritystatus != null) {
            // On 403, the sign state and authId (as text) go to AuthorityHelp.init, with
            // authoritystatus as the view to use.
            AuthorityHelp.init(bean.getData().getSignState(), authoritystatus, bean.getData().getAuthId() + "");
        }

        if (bean.getStatus() == 401 && authoritystatus != null) {
            authoritystatus.setText("未登录");
            authoritystatus.setOnClickListener(v -> ToActivityUtil.toNextActivity(LoginActivity.class));
        }

        if (bean.getStatus() == 0) {
            if (refreshLayout != null) {
                lock_relative_bg.setVisibility(View.GONE);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            // For example, a page-2 reply with 20 rows after 20 already shown leaves 40, while a
            // page-1 reply empties the list first.
            if (currentIndex == 1) {
                entityArrayList.clear();
            }

            entityArrayList.addAll(bean.getData().getList());
            rePlayAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_playback;
    }
}
