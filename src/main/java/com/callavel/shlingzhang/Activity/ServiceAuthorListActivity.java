/*
 * Lists authorization services in a RecyclerView. initData builds the adapter around the dataBeans
 * list once, and onStart asks for the list each time the screen becomes visible. The callback
 * replaces the list contents in place, passes the response's state value to the adapter and
 * refreshes it.
 */
package com.callavel.shlingzhang.Activity;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.callavel.shlingzhang.Base.BaseActivity;
import com.callavel.shlingzhang.Bean.CustomListBean;
import com.callavel.shlingzhang.Network.UserPresenter;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.RecyclerViewHelp;
import com.callavel.shlingzhang.adapter.CustomListAdapter;

import java.util.ArrayList;
import java.util.List;

public class ServiceAuthorListActivity extends BaseActivity implements UserPresenter.interface_customList{

    CustomListAdapter customListAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    List<CustomListBean.DataBean.ListBean> dataBeans = new ArrayList<>();
    Boolean state = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_author;
    }

    @Override
    protected void initData() {
        setTitle("授权服务");
        setSystemInvadeBlack(true);
        customListAdapter = new CustomListAdapter(dataBeans);
        RecyclerViewHelp.setRecycler(recyclerView, 15)
                .setAdapter(customListAdapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        UserPresenter.customList(this);
    }

    @Override
    public void getResponse(CustomListBean customListBean) {
        if (customListBean.getStatus() == 0 ){
            // The list is cleared and refilled rather than replaced, because the adapter holds
            // this same list object; a non-zero status keeps the old rows.
            dataBeans.clear();
            dataBeans.addAll(customListBean.getData().getList());
            customListAdapter.setstateDisplay(customListBean.getData().getState());
            customListAdapter.notifyDataSetChanged();
        }
    }
}
