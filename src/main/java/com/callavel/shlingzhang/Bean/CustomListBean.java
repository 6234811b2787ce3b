/*
 * Holds status and a data object with a Boolean state and a list of entries; each entry has an id,
 * an authState, addTime and endTime timestamps and a fileUrl.
 */
package com.callavel.shlingzhang.Bean;

import java.util.List;

/**
 * Answer of ApiService.customList().
 */
public class CustomListBean {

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
        /**
         * Boxed Boolean: it is null when absent, and using it directly in an if or with !, which
         * unboxes it, then throws NullPointerException.
         */
        private Boolean state;

        public List<ListBean> getList() {
            return list;
        }

        public Boolean getState() {
            return state;
        }

        public static class ListBean {

            private int id;
            private int authState;
            /**
             * Boxed like endTime, so both may be null and must be checked before unboxing.
             */
            private Long addTime;
            private Long endTime;
            private String fileUrl;

            public int getId() {
                return id;
            }

            public int getAuthState() {
                return authState;
            }

            public Long getAddTime() {
                return addTime;
            }

            public Long getEndTime() {
                return endTime;
            }

            public String getFileUrl() {
                return fileUrl;
            }
        }
    }
}
