/*
 * Holds the advert answer as a status code and a list of entries, each with an image url and an
 * intro url, read through getters only.
 */
package com.callavel.shlingzhang.Bean;

import java.util.List;

/**
 * Answer of ApiService.advert().
 */
public class AdvertBean {

    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    /**
     * Returns null, not an empty list, when data was never assigned, so check before iterating.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String imgUrl;
        private String introUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getIntroUrl() {
            return introUrl;
        }
    }
}
