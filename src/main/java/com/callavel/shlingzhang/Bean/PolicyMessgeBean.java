package com.callavel.shlingzhang.Bean;

/**
 * A policy notification, read from the JSON stored in the notification table (type "1");
 * databaseid and read come from that row.
 */
public class PolicyMessgeBean {

    private int databaseid;
    private boolean read;
    private String roomId;
    private String roomCode;
    private String title;
    private String alert;
    private Long createTime;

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

    public String getRoomId() {
        return roomId;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public String getTitle() {
        return title;
    }

    public String getAlert() {
        return alert;
    }

    public Long getCreateTime() {
        return createTime;
    }
}
