/*
 * Describes a video-list reply: a status and a DataBean whose list holds one ListBean per video.
 * Each video has an id, name, key, cover image, uploader name and add time.
 */
package com.callavel.shlingzhang.Bean;

import java.util.List;

/**
 * Answer of ApiService.videoList().
 */
public class VideoListBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * Primitive int id, which reads as 0 when unset.
             */
            private int id;
            private String videoName;
            private String videoKey;
            private String videoImg;
            private String userName;
            /**
             * addTime is a String here, unlike ReportBean's Long, so any time formatting must
             * parse it first.
             */
            private String addTime;

            public int getId() {
                return id;
            }

            public String getVideoName() {
                return videoName;
            }

            public String getVideoKey() {
                return videoKey;
            }

            public String getVideoImg() {
                return videoImg;
            }

            public String getUserName() {
                return userName;
            }

            public String getAddTime() {
                return addTime;
            }
        }
    }
}
