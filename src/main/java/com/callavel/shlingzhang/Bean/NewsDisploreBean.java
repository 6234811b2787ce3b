/*
 * Holds an int status and a list of entries, each an id with a class name and an image string. The
 * fields are only read through getters; nothing in this class sets them.
 */
package com.callavel.shlingzhang.Bean;

import java.util.List;

/**
 * Answer of ApiService.getNewsDisploreClass().
 */
public class NewsDisploreBean {

    private int status;
    private List<DataDTO> data;

    public int getStatus() {
        return status;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {

        private int id;
        private String className;
        private String img;

        public int getId() {
            return id;
        }

        public String getClassName() {
            return className;
        }

        public String getImg() {
            return img;
        }
    }
}
