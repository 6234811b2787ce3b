package com.callavel.shlingzhang.Bean;

/**
 * One page of the room banner in CommunityActivity.
 */
public class CommunityHolderBean {

    private String imgUrl;

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
