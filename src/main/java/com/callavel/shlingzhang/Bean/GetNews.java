/*
 * Holds a news list: status, then a data object with a list of entries. Each entry gives an id,
 * the tag text nTag with nTagColor and nTagBg, nTitle, nImg, the click count nClick, addTime and
 * an isHot value.
 */
package com.callavel.shlingzhang.Bean;

import java.util.List;

/**
 * Answer of ApiService.getHotNews(), ApiService.GetNews().
 */
public class GetNews {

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

            private int id;
            private String nTag;
            private String nTitle;
            private String nTagColor;
            private String nImg;
            private String nTagBg;
            private int nClick;
            private String addTime;
            private int isHot;

            public int getId() {
                return id;
            }

            /**
             * The getter names keep the lower-case n prefix, as in getnTag, getnTitle and the
             * rest, so callers must use those exact names.
             */
            public String getnTag() {
                return nTag;
            }

            public String getnTitle() {
                return nTitle;
            }

            public String getnTagColor() {
                return nTagColor;
            }

            public String getnImg() {
                return nImg;
            }

            public String getnTagBg() {
                return nTagBg;
            }

            public int getnClick() {
                return nClick;
            }

            public String getAddTime() {
                return addTime;
            }

            /**
             * isHot is an int, not a boolean, so callers compare it to a number; it reads 0 when
             * never assigned.
             */
            public int getIsHot() {
                return isHot;
            }
        }
    }
}
