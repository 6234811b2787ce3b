/*
 * Shows a list of popular columns loaded from the server. initData sends the brokerageList request
 * through CommunityPresenter and sets up the adapter over a raw list. The response comes back
 * through getresponse, which appends the returned items only when the status is 0.
 */
package com.callavel.shlingzhang.Activity;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.callavel.shlingzhang.Base.BaseActivity;
import com.callavel.shlingzhang.Bean.BrokerageBean;
import com.callavel.shlingzhang.Network.CommunityPresenter;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.RecyclerViewHelp;
import com.callavel.shlingzhang.adapter.PopularColumnAdapter;

import java.util.ArrayList;
import java.util.List;

public class PopularColumnActivity extends BaseActivity implements CommunityPresenter.interface_brokerageList {


    PopularColumnAdapter popularColumnAdapter;
    /**
     * Raw list shared by reference with the adapter; adding to it and then notifying the adapter
     * is how rows appear.
     */
    List list=new ArrayList();
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_popular_column;
    }

    @Override
    protected void initData() {
        setSystemInvadeBlack(true);
        setTitle("热门专栏");

        CommunityPresenter.brokerageList(this);
        RecyclerViewHelp recyclerViewHelp = new RecyclerViewHelp();
        popularColumnAdapter = new PopularColumnAdapter(list);
        recyclerViewHelp.setRecycler(recyclerview, 10).setAdapter(popularColumnAdapter);
    }

    @Override
    public void getresponse(BrokerageBean broker) {
        if(broker.getStatus()==0){
            // Items are appended with no clearing, so each successful response adds to what is
            // already shown; a non-zero status changes nothing.
            list.addAll(broker.getData().getList());
            popularColumnAdapter.notifyDataSetChanged();

        }
    }
}
