/*
 * Extends BaseBean with a DataBean whose list holds one ListBean per teacher. On status 0 with a
 * non-null list, IntroduceFragment passes that list straight to its Banner through
 * TeacherHolderCreator, so each ListBean becomes one banner page.
 */
package com.callavel.shlingzhang.Bean;

import java.util.List;

/**
 * Answer of ApiService.teacherList().
 */
public class TeachBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Teacher card data: name, tag text, tag color and icon, portrait and background images,
         * an outline and a home page URL, all kept as Strings.
         */
        public static class ListBean {

            private String tname;
            private String tagName;
            private String tagColor;
            private String tagIcon;
            private String portraitImg;
            private String bgImg;
            private String outline;
            private String homeUrl;

            public String getTname() {
                return tname;
            }

            public String getTagName() {
                return tagName;
            }

            public String getTagColor() {
                return tagColor;
            }

            public String getTagIcon() {
                return tagIcon;
            }

            public String getPortraitImg() {
                return portraitImg;
            }

            public String getBgImg() {
                return bgImg;
            }

            public String getOutline() {
                return outline;
            }

            public String getHomeUrl() {
                return homeUrl;
            }
        }
    }
}
