package com.callavel.shlingzhang.Bean;

/**
 * Policy chat body: msgCnt is the policy JSON (PolicyMsgCnt), csrcNum the signature.
 */
public class PolicyMsgBody extends MsgBody {

    private String msgCnt;
    private String csrcNum;

    public String getMsgCnt() {
        return msgCnt;
    }

    public void setMsgCnt(String msgCnt) {
        this.msgCnt = msgCnt;
    }

    public String getCsrcNum() {
        return csrcNum;
    }

    public void setCsrcNum(String csrcNum) {
        this.csrcNum = csrcNum;
    }
}
