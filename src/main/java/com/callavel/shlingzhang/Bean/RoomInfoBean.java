/*
 * Models one room's details reply: an int status and a DataBean with the room's id, code, name,
 * introduction URL, text and preview images, one activity, a list of cultures and a list of trade
 * records. The nested types are reached only through getters, and none of them has setters.
 * IntroduceFragment treats status 0 as success and copies the cultures and records lists into its
 * adapters, skipping either one when it is null.
 */
package com.callavel.shlingzhang.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of ApiService.getRoomInfoById().
 */
public class RoomInfoBean {

    /**
     * Primitive int, so when unset it reads 0, the value IntroduceFragment takes as success.
     */
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String roomCode;
        private String roomName;
        private String introduceUrl;
        private String disCnt;
        private String previewImg;
        private String appPreviewImg;
        /**
         * Nested object that is null when unset, so getActivity().getPullUrls() needs a null check
         * at each level.
         */
        private ActivityBean activity;
        /**
         * Either list may be null; IntroduceFragment checks both before addAll and otherwise
         * leaves its copy empty.
         */
        private List<CulturesBean> cultures;
        private List<RecordsBean> records;

        public int getId() {
            return id;
        }

        public String getRoomCode() {
            return roomCode;
        }

        public String getRoomName() {
            return roomName;
        }

        public String getIntroduceUrl() {
            return introduceUrl;
        }

        public String getDisCnt() {
            return disCnt;
        }

        public String getPreviewImg() {
            return previewImg;
        }

        public String getAppPreviewImg() {
            return appPreviewImg;
        }

        public ActivityBean getActivity() {
            return activity;
        }

        public List<CulturesBean> getCultures() {
            return cultures;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * Groups the activity's cover image with a PullUrlsBean whose only field is the m3u8
         * string.
         */
        public static class ActivityBean {

            private String imgCover;
            private PullUrlsBean pullUrls;

            public String getImgCover() {
                return imgCover;
            }

            public PullUrlsBean getPullUrls() {
                return pullUrls;
            }

            public static class PullUrlsBean {

                private String m3u8;

                public String getM3u8() {
                    return m3u8;
                }
            }
        }

        /**
         * One culture entry shown by CulturesAdapter: a title and its content.
         */
        public static class CulturesBean {

            private String title;
            private String content;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }
        }

        /**
         * One trade record shown by RecordsAdapter. Every field, prices included, is a String, so
         * any arithmetic needs parsing first.
         */
        public static class RecordsBean {

            private String productName;
            private String direction;
            private String price;
            private String sellPrice;
            private String space;
            private String promptDate;

            public String getProductName() {
                return productName;
            }

            public String getDirection() {
                return direction;
            }

            public String getPrice() {
                return price;
            }

            public String getSellPrice() {
                return sellPrice;
            }

            public String getSpace() {
                return space;
            }

            public String getPromptDate() {
                return promptDate;
            }
        }

        /**
         * Implements Serializable, unlike its sibling classes, so a whole instance can go into a
         * Bundle or Intent extra.
         */
        public static class RoomVideoBean implements Serializable {

            private String vName;
            private String vTag;
            private String vTeacher;
            private String vImg;
            private String vUrl;
            /**
             * vClick is a primitive int and reads 0 when unset, while roomId is a boxed Integer
             * and stays null.
             */
            private int vClick;
            private Integer roomId;

            public String getVName() {
                return vName;
            }

            public String getVTag() {
                return vTag;
            }

            public String getVTeacher() {
                return vTeacher;
            }

            public String getVImg() {
                return vImg;
            }

            public String getVUrl() {
                return vUrl;
            }

            public int getVClick() {
                return vClick;
            }

            public Integer getRoomId() {
                return roomId;
            }
        }
    }
}
