/*
 * Decodes one pushed chat frame: an int status and a DataBean. The DataBean holds the file type,
 * content, csrcNum, sender id, name, role, avatar and a title.
 */
package com.callavel.shlingzhang.Bean;

/**
 * A chat message pushed through the websocket (TaskService broadcasts its JSON).
 */
public class SocketBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String fileType;
        private String content;
        private String csrcNum;
        private String userId;
        private String fromUserName;
        /**
         * The sender role is the only numeric field here and reads 0 when absent, while userId
         * stays a String.
         */
        private int fromUserRole;
        private String userImg;
        private String tTitle;

        public String getFileType() {
            return fileType;
        }

        public String getContent() {
            return content;
        }

        public String getCsrcNum() {
            return csrcNum;
        }

        public String getUserId() {
            return userId;
        }

        public String getFromUserName() {
            return fromUserName;
        }

        public int getFromUserRole() {
            return fromUserRole;
        }

        public String getUserImg() {
            return userImg;
        }

        /**
         * Named gettTitle, keeping the field's lower-case t after get.
         */
        public String gettTitle() {
            return tTitle;
        }
    }
}
