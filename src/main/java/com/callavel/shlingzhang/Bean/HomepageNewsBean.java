/*
 * Holds a news list: status, a data object, then a list of entries. Each entry has id, title,
 * text, foreword, image, playUrl, coverImg, isLong, titleStyle and a Long addTime. image and
 * playUrl are the only fields with setters, so they alone can be replaced after the object is
 * filled.
 */
package com.callavel.shlingzhang.Bean;

import java.util.List;

/**
 * Answer of ApiService.getHomepageNewsFlash().
 */
public class HomepageNewsBean {

    private int status;
    private DataDTO data;

    public int getStatus() {
        return status;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private List<ListDTO> list;

        public List<ListDTO> getList() {
            return list;
        }

        public static class ListDTO {

            private int id;
            /**
             * isLong and titleStyle are ints that read 0 when never assigned, so a missing value
             * looks the same as a real 0.
             */
            private int isLong;
            private String text;
            /**
             * Boxed Long: null when absent, and unboxing it into long then throws
             * NullPointerException.
             */
            private Long addTime;
            private String title;
            private String foreword;
            private int titleStyle;
            private String image;
            private String playUrl;
            private String coverImg;

            public int getId() {
                return id;
            }

            public int getIsLong() {
                return isLong;
            }

            public String getText() {
                return text;
            }

            public Long getAddTime() {
                return addTime;
            }

            public String getTitle() {
                return title;
            }

            public String getForeword() {
                return foreword;
            }

            public int getTitleStyle() {
                return titleStyle;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getPlayUrl() {
                return playUrl;
            }

            public void setPlayUrl(String playUrl) {
                this.playUrl = playUrl;
            }

            public String getCoverImg() {
                return coverImg;
            }
        }
    }
}
