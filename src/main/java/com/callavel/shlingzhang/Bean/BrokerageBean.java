/*
 * Holds a list answer nested two levels deep: status, then a data object, then a list of entries.
 * Each entry gives an int id, the names bkName and nickName, the picture strings bkPicture and
 * bkPreview, and an int gambitNum count.
 */
package com.callavel.shlingzhang.Bean;

import java.util.List;

/**
 * Answer of ApiService.brokerageList().
 */
public class BrokerageBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The entries sit under data.list, so a reader goes through getData().getList(); either
         * step can return null when the answer lacks that level.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String bkName;
            private String nickName;
            private int gambitNum;
            private String bkPicture;
            private int id;
            private String bkPreview;

            public String getBkName() {
                return bkName;
            }

            public String getNickName() {
                return nickName;
            }

            public int getGambitNum() {
                return gambitNum;
            }

            public String getBkPicture() {
                return bkPicture;
            }

            public int getId() {
                return id;
            }

            public String getBkPreview() {
                return bkPreview;
            }
        }
    }
}
