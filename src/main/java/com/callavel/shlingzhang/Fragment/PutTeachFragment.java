/*
 * Builds a course landing screen with a banner carousel, a horizontal category strip and three
 * course lists, each shown from a list field that a presenter callback refills. initData sets
 * click handlers and creates the adapters over those lists, which start empty. onStart asks the
 * presenters for strip and course data on every start, while banner data is requested from
 * initData. Each callback on status 0 clears its list, copies the new items in and notifies that
 * list's adapter, so the adapters must exist before any response arrives.
 */
package com.callavel.shlingzhang.Fragment;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.callavel.shlingzhang.Activity.AllCoursesActivity;
import com.callavel.shlingzhang.Activity.ChannelsCoursesViewActivity;
import com.callavel.shlingzhang.Activity.WebViewActivity;
import com.callavel.shlingzhang.Base.BaseFragment;
import com.callavel.shlingzhang.Bean.BannerBean;
import com.callavel.shlingzhang.Bean.InvestHomePageClassificationDataBean;
import com.callavel.shlingzhang.Bean.InvestManagetBean;
import com.callavel.shlingzhang.Bean.NewsDisploreBean;
import com.callavel.shlingzhang.Network.InformationPresenter;
import com.callavel.shlingzhang.Network.SitePresenter;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.IndicatorViewTool;
import com.callavel.shlingzhang.Tools.RecyclerViewHelp;
import com.callavel.shlingzhang.Tools.ToActivityUtil;
import com.callavel.shlingzhang.Tools.UIUtils;
import com.callavel.shlingzhang.adapter.ForYouCourseAdapter;
import com.callavel.shlingzhang.adapter.HotCourseAdapter;
import com.callavel.shlingzhang.adapter.InvestAdapter;
import com.callavel.shlingzhang.adapter.NewCourseAdapter;
import com.callavel.shlingzhang.adapter.ResearchReportHolderCreator;
import com.to.aboomy.banner.Banner;
import com.to.aboomy.banner.ScaleInTransformer;

import java.util.ArrayList;
import java.util.List;

public class PutTeachFragment extends BaseFragment implements SitePresenter.interface_getStartBannerByType, InformationPresenter.interface_getInvestManage, InformationPresenter.interface_getInvestHomePageClassificationData, InformationPresenter.interface_getNewsDisploreClass {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.putteach_recyclerview)
    RecyclerView putteach_recyclerview;
    @BindView(R.id.new_courses_recyclerView)
    RecyclerView new_courses_recyclerView;
    @BindView(R.id.hot_courses_recyclerView)
    RecyclerView hot_courses_recyclerView;
    @BindView(R.id.foryou_courses_recyclerView)
    RecyclerView foryou_courses_recyclerView;
    /**
     * Five entry rows, each opening the all-courses screen with a fixed position string from "0"
     * to "4".
     */
    @BindView(R.id.put1)
    LinearLayout put1;
    @BindView(R.id.put2)
    LinearLayout put2;
    @BindView(R.id.put3)
    LinearLayout put3;
    @BindView(R.id.put4)
    LinearLayout put4;
    @BindView(R.id.put5)
    LinearLayout put5;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_putteach;
    }

    /**
     * The strip's items are cleared and refilled in place, so the list reference passed to
     * investAdapter in initData stays the one being updated.
     */
    List<NewsDisploreBean.DataDTO> listDTOS = new ArrayList<>();
    InvestAdapter investAdapter;

    NewCourseAdapter newCourseAdapter;
    HotCourseAdapter hotCourseAdapter;
    ForYouCourseAdapter forYouCourseAdapter;

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back to the fragment fetches the strip and all three
        // course lists again. Replies to the three getInvestManage calls arrive through
        // getresponse(String, InvestManagetBean), where the type string picks the list.
        InformationPresenter.getNewsDisploreClass("1",this);
        InformationPresenter.getInvestManage("15",1,this);
        InformationPresenter.getInvestManage("16",1,this);
        InformationPresenter.getInvestManage("17",1,this);
    }

    @Override
    public void initData() {
        // The reply to this banner request comes back through addData.
        SitePresenter.getStartBannerByType(5,this);
        put1.setOnClickListener(view -> {
            ToActivityUtil.toNextActivity(AllCoursesActivity.class,new String[]{"position","0"});
        });
        put2.setOnClickListener(view -> {
            ToActivityUtil.toNextActivity(AllCoursesActivity.class,new String[]{"position","1"});
        });
        put3.setOnClickListener(view -> {
            ToActivityUtil.toNextActivity(AllCoursesActivity.class,new String[]{"position","2"});
        });
        put4.setOnClickListener(view -> {
            ToActivityUtil.toNextActivity(AllCoursesActivity.class,new String[]{"position","3"});
        });
        put5.setOnClickListener(view -> {
            ToActivityUtil.toNextActivity(AllCoursesActivity.class,new String[]{"position","4"});
        });
        // Both page margins are given in dp, 5 and 10, and converted to pixels for the current
        // activity.
        banner.setPageMargin( UIUtils.dp2px(UIUtils.getActivity(), 5), UIUtils.dp2px(UIUtils.getActivity(), 10)).setPageTransformer(true, new ScaleInTransformer());

        // A tapped strip item passes its adapter position straight through as the all-courses
        // position, so item 2 opens position "2", the same scheme the put rows use.
        investAdapter = new InvestAdapter(listDTOS, new InvestAdapter.OnClick() {
            @Override
            public void setOnClick(int position) {
                ToActivityUtil.toNextActivity(AllCoursesActivity.class, new String[]{"position", "" + position});
            }
        });
        RecyclerViewHelp.setRecyclerHorizontal(putteach_recyclerview, 5).setAdapter(investAdapter);
        newCourseAdapter=new NewCourseAdapter(newCoursesList, new NewCourseAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Reads the tapped item from the same list the adapter shows and passes its id,
                // made a string by concatenation, and its title on to toWebView.
                toWebView(""+newCoursesList.get(position).getId(),newCoursesList.get(position).getTitle());
            }
        });
        RecyclerViewHelp.setRecyclerHorizontal(new_courses_recyclerView,5).setAdapter(newCourseAdapter);
        hotCourseAdapter=new HotCourseAdapter(hotCoursesList, new HotCourseAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                toWebView(""+hotCoursesList.get(position).getId(),hotCoursesList.get(position).getTitle());
            }
        });
        RecyclerViewHelp.setRecyclerHorizontal(hot_courses_recyclerView,5).setAdapter(hotCourseAdapter);
        forYouCourseAdapter=new ForYouCourseAdapter(forYouCoursesList, new ForYouCourseAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                toWebView(""+forYouCoursesList.get(position).getId(),forYouCoursesList.get(position).getTitle());
            }
        });
        // Unlike the three horizontal lists above, this list is set up through setRecycler with
        // 10.
        RecyclerViewHelp.setRecycler(foryou_courses_recyclerView,10).setAdapter(forYouCourseAdapter);
    }

    @Override
    public void addData(BannerBean bannerBean) {
        // The banner is set up only when the status is 0; any other status leaves it unchanged.
        if (bannerBean.getStatus()==0){
            banner.setIndicator(IndicatorViewTool.getIndicatorView())
                    .setHolderCreator(new ResearchReportHolderCreator(new ResearchReportHolderCreator.Onclick() {
                        @Override
                        public void click(int position) {
                            // The click handler captures bannerBean, so position indexes the same
                            // page list given to setPages. The page's target URL is appended to a
                            // fixed base address, and its getSTitle value is used as the title.
                            ToActivityUtil.toNextActivity(WebViewActivity.class, new String[]{"url", "https://app.example/#/app" + bannerBean.getData().get(position).getTargetUrl()}, new String[]{"title", bannerBean.getData().get(position).getSTitle()});
                        }
                    })).setPages(bannerBean.getData());
        }
    }
    /**
     * These lists back the new, hot and for-you adapters and are refilled in place, never
     * replaced.
     */
    List<InvestManagetBean.DataDTO.ListDTO> newCoursesList=new ArrayList<>();
    List<InvestManagetBean.DataDTO.ListDTO> hotCoursesList=new ArrayList<>();
    List<InvestManagetBean.DataDTO.ListDTO> forYouCoursesList=new ArrayList<>();
    @Override
    public void getresponse(String type, InvestManagetBean bean) {
        // A reply for "16", for example, replaces hotCoursesList and refreshes hotCourseAdapter. A
        // type other than "15", "16" or "17" matches no case and changes nothing. A status other
        // than 0 is ignored.
        if (bean.getStatus()==0){
            switch (type){
                case "15":
                    newCoursesList.clear();
                    newCoursesList.addAll(bean.getData().getList());
                    newCourseAdapter.notifyDataSetChanged();
                    break;
                case "16":
                    hotCoursesList.clear();
                    hotCoursesList.addAll(bean.getData().getList());
                    hotCourseAdapter.notifyDataSetChanged();
                    break;
                case "17":
                    forYouCoursesList.clear();
                    forYouCoursesList.addAll(bean.getData().getList());
                    forYouCourseAdapter.notifyDataSetChanged();
                    break;
            }
        }

    }

    @Override
    public void getresponse(InvestHomePageClassificationDataBean investHomePageClassificationDataBean, String s) {
        investHomePageClassificationDataBean.getStatus();
    }

    @Override
    public void getresponse(NewsDisploreBean bean) {
        // On status 0 the strip list is replaced with the returned items and investAdapter is
        // refreshed.
        if (bean.getStatus()==0){
            listDTOS.clear();
            listDTOS.addAll(bean.getData());
            investAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Opens the course view with the id, a fixed type of "1" and the title passed as the "text"
     * extra.
     */
    public void toWebView(String id,String title){
        ToActivityUtil.toNextActivity(ChannelsCoursesViewActivity.class,new String[]{"id",id},new String[]{"type","1"},new String[]{"text",title});
    }
}
