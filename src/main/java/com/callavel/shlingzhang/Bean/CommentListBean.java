/*
 * Holds a paged comment answer: status, then a data object with a list of comment rows and a total
 * count. Each row gives its id, gambitId, replierNum, answer text, userName, userImg and userId,
 * and addTime as a string.
 */
package com.callavel.shlingzhang.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of ApiService.commentList().
 */
public class CommentListBean {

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
        /**
         * total is its own field, not derived from list, so the two counts may differ; it reads 0
         * when never assigned.
         */
        private int total;

        public List<ListBean> getList() {
            return list;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Serializable without an explicit serialVersionUID, so the id is computed from the class
         * shape; adding, removing or renaming fields makes copies serialized earlier unreadable.
         */
        public static class ListBean implements Serializable {

            private int id;
            private String gambitId;
            private int replierNum;
            private String addTime;
            private String answer;
            private String userName;
            private String userImg;
            private int userId;

            public int getId() {
                return id;
            }

            public String getGambitId() {
                return gambitId;
            }

            public int getReplierNum() {
                return replierNum;
            }

            public String getAddTime() {
                return addTime;
            }

            public String getAnswer() {
                return answer;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserImg() {
                return userImg;
            }

            public int getUserId() {
                return userId;
            }
        }
    }
}
