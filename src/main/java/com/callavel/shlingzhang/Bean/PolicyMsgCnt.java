/*
 * Carries one record of twenty-three values, mostly Strings with one double and several ints, each
 * with a setter and a getter and no logic between them. Whatever a setter receives is returned
 * unchanged by the matching getter, so any parsing, formatting or range checking must happen in
 * the code that fills or reads the record. Unset String fields read as null and unset numeric
 * fields as 0 or 0.0.
 */
package com.callavel.shlingzhang.Bean;

public class PolicyMsgCnt {

    /**
     * Times are kept as Strings here, unlike the long times in NewVersionBean, so they cannot be
     * ordered or compared numerically without parsing first.
     */
    private String addTime;
    /**
     * The only floating-point field; as a double it carries binary rounding, for example 0.1 + 0.2
     * yields 0.30000000000000004, so exact equality checks on it are unreliable.
     */
    private double pdeposit;
    private String stopLose;
    private String pcode;
    private int pstatus;
    private String nickName;
    private String pname;
    /**
     * pprice, psellPrice, ppercent, stopLose and stopProfit are Strings, so they hold whatever
     * text form they arrive in; arithmetic on them requires parsing, which fails on non-numeric
     * text or null.
     */
    private String pprice;
    /**
     * As an int it cannot hold a fraction, so a decimal value must be truncated or rounded before
     * it is passed to setEarnRate.
     */
    private int earnRate;
    private String updateTime;
    private int ptype;
    private String preason;
    private int userId;
    private int roomId;
    private int pdirection;
    private int pchangeUnit;
    private String psellPrice;
    private String ppercent;
    /**
     * id is a String while userId and roomId are ints, so matching one against the others needs an
     * explicit conversion.
     */
    private String id;
    private String stopProfit;
    /**
     * There is no increment method, so changing the count means reading getThumbsUp and writing
     * back through setThumbsUp, a sequence that is not atomic if two threads do it at once.
     */
    private int thumbsUp;
    private String psellTime;
    private String csrcNum;

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setPdeposit(double pdeposit) {
        this.pdeposit = pdeposit;
    }

    public void setStopLose(String stopLose) {
        this.stopLose = stopLose;
    }

    public void setPcode(String pcode) {
        this.pcode = pcode;
    }

    public void setPstatus(int pstatus) {
        this.pstatus = pstatus;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public void setPprice(String pprice) {
        this.pprice = pprice;
    }

    public void setEarnRate(int earnRate) {
        this.earnRate = earnRate;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setPtype(int ptype) {
        this.ptype = ptype;
    }

    public void setPreason(String preason) {
        this.preason = preason;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setPdirection(int pdirection) {
        this.pdirection = pdirection;
    }

    public void setPchangeUnit(int pchangeUnit) {
        this.pchangeUnit = pchangeUnit;
    }

    public void setPsellPrice(String psellPrice) {
        this.psellPrice = psellPrice;
    }

    public void setPpercent(String ppercent) {
        this.ppercent = ppercent;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStopProfit(String stopProfit) {
        this.stopProfit = stopProfit;
    }

    public void setThumbsUp(int thumbsUp) {
        this.thumbsUp = thumbsUp;
    }

    public void setPsellTime(String psellTime) {
        this.psellTime = psellTime;
    }

    public void setCsrcNum(String csrcNum) {
        this.csrcNum = csrcNum;
    }

    public String getAddTime() {
        return addTime;
    }

    public double getPdeposit() {
        return pdeposit;
    }

    public String getStopLose() {
        return stopLose;
    }

    public String getPcode() {
        return pcode;
    }

    public int getPstatus() {
        return pstatus;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPname() {
        return pname;
    }

    public String getPprice() {
        return pprice;
    }

    public int getEarnRate() {
        return earnRate;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getPtype() {
        return ptype;
    }

    public String getPreason() {
        return preason;
    }

    public int getUserId() {
        return userId;
    }

    public int getRoomId() {
        return roomId;
    }

    public int getPdirection() {
        return pdirection;
    }

    public int getPchangeUnit() {
        return pchangeUnit;
    }

    public String getPsellPrice() {
        return psellPrice;
    }

    public String getPpercent() {
        return ppercent;
    }

    public String getId() {
        return id;
    }

    public String getStopProfit() {
        return stopProfit;
    }

    public int getThumbsUp() {
        return thumbsUp;
    }

    public String getPsellTime() {
        return psellTime;
    }

    public String getCsrcNum() {
        return csrcNum;
    }
}
