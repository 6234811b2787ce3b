/*
 * Holds a paged video-list response: a status code and a data object carrying page bookkeeping
 * plus the video rows for the current page. The server sends the paging fields already computed,
 * and nothing here derives one from another, so they are only as consistent as the response. Gson
 * binds by field name, so the boolean fields isLastPage and isFirstPage read keys with exactly
 * those names. Accessors such as isIsLastPage serve app code.
 */
package com.callavel.shlingzhang.Bean;

import java.io.Serializable;
import java.util.List;

public class ApiGetVideo {

    /**
     * Null when the response has no data key.
     */
    private DataEntity data;
    private int status;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataEntity getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Worked example from the sample: total 72 with pageSize 10 gives pages 8, and page 1 spans
     * startRow 1 to endRow 10, with prePage 0 and nextPage 2.
     */
    public class DataEntity {
        /**
         * startRow : 1
         * lastPage : 8
         * navigatepageNums : [1,2,3,4,5,6,7,8]
         * prePage : 0
         * hasNextPage : true
         * nextPage : 2
         * pageSize : 10
         * orderBy : null
         * endRow : 10
         * size : 10
         * pageNum : 1
         * navigatePages : 8
         * pages : 8
         * total : 72
         * firstPage : 1
         * isLastPage : false
         * hasPreviousPage : false
         * isFirstPage : true
         */

        private int startRow;
        private int lastPage;
        /**
         * Page numbers for a pager strip, 1 through 8 in the sample; null if the key is absent.
         */
        private List<Integer> navigatepageNums;
        private int prePage;
        private boolean hasNextPage;
        private int nextPage;
        private int pageSize;
        /**
         * A String so that a JSON null, as in the sample, stays null.
         */
        private String orderBy;
        private int endRow;
        /**
         * Rows of the current page; null when the key is absent, so check before iterating.
         */
        private List<ListEntity> list;
        private int size;
        private int pageNum;
        private int navigatePages;
        private int pages;
        private int total;
        private int firstPage;
        /**
         * Boolean fields with an is prefix map to the keys isLastPage and isFirstPage as spelled.
         */
        private boolean isLastPage;
        private boolean hasPreviousPage;
        private boolean isFirstPage;

        public void setStartRow(int startRow) {
            this.startRow = startRow;
        }

        public void setLastPage(int lastPage) {
            this.lastPage = lastPage;
        }

        public void setNavigatepageNums(List<Integer> navigatepageNums) {
            this.navigatepageNums = navigatepageNums;
        }

        public void setPrePage(int prePage) {
            this.prePage = prePage;
        }

        public void setHasNextPage(boolean hasNextPage) {
            this.hasNextPage = hasNextPage;
        }

        public void setNextPage(int nextPage) {
            this.nextPage = nextPage;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setOrderBy(String orderBy) {
            this.orderBy = orderBy;
        }

        public void setEndRow(int endRow) {
            this.endRow = endRow;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setNavigatePages(int navigatePages) {
            this.navigatePages = navigatePages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setFirstPage(int firstPage) {
            this.firstPage = firstPage;
        }

        /**
         * Setter and getter names repeat the is prefix (setIsLastPage, isIsLastPage) because they
         * are built from the field name.
         */
        public void setIsLastPage(boolean isLastPage) {
            this.isLastPage = isLastPage;
        }

        public void setHasPreviousPage(boolean hasPreviousPage) {
            this.hasPreviousPage = hasPreviousPage;
        }

        public void setIsFirstPage(boolean isFirstPage) {
            this.isFirstPage = isFirstPage;
        }

        public int getStartRow() {
            return startRow;
        }

        public int getLastPage() {
            return lastPage;
        }

        public List<Integer> getNavigatepageNums() {
            return navigatepageNums;
        }

        public int getPrePage() {
            return prePage;
        }

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public int getNextPage() {
            return nextPage;
        }

        public int getPageSize() {
            return pageSize;
        }

        public String getOrderBy() {
            return orderBy;
        }

        public int getEndRow() {
            return endRow;
        }

        /**
         * Returns the stored list itself rather than a copy.
         */
        public List<ListEntity> getList() {
            return list;
        }

        public int getSize() {
            return size;
        }

        public int getPageNum() {
            return pageNum;
        }

        public int getNavigatePages() {
            return navigatePages;
        }

        public int getPages() {
            return pages;
        }

        public int getTotal() {
            return total;
        }

        public int getFirstPage() {
            return firstPage;
        }

        public boolean isIsLastPage() {
            return isLastPage;
        }

        public boolean isHasPreviousPage() {
            return hasPreviousPage;
        }

        public boolean isIsFirstPage() {
            return isFirstPage;
        }

        /**
         * One video row of the page.
         */
        public class ListEntity implements Serializable {
            /**
             * vName : 自动播放测试211
             * pubName : 正宗臭豆腐
             * addTime : 1513830988
             * updateTime : 1513931426
             * vClick : 4991
             * roomId : null
             * vUrl : c80c75abdd144950b5825163d5d28101
             * isShow : 0
             * vTag :
             * vDesc :
             * vTeacher :
             * isRecom : 0
             * id : 330
             */

            private String vName;
            private String pubName;
            /**
             * addTime and updateTime are longs, so ten-digit values like the sample's fit; no unit
             * conversion happens here.
             */
            private long addTime;
            private long updateTime;
            /**
             * Click count kept as a primitive int, so it reads 0 when absent.
             */
            private int vClick;
            /**
             * Integer, not int, so the sample's null roomId stays null; unboxing it into an int
             * without a check throws NullPointerException.
             */
            private Integer roomId;
            /**
             * In the samples, vUrl carries the same value as VideoId in AliVideoUrlBean rather
             * than a full address.
             */
            private String vUrl;
            /**
             * isShow and isRecom are ints rather than booleans, so compare them against numbers.
             */
            private int isShow;
            private String vTag;
            private String vDesc;
            private String vTeacher;
            private int isRecom;
            private int id;
            /**
             * Maps the key vImg; null when a row lacks it.
             */
            private String vImg;

            public void setVName(String vName) {
                this.vName = vName;
            }

            public void setPubName(String pubName) {
                this.pubName = pubName;
            }

            public void setAddTime(long addTime) {
                this.addTime = addTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public void setVClick(int vClick) {
                this.vClick = vClick;
            }

            public void setVUrl(String vUrl) {
                this.vUrl = vUrl;
            }

            public void setIsShow(int isShow) {
                this.isShow = isShow;
            }

            public void setVTag(String vTag) {
                this.vTag = vTag;
            }

            public void setVDesc(String vDesc) {
                this.vDesc = vDesc;
            }

            public void setVTeacher(String vTeacher) {
                this.vTeacher = vTeacher;
            }

            public void setIsRecom(int isRecom) {
                this.isRecom = isRecom;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setVImg(String vImg) {
                this.vImg = vImg;
            }

            public String getVName() {
                return vName;
            }

            public String getPubName() {
                return pubName;
            }

            public long getAddTime() {
                return addTime;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public int getVClick() {
                return vClick;
            }

            public Integer getRoomId() {
                return roomId;
            }

            public void setRoomId(Integer roomId) {
                this.roomId = roomId;
            }

            public String getVUrl() {
                return vUrl;
            }

            public int getIsShow() {
                return isShow;
            }

            public String getVTag() {
                return vTag;
            }

            public String getVDesc() {
                return vDesc;
            }

            public String getVTeacher() {
                return vTeacher;
            }

            public int getIsRecom() {
                return isRecom;
            }

            public int getId() {
                return id;
            }

            public String getVImg() {
                return vImg;
            }
        }
    }
}
