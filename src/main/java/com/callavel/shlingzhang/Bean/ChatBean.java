/*
 * Holds chat history as status, then a data object with an authId and a list of message rows. Each
 * row carries msgType and msgCnt as strings, the sender's nickName, userImg, userId and userRole,
 * an addTime timestamp, and the fields csrcNum and ttitle.
 */
package com.callavel.shlingzhang.Bean;

import java.util.List;

/**
 * Answer of ApiService.getHistoryMessage().
 */
public class ChatBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String authId;
        private List<ListBean> list;

        public String getAuthId() {
            return authId;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String msgType;
            private String msgCnt;
            private String csrcNum;
            private String nickName;
            private String userImg;
            /**
             * Boxed Long: null when absent, and unboxing it into long then throws
             * NullPointerException.
             */
            private Long addTime;
            private int userId;
            /**
             * An int, so it reads 0 when never assigned, which cannot be told apart from a real
             * role of 0.
             */
            private int userRole;
            private String ttitle;

            public String getMsgType() {
                return msgType;
            }

            public String getMsgCnt() {
                return msgCnt;
            }

            public String getCsrcNum() {
                return csrcNum;
            }

            public String getNickName() {
                return nickName;
            }

            public String getUserImg() {
                return userImg;
            }

            public Long getAddTime() {
                return addTime;
            }

            public int getUserId() {
                return userId;
            }

            public int getUserRole() {
                return userRole;
            }

            public String getTtitle() {
                return ttitle;
            }
        }
    }
}
