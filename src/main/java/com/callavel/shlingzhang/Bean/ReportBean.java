/*
 * Describes a report reply: a status, then a DataBean whose list holds one ListBean per report
 * item. Each item has a title, content, tag, tag background, click count and add time.
 */
package com.callavel.shlingzhang.Bean;

import java.util.List;

/**
 * Answer of ApiService.getReport().
 */
public class ReportBean {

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

            private String nTitle;
            private String nCnt;
            private String nTag;
            private String nTagBg;
            /**
             * Primitive int, so an item with no click count reads as 0.
             */
            private int nClick;
            /**
             * Boxed Long, so a missing time stays null rather than 0, and unboxing it without a
             * check would throw.
             */
            private Long addTime;

            public String getnTitle() {
                return nTitle;
            }

            public String getnCnt() {
                return nCnt;
            }

            public String getnTag() {
                return nTag;
            }

            public String getnTagBg() {
                return nTagBg;
            }

            public int getnClick() {
                return nClick;
            }

            public Long getAddTime() {
                return addTime;
            }
        }
    }
}
