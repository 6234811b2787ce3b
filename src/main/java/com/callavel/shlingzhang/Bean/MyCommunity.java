/*
 * Holds one display row: title and titleColor, img, effectiveTime and serviceText strings, plus
 * the AuthListBean.DataBean it was built from, all through getters and setters.
 */
package com.callavel.shlingzhang.Bean;

/**
 * One row of MyCommunityAdapter, built from an AuthListBean.DataBean.
 */
public class MyCommunity {

    private String title;
    private String titleColor;
    private String img;
    /**
     * effectiveTime is display text and is not derived here from data's addTime or endTime, so the
     * caller keeps the two in step.
     */
    private String effectiveTime;
    private String serviceText;
    /**
     * Holds the same object passed to setData, not a copy, so getData() returns that very
     * instance.
     */
    private AuthListBean.DataBean data;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(String effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public String getServiceText() {
        return serviceText;
    }

    public void setServiceText(String serviceText) {
        this.serviceText = serviceText;
    }

    public AuthListBean.DataBean getData() {
        return data;
    }

    public void setData(AuthListBean.DataBean data) {
        this.data = data;
    }
}
