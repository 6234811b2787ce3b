/*
 * Holds status, then a data object, then a list of entries. Each entry has an int id and bkId, a
 * commentNumber count, the text gbText, a picture string gbPicture, userImg, tagImg, nickName and
 * addTime.
 */
package com.callavel.shlingzhang.Bean;

import java.util.List;

/**
 * Answer of ApiService.gambitList().
 */
public class GambitListBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int id;
            /**
             * bkId, id and commentNumber are ints that read 0 when never assigned, so 0 cannot
             * tell a missing value from a real zero.
             */
            private int bkId;
            private String userImg;
            private String tagImg;
            private String nickName;
            private int commentNumber;
            private String gbText;
            private String addTime;
            private String gbPicture;

            public int getId() {
                return id;
            }

            public int getBkId() {
                return bkId;
            }

            public String getUserImg() {
                return userImg;
            }

            public String getTagImg() {
                return tagImg;
            }

            public String getNickName() {
                return nickName;
            }

            public int getCommentNumber() {
                return commentNumber;
            }

            public String getGbText() {
                return gbText;
            }

            public String getAddTime() {
                return addTime;
            }

            public String getGbPicture() {
                return gbPicture;
            }
        }
    }
}
