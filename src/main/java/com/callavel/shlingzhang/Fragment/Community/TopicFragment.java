/*
 * Loads the topic list for the board id in the "bkId" argument and shows it through BbsAdapter.
 * initData sends one request for page 1 with "0" as the second argument. Each status-0 reply
 * appends its items to the list that BbsAdapter shares.
 */
package com.callavel.shlingzhang.Fragment.Community;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.callavel.shlingzhang.Base.BaseFragment;
import com.callavel.shlingzhang.Bean.GambitListBean;
import com.callavel.shlingzhang.Network.CommunityPresenter;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.RecyclerViewHelp;
import com.callavel.shlingzhang.adapter.BbsAdapter;

import java.util.ArrayList;
import java.util.List;

public class TopicFragment extends BaseFragment implements
        CommunityPresenter.interface_gambitList {

    @BindView(R.id.bbs_list)
    RecyclerView bbs_list;

    int currentIndex =1;
    BbsAdapter bbsAdapter;

    /**
     * Raw List shared with BbsAdapter by reference and filled in place.
     */
    List list = new ArrayList<>();


    String id;

    @Override
    public void initData() {
        bbsAdapter  = new BbsAdapter(list);

        id =getArguments().getString("bkId");

        // currentIndex is 1 here, and nothing in this class ever changes it.
        CommunityPresenter.gambitList(id,"0",currentIndex,TopicFragment.this);

        bbs_list.setNestedScrollingEnabled(false);

        RecyclerViewHelp.setRecycler(bbs_list,0).setAdapter(bbsAdapter);

    }

    @Override
    public void getresponse(GambitListBean bean) {
        if (bean.getStatus()==0){

            // Nothing clears the list first, so every status-0 reply adds to what is already
            // shown.
            list.addAll(bean.getData().getList());

            bbsAdapter.notifyDataSetChanged();

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_topic;
    }
}
