/*
 * Shows a room's policy list, a subscribe toggle and a lock layer, for the room id passed in the
 * "id" argument. initData sends three requests: policy page 1, subscription state and banner type
 * 2. It then wires the list and the refresh and load-more gestures, and each gesture sets
 * currentIndex before asking again. Every policy reply, from any of these, goes to one handler
 * that clears or appends based on currentIndex. isNotice decides whether the subscribe button
 * unsubscribes or subscribes. It is set from the selectNotice reply and flipped after each
 * successful toggle.
 */
package com.callavel.shlingzhang.Fragment.Community;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.callavel.shlingzhang.Activity.LoginActivity;
import com.callavel.shlingzhang.Base.BaseFragment;
import com.callavel.shlingzhang.Bean.BannerBean;
import com.callavel.shlingzhang.Bean.BaseBean;
import com.callavel.shlingzhang.Bean.RoomPolicyBean;
import com.callavel.shlingzhang.Network.ApiService;
import com.callavel.shlingzhang.Network.CommunityPresenter;
import com.callavel.shlingzhang.Network.ServiceManager;
import com.callavel.shlingzhang.Network.SitePresenter;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.AuthorityHelp;
import com.callavel.shlingzhang.Tools.ToActivityUtil;
import com.callavel.shlingzhang.Tools.UIUtils;
import com.callavel.shlingzhang.adapter.ItemOffsetDecoration;
import com.callavel.shlingzhang.adapter.SilkBagAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SilkBagFragment extends BaseFragment implements
        CommunityPresenter.interface_getRoomPolicy,
        CommunityPresenter.interface_selectNotice,
        SitePresenter.interface_getStartBannerByType {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @BindView(R.id.lock_relative_bg)
    RelativeLayout lock_relative_bg;

    @BindView(R.id.notice_img)
    ImageView notice_img;

    @BindView(R.id.subscription_text)
    TextView subscription_text;

    @BindView(R.id.authoritybg)
    ImageView authoritybg;

    @BindView(R.id.authority_status)
    TextView authoritystatus;

    @BindView(R.id.subscription_linear)
    LinearLayout subscription_linear;

    SilkBagAdapter silkBagAdapter;

    /**
     * Page number of the next policy request, starting at 1. While it is 1 a successful reply
     * replaces the list; above 1 the reply is appended.
     */
    int currentIndex=1;

    String roomID;

    /**
     * The same list object is handed to SilkBagAdapter, so it is changed in place and then
     * announced with notifyDataSetChanged rather than replaced.
     */
    List<RoomPolicyBean.DataEntity.ListEntity> entityArrayList = new ArrayList<>();

    /**
     * True means the room is subscribed, so the next tap calls delNotice; false makes it call
     * addNotice.
     */
    boolean isNotice = false;

    @Override
    public void initData() {
        // getArguments() must be set before initData runs, or this line throws a
        // NullPointerException.
        roomID = getArguments().getString("id");

        CommunityPresenter.getRoomPolicy(roomID,currentIndex,this);

        CommunityPresenter.selectNotice(roomID+"",this);

        SitePresenter.getStartBannerByType(2,this);

        silkBagAdapter = new SilkBagAdapter(entityArrayList);

        recyclerView.setLayoutManager(new LinearLayoutManager(UIUtils.getContext(),LinearLayoutManager.VERTICAL,false));
        recyclerView.addItemDecoration(new ItemOffsetDecoration(5));
        recyclerView.setAdapter(silkBagAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 before the request makes getresponse clear the list, so the fresh
                // first page replaces the old items instead of following them.
                currentIndex=1;

                CommunityPresenter.getRoomPolicy(roomID,currentIndex,SilkBagFragment.this);

            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The index rises before the request, so the reply is treated as a later page. For
                // example, with pages 1 and 2 shown it becomes 3 and that page is appended.
                currentIndex++;

                CommunityPresenter.getRoomPolicy(roomID,currentIndex,SilkBagFragment.this);

            }
        });

        // The button flips state only in a successful callback, so the visible label always
        // matches the last confirmed server state.
        subscription_linear.setOnClickListener(v-> {
            if(isNotice){
                ServiceManager.getInstance().creat(ApiService.class).delNotice(roomID+"").enqueue(new Callback<BaseBean>() {

                    @Override

                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {

                        // Only an HTTP success with a body changes state, and only while the page's
                        // views are there; onFailure does nothing.
                        if (response.isSuccessful() && response.body() != null && subscription_text != null){

                            BaseBean bean = response.body();

                            Toast(bean.getMsg());

                            // From now on a tap takes the addNotice branch.
                            isNotice=false;

                            // Subscribe label and colour, the not-subscribed look that
                            // getresponse(BaseBean) also sets.
                            subscription_text.setText("订阅");

                            subscription_text.setTextColor(Color.parseColor("#FF2C4B63"));

                            notice_img.setImageBitmap(UIUtils.getBitmap(R.mipmap.subscription));
                        }

                    }



                    @Override

                    public void onFailure(Call<BaseBean> call, Throwable t) {

                    }

                });

            }else {
                ServiceManager.getInstance().creat(ApiService.class).addNotice(roomID+"").enqueue(new Callback<BaseBean>() {

                    @Override

                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {

                        if (response.isSuccessful() && response.body() != null && subscription_text != null){

                            BaseBean bean = response.body();

                            Toast(bean.getMsg());

                            // From now on a tap takes the delNotice branch, and the label switches
                            // to the unsubscribe text.
                            isNotice=true;
                            subscription_text.setText("取订");

                            subscription_text.setTextColor(Color.parseColor("#FE5D44"));

                            notice_img.setImageBitmap(UIUtils.getBitmap(R.mipmap.take_order));
                        }

                    }



                    @Override

                    public void onFailure(Call<BaseBean> call, Throwable t) {

                    }

                });
            }
        });
    }

    @Override
    public void getresponse(RoomPolicyBean bean) {

        // The 403 and 401 branches leave the list and lock_relative_bg untouched. Only status 0
        // hides the lock layer and loads items. A reply after the page's views are gone (a quick
        // switch to another tab) is dropped.
        if (lock_relative_bg == null) return;
        // refreshLayout is null once the binding is cleared. Both finish calls run, whatever the
        // status, because refresh and load-more share this handler.
        if (refreshLayout!=null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        // For 403 the sign state, status view and auth id go to AuthorityHelp.init, which sets the
        // authority status view.
        if (bean.getStatus()==403){
            AuthorityHelp.init(bean.getData().getSignState(),authoritystatus,bean.getData().getAuthId()+"");
        }

        if(bean.getStatus()==401){
            // For 401 the status view shows a not-logged-in label, and tapping it opens
            // LoginActivity.
            authoritystatus.setText("未登录");

            authoritystatus.setOnClickListener(v-> ToActivityUtil.toNextActivity(LoginActivity.class));

        }

        if (bean.getStatus()==0){

            lock_relative_bg.setVisibility(View.GONE);

            // Only the first page clears, so a reply to a refresh replaces the list and a
            // load-more reply adds to it.
            if (currentIndex==1){
                entityArrayList.clear();
            }

            // getData().getList() must not be null on status 0, or addAll throws.
            entityArrayList.addAll(bean.getData().getList());
            silkBagAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getresponse(BaseBean bean) {

        if (bean.getStatus()==0 && subscription_text != null){
           // The subscription state is read from the message text: status 0 with "已订阅" counts as
           // subscribed, and any other message with status 0 as not subscribed. A non-zero status
           // leaves isNotice and the label as they are.
           if (bean.getMsg().equals("已订阅")){
               isNotice = true;
               subscription_text.setText("取订");
               notice_img.setImageBitmap(UIUtils.getBitmap(R.mipmap.take_order));
           }else {
               isNotice = false;
               subscription_text.setText("订阅");

               notice_img.setImageBitmap(UIUtils.getBitmap(R.mipmap.subscription));
           }
        }
    }

    @Override
    public void addData(BannerBean bean) {
        bean.getStatus();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_silkbag;
    }
}
