/*
 * Wraps each backend request for news, reports, discovery lists, investment-manager data, video
 * URLs and banners in a static method. Each method gets the ApiService from the ServiceManager
 * singleton, queues the request asynchronously with Retrofit and returns at once. Later it hands
 * the parsed body to a listener the caller supplied. The listener is called only when the HTTP
 * status is in the 2xx range; network or parse failures end in a toast, a log line or nothing,
 * depending on the method. The account methods updatePwd and register take no listener and act on
 * the result themselves. No state is kept between calls, so any method can be called in any order
 * and repeated.
 */
package com.callavel.shlingzhang.Network;

import android.util.Log;
import android.widget.Toast;

import com.callavel.shlingzhang.Activity.Forget4Activity;
import com.callavel.shlingzhang.Activity.LoginActivity;
import com.callavel.shlingzhang.Bean.BaseBean;
import com.callavel.shlingzhang.Bean.DisploreBannerBean;
import com.callavel.shlingzhang.Bean.DisploreBean;
import com.callavel.shlingzhang.Bean.GetNews;
import com.callavel.shlingzhang.Bean.HomepageNewsBean;
import com.callavel.shlingzhang.Bean.InformationBean;
import com.callavel.shlingzhang.Bean.InvestHomePageClassificationDataBean;
import com.callavel.shlingzhang.Bean.InvestManagetBean;
import com.callavel.shlingzhang.Bean.NewsDisploreBean;
import com.callavel.shlingzhang.Bean.NewsFlashAliVideoUrlBean;
import com.callavel.shlingzhang.Bean.RegisterBean;
import com.callavel.shlingzhang.Bean.ReportBean;
import com.callavel.shlingzhang.Bean.ReportClassifyBean;
import com.callavel.shlingzhang.Tools.ToActivityUtil;
import com.callavel.shlingzhang.Tools.UIUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds only static methods plus nested listener interfaces, each with a single method, so callers
 * implement exactly one callback per request type and never create an instance of this class.
 */
public class InformationPresenter {


    /**
     * Requests one page of news for the given type with a fixed first argument of 0 and a fixed
     * page size of 20. pageNo is passed through unchanged, so the caller moves through the list by
     * choosing the next pageNo itself.
     */
    public static void getNews(String type, int pageNo, Interface_getNews interface_getNews){
        ServiceManager.getInstance().creat(ApiService.class)
                .GetNews(0,type,pageNo,20)
                .enqueue(new Callback<GetNews>() {
                    @Override
                    public void onResponse(Call<GetNews> call, Response<GetNews> response) {
                        // Only a 2xx reply reaches the listener; any other status returns here
                        // without a toast, a log line or a callback, so a caller waiting on the
                        // listener gets no signal in that case.
                        if (response.isSuccessful()){
                            GetNews getNews = response.body();
                            interface_getNews.getNews(getNews);
                        }
                    }

                    @Override
                    public void onFailure(Call<GetNews> call, Throwable t) {
                        // Covers transport and conversion failures such as no connection, a
                        // timeout or an unparseable body. A long toast is shown on whatever
                        // activity UIUtils reports, and the listener is not called.
                        Toast.makeText(UIUtils.getActivity(),"网络连接错误请稍后再试",Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Same flow as getNews, but every request argument is fixed at 0, 1 and 3, so each call asks
     * for the same slice. The result goes to the same Interface_getNews type, which lets one
     * handler serve both lists.
     */
    public static void getHotNews(Interface_getNews interface_getNews){
        ServiceManager.getInstance().creat(ApiService.class)
                .getHotNews(0,1,3)
                .enqueue(new Callback<GetNews>() {
                    @Override
                    public void onResponse(Call<GetNews> call, Response<GetNews> response) {
                        if (response.isSuccessful()){
                            GetNews getNews = response.body();
                            interface_getNews.getNews(getNews);
                        }
                    }

                    @Override
                    public void onFailure(Call<GetNews> call, Throwable t) {
                        Toast.makeText(UIUtils.getActivity(),"网络连接错误请稍后再试",Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Unlike the other list calls in this class, the caller chooses pageSize here as well as the
     * page.
     */
    public static void getReport(String type, int page, int pageSize, interface_getReport interface_getReport){
        ServiceManager.getInstance().creat(ApiService.class)
                .getReport(type,page,pageSize)
                .enqueue(new Callback<ReportBean>() {
                    @Override
                    public void onResponse(Call<ReportBean> call, Response<ReportBean> response) {
                        if (response.isSuccessful()){
                            ReportBean reportBean = response.body();
                            interface_getReport.getresponse(reportBean);
                        }
                    }

                    // Failures end here with no toast, log or callback.
                    @Override
                    public void onFailure(Call<ReportBean> call, Throwable t) {

                    }
                });
    }

    /**
     * Fetches the information categories with no parameters and passes the InformationBean
     * straight to the listener on a 2xx reply.
     */
    public static void apiGetClass(interface_apiGetClass interface_apiGetClass){
        ServiceManager.getInstance().creat(ApiService.class)
                .apiGetClass()
                .enqueue(new Callback<InformationBean>() {
                    @Override
                    public void onResponse(Call<InformationBean> call, Response<InformationBean> response) {
                        if (response.isSuccessful()){
                            InformationBean informationBean = response.body();
                            interface_apiGetClass.getapiGetClass(informationBean);
                        }
                    }

                    @Override
                    public void onFailure(Call<InformationBean> call, Throwable t) {
                        // String.valueOf turns a null exception message into the text "null", so
                        // logging itself cannot fail on a message-less Throwable.
                        Log.e("链接错误", String.valueOf(t.getMessage()));
                    }
                });
    }

    /**
     * Sends the phone and code for checking on the server. The BaseBean goes to the listener,
     * which must read its status itself. SitePresenter has a method with the same request, but its
     * listener is a different interface type, so the two are not interchangeable.
     */
    public static void checkSmsVerifyCode(String phone, String code ,interface_checkSmsVerifyCode interface_checkSmsVerifyCode){
        ServiceManager.getInstance().creat(ApiService.class).checkSmsCode(phone, code).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.isSuccessful()){
                    BaseBean baseBean = response.body();
                    interface_checkSmsVerifyCode.getCheckSmsVerifyCode(baseBean);
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                Log.e("链接错误", String.valueOf(t.getMessage()));
            }
        });
    }




    /**
     * Takes no listener; the outcome is handled here. On a 2xx reply the server's message is
     * toasted, and status 0 additionally opens Forget4Activity. For example, status 0 shows the
     * message and then navigates, while status 1 shows the message and stays on the current
     * screen.
     */
    public static void updatePwd(String userPhone, String yzmCode, String newPwd){
        ServiceManager.getInstance().creat(ApiService.class).updatePwd(userPhone, yzmCode, newPwd).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.isSuccessful()){
                    BaseBean baseBean = response.body();
                    Toast.makeText(UIUtils.getActivity(),baseBean.getMsg(),Toast.LENGTH_LONG).show();
                    // 更改密码成功
                    if (baseBean.getStatus() == 0){
                        // Navigation happens after the toast is queued, so the server message
                        // stays visible while the next screen opens.
                        ToActivityUtil.toNextActivity(Forget4Activity.class);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {

            }
        });
    }

    /**
     * Registers an account from the bean's phone, verification code and password. Like updatePwd
     * it has no listener and reacts to the result here.
     */
    public static void register(RegisterBean registerBean){

        String param = new Gson().toJson(registerBean);   //利用Gson将对象转化为json
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), param);

        // Only these three entries are given to the register endpoint, under the keys phone,
        // yzmCode and userPwd. Renaming a key changes what the server receives.
        Map<String,String> map = new HashMap<>();
        map.put("phone", registerBean.getPhone());
        map.put("yzmCode", registerBean.getYzmCode());
        map.put("userPwd", registerBean.getUserPwd());

        ServiceManager.getInstance().creat(ApiService.class).register(map).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.isSuccessful()){
                    BaseBean baseBean = response.body();
                    Toast.makeText(UIUtils.getActivity(),baseBean.getMsg(),Toast.LENGTH_LONG).show();
                    // 注册成功
                    if (baseBean.getStatus() == 0){
                        // Status 0 leads to the login screen; any other status leaves the user on
                        // the current form with only the server message shown.
                        ToActivityUtil.toNextActivity(LoginActivity.class);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                Log.e("链接错误", String.valueOf(t.getMessage()));

            }
        });

    }

    /**
     *  获取报告类型
     * @param interface_getReportClassify
     */
    public static void getReportClassify(Interface_getReportClassify interface_getReportClassify){
        // Parameterless request. On a 2xx reply the whole ReportClassifyBean goes to the listener,
        // and on a transport failure a long toast appears instead of the callback.
        ServiceManager.getInstance().creat(ApiService.class)
                .getReportClassify()
                .enqueue(new Callback<ReportClassifyBean>() {
                    @Override
                    public void onResponse(Call<ReportClassifyBean> call, Response<ReportClassifyBean> response) {
                        if (response.isSuccessful()){
                            ReportClassifyBean reportClassifyBean = response.body();
                            interface_getReportClassify.getresponse(reportClassifyBean);
                        }
                    }

                    @Override
                    public void onFailure(Call<ReportClassifyBean> call, Throwable t) {
                        Toast.makeText(UIUtils.getActivity(),"网络连接错误请稍后再试",Toast.LENGTH_LONG).show();
                    }
                });

    }

    /**
     * Only the page number varies; the page size is fixed at 20. A network failure produces no
     * toast, log or callback.
     */
    public static void getdisplore(int page , interface_getdisplore interface_getdisplore){
        ServiceManager.getInstance().creat(ApiService.class)
                .displore(page,20)
                .enqueue(new Callback<DisploreBean>() {
                    @Override
                    public void onResponse(Call<DisploreBean> call, Response<DisploreBean> response) {
                        if (response.isSuccessful()){
                            DisploreBean disploreBean = response.body();
                            interface_getdisplore.getresponse(disploreBean);
                        }
                    }

                    @Override
                    public void onFailure(Call<DisploreBean> call, Throwable t) {

                    }
                });
    }

    /**
     *  投资经理新闻接口
     * @param type  投资经理id
     * @param isImportant  是否重要
     * @param pageNo    页数
     * @param interface_getHomepageNewsFlash    回调接口
     */
    public static void getHomepageNewsFlash(String type,String isImportant, int pageNo, interface_getHomepageNewsFlash interface_getHomepageNewsFlash){
        // Both string filters pass through unchanged, with no checking here, and the page size is
        // fixed at 20.
        ServiceManager.getInstance().creat(ApiService.class)
                .getHomepageNewsFlash(type,isImportant,pageNo,20)
                .enqueue(new Callback<HomepageNewsBean>() {
                    @Override
                    public void onResponse(Call<HomepageNewsBean> call, Response<HomepageNewsBean> response) {
                        if (response.isSuccessful()){
                            HomepageNewsBean homepageNewsBean = response.body();
                            interface_getHomepageNewsFlash.getresponse(homepageNewsBean);
                        }
                    }

                    @Override
                    public void onFailure(Call<HomepageNewsBean> call, Throwable t) {

                    }
                });
    }

    /**
     * 得到投资经理, 机构, 新闻各自拥有的tab标签
     * @param disploreClassId   投资经理分类id
     * @param pageNo    页码
     * @param interface_getInvestManage 回调接口
     */
    public static void getInvestManage(String disploreClassId, int pageNo, interface_getInvestManage interface_getInvestManage){
        // Page size is fixed at 20. The anonymous callback captures disploreClassId so the id is
        // still available when the reply arrives.
        ServiceManager.getInstance().creat(ApiService.class)
                .getInvestManage(disploreClassId,pageNo,20)
                .enqueue(new Callback<InvestManagetBean>() {
                    @Override
                    public void onResponse(Call<InvestManagetBean> call, Response<InvestManagetBean> response) {
                        if (response.isSuccessful()){
                            InvestManagetBean investManagetBean = response.body();
                            // Returning the category id with the result lets the caller match the
                            // reply to its category. Several requests for different ids can be in
                            // flight at once and may finish in any order; for example, ids A then
                            // B may reply B then A, and each page still reaches its own tab.
                            interface_getInvestManage.getresponse(disploreClassId, investManagetBean);
                        }
                    }

                    @Override
                    public void onFailure(Call<InvestManagetBean> call, Throwable t) {

                    }
                });
    }

    /**
     * 根据动态分类ID，动态分类查询
     * @param disploreClassId   分类id
     * @param interface_getNewsDisploreClass    回调接口
     */
    public static void getNewsDisploreClass(String disploreClassId, interface_getNewsDisploreClass interface_getNewsDisploreClass){
        // Single lookup by category id with no paging. Failures are dropped without notice.
        ServiceManager.getInstance().creat(ApiService.class)
                .getNewsDisploreClass(disploreClassId)
                .enqueue(new Callback<NewsDisploreBean>() {
                    @Override
                    public void onResponse(Call<NewsDisploreBean> call, Response<NewsDisploreBean> response) {
                        if (response.isSuccessful()){
                            NewsDisploreBean newsDisploreBean = response.body();
                            interface_getNewsDisploreClass.getresponse(newsDisploreBean);
                        }
                    }

                    @Override
                    public void onFailure(Call<NewsDisploreBean> call, Throwable t) {

                    }
                });
    }

    /**
     * 根据动态分类ID，动态投资总览查询
     * @param disploreClassId   动态分类id
     * @param indexPage 分页的当前页码
     * @param interface_getInvestHomePageClassificationData 回调接口
     */
    public static void getInvestHomePageClassificationData(String disploreClassId, int indexPage, interface_getInvestHomePageClassificationData interface_getInvestHomePageClassificationData){
        ServiceManager.getInstance().creat(ApiService.class)
                        .getInvestHomePageClassificationData(disploreClassId,indexPage,20)
                        .enqueue(new Callback<InvestHomePageClassificationDataBean>() {
                            @Override
                            public void onResponse(Call<InvestHomePageClassificationDataBean> call, Response<InvestHomePageClassificationDataBean> response) {
                                if (response.isSuccessful()){
                                    InvestHomePageClassificationDataBean investHomePageClassificationDataBean = response.body();
                                    // The category id comes back as the second argument here, the
                                    // reverse of interface_getInvestManage, so implementations of
                                    // the two listeners must not mix up the parameter order.
                                    interface_getInvestHomePageClassificationData.getresponse(investHomePageClassificationDataBean,disploreClassId);
                                }
                            }

                            @Override
                            public void onFailure(Call<InvestHomePageClassificationDataBean> call, Throwable t) {

                            }
                        });
    }

    /**
     * 新闻发现des处获取视频
     * @param newsFlashVideoId  新闻视频id
     * @param interface_getNewsFlashAliVideoUrl 回调接口
     */
    public static void getNewsFlashAliVideoUrl(String newsFlashVideoId, interface_getNewsFlashAliVideoUrl interface_getNewsFlashAliVideoUrl){
        // Looks up a playable video URL for a news video id. Only a 2xx reply produces a callback.
        ServiceManager.getInstance().creat(ApiService.class)
                .getNewsFlashAliVideoUrl(newsFlashVideoId)
                .enqueue(new Callback<NewsFlashAliVideoUrlBean>() {
                    @Override
                    public void onResponse(Call<NewsFlashAliVideoUrlBean> call, Response<NewsFlashAliVideoUrlBean> response) {
                        if (response.isSuccessful()){
                            NewsFlashAliVideoUrlBean newsFlashAliVideoUrlBean = response.body();
                            interface_getNewsFlashAliVideoUrl.getresponse(newsFlashAliVideoUrlBean);
                        }
                    }

                    @Override
                    public void onFailure(Call<NewsFlashAliVideoUrlBean> call, Throwable t) {

                    }
                });
    }

    /**
     * The category string passes through unchanged. On failure the caller gets no callback, toast
     * or log.
     */
    public static void apiGetBanner(String category, interface_apiGetBanner interface_apiGetBanner){
        ServiceManager.getInstance().creat(ApiService.class)
                .apiGetBanner(category)
                .enqueue(new Callback<DisploreBannerBean>() {
                    @Override
                    public void onResponse(Call<DisploreBannerBean> call, Response<DisploreBannerBean> response) {
                        if (response.isSuccessful()){
                            DisploreBannerBean disploreBannerBean = response.body();
                            interface_apiGetBanner.getresponse(disploreBannerBean);
                        }
                    }

                    @Override
                    public void onFailure(Call<DisploreBannerBean> call, Throwable t) {

                    }
                });
    }



    /**
     *  新闻
     */
    public interface Interface_getNews{
        /**
         * 得到新闻后的回调
         * @param getNews
         */
        void getNews(GetNews getNews);
    }

    /**
     * Listener for getReport, called at most once per request and only for a 2xx reply.
     */
    public interface interface_getReport{
        void getresponse(ReportBean reportBean);
    }

    /**
     * Listener for apiGetClass; the method name differs from the getresponse used by most
     * listeners here.
     */
    public interface interface_apiGetClass{
        void getapiGetClass(InformationBean informationBean);
    }

    /**
     * Listener for checkSmsVerifyCode in this class; it is a separate type from the identically
     * shaped interface in SitePresenter.
     */
    public interface interface_checkSmsVerifyCode{
        void getCheckSmsVerifyCode(BaseBean baseBean);
    }



    public interface Interface_getReportClassify{
        void getresponse(ReportClassifyBean reportClassifyBean);
    }

    public interface interface_getdisplore{
        void getresponse(DisploreBean disploreBean);
    }


    public interface interface_getHomepageNewsFlash{
        void getresponse(HomepageNewsBean homepageNewsBean);
    }

    /**
     * Receives the category id first and the page of results second, echoing the id given to
     * getInvestManage.
     */
    public interface interface_getInvestManage{
        void getresponse(String disploreClassId, InvestManagetBean investManagetBean);
    }

    public interface interface_getNewsDisploreClass{
        void getresponse(NewsDisploreBean newsDisploreBean);
    }

    /**
     * Receives the result first and the echoed category id second.
     */
    public interface interface_getInvestHomePageClassificationData{
        void getresponse(InvestHomePageClassificationDataBean investHomePageClassificationDataBean, String disploreClassId);
    }

    public interface interface_getNewsFlashAliVideoUrl{
        void getresponse(NewsFlashAliVideoUrlBean newsFlashAliVideoUrlBean);
    }

    public interface interface_apiGetBanner{
        void getresponse(DisploreBannerBean disploreBannerBean);
    }


}
