/*
 * Holds one chat message: sender and target ids, display data (username, userimg, userRole, title,
 * addtime), send time and status, message type and body, a progress value and a visibility flag.
 * Every field is written through a setter. targetId, sentTime and sentStatus have no getters, so
 * they can be set but not read back here.
 */
package com.callavel.shlingzhang.Bean;

/**
 * One chat message in ChatAdapter: who sent it, its type and its body (a MsgBody subclass that
 * matches msgType).
 */
public class Message {

    private String uuid;
    private String senderId;
    private String targetId;
    private String username;
    private String userimg;
    private int userRole;
    private String title;
    /**
     * addtime is display text while sentTime is a long; they are separate fields, so setting one
     * does not update the other.
     */
    private String addtime;
    private long sentTime;
    /**
     * Null until setSentStatus is called.
     */
    private MsgSendStatus sentStatus;
    /**
     * Neither setMsgType nor setBody checks the pair, so a caller that sets one must set the other
     * to match.
     */
    private MsgType msgType;
    private MsgBody body;
    /**
     * A plain int that is 0 until set; no range is enforced here.
     */
    private int progress;
    /** Shown unless the "only big V" filter hides it; new messages are shown. */
    private boolean show = true;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserimg() {
        return userimg;
    }

    public void setUserimg(String userimg) {
        this.userimg = userimg;
    }

    public int getUserRole() {
        return userRole;
    }

    public void setUserRole(int userRole) {
        this.userRole = userRole;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    public void setSentStatus(MsgSendStatus sentStatus) {
        this.sentStatus = sentStatus;
    }

    public MsgType getMsgType() {
        return msgType;
    }

    public void setMsgType(MsgType msgType) {
        this.msgType = msgType;
    }

    public MsgBody getBody() {
        return body;
    }

    public void setBody(MsgBody body) {
        this.body = body;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
