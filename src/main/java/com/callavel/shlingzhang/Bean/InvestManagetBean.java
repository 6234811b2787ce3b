/*
 * Holds status, a data object and a list of entries. Each entry has id, title, foreword, the two
 * images horizontalImg and verticalImg, a Long addTime and an int clickNum.
 */
package com.callavel.shlingzhang.Bean;

import java.util.List;

/**
 * Answer of ApiService.getInvestManage().
 */
public class InvestManagetBean {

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
            private String title;
            /**
             * horizontalImg and verticalImg are separate fields, and neither falls back to the
             * other here when it is null.
             */
            private String horizontalImg;
            private String verticalImg;
            private String foreword;
            /**
             * Boxed Long: null when absent, and unboxing it then throws NullPointerException;
             * clickNum, an int, reads 0 instead.
             */
            private Long addTime;
            private int clickNum;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getHorizontalImg() {
                return horizontalImg;
            }

            public String getVerticalImg() {
                return verticalImg;
            }

            public String getForeword() {
                return foreword;
            }

            public Long getAddTime() {
                return addTime;
            }

            public int getClickNum() {
                return clickNum;
            }
        }
    }
}
