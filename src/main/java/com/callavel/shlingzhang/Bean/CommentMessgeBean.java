/*
 * Carries one comment-reply notification as strings: answer, myAnswer, gbContent, bkName,
 * gambitId, userName, userImg and createTime. It also has two fields with setters that the caller
 * fills after reading the JSON.
 */
package com.callavel.shlingzhang.Bean;

/**
 * A comment-reply notification, read from the JSON stored in the notification table (type "2");
 * databaseid and read come from that row.
 */
public class CommentMessgeBean {

    /**
     * Defaults to 0 until setDatabaseid is called, so an object that skipped that step reports row
     * id 0.
     */
    private int databaseid;
    /**
     * Defaults to false until setRead is called, so an object built without that step counts as
     * unread.
     */
    private boolean read;
    private String gambitId;
    private String userImg;
    private String createTime;
    private String bkName;
    private String userName;
    private String answer;
    private String gbContent;
    private String myAnswer;

    public int getDatabaseid() {
        return databaseid;
    }

    public void setDatabaseid(int databaseid) {
        this.databaseid = databaseid;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public String getGambitId() {
        return gambitId;
    }

    public String getUserImg() {
        return userImg;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getBkName() {
        return bkName;
    }

    public String getUserName() {
        return userName;
    }

    public String getAnswer() {
        return answer;
    }

    public String getGbContent() {
        return gbContent;
    }

    public String getMyAnswer() {
        return myAnswer;
    }
}
