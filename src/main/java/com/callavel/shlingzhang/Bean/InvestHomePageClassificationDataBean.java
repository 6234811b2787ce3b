/*
 * Extends BaseBean for status and msg and nests a DataDTO type with a title string and a content
 * string.
 */
package com.callavel.shlingzhang.Bean;

/**
 * Answer of ApiService.getInvestHomePageClassificationData().
 */
public class InvestHomePageClassificationDataBean extends BaseBean {

    public static class DataDTO {

        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
