/*
 * Holds status and a list of entries placed directly under data, not nested in a list field as in
 * CommentListBean. Each entry has id, gambitId, userId, userName, userImg, addTime, answer,
 * replier and num. Seven of these have setters, so entries can also be built in code.
 */
package com.callavel.shlingzhang.Bean;

import java.util.List;

/**
 * Answer of ApiService.commentGain().
 */
public class GainBean {

    private int status;
    /**
     * A List of DataBean straight under data; getData() returns null when it is absent.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String gambitId;
        private int userId;
        private String userName;
        private String userImg;
        private String addTime;
        private String answer;
        /**
         * replier and num have getters but no setters, so code that builds an entry by hand cannot
         * fill them and they keep null and 0.
         */
        private String replier;
        private int num;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setGambitId(String gambitId) {
            this.gambitId = gambitId;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserImg() {
            return userImg;
        }

        public void setUserImg(String userImg) {
            this.userImg = userImg;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getReplier() {
            return replier;
        }

        public int getNum() {
            return num;
        }
    }
}
