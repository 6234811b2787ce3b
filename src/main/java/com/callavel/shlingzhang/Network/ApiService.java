/*
 * Declares, as Retrofit annotations, the HTTP endpoints the app calls on its server: sign-in and
 * registration, profile and upload tokens, news and reports, brokerage videos, case discussions
 * with comments, rooms with schedules, videos and chat history, notices, feedback and file
 * downloads. Retrofit builds each request from these annotations at runtime, and the interface
 * keeps no state, so its methods need no call order. Relative paths resolve against the base URL
 * of whichever Retrofit instance creates the service. A path that starts with "/" resolves from
 * the host root and drops any path segment of that base.
 */
package com.callavel.shlingzhang.Network;

import com.callavel.shlingzhang.Bean.AdvertBean;
import com.callavel.shlingzhang.Bean.AliVideoUrlBean;
import com.callavel.shlingzhang.Bean.ApiGetVideo;
import com.callavel.shlingzhang.Bean.AuthListBean;
import com.callavel.shlingzhang.Bean.AuthorizeBean;
import com.callavel.shlingzhang.Bean.BannerBean;
import com.callavel.shlingzhang.Bean.BaseBean;
import com.callavel.shlingzhang.Bean.BrokerVideoBean;
import com.callavel.shlingzhang.Bean.BrokerageBean;
import com.callavel.shlingzhang.Bean.BrokerageShowBean;
import com.callavel.shlingzhang.Bean.ChatBean;
import com.callavel.shlingzhang.Bean.CommentListBean;
import com.callavel.shlingzhang.Bean.CommunityBean;
import com.callavel.shlingzhang.Bean.CustomAuthBean;
import com.callavel.shlingzhang.Bean.CustomListBean;
import com.callavel.shlingzhang.Bean.DisploreBannerBean;
import com.callavel.shlingzhang.Bean.DisploreBean;
import com.callavel.shlingzhang.Bean.ForgetPwdBean;
import com.callavel.shlingzhang.Bean.GainBean;
import com.callavel.shlingzhang.Bean.GambitBean;
import com.callavel.shlingzhang.Bean.GambitListBean;
import com.callavel.shlingzhang.Bean.GetNews;
import com.callavel.shlingzhang.Bean.HomepageNewsBean;
import com.callavel.shlingzhang.Bean.InformationBean;
import com.callavel.shlingzhang.Bean.InvestHomePageClassificationDataBean;
import com.callavel.shlingzhang.Bean.InvestManagetBean;
import com.callavel.shlingzhang.Bean.NewVersionBean;
import com.callavel.shlingzhang.Bean.NewsDisploreBean;
import com.callavel.shlingzhang.Bean.NewsFlashAliVideoUrlBean;
import com.callavel.shlingzhang.Bean.QiNiuTokenBean;
import com.callavel.shlingzhang.Bean.ReportBean;
import com.callavel.shlingzhang.Bean.ReportClassifyBean;
import com.callavel.shlingzhang.Bean.RoomByIdBean;
import com.callavel.shlingzhang.Bean.RoomInfoBean;
import com.callavel.shlingzhang.Bean.RoomPolicyBean;
import com.callavel.shlingzhang.Bean.RoomReportBean;
import com.callavel.shlingzhang.Bean.RoomScheduleBean;
import com.callavel.shlingzhang.Bean.RoomVideoBean;
import com.callavel.shlingzhang.Bean.SalonRoomBean;
import com.callavel.shlingzhang.Bean.SettingBean;
import com.callavel.shlingzhang.Bean.TeachBean;
import com.callavel.shlingzhang.Bean.TeacherGainBean;
import com.callavel.shlingzhang.Bean.UserInfoBean;
import com.callavel.shlingzhang.Bean.UserLogin;
import com.callavel.shlingzhang.Bean.VideoListBean;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {

    //    Home
    @GET("api/site/getStartBannerByType.do")
    Call<BannerBean> getStartBannerByType(@Query("sType") int sType);

    /**************************************     登录注册     **********************************************/
    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("api/user/login.do")
    Call<UserLogin> login(@Field("phone") String phone,
                          @Field("userPwd") String userPwd,
                          @Field("brand") String brand,
                          @Field("model") String model,
                          @Field("phoneVersion") String phoneVersion,
                          @Field("softwareVersion") String softwareVersion);

    /**
     * 注销
     */
    @GET("user/logout")
    Call<UserLogin> logout(@Query("username") String username);

    /**
     * 发送注册验证码
     */
    @GET("api/sms/sendRegSms.do")
    Call<BaseBean> sendVerifyCode(@Query("phoneNum") String phoneNum);

    /**
     * 发送找回密码验证码
     */
    @GET("api/sms/sendForgetSms.do")
    Call<BaseBean> sendForgetSms(@Query("phoneNum") String phoneNum);

    /**
     * 发送邮箱验证码
     */
    @GET("email/sendRegisterCode")
    Call<UserLogin> sendEmailVerifyCode(@Query("email") String email);

    /**
     * 注册
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("api/user/reg.do")
    Call<BaseBean> register(@FieldMap Map<String, String> registInfo);

    /**
     * 找回密码
     */
    @FormUrlEncoded
    @POST("api/user/updatePwd.do")
    Call<BaseBean> updatePwd(@Field("phoneNum") String phoneNum,
                             @Field("code") String code,
                             @Field("newPwd") String newPwd);

    /**
     * 获取系统参数
     */
    @GET("api/site/getSetting.do")
    Call<SettingBean> getSetting();

    /***
     * 获取七牛token
     */
    @GET("users/qiniu/token.do")
    Call<QiNiuTokenBean> token(@Query("fileKey") String fileKey);

    /***
     * 获取用户信息
     */
    @GET("users/getUserInfo.do")
    Call<UserInfoBean> getUserInfo();

    /***
     * 更新用户信息
     */
    @GET("users/updateUserInfo.do")
    Call<BaseBean> updateUserInfo(@Query("userImg") String userImg,
                                  @Query("nickName") String nickName,
                                  @Query("sex") String sex,
                                  @Query("birthDate") Long birthDate,
                                  @Query("mail") String mail);

    /***
     * 获取七牛token
     */
    @GET("users/qiniu/id/token.do")
    Call<QiNiuTokenBean> identitytoken(@Query("fileKey") String fileKey);

    /***
     * 检查图片验证码
     */
    @GET("api/code/checkCode.do")
    Call<BaseBean> getImgVerifyCode(@Query("uuid") String uuid, @Query("code") String code);

    /***
     * 检查短信验证码
     */
    @FormUrlEncoded
    @POST("/api/user/checkSmsCode.do")
    Call<BaseBean> checkSmsCode(@Field("phoneNum") String phoneNum, @Field("code") String code);

    /**
     * 保存新密码
     */
    @GET("user/saveNewPwd")
    Call<ForgetPwdBean> saveNewPwd(@Query("phone") String phone,
                                   @Query("yzmCode") String yzmCode,
                                   @Query("userPwd") String userPwd,
                                   @Query("recomCode") String recomCode);

    /**
     * 修改密码
     */
    @GET("user/alterPwd")
    Call<UserLogin> alterPwd(@Query("newPassword") String newpwd,
                             @Query("oldPassword") String password,
                             @Query("userId") String userid);


    /**
     * APP版本,安装包下载路径
     */
    @GET("api/app/newVersion.do")
    Call<NewVersionBean> newVersion(@Query("sysType") String sysType);

    /**
     * Takes no parameters; the reply is parsed into ReportClassifyBean by the converter of the
     * Retrofit instance.
     */
    @GET("api/news/getReportClassify.do")
    Call<ReportClassifyBean> getReportClassify();

    //    消息
    @GET("api/news/flash/apiGetHomeList.do")
    Call<HomepageNewsBean> getHomepageNewsFlash(
            @Query("disploreClassId") String disploreClassId,
            @Query("isImportant") String isImportant,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );


    /**
     * Both page arguments are primitives and so always sent; arguments 1 and 10 give
     * pageNum=1&pageSize=10.
     */
    @GET("api/news/displore.do")
    Call<DisploreBean> displore(@Query("pageNum") int pageNum,
                                @Query("pageSize") int pageSize);


    /**
     * Shares the category parameter and the disploreClass path with getNewsDisploreClass; only the
     * last path segment and the response type differ.
     */
    @GET("api/news/disploreClass/apiGetBanner.do")
    Call<DisploreBannerBean> apiGetBanner(@Query("category") String category);

    /**
     * Takes the same category value as apiGetBanner but returns classification data as
     * NewsDisploreBean; a null category drops the parameter from the URL.
     */
    @GET("api/news/disploreClass/apiGetClassification.do")
    Call<NewsDisploreBean> getNewsDisploreClass(@Query("category") String category);

    /**
     * Same videoId query and AliVideoUrlBean reply as getAliVideoUrl, but sent under
     * api/inter/upload instead of api/upload.
     */
    @GET("api/inter/upload/app/getInterAliVideoUrl.do")
    Call<AliVideoUrlBean> getInterAliVideoUrl(@Query("videoId") String videoId);

    /**
     * Counterpart of getInterAliVideoUrl under api/upload; the caller picks the path, and the
     * reply type is the same.
     */
    @GET("api/upload/app/getAliVideoUrl.do")
    Call<AliVideoUrlBean> getAliVideoUrl(@Query("videoId") String videoId);


    //    利好信息
    @GET("/api/news/flash/details.do")
    Call<InvestHomePageClassificationDataBean> getInvestHomePageClassificationData(
            @Query("classId") String classId,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );

    /**
     * Shares its path with GetNews. Here isHot is a boxed Integer, so passing null omits it;
     * arguments null, 2 and 20 send only pageNum=2&pageSize=20. GetNews always sends isHot and
     * adds classId.
     */
    @GET("api/news/apiGetNews.do")
    Call<GetNews> getHotNews(
            @Query("isHot") Integer isHot,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize

    );

    /**
     * Reports filtered by classId and paged; a null classId is left out of the query, while an
     * empty string is still sent.
     */
    @GET("api/news/getReport.do")
    Call<ReportBean> getReport(
            @Query("classId") String classId,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );

    /**
     * Investment-management entries filtered by disploreClassId, the same parameter name that
     * getHomepageNewsFlash sends.
     */
    @GET("api/news/invest/apiGetInvestManage.do")
    Call<InvestManagetBean> getInvestManage(
            @Query("disploreClassId") String disploreClassId,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );

    /**
     * Kept apart from the two AliVideoUrl lookups, with its own path under api/news/flash and its
     * own response type, though it also takes only videoId.
     */
    @GET("api/news/flash/ApiGetNewsFlashAliVideoUrl.do")
    Call<NewsFlashAliVideoUrlBean> getNewsFlashAliVideoUrl(@Query("videoId") String videoId);


    /**
     * No parameters; the reply is parsed into AdvertBean.
     */
    @GET("api/inter/info/advert.do")
    Call<AdvertBean> advert();

    /**
     * 获取实时快讯信息
     */
    @GET("api/news/apiGetNews.do")
    Call<GetNews> GetNews(@Query("isHot") int isHot,
                          @Query("classId") String classId,
                          @Query("pageNum") int pageNum,
                          @Query("pageSize") int pageSize);


    //    经纪商专区
    /**
     * 获取经纪商专区显示信息
     */
    @GET("api/inter/brokerage/show.do")
    Call<BrokerageShowBean> brokerageshow(@Query("id") String id);


    //    经纪商专区
    /**
     * 获取经纪商专区列表
     */
    @GET("api/inter/brokerage/list.do")
    Call<BrokerageBean> brokerageList();

    /**
     * 获取经纪商专区视频详情
     */
    @GET("api/inter/video/show.do")
    Call<BrokerVideoBean> brokerVideo(@Query("id") String id);

    //    视频
    @GET("api/inter/video/list.do")
    Call<VideoListBean> videoList(@Query("bkId") String bkId,
                                  @Query("pageNum") int pageNum,
                                  @Query("pageSize") int pageSize);

    //    案例
    @GET("api/inter/gambit/list.do")
    Call<GambitListBean> gambitList(@Query("bkId") String bkId, @Query("type") String type,
                                    @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //    案例详情
    @GET("/api/inter/gambit/show.do")
    Call<GambitBean> gambitshow(@Query("id") String id);

    //   老师
    @GET("api/teacher/list.do")
    Call<TeachBean> teacherList(@Query("roomId") String roomId);

    //  获取老师履历
    @GET("api/teacher/gain.do")
    Call<TeacherGainBean> teachergain(@Query("roomId") String roomId);

    //     内页评论信息
    @GET("api/inter/comment/list.do")
    Call<CommentListBean> commentList(@Query("gambitId") String gambitId,
                                      @Query("sort") String sort,
                                      @Query("pageNum") int pageNum,
                                      @Query("pageSize") int pageSize);

    //    增加评论
    @GET("users/inter/comment/add.do")
    Call<BaseBean> commentadd(@Query("gambitId") String gambitId,
                              @Query("answer") String answer);

    //    增加的回复内容
    @GET("users/inter/comment/addReplier.do")
    Call<BaseBean> addReplier(@Query("id") String id,
                              @Query("gambitId") String gambitId,
                              @Query("answer") String answer);

    //    评论内容详情
    @GET("api/inter/comment/gain.do")
    Call<GainBean> commentGain(@Query("id") String id,
                               @Query("gambitId") String gambitId,
                               @Query("pageNum") int pageNum,
                               @Query("pageSize") int pageSize);

    /**
     * Takes no arguments, so the request names no user by itself; the reply is parsed into
     * AuthListBean.
     */
    @GET("users/authList.do")
    Call<AuthListBean> authList();

    /**
     * Sends all six values as GET query parameters, URL-encoded into the request line. Any null
     * argument is dropped, so the request still goes out, only with fewer parameters.
     */
    @GET("users/setRoomAuthSign.do")
    Call<BaseBean> setRoomAuthSign(@Query("authId") String authId,
                                   @Query("frontImg") String frontImg,
                                   @Query("backImg") String backImg,
                                   @Query("signImg") String signImg,
                                   @Query("name") String name,
                                   @Query("idCard") String idCard);

    /**
     * No parameters; the reply is parsed into CustomListBean.
     */
    @GET("users/customList.do")
    Call<CustomListBean> customList();

    /**
     * Replies with the generic BaseBean only, so no typed payload comes back.
     */
    @GET("users/checkUseCustom.do")
    Call<BaseBean> checkUseCustom();

    /**
     * Calls the same users/updateUserInfo.do path as updateUserInfo, but with no query parameters,
     * and parses the reply as CustomAuthBean.
     */
    @GET("users/updateUserInfo.do")
    Call<CustomAuthBean> useCustomAuth();

    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("users/signCustom.do")
    Call<BaseBean> signCustom(@FieldMap Map<String, String> structureInfo);

    /**
     * Each of the three strings is omitted when null; an empty string is still sent, as in
     * reason=.
     */
    @GET("users/customCancel.do")
    Call<BaseBean> customCancel(@Query("id") String id,
                                @Query("reason") String reason,
                                @Query("remarks") String remarks);

    @GET("users/room/authorize.do")
    Call<AuthorizeBean> authorize(@Query("roomId") String roomId);

    /**
     * No parameters, unlike getRoomInfoById, which narrows the lookup to one roomId.
     */
    @GET("api/room/apiGetRoom.do")
    Call<CommunityBean> apiGetRoom();

    //   获取房间信息
    @GET("api/room/getRoomInfoById.do")
    Call<RoomInfoBean> getRoomInfoById(@Query("roomId") String roomId);

    /**
     * isRecom is a string sent verbatim, and the two ints page the result.
     */
    @GET("api/room/salonRoom.do")
    Call<SalonRoomBean> salonRoom(@Query("isRecom") String isRecom,
                                  @Query("pageNum") int pageNum,
                                  @Query("pageSize") int pageSize);

    /**
     * roomId is a primitive int here, unlike the string room ids elsewhere, and is sent as decimal
     * text; 42 gives roomId=42.
     */
    @GET("api/room/getRoomSchedule.do")
    Call<RoomScheduleBean> getRoomSchedule(@Query("roomId") int roomId);

    /**
     * The Java parameter getType is sent under the query name type. Null strings among roomId,
     * type and isOpen are omitted, while both paging ints are always present.
     */
    @GET("api/room/apiGetVideo.do")
    Call<ApiGetVideo> apiGetVideo(@Query("roomId") String roomId,
                                  @Query("type") String getType,
                                  @Query("isOpen") String isOpen,
                                  @Query("pageNum") int pageNum,
                                  @Query("pageSize") int pageSize);

    //   获取房间信息
    @GET("users/room/getRoomById.do")
    Call<RoomByIdBean> getRoomById(@Query("roomId") String roomId);

    /**
     * Takes the same roomId, pageNum and pageSize set as getRoomReport under the users/room path.
     */
    @GET("users/room/getRoomPolicy.do")
    Call<RoomPolicyBean> getRoomPolicy(@Query("roomId") String roomId,
                                       @Query("pageNum") int pageNum,
                                       @Query("pageSize") int pageSize);

    /**
     * The reply is mapped to BaseBean, so only the fields that BaseBean declares can be read from
     * it.
     */
    @GET("users/room/getReportDetails.do")
    Call<BaseBean> getReportDetails(@Query("reportId") String reportId);

    /**
     * Same parameters as getRoomPolicy, with its own RoomReportBean reply.
     */
    @GET("users/room/getRoomReport.do")
    Call<RoomReportBean> getRoomReport(@Query("roomId") String roomId,
                                       @Query("pageNum") int pageNum,
                                       @Query("pageSize") int pageSize);

    //   获取房间视频
    @GET("users/room/getRoomVideo.do")
    Call<RoomVideoBean> getRoomVideo(@Query("roomId") int roomId,
                                     @Query("pageNum") int pageNum,
                                     @Query("pageSize") int pageSize);

    /**
     * No parameters; the class list is parsed into InformationBean.
     */
    @GET("api/news/apiGetClass.do")
    Call<InformationBean> apiGetClass();

    /**
     * The Java parameter roomID is sent under the query name roomId.
     */
    @GET("users/room/getHistoryMessage.do")
    Call<ChatBean> getHistoryMessage(@Query("roomId") String roomID,
                                     @Query("pageNum") int pageNum,
                                     @Query("pageSize") int pageSize);

    @GET
    @Streaming
    Call<ResponseBody> downloadFile(@Url String fileUrl);

    //反馈
    @GET("users/addFeedBack.do")
    Call<BaseBean> addFeedBack(@Query("fPhone") String fPhone,
                               @Query("fCnt") String fCnt,
                               @Query("fImg") String fImg);

    /**
     * selectNotice, addNotice and delNotice each take one roomId and reply with BaseBean; only the
     * path segment selects the action.
     */
    @GET("users/selectNotice.do")
    Call<BaseBean> selectNotice(@Query("roomId") String roomId);

    @GET("users/addNotice.do")
    Call<BaseBean> addNotice(@Query("roomId") String roomId);

    @GET("users/delNotice.do")
    Call<BaseBean> delNotice(@Query("roomId") String roomId);

}
