/*
 * Wraps the user endpoints of ApiService as static calls. Each call gets a service proxy from the
 * ServiceManager singleton, enqueues one request and passes the parsed bean to a listener from the
 * nested single-method interfaces. A few calls act on the reply themselves: sendForgetSms and
 * updateUserInfo show the server's msg in a toast, addFeedBack shows it as well, and updatePwd and
 * register open another screen when the returned status is 0. The class has no fields. Toasts and
 * screen changes use whatever UIUtils.getActivity returns when the reply is handled. Requests are
 * independent, so several can be in flight at once and their replies can arrive in any order.
 */
package com.callavel.shlingzhang.Network;

import android.util.Log;
import android.widget.Toast;

import com.callavel.shlingzhang.Activity.Forget4Activity;
import com.callavel.shlingzhang.Activity.LoginActivity;
import com.callavel.shlingzhang.Bean.AuthListBean;
import com.callavel.shlingzhang.Bean.AuthorizeBean;
import com.callavel.shlingzhang.Bean.BaseBean;
import com.callavel.shlingzhang.Bean.CustomAuthBean;
import com.callavel.shlingzhang.Bean.CustomListBean;
import com.callavel.shlingzhang.Bean.ForgetPwdBean;
import com.callavel.shlingzhang.Bean.NewVersionBean;
import com.callavel.shlingzhang.Bean.QiNiuTokenBean;
import com.callavel.shlingzhang.Bean.RegisterBean;
import com.callavel.shlingzhang.Bean.SettingBean;
import com.callavel.shlingzhang.Bean.TeachBean;
import com.callavel.shlingzhang.Bean.UserInfoBean;
import com.callavel.shlingzhang.Bean.UserLogin;
import com.callavel.shlingzhang.Tools.SystemUtil;
import com.callavel.shlingzhang.Tools.ToActivityUtil;
import com.callavel.shlingzhang.Tools.UIUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Static entry points for user requests. Each method starts one asynchronous call and returns at
 * once, so results arrive only through the listener or a toast. A listener is called only for a
 * 2xx HTTP status. After a non-2xx reply or a transport failure it is never called, so a caller
 * waiting on it gets nothing; login, updatePwd and getQiNiuToken show a network error toast
 * instead, and sendVerifyCode hands its listener null. Each pending call keeps a reference to its
 * listener until the response or failure arrives.
 */
public class UserPresenter {

    /**
     * Sends the credentials along with the device brand, model, system version and app version
     * name read through SystemUtil, so every login carries a device description. The listener gets
     * the 2xx body as it is, and Retrofit's body() can be null for an empty 2xx reply; that null
     * is passed on unchecked.
     */
    public static void login(String userNo, String userPwd, interface_login interface_login) {
        // The device fields are read once, when the request is built, not when the reply comes
        // back.
        ServiceManager.getInstance().creat(ApiService.class).login(userNo, userPwd,
                SystemUtil.getDeviceBrand(), SystemUtil.getSystemModel(), SystemUtil.getSystemVersion(), SystemUtil.getAppVersionName(UIUtils.getActivity())).enqueue(new Callback<UserLogin>() {
            @Override
            public void onResponse(Call<UserLogin> call, Response<UserLogin> response) {
                if (response.isSuccessful()) {
                    UserLogin user = response.body();
                    interface_login.adduser(user);
                } else {
                    // Calling onFailure with a null Throwable reuses its toast. This works only
                    // because onFailure never reads t; logging t there would break this path.
                    onFailure(call, null);
                }
            }

            @Override
            public void onFailure(Call<UserLogin> call, Throwable t) {
                // This toast is login's only feedback for both non-2xx statuses and transport
                // failures, so neither the caller nor the user can tell the two apart.
                Toast.makeText(UIUtils.getActivity(), "网络连接错误请稍后再试", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 获取用户信息
     */
    public static void getUserInfo(interface_getUserInfo interface_getUserInfo) {
        // The request takes no arguments. Transport failures are dropped without even a log entry,
        // unlike sendVerifyCode or checkSmsVerifyCode.
        ServiceManager.getInstance().creat(ApiService.class).getUserInfo().enqueue(new Callback<UserInfoBean>() {
            @Override
            public void onResponse(Call<UserInfoBean> call, Response<UserInfoBean> response) {
                if (response.isSuccessful()) {
                    UserInfoBean user = response.body();
                    interface_getUserInfo.getUserInfo(user);
                }
            }

            @Override
            public void onFailure(Call<UserInfoBean> call, Throwable t) {

            }
        });
    }

    /**
     * 发送验证码
     */
    public static void sendVerifyCode(String mobilePhone, interface_sendVerifyCode interface_sendVerifyCode) {
        // The listener here must treat null as failure. An empty 2xx body also arrives as null, so
        // null alone does not separate an empty success from an error.
        ServiceManager.getInstance().creat(ApiService.class).sendVerifyCode(mobilePhone).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.isSuccessful()) {
                    BaseBean baseBean = response.body();
                    interface_sendVerifyCode.sendVerifyCode(baseBean);
                } else {
                    // A non-2xx status is reported as null without logging, while a transport
                    // failure is logged first.
                    interface_sendVerifyCode.sendVerifyCode(null);
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                // Connection failures are logged and reach the listener as null.
                Log.e("链接错误", String.valueOf(t.getMessage()));
                interface_sendVerifyCode.sendVerifyCode(null);
            }
        });
    }

    /**
     * 发送找回密码验证码
     */
    public static void sendForgetSms(String mobilePhone) {
        // Takes no listener, so the caller learns the result only through the toast showing the
        // server's msg.
        ServiceManager.getInstance().creat(ApiService.class).sendForgetSms(mobilePhone).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.isSuccessful()) {
                    BaseBean baseBean = response.body();
                    // The toast shows the msg field whatever the outcome. The status field is not
                    // inspected, so nothing else happens on success.
                    Toast.makeText(UIUtils.getActivity(), baseBean.getMsg(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                // Failures reach only the log, so the user sees nothing when the request cannot be
                // sent.
                Log.e("链接错误", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * 校验图形验证码
     */
    public static void checkImgVerifyCode(String uuid, String imgVerifyCode, interface_checkImgVerifyCode interface_checkImgVerifyCode) {
        // The uuid and the typed code go to ApiService.getImgVerifyCode as given. Whether the
        // check passed is carried inside the returned BaseBean and left to the listener to read.
        ServiceManager.getInstance().creat(ApiService.class).getImgVerifyCode(uuid, imgVerifyCode).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.isSuccessful()) {
                    BaseBean baseBean = response.body();
                    interface_checkImgVerifyCode.getImgVerifyCode(baseBean);
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                // A transport failure is logged and the listener is not called.
                Log.e("链接错误", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * 校验短信验证码
     */
    public static void checkSmsVerifyCode(String mobilePhone, String verifyCode, interface_checkSmsVerifyCode interface_checkSmsVerifyCode) {
        // As with the image check, pass or fail lives inside the BaseBean, not in which callback
        // runs.
        ServiceManager.getInstance().creat(ApiService.class).checkSmsCode(mobilePhone, verifyCode).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.isSuccessful()) {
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
     * 更新密码
     */
    public static void updatePwd(String mobilePhone, String verifyCode, String newPwd) {
        // Phone, SMS code and new password travel together in one request. There is no listener,
        // so the outcome shows up only as a toast and, on status 0, a screen change.
        ServiceManager.getInstance().creat(ApiService.class).updatePwd(mobilePhone, verifyCode, newPwd).
                enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        if (response.isSuccessful()) {
                            BaseBean baseBean = response.body();
                            Toast.makeText(UIUtils.getActivity(), baseBean.getMsg(), Toast.LENGTH_LONG).show();
                            // Status 0 is the only value that opens Forget4Activity. For example,
                            // status 1 shows the server's message and leaves the user on the
                            // current screen.
                            if (baseBean.getStatus() == 0) {
                                ToActivityUtil.toNextActivity(Forget4Activity.class);
                            }
                        } else {
                            // Same reuse of onFailure as in login. It depends on onFailure
                            // ignoring its Throwable.
                            onFailure(call, null);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean> call, Throwable t) {
                        Toast.makeText(UIUtils.getActivity(), "网络连接错误请稍后再试", Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * 注册
     * @param registerBean
     */
    public static void register(RegisterBean registerBean) {
        Gson gson = new Gson();
        String update = gson.toJson(registerBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), update);
        // Only phone, yzmCode and userPwd are copied into the map passed to the register endpoint.
        // Any other field of RegisterBean does not reach the server through this call.
        Map<String, String> map = new HashMap<>();
        map.put("phone", registerBean.getPhone());
        map.put("yzmCode", registerBean.getYzmCode());
        map.put("userPwd", registerBean.getUserPwd());
        ServiceManager.getInstance().creat(ApiService.class).register(map).
                enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        if (response.isSuccessful()) {
                            BaseBean baseBean = response.body();
                            Toast.makeText(UIUtils.getActivity(), baseBean.getMsg(), Toast.LENGTH_LONG).show();
                            if (baseBean.getStatus() == 0) {
                                // Status 0 opens LoginActivity. Any other status only shows the
                                // server's msg.
                                ToActivityUtil.toNextActivity(LoginActivity.class);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean> call, Throwable t) {
                        // Non-2xx replies are neither toasted nor logged; only transport failures
                        // reach the log.
                        Log.e("链接错误", String.valueOf(t.getMessage()));
                    }
                });
    }

    /**
     * 获取七牛token
     * @param path
     */
    public static void getQiNiuToken(LocalMedia localMedia, String path, interface_getQiNiuToken interface_getQiNiuToken) {
        // Only path is sent. localMedia rides along in the closure and comes back with path and
        // the token, so when several uploads request tokens at once the listener can match each
        // token to its file.
        ServiceManager.getInstance().creat(ApiService.class).token(path).
                enqueue(new Callback<QiNiuTokenBean>() {
                    @Override
                    public void onResponse(Call<QiNiuTokenBean> call, Response<QiNiuTokenBean> response) {
                        if (response.isSuccessful()) {
                            QiNiuTokenBean qiniu = response.body();
                            interface_getQiNiuToken.token(localMedia, path, qiniu);
                        } else {
                            // Same reuse of onFailure as in login, so an HTTP error and a dropped
                            // connection show the same toast.
                            onFailure(call, null);
                        }
                    }

                    @Override
                    public void onFailure(Call<QiNiuTokenBean> call, Throwable t) {
                        Toast.makeText(UIUtils.getActivity(), "网络连接错误请稍后再试", Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Only imgUrl is sent. path and type are echoed back with the token so the caller can tell
     * which image a reply belongs to. Unlike getQiNiuToken, non-2xx replies and failures are
     * silent here.
     */
    public static void getQiNiuIdentityToken(String path, String imgUrl, int type, interface_getQiNiuIdentityToken interface_getQiNiuIdentityToken) {
        ServiceManager.getInstance().creat(ApiService.class).identitytoken(imgUrl).
                enqueue(new Callback<QiNiuTokenBean>() {
                    @Override
                    public void onResponse(Call<QiNiuTokenBean> call, Response<QiNiuTokenBean> response) {
                        if (response.isSuccessful()) {
                            QiNiuTokenBean qiniu = response.body();
                            interface_getQiNiuIdentityToken.token(path, imgUrl, type, qiniu);
                        }
                    }

                    @Override
                    public void onFailure(Call<QiNiuTokenBean> call, Throwable t) {

                    }
                });
    }
    /**
     * 获取新版本
     */
    public static void newVersion(interface_newVersion interface_newVersion) {
        // The argument "0" is fixed on every call and the caller supplies no version. Any
        // comparison with the installed version is left to the listener.
        ServiceManager.getInstance().creat(ApiService.class).newVersion("0").enqueue(new Callback<NewVersionBean>() {
            @Override
            public void onResponse(Call<NewVersionBean> call, Response<NewVersionBean> response) {
                if (response.isSuccessful()) {
                    NewVersionBean newVersionBean = response.body();
                    interface_newVersion.getVersion(newVersionBean);
                }
            }

            @Override
            public void onFailure(Call<NewVersionBean> call, Throwable t) {

            }
        });
    }

    /**
     * 获取设置管理
     */
    public static void getSetting(interface_getSetting interface_getSetting) {
        // The settings bean reaches the listener only on a 2xx reply. Errors and failures produce
        // no callback and no log entry.
        ServiceManager.getInstance().creat(ApiService.class).getSetting().enqueue(new Callback<SettingBean>() {
            @Override
            public void onResponse(Call<SettingBean> call, Response<SettingBean> response) {
                if (response.isSuccessful()) {
                    SettingBean settingBean = response.body();
                    interface_getSetting.getSetting(settingBean);
                }
            }

            @Override
            public void onFailure(Call<SettingBean> call, Throwable t) {

            }
        });
    }

    /**
     * 我的权限列表
     */
    public static void authList(interface_authList interface_authList) {
        // Same pattern as getSetting. A screen waiting on the permission list gets no signal if
        // the request fails.
        ServiceManager.getInstance().creat(ApiService.class).authList().enqueue(new Callback<AuthListBean>() {
            @Override
            public void onResponse(Call<AuthListBean> call, Response<AuthListBean> response) {
                if (response.isSuccessful()) {
                    AuthListBean authListBean = response.body();
                    interface_authList.getResponse(authListBean);
                }
            }

            @Override
            public void onFailure(Call<AuthListBean> call, Throwable t) {

            }
        });
    }

    /**
     * 意见反馈
     * @param phone
     * @param content
     * @param images
     * @param interface_addFeedBack
     */
    public static void addFeedBack(String phone, String content, String images, interface_addFeedBack interface_addFeedBack) {
        // images travels as a single string, so the caller formats any list of images before
        // calling.
        ServiceManager.getInstance().creat(ApiService.class).addFeedBack(phone, content, images).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.isSuccessful()) {
                    BaseBean baseBean = response.body();
                    // The listener runs before the toast, so if the listener throws, the toast is
                    // never shown. Both read the same bean.
                    interface_addFeedBack.getResponse(baseBean);
                    Toast.makeText(UIUtils.getActivity(), baseBean.getMsg(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {

            }
        });
    }

    /**
     * 授课老师
     * @param roomId
     * @param interface_teacherList
     */
    public static void teacherList(String roomId, interface_teacherList interface_teacherList) {
        // roomId is passed straight through. The teacher bean reaches the listener only on a 2xx
        // reply.
        ServiceManager.getInstance().creat(ApiService.class).teacherList(roomId).
                enqueue(new Callback<TeachBean>() {
                    @Override
                    public void onResponse(Call<TeachBean> call, Response<TeachBean> response) {
                        if (response.isSuccessful()) {
                            TeachBean teachBean = response.body();
                            interface_teacherList.getResponse(teachBean);
                        }
                    }

                    @Override
                    public void onFailure(Call<TeachBean> call, Throwable t) {

                    }
                });
    }

    /**
     * 授权
     * @param id
     * @param interface_authorize
     */
    public static void authorize(String id, interface_authorize interface_authorize) {
        // Sends one id and returns the AuthorizeBean. A non-2xx status or a failure produces no
        // callback, so a caller showing a progress state gets no signal to clear it.
        ServiceManager.getInstance().creat(ApiService.class).authorize(id).
                enqueue(new Callback<AuthorizeBean>() {
                    @Override
                    public void onResponse(Call<AuthorizeBean> call, Response<AuthorizeBean> response) {
                        if (response.isSuccessful()) {
                            AuthorizeBean authorizeBean = response.body();
                            interface_authorize.getResponse(authorizeBean);
                        }
                    }

                    @Override
                    public void onFailure(Call<AuthorizeBean> call, Throwable t) {

                    }
                });
    }

    /**
     * 修改用户信息
     */
    public static void updateUserInfo(String userImg, String nickName, String sex, Long birthDate, String mail) {
        // birthDate is a boxed Long, so callers can pass null. All five values go to ApiService as
        // given. There is no listener, so callers cannot refresh their own view from the result.
        ServiceManager.getInstance().creat(ApiService.class).updateUserInfo(userImg, nickName, sex, birthDate, mail).
                enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        if (response.isSuccessful()) {
                            BaseBean baseBean = response.body();
                            Toast.makeText(UIUtils.getActivity(), baseBean.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean> call, Throwable t) {

                    }
                });
    }


    /**
     * 签署定制协议
     */
    public static void signCustom(String frontImg, String backImg, String signImg, String name, String idCard, String futuresAccount, interface_signCustom interface_signCustom) {
        // The key strings below are fixed here, so renaming one changes the field name the
        // signCustom endpoint receives. HashMap ordering has no effect on which values are sent.
        Map<String, String> map = new HashMap<>();
        map.put("frontImg", frontImg);
        map.put("backImg", backImg);
        map.put("signImg", signImg);
        map.put("idCard", idCard);
        map.put("name", name);
        map.put("futuresAccount", futuresAccount);
        ServiceManager.getInstance().creat(ApiService.class).signCustom(map)
                .enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        if (response.isSuccessful()) {
                            BaseBean baseBean = response.body();
                            interface_signCustom.getResponse(baseBean);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean> call, Throwable t) {
                        // A transport failure is logged and the listener is not called.
                        Log.e("链接错误", String.valueOf(t.getMessage()));
                    }
                });
    }

    /**
     * 获取是否已经签署定制协议
     */
    public static void useCustomAuth(interface_useCustomAuth interface_useCustomAuth) {
        // The agreement status reaches the listener only on a 2xx reply. Failures are dropped
        // silently.
        ServiceManager.getInstance().creat(ApiService.class).useCustomAuth().
                enqueue(new Callback<CustomAuthBean>() {
                    @Override
                    public void onResponse(Call<CustomAuthBean> call, Response<CustomAuthBean> response) {
                        if (response.isSuccessful()) {
                            CustomAuthBean customAuthBean = response.body();
                            interface_useCustomAuth.getResponse(customAuthBean);
                        }
                    }

                    @Override
                    public void onFailure(Call<CustomAuthBean> call, Throwable t) {

                    }
                });
    }

    /**
     * 获取课程/模型集合
     */
    public static void customList(interface_customList interface_customList) {
        // Same pattern as useCustomAuth, with the course/model list as the result.
        ServiceManager.getInstance().creat(ApiService.class).customList().
                enqueue(new Callback<CustomListBean>() {
                    @Override
                    public void onResponse(Call<CustomListBean> call, Response<CustomListBean> response) {
                        if (response.isSuccessful()) {
                            CustomListBean customListBean = response.body();
                            interface_customList.getResponse(customListBean);
                        }
                    }

                    @Override
                    public void onFailure(Call<CustomListBean> call, Throwable t) {

                    }
                });
    }

    /**
     * 取消课程/模型
     */
    public static void customCancel(String id, String reason, String remarks, interface_customCancel interface_customCancel) {
        // id, reason and remarks are sent as given. The listener reads the outcome from the
        // BaseBean and is not called on error.
        ServiceManager.getInstance().creat(ApiService.class).customCancel(id, reason, remarks).
                enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        if (response.isSuccessful()) {
                            BaseBean baseBean = response.body();
                            interface_customCancel.getResponse(baseBean);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean> call, Throwable t) {

                    }
                });
    }

    /**
     * Receives the 2xx body of customCancel, which may be null for an empty reply.
     */
    public interface interface_customCancel {
        void getResponse(BaseBean bean);
    }

    public interface interface_customList {
        void getResponse(CustomListBean bean);
    }

    public interface interface_useCustomAuth {
        void getResponse(CustomAuthBean bean);
    }

    /**
     * Receives the 2xx body of signCustom. It is not called when the request fails.
     */
    public interface interface_signCustom {
        void getResponse(BaseBean bean);
    }

    public interface interface_authorize {
        void getResponse(AuthorizeBean bean);
    }

    public interface interface_teacherList {
        void getResponse(TeachBean bean);
    }

    public interface interface_addFeedBack {
        void getResponse(BaseBean bean);
    }

    public interface interface_authList {
        void getResponse(AuthListBean bean);
    }

    public interface interface_getSetting {
        void getSetting(SettingBean bean);
    }

    public interface interface_newVersion {
        void getVersion(NewVersionBean bean);
    }

    /**
     * Its parameters mirror getQiNiuIdentityToken, so the listener gets back the path, imgUrl and
     * type it passed in, plus the token.
     */
    public interface interface_getQiNiuIdentityToken {
        void token(String path, String imgUrl, int type, QiNiuTokenBean bean);
    }

    /**
     * Gets back the same localMedia and path given to getQiNiuToken, which lets one listener serve
     * several uploads.
     */
    public interface interface_getQiNiuToken {
        void token(LocalMedia localMedia, String path, QiNiuTokenBean bean);
    }

    public interface interface_register {
        void register(ForgetPwdBean bean);
    }

    public interface interface_checkSmsVerifyCode {
        void getCheckSmsVerifyCode(BaseBean bean);
    }

    public interface interface_checkImgVerifyCode {
        void getImgVerifyCode(BaseBean bean);
    }

    /**
     * Implementations must accept null, which covers a non-2xx status, a transport failure and an
     * empty 2xx body alike.
     */
    public interface interface_sendVerifyCode {
        void sendVerifyCode(BaseBean bean);
    }

    public interface interface_getUserInfo {
        void getUserInfo(UserInfoBean bean);
    }

    public interface interface_login {
        void adduser(UserLogin user);
    }
}
