/*
 * Holds static Retrofit calls for start banners, video lists, video playback URLs, and the account
 * steps of sending a forgot-password SMS, checking image and SMS codes, changing the password and
 * registering. Each method gets the ApiService from the ServiceManager singleton, queues the
 * request asynchronously and returns at once. On a 2xx reply, most methods hand the body to a
 * listener, while sendForgetSms, updatePwd and register show the server message themselves. No
 * state is held between calls, so ordering any of these steps is left to the calling screens.
 */
package com.callavel.shlingzhang.Network;

import android.util.Log;
import android.widget.Toast;

import com.callavel.shlingzhang.Activity.Forget4Activity;
import com.callavel.shlingzhang.Activity.LoginActivity;
import com.callavel.shlingzhang.Bean.AliVideoUrlBean;
import com.callavel.shlingzhang.Bean.ApiGetVideo;
import com.callavel.shlingzhang.Bean.BannerBean;
import com.callavel.shlingzhang.Bean.BaseBean;
import com.callavel.shlingzhang.Bean.ForgetPwdBean;
import com.callavel.shlingzhang.Bean.RegisterBean;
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

public class SitePresenter {

    /**
     * Fetches start banners for a numeric type and delivers them through the listener's addData.
     * Network failures are dropped without a toast or log.
     */
    public static void getStartBannerByType(int type, interface_getStartBannerByType interface_getStartBannerByType ){
        ServiceManager.getInstance().creat(ApiService.class)
                .getStartBannerByType(type)
                .enqueue(new Callback<BannerBean>() {
                    @Override
                    public void onResponse(Call<BannerBean> call, Response<BannerBean> response) {
                        if (response.isSuccessful()){
                            BannerBean bannerBean = response.body();
                            interface_getStartBannerByType.addData(bannerBean);
                        }
                    }

                    @Override
                    public void onFailure(Call<BannerBean> call, Throwable t) {

                    }
                });
    }

    /**
     * All five query values pass straight through, including page index and page size, so paging
     * is entirely up to the caller.
     */
    public static void apiGetVideo(String roomId,
                                   String type,
                                   String isOpen,
                                   int indexPage,
                                   int pageSize,
                                   interface_apiGetVideo interface_apiGetVideo){

        ServiceManager.getInstance().creat(ApiService.class).apiGetVideo(
                roomId,type,isOpen,indexPage,pageSize)
                .enqueue(new Callback<ApiGetVideo>() {
                    @Override
                    public void onResponse(Call<ApiGetVideo> call, Response<ApiGetVideo> response) {
                        // A non-2xx reply skips the listener entirely, so a list waiting for more
                        // items receives no callback.
                        if (response.isSuccessful()){
                            ApiGetVideo apiGetVideo = response.body();
                            interface_apiGetVideo.getResponse(apiGetVideo);
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiGetVideo> call, Throwable t) {

                    }
                });

    }

    /**
     * Resolves a video id to a playback URL bean. On a transport failure only an error log line is
     * written.
     */
    public static void getAliVideoUrl(String videoId, interface_getalivideourl interface_getalivideourl){
        ServiceManager.getInstance().creat(ApiService.class).getAliVideoUrl(videoId).enqueue(new Callback<AliVideoUrlBean>() {
            @Override
            public void onResponse(Call<AliVideoUrlBean> call, Response<AliVideoUrlBean> response) {
                if (response.isSuccessful()){
                    AliVideoUrlBean aliVideoUrlBean = response.body();
                    interface_getalivideourl.getResponse(aliVideoUrlBean);
                }
            }

            @Override
            public void onFailure(Call<AliVideoUrlBean> call, Throwable t) {
                Log.e("链接错误", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Same flow as getAliVideoUrl but calls the getInterAliVideoUrl endpoint. It shares the
     * listener type, so a caller can switch endpoints without changing its handler.
     */
    public static void getInterAliVideoUrl(String videoId, interface_getalivideourl interface_getalivideourl){
        ServiceManager.getInstance().creat(ApiService.class).getInterAliVideoUrl(videoId).enqueue(new Callback<AliVideoUrlBean>() {
            @Override
            public void onResponse(Call<AliVideoUrlBean> call, Response<AliVideoUrlBean> response) {
                if (response.isSuccessful()){
                    AliVideoUrlBean aliVideoUrlBean = response.body();
                    interface_getalivideourl.getResponse(aliVideoUrlBean);
                }
            }

            @Override
            public void onFailure(Call<AliVideoUrlBean> call, Throwable t) {
                Log.e("链接错误", String.valueOf(t.getMessage()));
            }
        });
    }


    /**
     * Overload that carries a list position through the async call and hands it back with the
     * result. A list can then update the row that asked, even when several lookups finish out of
     * order; for example, requests for rows 4 and 7 may return 7 first, and each result still
     * lands on its own row.
     */
    public static void getAliVideoUrl(String videoId, int itemPosition, interface_getalivideourl_myVideos interface_getalivideourl){
        ServiceManager.getInstance().creat(ApiService.class).getAliVideoUrl(videoId).enqueue(new Callback<AliVideoUrlBean>() {
            @Override
            public void onResponse(Call<AliVideoUrlBean> call, Response<AliVideoUrlBean> response) {
                if (response.isSuccessful()){
                    AliVideoUrlBean aliVideoUrlBean = response.body();
                    interface_getalivideourl.getResponse(aliVideoUrlBean,itemPosition);
                }
            }

            @Override
            public void onFailure(Call<AliVideoUrlBean> call, Throwable t) {
                Log.e("链接错误", String.valueOf(t.getMessage()));
            }
        });
    }


    /**
     * Takes no listener. On a 2xx reply the server message is toasted whatever its status, so
     * success and refusal look alike to the code here; a failure only logs.
     */
    public static void sendForgetSms(String userPhone){
        ServiceManager.getInstance().creat(ApiService.class).sendForgetSms(userPhone).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.isSuccessful()){
                    BaseBean baseBean = response.body();
                    Toast.makeText(UIUtils.getActivity(),baseBean.getMsg(),Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                Log.e("链接错误", String.valueOf(t.getMessage()));
            }
        });
    }


    /**
     * Sends the uuid and typed code through the getImgVerifyCode endpoint and leaves judging the
     * returned status to the listener.
     */
    public static void checkImgVerifyCode(String uuid, String code ,interface_checkImgVerifyCode interface_checkImgVerifyCode){
        ServiceManager.getInstance().creat(ApiService.class).getImgVerifyCode(uuid, code).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.isSuccessful()){
                    BaseBean baseBean = response.body();
                    interface_checkImgVerifyCode.getImgVerifyCode(baseBean);
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                Log.e("链接错误", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Same request as InformationPresenter.checkSmsVerifyCode, but callers here implement this
     * class's own interface_checkSmsVerifyCode.
     */
    public static void checkSmsVerifyCode(String userPhone, String code ,interface_checkSmsVerifyCode interface_checkSmsVerifyCode){
        ServiceManager.getInstance().creat(ApiService.class).checkSmsCode(userPhone, code).enqueue(new Callback<BaseBean>() {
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
     * Behaves like InformationPresenter.updatePwd: it toasts the server message and opens
     * Forget4Activity only when the status is 0, so status 2, for example, shows the message and
     * stays put.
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
     * Sends only the phone, yzmCode and userPwd map entries. It toasts the server message and
     * opens LoginActivity when the status is 0, and logs transport failures.
     */
    public static void register(RegisterBean registerBean){

        String param = new Gson().toJson(registerBean);   //利用Gson将对象转化为json
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), param);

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



    public interface interface_getStartBannerByType{
        void addData(BannerBean bannerBean);
    }

    public interface interface_apiGetVideo{
        void getResponse(ApiGetVideo apiGetVideo);
    }

    public interface interface_getalivideourl{
        void getResponse(AliVideoUrlBean aliVideoUrlBean);
    }

    /**
     * The second argument echoes the itemPosition given to the overloaded getAliVideoUrl,
     * unchanged.
     */
    public interface interface_getalivideourl_myVideos{
        void getResponse(AliVideoUrlBean aliVideoUrlBean,int itemPosition);
    }

    public interface interface_register{
        void register(ForgetPwdBean forgetPwdBean);
    }

    /**
     * Listener for checkImgVerifyCode. It receives the raw BaseBean, so the status check lives in
     * the implementation.
     */
    public interface interface_checkImgVerifyCode{
        void getImgVerifyCode(BaseBean baseBean);
    }
    public interface interface_checkSmsVerifyCode{
        void getCheckSmsVerifyCode(BaseBean baseBean);
    }


}
