/*
 * Lists the user's communities. initData attaches an adapter over myCommunityList to the
 * RecyclerView, then calls ApiService.authList asynchronously. On a successful response it
 * rebuilds the list from the returned items and asks the adapter to redraw. Each item becomes a
 * MyCommunity holding a validity period, icon, name, title colour, the raw item and a status
 * label. The adapter and the callback share one list instance, so the list is refilled in place
 * rather than replaced.
 */
package com.callavel.shlingzhang.Activity;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.callavel.shlingzhang.Base.BaseActivity;
import com.callavel.shlingzhang.Bean.AuthListBean;
import com.callavel.shlingzhang.Bean.MyCommunity;
import com.callavel.shlingzhang.Network.ApiService;
import com.callavel.shlingzhang.Network.ServiceManager;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.RecyclerViewHelp;
import com.callavel.shlingzhang.Tools.UUDateUtils;
import com.callavel.shlingzhang.adapter.MyCommunityAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyCommunityActivity extends BaseActivity {
    @BindView(R.id.recy_community)
    RecyclerView recy_community;
    /**
     * The adapter keeps this exact instance, so it must only be changed in place (clear/add);
     * assigning a new list would leave the adapter showing the old one.
     */
    List<MyCommunity> myCommunityList = new ArrayList<>();
    MyCommunityAdapter myCommunityAdapter ;
    /**
     * Holds the label picked by the switch for the item being built; being a field, it keeps its
     * last value from one item to the next.
     */
    String servicetext = "";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_community;
    }

    @Override
    protected void initData() {
        setTitle("我的社区");
        setSystemInvadeBlack(true);
        myCommunityAdapter = new MyCommunityAdapter(myCommunityList);
        new RecyclerViewHelp().setRecycler(recy_community,10).setAdapter(myCommunityAdapter);
        // Retrofit's enqueue runs the request off the main thread and delivers
        // onResponse/onFailure back on the Android main thread, which is why the adapter can be
        // notified directly there.
        ServiceManager.getInstance().creat(ApiService.class).authList().enqueue(new Callback<AuthListBean>() {
            @Override
            public void onResponse(Call<AuthListBean> call, Response<AuthListBean> response) {
                if (response.isSuccessful()) {
                    AuthListBean bean = response.body();
                    // The list is cleared before the null-body check, so a successful response
                    // with no body empties the list and returns before the adapter is notified.
                    myCommunityList.clear();
                    if(bean == null){
                        return;
                    }
                    for (int i = 0; i < bean.getData().size(); i++) {
                        MyCommunity myCommunity = new MyCommunity();
                        // Start and end times are each formatted by UUDateUtils.stringToDate3 and
                        // joined with "至", giving "<start>至<end>".
                        myCommunity.setEffectiveTime(UUDateUtils.stringToDate3(bean.getData().get(i).getAddTime()) + "至" +
                                UUDateUtils.stringToDate3(bean.getData().get(i).getEndTime()));
                        myCommunity.setImg(bean.getData().get(i).getIconImg());
                        myCommunity.setTitle(bean.getData().get(i).getRoomName());
                        myCommunity.setTitleColor(bean.getData().get(i).getFontColor());
                        // Keeps the whole response item so code that reads MyCommunity later can
                        // reach fields not copied above.
                        myCommunity.setData(bean.getData().get(i));

                        // -2:已过期 -1:未授权 0:未提交 1:待审核 2:通过(stopAuth 0服务中 非0已终止) 3:未通过
                        switch (bean.getData().get(i).getSignState()){
                            case -1:
                                servicetext = "未授权";
                                break;
                            case 0:
                                servicetext = "未提交";
                                break;
                            case 1:
                                servicetext = "待审核";
                                break;
                            case 2:
                                // signState 2 alone depends on stopAuth: 0 gives "服务中"; any other
                                // value, such as 1 or -1, gives "已终止".
                                if(bean.getData().get(i).getStopAuth()==0){
                                    servicetext = "服务中";
                                }else {
                                    servicetext = "已终止";
                                }
                                break;
                            case 3:
                                servicetext = "未通过";
                                break;
                            case -2:
                                servicetext = "已过期";
                                break;
                        }
                        myCommunity.setServiceText(servicetext);
                        myCommunityList.add(myCommunity);
                    }
                    // One full refresh after all items are added; individual insert positions are
                    // not reported.
                    myCommunityAdapter.notifyDataSetChanged();
                }
            }

            // Failures are ignored: no message is shown and the list keeps its previous contents.
            @Override
            public void onFailure(Call<AuthListBean> call, Throwable t) {

            }
        });
    }
}
