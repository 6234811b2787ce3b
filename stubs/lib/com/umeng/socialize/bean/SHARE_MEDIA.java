package com.umeng.socialize.bean;

/** Stand-in for Umeng share (its servers can't be had): the share targets the app names. */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, SINA
}
