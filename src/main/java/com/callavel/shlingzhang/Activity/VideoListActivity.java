/*
 * Shows a paged list of videos in two categories picked by two tabs, and plays them inline. Each
 * page is requested with SitePresenter.apiGetVideo using the category in indexlinear, the page in
 * currentIndex and a page size of 20. The answer reaches getResponse(ApiGetVideo), which turns
 * each item into a MyVideos entry with an empty url and then asks getAliVideoUrl for that entry's
 * playable address. getResponse(AliVideoUrlBean, int) fills in the address by list position. Tab
 * clicks, pull-to-refresh, load-more and the response handler all share currentIndex, indexlinear
 * and myVideosList, and playback is stopped on pause, on a tab switch and when the playing row
 * scrolls away.
 */
package com.callavel.shlingzhang.Activity;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.callavel.shlingzhang.Base.BaseActivity;
import com.callavel.shlingzhang.Bean.AliVideoUrlBean;
import com.callavel.shlingzhang.Bean.ApiGetVideo;
import com.callavel.shlingzhang.Bean.MyVideos;
import com.callavel.shlingzhang.Network.SitePresenter;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.RecyclerViewHelp;
import com.callavel.shlingzhang.adapter.VideoListAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class VideoListActivity extends BaseActivity implements SitePresenter.interface_apiGetVideo, SitePresenter.interface_getalivideourl_myVideos {
    @BindView(R.id.video_recry)
    RecyclerView video_recry;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.gutures_knowledge_linear)
    LinearLayout gutures_knowledge_linear;
    @BindView(R.id.gutures_academy_linear)
    LinearLayout gutures_academy_linear;
    @BindView(R.id.gutures_knowledge_text)
    TextView gutures_knowledge_text;
    @BindView(R.id.gutures_academy_text)
    TextView gutures_academy_text;
    @BindView(R.id.gutures_knowledge_card)
    CardView gutures_knowledge_card;
    @BindView(R.id.gutures_academy_card)
    CardView gutures_academy_card;
    VideoListAdapter videoListAdapter;
    /**
     * Page number, starting at 1. getResponse clears the list only when this is 1, so every path
     * that starts over sets it back to 1 before it sends a request.
     */
    int currentIndex=1;
    /**
     * Category sent to apiGetVideo: "0" for the knowledge tab and "1" for the academy tab. Refresh
     * and load-more reuse whichever tab was last chosen.
     */
    String indexlinear="0";
    /**
     * Backing list shared with videoListAdapter; the positions passed to getAliVideoUrl index into
     * it.
     */
    List<MyVideos> myVideosList = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_list_video;
    }

    @Override
    protected void initData() {
        initOnclick();
        setSystemInvadeBlack(true);
        setTitle("期市大讲堂");
        // First page of category "0", which matches the starting value of indexlinear, so the
        // first tab is the one loaded.
        SitePresenter.apiGetVideo(null, "0",
                "1", currentIndex, 20, this);

        videoListAdapter=new VideoListAdapter(myVideosList);
        new RecyclerViewHelp().setRecycler(video_recry, 10).setAdapter(videoListAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting to page 1 makes getResponse replace the list instead of appending to
                // it.
                currentIndex = 1;
                SitePresenter.apiGetVideo(null, indexlinear,
                        "1", currentIndex, 20, VideoListActivity.this);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The next page is appended because currentIndex is no longer 1; after pages 1 and
                // 2 the list holds up to 40 entries.
                currentIndex++;
                SitePresenter.apiGetVideo(null, indexlinear,
                        "1", currentIndex, 20, VideoListActivity.this);

            }
        });

        video_recry.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                Jzvd jzvd = view.findViewById(R.id.jzvdstd);
                // Matches the detached row to the running player by its current URL, so scrolling
                // some other row out of view leaves playback alone.
                if (jzvd != null && Jzvd.CURRENT_JZVD != null && jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    // A player in fullscreen keeps playing even when its row leaves the list.
                    if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });
    }

    private void initOnclick() {
        // Each tab click stops playback, swaps the highlight color and card between the two tabs,
        // and reloads page 1 of that tab's category.
        gutures_knowledge_linear.setOnClickListener((view)->{
            Jzvd.releaseAllVideos();
            gutures_knowledge_text.setTextColor(Color.parseColor("#FFFE5D44"));
            gutures_academy_text.setTextColor(Color.parseColor("#FF2C4B63"));
            gutures_knowledge_card.setVisibility(View.VISIBLE);
            gutures_academy_card.setVisibility(View.INVISIBLE);
            currentIndex = 1;
            indexlinear="0";
            SitePresenter.apiGetVideo(null, indexlinear,
                    "1", currentIndex, 20, VideoListActivity.this);
        });
        gutures_academy_linear.setOnClickListener((view)->{
            Jzvd.releaseAllVideos();
            gutures_knowledge_text.setTextColor(Color.parseColor("#FF2C4B63"));
            gutures_academy_text.setTextColor(Color.parseColor("#FFFE5D44"));
            gutures_knowledge_card.setVisibility(View.INVISIBLE);
            gutures_academy_card.setVisibility(View.VISIBLE);
            currentIndex = 1;
            indexlinear="1";
            SitePresenter.apiGetVideo(null, indexlinear,
                    "1", currentIndex, 20, VideoListActivity.this);
        });
    }

    @Override
    public void onBackPressed() {
        // When the player handles the back press itself, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any playing video when the activity leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void getResponse(ApiGetVideo apiGetVideo) {
        // Only status 0 is handled; any other status changes nothing here.
        if (apiGetVideo.getStatus() == 0) {
            if (currentIndex == 1) {
                myVideosList.clear();
            }
            // Ends both indicators, because the request may have come from either a refresh or a
            // load-more.
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
            for (int i = 0; i < apiGetVideo.getData().getList().size(); i++) {
                MyVideos myVideos = new MyVideos();
                myVideos.setTitle(apiGetVideo.getData().getList().get(i).getVName());
                myVideos.setImgurl(apiGetVideo.getData().getList().get(i).getVImg());
                myVideos.setPlays(apiGetVideo.getData().getList().get(i).getVClick() + "");
                myVideos.setHost(apiGetVideo.getData().getList().get(i).getVTeacher());
                // Empty until the matching getAliVideoUrl answer sets the playable address.
                myVideos.setUrl("");
                myVideosList.add(myVideos);
                // position in the whole list, so later pages update their own items; an answer that
                // comes after a refresh or tab switch replaced the entry is dropped
                SitePresenter.getAliVideoUrl(apiGetVideo.getData().getList().get(i).getVUrl(), myVideosList.size() - 1,
                        (bean, position) -> { if (myVideosList.indexOf(myVideos) == position) getResponse(bean, position); });
            }
            // Redraws with titles and images right away, before the addresses arrive.
            videoListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getResponse(AliVideoUrlBean aliVideoUrlBean, int position) {
        // Takes the first play info entry as the URL and stores it on the entry at the position
        // given when the request was made.
        myVideosList.get(position).setUrl(aliVideoUrlBean.getData().getPlayInfoList().get(0).getPlayURL());
        videoListAdapter.notifyDataSetChanged();
    }
}
