/*
 * Holds a status code plus one page of entries in three nested levels. The outer object carries an
 * int status and a DataEntity. DataEntity carries paging counters, flags and a list of ListEntity
 * rows, and each ListEntity carries the fields of one entry. Every member is a plain field behind
 * a getter and setter, with no checks and no derived values, so nothing keeps the paging numbers
 * consistent with each other or with the list. Until a setter runs, ints read 0, booleans false
 * and references null, so callers going getData() then getList() must guard both steps against
 * null.
 */
package com.callavel.shlingzhang.Bean;

import java.util.List;

public class RoomPolicyBean {

    /**
     * Stays null until setData is called. getData hands back this same reference, so edits made
     * through it change this object's contents.
     */
    private DataEntity data;
    /**
     * Defaults to 0 until set. No value is checked or mapped here, so what a given number means is
     * left to the caller.
     */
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
     * Static nested, so it can be created without an outer RoomPolicyBean. No counter is computed
     * from another: setting total and pageSize leaves pages at whatever setPages last stored, or 0
     * if it never ran.
     */
    public static class DataEntity {

        private int pageNum;
        private int pageSize;
        private int size;
        private int startRow;
        private int endRow;
        private int total;
        private int pages;
        /**
         * An int kept apart from the boolean isFirstPage. setFirstPage(int) writes here, while
         * setFirstPage(boolean) writes the flag.
         */
        private int firstPage;
        private boolean hasNextPage;
        /**
         * One flag reached through two readers, isLastPage() and isIsLastPage(), and two writers,
         * setLastPage(boolean) and setIsLastPage.
         */
        private boolean isLastPage;

        public boolean isLastPage() {
            return isLastPage;
        }

        /**
         * Boolean overload: setLastPage(true) sets the isLastPage flag, whereas setLastPage(5)
         * resolves to the int overload further down and writes lastPage instead. The argument type
         * alone picks the field.
         */
        public void setLastPage(boolean lastPage) {
            isLastPage = lastPage;
        }

        public boolean isFirstPage() {
            return isFirstPage;
        }

        /**
         * Boolean overload: setFirstPage(false) writes isFirstPage, while setFirstPage(1) goes to
         * the int overload and writes firstPage.
         */
        public void setFirstPage(boolean firstPage) {
            isFirstPage = firstPage;
        }

        /**
         * Declared after the methods that read it. Field position inside a Java class does not
         * limit access, so those methods still reach it.
         */
        private boolean isFirstPage;
        private int authId;
        private int prePage;
        /**
         * An int state value, 0 until setSignState runs. Any int is stored as given.
         */
        private int signState;
        private int nextPage;
        /**
         * Rows of this page. No check ties its length to the size field or to pageSize.
         */
        private List<ListEntity> list;

        public int getSignState() {
            return signState;
        }

        public void setSignState(int signState) {
            this.signState = signState;
        }

        public int getAuthId() {
            return authId;
        }

        public void setAuthId(int authId) {
            this.authId = authId;
        }

        public void setStartRow(int startRow) {
            this.startRow = startRow;
        }

        /**
         * Int overload of setLastPage. It writes lastPage and never touches the isLastPage flag,
         * so passing an int literal leaves isLastPage() unchanged.
         */
        public void setLastPage(int lastPage) {
            this.lastPage = lastPage;
        }

        /**
         * Stores the caller's list reference as is. Later changes to that list are visible through
         * getNavigatepageNums.
         */
        public void setNavigatepageNums(List<Integer> navigatepageNums) {
            this.navigatepageNums = navigatepageNums;
        }

        private int lastPage;
        private List<Integer> navigatepageNums;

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

        /**
         * Accepts null or any string unchanged. Nothing here parses or applies it.
         */
        public void setOrderBy(String orderBy) {
            this.orderBy = orderBy;
        }

        public void setEndRow(int endRow) {
            this.endRow = endRow;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setNavigatePages(int navigatePages) {
            this.navigatePages = navigatePages;
        }

        private String orderBy;
        private int navigatePages;

        public void setTotal(int total) {
            this.total = total;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setSize(int size) {
            this.size = size;
        }

        /**
         * Int overload of setFirstPage. It writes firstPage, not the isFirstPage flag.
         */
        public void setFirstPage(int firstPage) {
            this.firstPage = firstPage;
        }

        /**
         * Second writer for the isLastPage flag. It has the same effect as setLastPage(boolean),
         * so either one can be used.
         */
        public void setIsLastPage(boolean isLastPage) {
            this.isLastPage = isLastPage;
        }

        public void setHasPreviousPage(boolean hasPreviousPage) {
            this.hasPreviousPage = hasPreviousPage;
        }

        /**
         * Second writer for isFirstPage, with the same effect as setFirstPage(boolean).
         */
        public void setIsFirstPage(boolean isFirstPage) {
            this.isFirstPage = isFirstPage;
        }

        private boolean hasPreviousPage;

        public int getStartRow() {
            return startRow;
        }

        /**
         * Returns the int lastPage, which is separate from the boolean returned by isLastPage()
         * and isIsLastPage().
         */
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
         * Returns the stored list itself, or null if setList never ran, so loops over rows need a
         * null check first.
         */
        public List<ListEntity> getList() {
            return list;
        }

        public int getPageNum() {
            return pageNum;
        }

        public int getNavigatePages() {
            return navigatePages;
        }

        public int getTotal() {
            return total;
        }

        public int getPages() {
            return pages;
        }

        public int getSize() {
            return size;
        }

        public int getFirstPage() {
            return firstPage;
        }

        /**
         * Reads the same field as isLastPage(), so the two always return the same value.
         */
        public boolean isIsLastPage() {
            return isLastPage;
        }

        public boolean isHasPreviousPage() {
            return hasPreviousPage;
        }

        /**
         * Reads the same field as isFirstPage(), so both return the same value.
         */
        public boolean isIsFirstPage() {
            return isFirstPage;
        }

        /**
         * One row of the page list. It is static, so rows can be built on their own. Values such
         * as those returned by getPprice, getPpercent, getStopLose and getStopProfit are Strings,
         * so any arithmetic needs parsing by the caller, and parsing fails on text that is not a
         * number.
         */
        public static class ListEntity {

            private int id;
            private String nickName;
            private int roomId;
            private String pprice;
            private String ppercent;
            private int pdirection;
            private int pchangeUnit;
            private int ptype;
            private String bannerBg;
            private String userImg;
            /**
             * A primitive long, so a row that never had it set reads 0 rather than null. The same
             * holds for updateTime.
             */
            private long addTime;
            private String csrcNum;
            private int pdeposit;
            private String stopLose;
            private String pcode;
            private int pstatus;
            private String pname;
            private int earnRate;
            private long updateTime;
            private String preason;
            private int userId;
            private String stopProfit;
            private int thumbsUp;
            private String ttitle;
            private String psellPrice;
            /**
             * A boxed Long, unlike addTime and updateTime, so it can be null. Assigning an unset
             * getPsellTime() to a long throws NullPointerException on unboxing.
             */
            private Long psellTime;

            public int getUserRole() {
                return userRole;
            }

            public void setUserRole(int userRole) {
                this.userRole = userRole;
            }

            /**
             * Declared after its accessors. It reads 0 until setUserRole runs.
             */
            private int userRole;

            public String getBannerBg() {
                return bannerBg;
            }

            public void setBannerBg(String bannerBg) {
                this.bannerBg = bannerBg;
            }

            public String getTtitle() {
                return ttitle;
            }

            public void setTtitle(String ttitle) {
                this.ttitle = ttitle;
            }

            public String getUserImg() {
                return userImg;
            }

            public void setUserImg(String userImg) {
                this.userImg = userImg;
            }

            public void setAddTime(long addTime) {
                this.addTime = addTime;
            }

            public void setPdeposit(int pdeposit) {
                this.pdeposit = pdeposit;
            }

            public void setStopLose(String stopLose) {
                this.stopLose = stopLose;
            }

            public void setPcode(String pcode) {
                this.pcode = pcode;
            }

            public void setPstatus(int pstatus) {
                this.pstatus = pstatus;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setPname(String pname) {
                this.pname = pname;
            }

            public void setPprice(String pprice) {
                this.pprice = pprice;
            }

            public void setEarnRate(int earnRate) {
                this.earnRate = earnRate;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public void setPtype(int ptype) {
                this.ptype = ptype;
            }

            public void setPreason(String preason) {
                this.preason = preason;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setRoomId(int roomId) {
                this.roomId = roomId;
            }

            public void setPdirection(int pdirection) {
                this.pdirection = pdirection;
            }

            public void setPchangeUnit(int pchangeUnit) {
                this.pchangeUnit = pchangeUnit;
            }

            public void setPsellPrice(String psellPrice) {
                this.psellPrice = psellPrice;
            }

            public void setPpercent(String ppercent) {
                this.ppercent = ppercent;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setStopProfit(String stopProfit) {
                this.stopProfit = stopProfit;
            }

            public void setThumbsUp(int thumbsUp) {
                this.thumbsUp = thumbsUp;
            }

            public void setCsrcNum(String csrcNum) {
                this.csrcNum = csrcNum;
            }

            public long getAddTime() {
                return addTime;
            }

            public int getPdeposit() {
                return pdeposit;
            }

            public String getStopLose() {
                return stopLose;
            }

            public String getPcode() {
                return pcode;
            }

            public int getPstatus() {
                return pstatus;
            }

            public String getNickName() {
                return nickName;
            }

            public String getPname() {
                return pname;
            }

            public String getPprice() {
                return pprice;
            }

            public int getEarnRate() {
                return earnRate;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public int getPtype() {
                return ptype;
            }

            public String getPreason() {
                return preason;
            }

            public int getUserId() {
                return userId;
            }

            public int getRoomId() {
                return roomId;
            }

            public int getPdirection() {
                return pdirection;
            }

            public int getPchangeUnit() {
                return pchangeUnit;
            }

            public String getPsellPrice() {
                return psellPrice;
            }

            public String getPpercent() {
                return ppercent;
            }

            public int getId() {
                return id;
            }

            public String getStopProfit() {
                return stopProfit;
            }

            public int getThumbsUp() {
                return thumbsUp;
            }

            /**
             * May return null. Check it before comparing with a long or doing arithmetic on it.
             */
            public Long getPsellTime() {
                return psellTime;
            }

            public void setPsellTime(Long psellTime) {
                this.psellTime = psellTime;
            }

            public String getCsrcNum() {
                return csrcNum;
            }
        }
    }
}
