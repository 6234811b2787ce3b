/*
 * Connects screens to ApiService with one static method per request. Each method gets the service
 * from ServiceManager's creat and builds a Retrofit Call from the caller's arguments. Where a list
 * is paged, it adds a fixed page size, then enqueues the call. The matching nested one-method
 * interface receives the decoded bean. The methods share no state, so they can be called in any
 * order and as often as needed. Each call starts its own request, and its listener fires at most
 * once, because Retrofit reports a request to onResponse or onFailure only once.
 */
package com.callavel.shlingzhang.Network;

import android.widget.Toast;

import com.callavel.shlingzhang.Bean.AdvertBean;
import com.callavel.shlingzhang.Bean.BaseBean;
import com.callavel.shlingzhang.Bean.BrokerageBean;
import com.callavel.shlingzhang.Bean.BrokerageShowBean;
import com.callavel.shlingzhang.Bean.ChatBean;
import com.callavel.shlingzhang.Bean.CommentListBean;
import com.callavel.shlingzhang.Bean.CommunityBean;
import com.callavel.shlingzhang.Bean.GainBean;
import com.callavel.shlingzhang.Bean.GambitBean;
import com.callavel.shlingzhang.Bean.GambitListBean;
import com.callavel.shlingzhang.Bean.RoomByIdBean;
import com.callavel.shlingzhang.Bean.RoomInfoBean;
import com.callavel.shlingzhang.Bean.RoomPolicyBean;
import com.callavel.shlingzhang.Bean.RoomReportBean;
import com.callavel.shlingzhang.Bean.RoomScheduleBean;
import com.callavel.shlingzhang.Bean.RoomVideoBean;
import com.callavel.shlingzhang.Bean.SalonRoomBean;
import com.callavel.shlingzhang.Bean.TeacherGainBean;
import com.callavel.shlingzhang.Bean.VideoListBean;
import com.callavel.shlingzhang.Tools.UIUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Static wrappers around ApiService calls. Each method enqueues its request and returns at once;
 * the listener runs later and only when the HTTP status is 2xx. Network errors and other statuses
 * end in an empty onFailure or a skipped branch, so the listener is never called for them and a
 * caller waiting on it gets no signal; setRoomAuthSign and addReplier show a network error toast
 * instead.
 */
public class CommunityPresenter {
    /**
     * Takes no arguments, so every call sends the same request. Its listener method is
     * getapiGetRoom rather than the getresponse that most interfaces below use.
     */
    public static void apiGetRoom(final interface_apiGetRoom interface_apiGetRoom){
        // A Retrofit Call can be executed only once, so each method builds a fresh Call instead of
        // keeping one to reuse.
        Call<CommunityBean> call = ServiceManager.getInstance().creat(ApiService.class).apiGetRoom();
        call.enqueue(new Callback<CommunityBean>() {
            @Override
            public void onResponse(Call<CommunityBean> call, Response<CommunityBean> response) {
                // isSuccessful is true only for statuses 200 to 299. A 404 or 500 therefore passes
                // this check by and reaches neither the listener nor any message.
                if (response.isSuccessful()) {
                  // Retrofit gives a null body for a 204 or 205 reply even though it counts as
                  // successful, so every listener in this class must accept a null bean.
                  CommunityBean communityBean = response.body();
                    interface_apiGetRoom.getapiGetRoom(communityBean);
                }
            }

            @Override
            public void onFailure(Call<CommunityBean> call, Throwable throwable) {

            }
        });
    }

    /**
     * This is the only paged call whose page size comes from the caller. getHistoryMessage(id, 3,
     * 50) sends page 3 with limit 50, while the other list calls hard-code their size.
     */
    public static void getHistoryMessage(String roomId, int page, int limit,final interface_historyMessage interface_historyMessage){
        Call<ChatBean> call = ServiceManager.getInstance().creat(ApiService.class).getHistoryMessage(roomId, page, limit);
        call.enqueue(new Callback<ChatBean>() {
            @Override
            public void onResponse(Call<ChatBean> call, Response<ChatBean> response) {
                if (response.isSuccessful()) {
                    ChatBean bean = response.body();
                    interface_historyMessage.gethistoryMessage(bean);
                }
            }

            @Override
            public void onFailure(Call<ChatBean> call, Throwable throwable) {

            }
        });
    }

    public static void getRoomVideo(int roomId, int page, final interface_getRoomVideo interface_getRoomVideo){
        // The page size is fixed at 20; callers choose only roomId and page.
        Call<RoomVideoBean> call = ServiceManager.getInstance().creat(ApiService.class).getRoomVideo(roomId, page, 20);
        call.enqueue(new Callback<RoomVideoBean>() {
            @Override
            public void onResponse(Call<RoomVideoBean> call, Response<RoomVideoBean> response) {
                if (response.isSuccessful()) {
                    RoomVideoBean bean = response.body();
                    interface_getRoomVideo.getresponse(bean);
                }
            }

            @Override
            public void onFailure(Call<RoomVideoBean> call, Throwable throwable) {

            }
        });
    }

    /**
     * Pages in steps of 20 like getRoomVideo, but the room key is a String here rather than an
     * int. A caller holding an int id must convert it before calling.
     */
    public static void getRoomPolicy(String roomId, int page,final interface_getRoomPolicy interface_getRoomPolicy){
        Call<RoomPolicyBean> call = ServiceManager.getInstance().creat(ApiService.class).getRoomPolicy(roomId, page, 20);
        call.enqueue(new Callback<RoomPolicyBean>() {
            @Override
            public void onResponse(Call<RoomPolicyBean> call, Response<RoomPolicyBean> response) {
                if (response.isSuccessful()) {
                    RoomPolicyBean bean = response.body();
                    interface_getRoomPolicy.getresponse(bean);
                }
            }

            @Override
            public void onFailure(Call<RoomPolicyBean> call, Throwable throwable) {

            }
        });
    }

    /**
     * Has the same shape as getRoomPolicy: a String roomId, the caller's page and a fixed size of
     * 20. Only the endpoint and the decoded bean type differ.
     */
    public static void getRoomReport(String roomId, int page,final interface_getRoomReport interface_getRoomReport){
        Call<RoomReportBean> call = ServiceManager.getInstance().creat(ApiService.class).getRoomReport(roomId, page, 20);
        call.enqueue(new Callback<RoomReportBean>() {
            @Override
            public void onResponse(Call<RoomReportBean> call, Response<RoomReportBean> response) {
                if (response.isSuccessful()) {
                    RoomReportBean bean = response.body();
                    interface_getRoomReport.getresponse(bean);
                }
            }

            @Override
            public void onFailure(Call<RoomReportBean> call, Throwable throwable) {

            }
        });
    }

    /**
     * Takes an int room id and no page, so each call yields one RoomScheduleBean with no way to
     * ask for more pages from here.
     */
    public static void getRoomSchedule(int roomId, final interface_getRoomSchedule interface_getRoomSchedule){
        Call<RoomScheduleBean> call = ServiceManager.getInstance().creat(ApiService.class).getRoomSchedule(roomId);
        call.enqueue(new Callback<RoomScheduleBean>() {
            @Override
            public void onResponse(Call<RoomScheduleBean> call, Response<RoomScheduleBean> response) {
                if (response.isSuccessful()) {
                    RoomScheduleBean bean = response.body();
                    interface_getRoomSchedule.getresponse(bean);
                }
            }

            @Override
            public void onFailure(Call<RoomScheduleBean> call, Throwable throwable) {

            }
        });
    }

    /**
     * Takes the same String roomId as getRoomInfoById but calls a different endpoint and decodes
     * into RoomByIdBean. The two methods are not interchangeable.
     */
    public static void getRoomById(String roomId, final interface_getRoomById interface_getRoomById){
        Call<RoomByIdBean> call = ServiceManager.getInstance().creat(ApiService.class).getRoomById(roomId);
        call.enqueue(new Callback<RoomByIdBean>() {
            @Override
            public void onResponse(Call<RoomByIdBean> call, Response<RoomByIdBean> response) {
                if (response.isSuccessful()) {
                    RoomByIdBean bean = response.body();
                    interface_getRoomById.getresponse(bean);
                }
            }

            @Override
            public void onFailure(Call<RoomByIdBean> call, Throwable throwable) {

            }
        });
    }

    /**
     * The six strings are sent in the order given. Because all of them are String, swapping
     * frontImg, backImg or signImg, or name and idCard, still compiles but sends the values to the
     * wrong fields.
     */
    public static void setRoomAuthSign(String authId, String frontImg, String backImg, String signImg, String name, String idCard, final interface_setRoomAuthSign interface_setRoomAuthSign){
        Call<BaseBean> call = ServiceManager.getInstance().creat(ApiService.class).setRoomAuthSign(authId, frontImg, backImg, signImg, name, idCard);
        call.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.isSuccessful()) {
                    BaseBean bean = response.body();
                    interface_setRoomAuthSign.getresponse(bean);
                } else {
                    // Routes a non-2xx status into onFailure so it gets the same toast as a
                    // transport error. The Throwable is null on this path, so onFailure must not
                    // dereference throwable.
                    onFailure(call, null);
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable throwable) {
                // UIUtils.getActivity supplies the Context for the toast. The listener is not
                // called on this path, so the toast is the only sign the request failed.
                Toast.makeText(UIUtils.getActivity(), "网络连接错误请稍后再试", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Decodes into the same BaseBean as setRoomAuthSign and addReplier but keeps the silent error
     * handling of the other methods: no toast on failure.
     */
    public static void selectNotice(String roomId, final interface_selectNotice interface_selectNotice){
        Call<BaseBean> call = ServiceManager.getInstance().creat(ApiService.class).selectNotice(roomId);
        call.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.isSuccessful()) {
                    BaseBean bean = response.body();
                    interface_selectNotice.getresponse(bean);
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable throwable) {

            }
        });
    }

    /**
     * Counterpart to getRoomById with the same String roomId. The answer is decoded into
     * RoomInfoBean, so a caller needing both beans must issue both requests.
     */
    public static void getRoomInfoById(String roomId, final interface_getRoomInfoById interface_getRoomInfoById){
        Call<RoomInfoBean> call = ServiceManager.getInstance().creat(ApiService.class).getRoomInfoById(roomId);
        call.enqueue(new Callback<RoomInfoBean>() {
            @Override
            public void onResponse(Call<RoomInfoBean> call, Response<RoomInfoBean> response) {
                if (response.isSuccessful()) {
                    RoomInfoBean bean = response.body();
                    interface_getRoomInfoById.getresponse(bean);
                }
            }

            @Override
            public void onFailure(Call<RoomInfoBean> call, Throwable throwable) {

            }
        });
    }

    /**
     * type is forwarded unchanged alongside bkId and page.
     */
    public static void gambitList(String bkId, String type, int page, final interface_gambitList interface_gambitList){
        // Like salonRoomList, this sends a fixed page size of 20 with the caller's page number.
        Call<GambitListBean> call = ServiceManager.getInstance().creat(ApiService.class).gambitList(bkId, type, page, 20);
        call.enqueue(new Callback<GambitListBean>() {
            @Override
            public void onResponse(Call<GambitListBean> call, Response<GambitListBean> response) {
                if (response.isSuccessful()) {
                    GambitListBean gambitListBean = response.body();
                    interface_gambitList.getresponse(gambitListBean);
                }
            }

            @Override
            public void onFailure(Call<GambitListBean> call, Throwable throwable) {

            }
        });
    }

    /**
     * Keys on the same bkId as gambitList with a page size of 20, unlike getRoomVideo, which takes
     * an int room id. The reply is decoded into VideoListBean.
     */
    public static void videoList(String bkId, int page, final interface_videoList interface_videoList){
        Call<VideoListBean> call = ServiceManager.getInstance().creat(ApiService.class).videoList(bkId, page, 20);
        call.enqueue(new Callback<VideoListBean>() {
            @Override
            public void onResponse(Call<VideoListBean> call, Response<VideoListBean> response) {
                if (response.isSuccessful()) {
                    VideoListBean bean = response.body();
                    interface_videoList.getresponse(bean);
                }
            }

            @Override
            public void onFailure(Call<VideoListBean> call, Throwable throwable) {

            }
        });
    }

    /**
     * Has neither arguments nor paging, so repeated calls send identical requests and each returns
     * one BrokerageBean.
     */
    public static void brokerageList(final interface_brokerageList interface_brokerageList){
        Call<BrokerageBean> call = ServiceManager.getInstance().creat(ApiService.class).brokerageList();
        call.enqueue(new Callback<BrokerageBean>() {
            @Override
            public void onResponse(Call<BrokerageBean> call, Response<BrokerageBean> response) {
                if (response.isSuccessful()) {
                    BrokerageBean bean = response.body();
                    interface_brokerageList.getresponse(bean);
                }
            }

            @Override
            public void onFailure(Call<BrokerageBean> call, Throwable throwable) {

            }
        });
    }

    /**
     * The page size is fixed at 20, as in the other list calls.
     */
    public static void salonRoomList(String isRecom, int page, final interface_salonRoomList interface_salonRoomList){
        // The wrapper is salonRoomList but the ApiService method it calls is salonRoom. isRecom is
        // sent as the given String with no check here.
        Call<SalonRoomBean> call = ServiceManager.getInstance().creat(ApiService.class).salonRoom(isRecom, page, 20);
        call.enqueue(new Callback<SalonRoomBean>() {
            @Override
            public void onResponse(Call<SalonRoomBean> call, Response<SalonRoomBean> response) {
                if (response.isSuccessful()) {
                    SalonRoomBean bean = response.body();
                    interface_salonRoomList.getresponse(bean);
                }
            }

            @Override
            public void onFailure(Call<SalonRoomBean> call, Throwable throwable) {

            }
        });
    }

    /**
     * Fetches by a single String id with no paging. The listener receives one GambitBean per call.
     */
    public static void gambitshow(String id, final interface_gambitshow interface_gambitshow){

        Call<GambitBean> call = ServiceManager.getInstance().creat(ApiService.class).gambitshow(id);
        call.enqueue(new Callback<GambitBean>() {
            @Override
            public void onResponse(Call<GambitBean> call, Response<GambitBean> response) {
                if (response.isSuccessful()) {
                  GambitBean gambitBean = response.body();
                  interface_gambitshow.getresponse(gambitBean);
                }
            }

            @Override
            public void onFailure(Call<GambitBean> call, Throwable throwable) {

            }
        });
    }

    /**
     * Requests 200 entries per page instead of the 20 used by the other list calls. Paging with
     * page 1, 2 and so on therefore moves through far larger batches.
     */
    public static void commentGain(String commentId, String gambitId, int page, final interface_commentGain interface_commentGain){

        Call<GainBean> call = ServiceManager.getInstance().creat(ApiService.class).commentGain(commentId, gambitId, page, 200);
        call.enqueue(new Callback<GainBean>() {
            @Override
            public void onResponse(Call<GainBean> call, Response<GainBean> response) {
                if (response.isSuccessful()) {
                    GainBean gainBean = response.body();
                    interface_commentGain.getresponse(gainBean);
                }
            }

            @Override
            public void onFailure(Call<GainBean> call, Throwable throwable) {

            }
        });
    }

    /**
     * Looks up one item by brokerageId with no paging. The result type BrokerageShowBean differs
     * from the BrokerageBean of brokerageList.
     */
    public static void brokerageshow(String brokerageId, final interface_brokerageshow interface_brokerageshow){
        Call<BrokerageShowBean> call = ServiceManager.getInstance().creat(ApiService.class).brokerageshow(brokerageId);
        call.enqueue(new Callback<BrokerageShowBean>() {
            @Override
            public void onResponse(Call<BrokerageShowBean> call, Response<BrokerageShowBean> response) {
                if (response.isSuccessful()) {
                    BrokerageShowBean bean = response.body();
                    interface_brokerageshow.getresponse(bean);
                }
            }

            @Override
            public void onFailure(Call<BrokerageShowBean> call, Throwable throwable) {

            }
        });
    }

    /**
     * Uses 200 per page like commentGain. sort is forwarded as given, and page must follow the
     * same numbering the server expects for the other paged calls.
     */
    public static void commentlist(String gambitId, String sort, int page, final interface_commentlist interface_commentlist){
        Call<CommentListBean> call = ServiceManager.getInstance().creat(ApiService.class).commentList(gambitId, sort, page, 200);
        call.enqueue(new Callback<CommentListBean>() {
            @Override
            public void onResponse(Call<CommentListBean> call, Response<CommentListBean> response) {
                if (response.isSuccessful()) {
                    CommentListBean bean = response.body();
                    interface_commentlist.getresponse(bean);
                }
            }

            @Override
            public void onFailure(Call<CommentListBean> call, Throwable throwable) {

            }
        });
    }

    /**
     * Handles errors like setRoomAuthSign: a non-2xx status and a transport error both end in the
     * toast, and only a 2xx reply reaches the listener.
     */
    public static void addReplier(String commentId, String gambitId, String answer, final interface_addReplier interface_addReplier){
        Call<BaseBean> call = ServiceManager.getInstance().creat(ApiService.class).addReplier(commentId, gambitId, answer);
        call.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.isSuccessful()) {
                    BaseBean bean = response.body();
                    interface_addReplier.getresponse(bean);
                } else {
                    // The call itself is passed on unchanged, and the Throwable argument is null,
                    // since no exception occurred.
                    onFailure(call, null);
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable throwable) {
                Toast.makeText(UIUtils.getActivity(), "网络连接错误请稍后再试", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Fetches one room's teacher data by roomId, with no paging.
     */
    public static void GetteacherGain(String roomId, final interface_teacherGain interface_teacherGain){
        Call<TeacherGainBean> call = ServiceManager.getInstance().creat(ApiService.class).teachergain(roomId);
        call.enqueue(new Callback<TeacherGainBean>() {
            @Override
            public void onResponse(Call<TeacherGainBean> call, Response<TeacherGainBean> response) {
                if (response.isSuccessful()) {
                    TeacherGainBean bean = response.body();
                    interface_teacherGain.getresponse(bean);
                }
            }

            @Override
            public void onFailure(Call<TeacherGainBean> call, Throwable throwable) {

            }
        });
    }

    /**
     * Takes no arguments and delivers one AdvertBean to interface_advert.getresponse per call.
     */
    public static void advert(final interface_advert interface_advert){
        Call<AdvertBean> call = ServiceManager.getInstance().creat(ApiService.class).advert();
        call.enqueue(new Callback<AdvertBean>() {
            @Override
            public void onResponse(Call<AdvertBean> call, Response<AdvertBean> response) {
                if (response.isSuccessful()) {
                    AdvertBean bean = response.body();
                    interface_advert.getresponse(bean);
                }
            }

            @Override
            public void onFailure(Call<AdvertBean> call, Throwable throwable) {

            }
        });
    }

    /**
     * The only method without a listener. It creates and enqueues its call inline, and neither
     * callback passes the reply or an error on to the caller.
     */
    public static void getReportDetails(String reportId){
        ServiceManager.getInstance().creat(ApiService.class).getReportDetails(reportId).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if(response.isSuccessful()){

                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {

            }
        });
    }
    /**
     * Each listener below pairs with exactly one request method and receives the decoded bean from
     * a 2xx reply. None of them has a failure method, so callers cannot learn of errors through
     * them.
     */
    public interface interface_apiGetRoom{
        void getapiGetRoom(CommunityBean communityBean);
    }

    /**
     * Its method is gethistoryMessage rather than getresponse, so implementations cannot be shared
     * with the getresponse interfaces.
     */
    public interface interface_historyMessage{
        void gethistoryMessage(ChatBean bean);
    }
    public interface interface_getRoomVideo{
        void getresponse(RoomVideoBean bean);
    }

    public interface interface_getRoomPolicy{
        void getresponse(RoomPolicyBean bean);
    }

    public interface interface_getRoomReport{
        void getresponse(RoomReportBean bean);
    }

    public interface interface_getRoomSchedule{
        void getresponse(RoomScheduleBean bean);
    }

    public interface interface_getRoomById{
        void getresponse(RoomByIdBean bean);
    }

    /**
     * interface_setRoomAuthSign, interface_selectNotice and interface_addReplier all take a
     * BaseBean but are distinct types. An object implementing one cannot be passed where another
     * is expected unless it implements both.
     */
    public interface interface_setRoomAuthSign{
        void getresponse(BaseBean bean);
    }

    public interface interface_selectNotice{
        void getresponse(BaseBean bean);
    }

    public interface interface_getRoomInfoById{
        void getresponse(RoomInfoBean bean);
    }

    public interface interface_gambitList{
        void getresponse(GambitListBean bean);
    }

    public interface interface_brokerageList{
        void getresponse(BrokerageBean bean);
    }

    public interface interface_salonRoomList{
        void getresponse(SalonRoomBean bean);
    }

    public  interface  interface_gambitshow{
        void getresponse(GambitBean gambitBean);
    }

    public interface interface_commentGain{
        void getresponse(GainBean gainBean);
    }

    public interface interface_brokerageshow{
        void getresponse(BrokerageShowBean bean);
    }

    public interface interface_commentlist{
        void getresponse(CommentListBean bean);
    }

    public interface interface_addReplier{
        void getresponse(BaseBean bean);
    }

    /**
     * Serves GetteacherGain. Its name follows the endpoint rather than the capitalised wrapper
     * method.
     */
    public interface interface_teacherGain{
        void getresponse(TeacherGainBean bean);
    }

    public interface interface_videoList{
        void getresponse(VideoListBean bean);
    }
    public interface interface_advert{
        void getresponse(AdvertBean advert);
    }

}
