/*
 * Holds shared static state for the whole app: the login flag, token, user and authorization data,
 * settings and preference keys. None of it is persisted, so every value returns to its initial
 * value when the process restarts.
 */
package com.callavel.shlingzhang.Tools;

import com.callavel.shlingzhang.Bean.AuthorizeBean;
import com.callavel.shlingzhang.Bean.SettingBean;
import com.callavel.shlingzhang.Bean.UserInfoBean;

public class Constant {
    public static boolean ISLOGIN = false;


    public static String BROADCASTSTRING = "com.callavel.shlingzhang.Service.TaskService";

    /**
     * This is created eagerly, while USERINFO and settingBeanData stay null until something
     * assigns them.
     */
    public static  AuthorizeBean.DataBean AUTHORIZEINFO = new AuthorizeBean.DataBean();
    public static  UserInfoBean.DataEntity USERINFO;

    public static  SettingBean.DataDTO settingBeanData; //获取设置的基本列表

    public static String TASKSTATUS = "taskstatus"; //保存任务是否执行的状态值
    public static String USERCODE = "";
    public static String USERID = "";
    public static String USERTITLE = "";
    public static String TOKEN = "";

    public static String ComplaintsHotline = ""; //客服热线
}
