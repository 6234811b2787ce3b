/*
 * Plays a video passed by intent extra, either from a room or from a video list, shows its
 * details, and lists related videos in a two-column grid. initData copies the extra into the Vurl,
 * Vimg and text fields, then makes two requests. The video-list reply arrives in
 * getResponse(ApiGetVideo) and builds the grid; the play-URL reply arrives in
 * getResponse(AliVideoUrlBean) and starts playback. Tapping a grid item rewrites the same fields
 * and asks for a new play URL, so the player and labels switch to that video. Pausing the activity
 * releases all players.
 */
package com.callavel.shlingzhang.Activity;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.callavel.shlingzhang.Base.BaseActivity;
import com.callavel.shlingzhang.Bean.AliVideoUrlBean;
import com.callavel.shlingzhang.Bean.ApiGetVideo;
import com.callavel.shlingzhang.Bean.MyVideos;
import com.callavel.shlingzhang.Bean.RoomInfoBean;
import com.callavel.shlingzhang.Network.SitePresenter;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.GlideUtils;
import com.callavel.shlingzhang.Tools.JZMediaAliyun;
import com.callavel.shlingzhang.Tools.SpaceItemDecoration;
import com.callavel.shlingzhang.Tools.ToActivityUtil;
import com.callavel.shlingzhang.Tools.UIUtils;
import com.callavel.shlingzhang.adapter.VideoViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class VideoActivity extends BaseActivity implements SitePresenter.interface_getalivideourl, SitePresenter.interface_apiGetVideo {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_video;
    }
    @BindView(R.id.player_list_video)
    JzvdStd player;
    @BindView(R.id.vtag)
    TextView vtag;
    @BindView(R.id.click)
    TextView click;
    @BindView(R.id.vname)
    TextView vname;
    @BindView(R.id.teacher)
    TextView teacher;
    //传过来的视频bean来自房间
    RoomInfoBean.DataBean.RoomVideoBean roomVideoBean;
    //传过来的视频bean来自课程
    ApiGetVideo.DataEntity.ListEntity listEntity;

    //视频url
    String Vurl="";
    //视频封面url
    String Vimg="";
    //视频类别
    String vtag_text="";
    /**
     * These labels are filled only through setTextView, from initData or a grid click.
     */
    String vname_text="";
    String teacher_text="";
    String click_text="";

    //视频列表的查询条件
    String roomID ="";
    /**
     * Stays null unless the room id is missing, in which case it becomes "1" below.
     */
    String isOpen=null;
    @Override
    protected void initData() {
        roomVideoBean=(RoomInfoBean.DataBean.RoomVideoBean)getIntent().getSerializableExtra("roomVideo");
        // Either extra may be absent; when both are present, apiGetVideo wins because it is
        // applied second.
        listEntity=(ApiGetVideo.DataEntity.ListEntity)getIntent().getSerializableExtra("apiGetVideo");
        if (roomVideoBean!=null){
            Vurl= roomVideoBean.getVUrl();
            Vimg = roomVideoBean.getVImg();
            vtag_text=roomVideoBean.getVTag();
            vname_text=roomVideoBean.getVName();
            teacher_text="主讲："+roomVideoBean.getVTeacher();
            click_text=roomVideoBean.getVClick()+"次播放";
            // Concatenation turns a null room id into the text "null", which the check below
            // depends on.
            roomID=roomVideoBean.getRoomId()+"";

        }
        if (listEntity!=null){
            Vurl= listEntity.getVUrl();
            Vimg = listEntity.getVImg();
            vtag_text=listEntity.getVTag();
            vname_text=listEntity.getVName();
            teacher_text="主讲："+listEntity.getVTeacher();
            click_text=listEntity.getVClick()+"次播放";
            roomID=listEntity.getRoomId()+"";
        }

        //没有房间ID时改为查询开放的视频
        if (roomID.equals("null")){
            isOpen="1";
            roomID="";
        }
        // The list reply arrives in getResponse(ApiGetVideo).
        SitePresenter.apiGetVideo(roomID,null,isOpen,1,10,this);

        SitePresenter.getAliVideoUrl(Vurl,this);
        // The poster shows while the play URL is still resolving.
        GlideUtils.loadDefaultImage(this,Vimg,player.posterImageView);
        setTextView();
    }

    public void setTextView(){
        vtag.setText(vtag_text);
        click.setText(click_text);
        vname.setText(vname_text);
        teacher.setText(teacher_text);
    }

    @Override
    public void getResponse(AliVideoUrlBean aliVideoUrlBean) {
        // Status 0 plays the first play-info entry, 403 goes to login, and any other status is
        // ignored.
        if (aliVideoUrlBean.getStatus()==0) {
            Log.e("AliVideoUrlBean",aliVideoUrlBean.getData().getPlayInfoList().get(0).getPlayURL());
            JZDataSource jzDataSource = new JZDataSource(aliVideoUrlBean.getData().getPlayInfoList().get(0).getPlayURL());
            player.setUp(jzDataSource, Jzvd.SCREEN_NORMAL, JZMediaAliyun.class);
            player.batteryLevel.setVisibility(View.GONE);

            // Playback starts as soon as the URL arrives.
            player.startVideo();
        }
        if (aliVideoUrlBean.getStatus()==403){
            ToActivityUtil.toNextActivity(LoginActivity.class);
            Toast("用户未登录");
        }

    }
    @Override
    public void onBackPressed() {
        // When the player handles Back itself, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // After returning, playback does not resume without another start.
        Jzvd.releaseAllVideos();
    }

    /*课程包数据展示*/
    //    最终的集合
    List<MyVideos> myVideosList =new ArrayList<>();
    @BindView(R.id.video_recyclerView)
    RecyclerView video_recyclerView;

//    视频列表展示的适配器
    VideoViewAdapter videoViewAdapter;

    @Override
    public void getResponse(ApiGetVideo apiGetVideo) {
        if (apiGetVideo.getStatus()==0){
            // Clearing first means a repeated reply replaces the list instead of appending to it.
            myVideosList.clear();
            for (ApiGetVideo.DataEntity.ListEntity listEntity:apiGetVideo.getData().getList()){
                MyVideos myVideos = new MyVideos();
                myVideos.setTitle(listEntity.getVName());
                myVideos.setImgurl(listEntity.getVImg());
                myVideos.setPlays(listEntity.getVClick()+"");
                myVideos.setHost(listEntity.getVTeacher());

                myVideosList.add(myVideos);
            }
            videoViewAdapter = new VideoViewAdapter(myVideosList, position -> {
                // The position indexes the reply's list, which matches myVideosList because both
                // were filled in the same order.
                ApiGetVideo.DataEntity.ListEntity entity = apiGetVideo.getData().getList().get(position);
                Vurl= entity.getVUrl();
                Vimg = entity.getVImg();
                vtag_text=entity.getVTag();
                vname_text=entity.getVName();
                teacher_text="主讲："+entity.getVTeacher();
                click_text=entity.getVClick()+"次播放";
                getLog(entity.getVUrl());
                // The poster and roomID are not updated on click; only the play URL and labels
                // change.
                SitePresenter.getAliVideoUrl(entity.getVUrl(),this);
                setTextView();
            });
            video_recyclerView.setLayoutManager(new GridLayoutManager(UIUtils.getActivity(), 2));
            // Items sit in two columns with 10dp spacing, converted to pixels for the screen.
            video_recyclerView.addItemDecoration(new SpaceItemDecoration(UIUtils.dp2px(UIUtils.getActivity(), 10)));
            video_recyclerView.setAdapter(videoViewAdapter);
            videoViewAdapter.notifyDataSetChanged();
        }
    }
}
