/*
 * Describes a classification reply: a status and a list of groups, each exposing only its sublevel
 * list of id and class-name pairs.
 */
package com.callavel.shlingzhang.Bean;

import java.util.List;

/**
 * Answer of ApiService.getReportClassify().
 */
public class ReportClassifyBean {

    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Nothing in this class substitutes an empty list, so an unset list reads as null.
         */
        private List<SublevelListBean> sublevelList;

        public List<SublevelListBean> getSublevelList() {
            return sublevelList;
        }

        public static class SublevelListBean {

            private int id;
            private String className;

            public int getId() {
                return id;
            }

            public String getClassName() {
                return className;
            }
        }
    }
}
