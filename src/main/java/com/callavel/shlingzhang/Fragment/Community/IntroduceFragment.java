/*
 * Fills a room's introduction tab from its "id" and "introduceUrl" arguments. initData loads the
 * URL into the WebView or hides it, attaches adapters over two lists the fragment owns, then fires
 * two independent requests. The room info reply refills the cultures and records lists in place,
 * and the teacher-list reply sets the banner pages. The replies may arrive in either order, and
 * each touches only its own views.
 */
package com.callavel.shlingzhang.Fragment.Community;

import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.callavel.shlingzhang.Base.BaseFragment;
import com.callavel.shlingzhang.Bean.RoomInfoBean;
import com.callavel.shlingzhang.Bean.TeachBean;
import com.callavel.shlingzhang.Network.CommunityPresenter;
import com.callavel.shlingzhang.Network.UserPresenter;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.UIUtils;
import com.callavel.shlingzhang.Tools.WebviewTool;
import com.callavel.shlingzhang.adapter.CulturesAdapter;
import com.callavel.shlingzhang.adapter.RecordsAdapter;
import com.callavel.shlingzhang.adapter.TeacherHolderCreator;
import com.to.aboomy.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * 介绍: the room's teachers as a banner, its introduction page ("introduceUrl" argument), and its
 * cultures and trade records from the room info.
 */
public class IntroduceFragment extends BaseFragment implements
        CommunityPresenter.interface_getRoomInfoById,
        UserPresenter.interface_teacherList {

    @BindView(R.id.teacher_banner)
    Banner teacher_banner;

    @BindView(R.id.mWebView)
    WebView mWebView;

    @BindView(R.id.cultures_recyclerView)
    RecyclerView cultures_recyclerView;

    @BindView(R.id.records_recyclerView)
    RecyclerView records_recyclerView;

    /**
     * Created in initData before any request is sent, so both replies find them set.
     */
    CulturesAdapter culturesAdapter;

    RecordsAdapter recordsAdapter;

    /**
     * The adapters hold these same lists, so they are changed in place.
     */
    List<RoomInfoBean.DataBean.CulturesBean> culturesBeanList = new ArrayList<>();

    List<RoomInfoBean.DataBean.RecordsBean> recordsBeanList = new ArrayList<>();

    @Override
    public void initData() {
        // The "id" argument must be supplied when this fragment is created.
        String roomID = getArguments().getString("id");
        String introduceUrl = getArguments().getString("introduceUrl");

        // A null or empty URL hides the WebView with GONE, so it takes no space in the layout.
        if (introduceUrl != null && !introduceUrl.isEmpty()) {
            new WebviewTool().initWebView(mWebView, introduceUrl);
        } else {
            mWebView.setVisibility(View.GONE);
        }

        culturesAdapter = new CulturesAdapter(culturesBeanList);
        cultures_recyclerView.setLayoutManager(new LinearLayoutManager(UIUtils.getContext()));
        // Nested scrolling is off for both lists, so they do not pass their scroll gestures on to
        // a nested-scrolling parent.
        cultures_recyclerView.setNestedScrollingEnabled(false);
        cultures_recyclerView.setAdapter(culturesAdapter);

        recordsAdapter = new RecordsAdapter(recordsBeanList);
        records_recyclerView.setLayoutManager(new LinearLayoutManager(UIUtils.getContext()));
        records_recyclerView.setNestedScrollingEnabled(false);
        records_recyclerView.setAdapter(recordsAdapter);

        // roomID goes unchanged to both presenters as a String; a missing "id" argument sends
        // null.
        CommunityPresenter.getRoomInfoById(roomID, this);
        UserPresenter.teacherList(roomID, this);
    }

    /**
     * Handles the room info reply, and only status 0 changes anything; getData() is expected to be
     * non-null then. Each list is cleared before refilling, so a second reply replaces rather than
     * duplicates: with 3 cultures and null records, cultures shows 3 rows and records shows none.
     */
    @Override
    public void getresponse(RoomInfoBean bean) {
        if (bean.getStatus() == 0) {
            culturesBeanList.clear();
            if (bean.getData().getCultures() != null) {
                culturesBeanList.addAll(bean.getData().getCultures());
            }
            culturesAdapter.notifyDataSetChanged();

            recordsBeanList.clear();
            if (bean.getData().getRecords() != null) {
                recordsBeanList.addAll(bean.getData().getRecords());
            }
            recordsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getResponse(TeachBean bean) {
        // teacher_banner is null once the binding is cleared, so a late reply is dropped.
        if (bean.getStatus() == 0 && teacher_banner != null && bean.getData().getList() != null) {
            teacher_banner.setHolderCreator(new TeacherHolderCreator()).setPages(bean.getData().getList());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_introduce;
    }
}
