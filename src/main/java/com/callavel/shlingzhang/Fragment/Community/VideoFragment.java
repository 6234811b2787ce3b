/*
 * Shows a paged video list for the board id in the "bkId" argument, with pull-to-refresh and
 * load-more. Both gestures set currentIndex and call the same videoList request, and the single
 * getresponse handler clears or appends depending on that index. Tapping an item opens
 * BrokerVideoActivity with the item's id and the board id. A refused reply ends the gesture as
 * failed and, for load-more, steps the index back.
 */
package com.callavel.shlingzhang.Fragment.Community;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.callavel.shlingzhang.Activity.BrokerVideoActivity;
import com.callavel.shlingzhang.Base.BaseFragment;
import com.callavel.shlingzhang.Bean.VideoListBean;
import com.callavel.shlingzhang.Network.CommunityPresenter;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.RecyclerViewHelp;
import com.callavel.shlingzhang.Tools.ToActivityUtil;
import com.callavel.shlingzhang.adapter.BrokerVideoAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class VideoFragment extends BaseFragment implements
        CommunityPresenter.interface_videoList {

    @BindView(R.id.video_review)
    RecyclerView video_review;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    BrokerVideoAdapter brokerVideoAdapter;

    List<VideoListBean.DataBean.ListBean> entityArrayList = new ArrayList<>();

    /**
     * Page number of the latest request. While it is 1 a successful reply replaces the list; above
     * 1 it is appended.
     */
    int currentIndex = 1;

    String bkId;

    @Override
    public void initData() {
       bkId= getArguments().getString("bkId");

        video_review.setNestedScrollingEnabled(false);

        // The first request uses page 1 directly, which matches currentIndex's starting value.
        CommunityPresenter.videoList(bkId,1,this);

        brokerVideoAdapter = new BrokerVideoAdapter(entityArrayList, new BrokerVideoAdapter.Onclick() {
            @Override
            public void onClick(int position) {

                // position indexes entityArrayList, the same list the adapter draws from, so the
                // clicked row and the id match.
                ToActivityUtil.toNextActivity(BrokerVideoActivity.class,
                        new String[]{"id",entityArrayList.get(position).getId()+""},
                        new String[]{"bkId",bkId});
            }
        });

        RecyclerViewHelp.setRecycler(video_review, 0).setAdapter(brokerVideoAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting first makes the reply clear the list, so the refreshed page replaces
                // the old one.
                currentIndex = 1;

                CommunityPresenter.videoList(bkId,currentIndex,VideoFragment.this);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, 2 becomes 3 before the request. If page 3 is refused, getresponse
                // takes it back to 2, so the next load-more asks for 3 again.
                currentIndex++;

                CommunityPresenter.videoList(bkId,currentIndex,VideoFragment.this);
            }
        });
    }

    @Override
    public void getresponse(VideoListBean bean) {
        if (bean.getStatus()==0){
            // refreshLayout is null after unbind. The list and adapter are still updated in that
            // case.
            if (refreshLayout!=null){
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            // Only page 1 clears, so refresh replaces the list and load-more extends it.
            if (currentIndex==1){
                entityArrayList.clear();
            }

            entityArrayList.addAll(bean.getData().getList());

            brokerVideoAdapter.notifyDataSetChanged();

        } else if (refreshLayout != null) {
            // A refused page ends the gesture, and a refused load-more is asked again next time.
            refreshLayout.finishRefresh(false);
            refreshLayout.finishLoadMore(false);
            // The guard keeps the index at 1 or above, so a refused first page leaves it at 1.
            if (currentIndex > 1) currentIndex--;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video;
    }
}
