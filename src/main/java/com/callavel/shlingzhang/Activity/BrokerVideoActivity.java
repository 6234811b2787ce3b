/*
 * Plays one video and shows its date, title and author, with a list of related videos below it;
 * tapping a list item switches playback to that item. initData starts two separate requests. One
 * fetches the list for the intent's bkId, which getresponse then fills in. The other fetches the
 * details of the video named by the id extra. Both the first video and any tapped item take the
 * same path: SitePresenter.getInterAliVideoUrl is called with this activity as its listener, and
 * getResponse then starts the player on the first play URL it gets back.
 */
package com.callavel.shlingzhang.Activity;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.callavel.shlingzhang.Base.BaseActivity;
import com.callavel.shlingzhang.Bean.AliVideoUrlBean;
import com.callavel.shlingzhang.Bean.BrokerVideoBean;
import com.callavel.shlingzhang.Bean.VideoListBean;
import com.callavel.shlingzhang.Network.ApiService;
import com.callavel.shlingzhang.Network.CommunityPresenter;
import com.callavel.shlingzhang.Network.ServiceManager;
import com.callavel.shlingzhang.Network.SitePresenter;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.JZMediaAliyun;
import com.callavel.shlingzhang.Tools.RecyclerViewHelp;
import com.callavel.shlingzhang.Tools.ToActivityUtil;
import com.callavel.shlingzhang.Tools.UUDateUtils;
import com.callavel.shlingzhang.adapter.BrokerVideoAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BrokerVideoActivity extends BaseActivity implements CommunityPresenter.interface_videoList, SitePresenter.interface_getalivideourl {
    @BindView(R.id.video_recyclerView)
    RecyclerView video_recyclerView;
    BrokerVideoAdapter brokerVideoAdapter;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.video_name)
    TextView video_name;
    @BindView(R.id.teacher)
    TextView teacher;
    /**
     * The adapter holds this same list object, and getresponse changes it in place and then
     * notifies the adapter, so never assign a new list to this field.
     */
    List<VideoListBean.DataBean.ListBean> entityArrayList = new ArrayList<>();
    @BindView(R.id.player_list_video)
    JzvdStd player;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_broker_video;
    }

    @Override
    protected void initData() {
      String id =   getIntent().getStringExtra("id");
        // Related videos for the intent's bkId; the result arrives in getresponse through the
        // interface_videoList callback.
        CommunityPresenter.videoList(getIntent().getStringExtra("bkId"), 1, this);

        //按id获取点击的视频详情
       ServiceManager.getInstance().creat(ApiService.class).brokerVideo(id).enqueue(new Callback<BrokerVideoBean>() {
            @Override
            public void onResponse(Call<BrokerVideoBean> call, Response<BrokerVideoBean> response) {
                if (response.isSuccessful()) {
                    BrokerVideoBean brokerVideoBean = response.body();
                    // addTime comes back as a numeric string; Long.valueOf throws
                    // NumberFormatException if it is not numeric.
                    time.setText(UUDateUtils.stringToDate(Long.valueOf(brokerVideoBean.getData().getAddTime())));
                    video_name.setText(brokerVideoBean.getData().getVideoName());
                    teacher.setText(brokerVideoBean.getData().getUserName());
                    // Getting the play URL is a second round trip, and playback starts only when
                    // getResponse receives that URL.
                    SitePresenter.getInterAliVideoUrl(brokerVideoBean.getData().getVideoKey(), BrokerVideoActivity.this);
                }
            }

            @Override
            public void onFailure(Call<BrokerVideoBean> call, Throwable t) {

            }
        });
        // A tap updates the three header fields and resolves that item's videoKey, the same steps
        // the detail response takes, so one player is reused for every video.
        brokerVideoAdapter = new BrokerVideoAdapter(entityArrayList, new BrokerVideoAdapter.Onclick() {
            @Override
            public void onClick(int pos) {
                time.setText(UUDateUtils.stringToDate(Long.valueOf(entityArrayList.get(pos).getAddTime())));
                teacher.setText(entityArrayList.get(pos).getUserName());
                video_name.setText(entityArrayList.get(pos).getVideoName());
                SitePresenter.getInterAliVideoUrl(entityArrayList.get(pos).getVideoKey(), BrokerVideoActivity.this);

            }
        });
        new RecyclerViewHelp().setRecycler(video_recyclerView, 0).setAdapter(brokerVideoAdapter);
    }

    @Override
    public void getResponse(AliVideoUrlBean aliVideoUrlBean) {
        // Status 0 plays entry 0 of the play info list, and status 403 opens LoginActivity; any
        // other status changes nothing.
        if (aliVideoUrlBean.getStatus() == 0) {
            Log.e("AliVideoUrlBean",aliVideoUrlBean.getData().getPlayInfoList().get(0).getPlayURL());
            JZDataSource jzDataSource = new JZDataSource(aliVideoUrlBean.getData().getPlayInfoList().get(0).getPlayURL());
            player.setUp(jzDataSource, Jzvd.SCREEN_NORMAL, JZMediaAliyun.class);
            player.batteryLevel.setVisibility(View.GONE);
            player.startVideo();
        }
        if (aliVideoUrlBean.getStatus() == 403) {
            ToActivityUtil.toNextActivity(LoginActivity.class);
            Toast("用户未登录");
        }
    }

    @Override
    public void getresponse(VideoListBean videoListBean) {
        // Replaces the list rather than appending to it, so after each response the list holds
        // exactly the returned items.
        entityArrayList.clear();
        entityArrayList.addAll(videoListBean.getData().getList());
        brokerVideoAdapter.notifyDataSetChanged();
    }
}
