/*
 * Models a nested JSON reply as a tree of plain getter/setter objects: the outer envelope carries
 * an int status and a DataEntity, which nests an ActivityEntity (itself holding FakeEntity,
 * PullUrlsEntity and RobotEntity) and a RoomAuthorizeEntity. The layout is built for Gson, whose
 * annotation is imported: each Java field name is the JSON key it binds to, except defaultX, which
 * is bound to the key "default". No method computes or checks anything; each setter stores its
 * argument as given and each getter hands back the stored value or the same reference. When Gson
 * parses into these classes, a key missing from the JSON leaves an object, List or String field
 * null and a primitive field at 0 or false. Callers therefore need a null check at each nested
 * level before reading deeper.
 */
package com.callavel.shlingzhang.Bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root of the tree; it keeps no logic, so a renamed field silently stops receiving its JSON key
 * rather than failing at compile time.
 */
public class RoomByIdBean {

    /**
     * Stays null when the reply has no "data" key or has it as JSON null, so getData() must be
     * checked before any nested getter is called.
     */
    private DataEntity data;
    /**
     * Primitive int, so an absent "status" key reads back as 0 and cannot be told apart from a
     * real 0; a non-numeric string under this key makes Gson throw during parsing instead.
     */
    private int status;

    /**
     * Plain assignment with no copy or validation; passing null clears the nested data.
     */
    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the same DataEntity instance the bean holds, so changes made through it are visible
     * to every other holder of this bean.
     */
    public DataEntity getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Declared as a non-static inner class, so building one by hand in Java needs an enclosing
     * instance, as in bean.new DataEntity(); the same holds for every nested class below.
     */
    public class DataEntity {

        private ActivityEntity activity;
        /**
         * Stored as a long, unlike the String addTime in RoomAuthorizeEntity, so the two must not
         * be compared or copied across without converting the type first.
         */
        private long addTime;
        private String appOutImg;
        private String appPreviewImg;
        private int classId;
        /**
         * Kept as a String, so any arithmetic on it needs the caller to parse it and handle text
         * that is not a number.
         */
        private String disCnt;
        /**
         * An int here, while ActivityEntity.id and RoomAuthorizeEntity.id are Strings; joining
         * them needs an explicit conversion such as String.valueOf(getId()).
         */
        private int id;
        /**
         * This and the other is-prefixed fields of DataEntity are ints, not booleans, so the JSON
         * must carry numbers for them; a JSON true or false under these keys fails the Gson parse.
         */
        private int isDisclaimer;
        /**
         * The getter returns the raw number unchanged; nothing here decides what a value such as 2
         * means, so callers choose their own rule (for example, non-zero versus exactly 1).
         */
        private int isLive;
        private int isRecom;
        private int isSendImg;
        private int isService;
        private int isShow;
        private String limitIp;
        private String murl;
        private String outImg;
        private String pcUrl;
        private String previewImg;
        /**
         * Nested object that is null whenever the reply omits it.
         */
        private RoomAuthorizeEntity roomAuthorize;
        private String roomCode;
        private String roomDesc;
        private String roomName;
        private int roomStyle;
        private String roomTitle;
        private int roomType;
        private String serviceCnt;
        /**
         * A long like addTime; ActivityEntity keeps its own times (createdAt, updatedAt and
         * others) as Strings.
         */
        private long updateTime;

        /**
         * Every setter in DataEntity only assigns its argument; none updates another field, so
         * setting one value never keeps related values in step.
         */
        public void setActivity(ActivityEntity activity) {
            this.activity = activity;
        }

        public void setAddTime(long addTime) {
            this.addTime = addTime;
        }

        public void setAppOutImg(String appOutImg) {
            this.appOutImg = appOutImg;
        }

        public void setAppPreviewImg(String appPreviewImg) {
            this.appPreviewImg = appPreviewImg;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public void setDisCnt(String disCnt) {
            this.disCnt = disCnt;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsDisclaimer(int isDisclaimer) {
            this.isDisclaimer = isDisclaimer;
        }

        public void setIsLive(int isLive) {
            this.isLive = isLive;
        }

        public void setIsRecom(int isRecom) {
            this.isRecom = isRecom;
        }

        public void setIsSendImg(int isSendImg) {
            this.isSendImg = isSendImg;
        }

        public void setIsService(int isService) {
            this.isService = isService;
        }

        public void setIsShow(int isShow) {
            this.isShow = isShow;
        }

        public void setLimitIp(String limitIp) {
            this.limitIp = limitIp;
        }

        public void setMurl(String murl) {
            this.murl = murl;
        }

        public void setOutImg(String outImg) {
            this.outImg = outImg;
        }

        public void setPcUrl(String pcUrl) {
            this.pcUrl = pcUrl;
        }

        public void setPreviewImg(String previewImg) {
            this.previewImg = previewImg;
        }

        public void setRoomAuthorize(RoomAuthorizeEntity roomAuthorize) {
            this.roomAuthorize = roomAuthorize;
        }

        public void setRoomCode(String roomCode) {
            this.roomCode = roomCode;
        }

        public void setRoomDesc(String roomDesc) {
            this.roomDesc = roomDesc;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public void setRoomStyle(int roomStyle) {
            this.roomStyle = roomStyle;
        }

        public void setRoomTitle(String roomTitle) {
            this.roomTitle = roomTitle;
        }

        public void setRoomType(int roomType) {
            this.roomType = roomType;
        }

        public void setServiceCnt(String serviceCnt) {
            this.serviceCnt = serviceCnt;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * Returns the held ActivityEntity reference, which is null when the reply lacks it, so
         * chained calls like getActivity().getPullUrls() must check each step.
         */
        public ActivityEntity getActivity() {
            return activity;
        }

        public long getAddTime() {
            return addTime;
        }

        public String getAppOutImg() {
            return appOutImg;
        }

        public String getAppPreviewImg() {
            return appPreviewImg;
        }

        public int getClassId() {
            return classId;
        }

        public String getDisCnt() {
            return disCnt;
        }

        public int getId() {
            return id;
        }

        public int getIsDisclaimer() {
            return isDisclaimer;
        }

        public int getIsLive() {
            return isLive;
        }

        public int getIsRecom() {
            return isRecom;
        }

        public int getIsSendImg() {
            return isSendImg;
        }

        public int getIsService() {
            return isService;
        }

        public int getIsShow() {
            return isShow;
        }

        public String getLimitIp() {
            return limitIp;
        }

        public String getMurl() {
            return murl;
        }

        public String getOutImg() {
            return outImg;
        }

        public String getPcUrl() {
            return pcUrl;
        }

        public String getPreviewImg() {
            return previewImg;
        }

        public RoomAuthorizeEntity getRoomAuthorize() {
            return roomAuthorize;
        }

        public String getRoomCode() {
            return roomCode;
        }

        public String getRoomDesc() {
            return roomDesc;
        }

        public String getRoomName() {
            return roomName;
        }

        public int getRoomStyle() {
            return roomStyle;
        }

        public String getRoomTitle() {
            return roomTitle;
        }

        public int getRoomType() {
            return roomType;
        }

        public String getServiceCnt() {
            return serviceCnt;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        /**
         * Mixes ints, Strings, booleans, two Lists and three nested objects; its boolean fields
         * default to false when absent, which matches an explicit false in the JSON.
         */
        public class ActivityEntity {

            private int agentId;
            private String app;
            private int categoryId;
            private String chatRoomMode;
            private String chatRoomProvider;
            private String createdAt;
            private String endedAt;
            /**
             * The one boolean here without an is prefix, so its getter is isExpired() while the
             * others read as isIsArchived() and so on.
             */
            private boolean expired;
            private FakeEntity fake;
            private int groupId;
            /**
             * Kept as a String, so it may carry non-numeric text; compare it with equals, not ==.
             */
            private String id;
            private String imgCover;
            /**
             * Gson binds by field name, not getter name, so the JSON key stays "isArchived" even
             * though the getter is isIsArchived().
             */
            private boolean isArchived;
            private boolean isEpilogueEnabled;
            private boolean isFakeEnabled;
            private boolean isFilterAllEnabled;
            private boolean isLiveEnabled;
            private boolean isPrologueEnabled;
            private boolean isPushing;
            private boolean isRobotEnabled;
            private boolean isTranscodable;
            private String link;
            private String liveProvider;
            /**
             * Declared with a wildcard element type, so Gson gives the elements back in its
             * untyped form (maps, lists, strings, Double numbers or booleans) and callers must
             * cast each element.
             */
            private List<?> liveTranscodeList;
            /**
             * Stays 0 when the key is absent, so a reader must not treat 0 as a real limit without
             * knowing the key was present.
             */
            private int maxConcurrentUser;
            private int maxEpilogueTime;
            /**
             * Primitive int, so a fractional JSON number under this key fails to parse rather than
             * being rounded.
             */
            private int maxPushingTime;
            private String name;
            private String progress;
            private String pullDomain;
            /**
             * Null when absent; its getters can each be null independently, so a caller picking a
             * stream address must check the one it uses.
             */
            private PullUrlsEntity pullUrls;
            private String pushDomain;
            private RobotEntity robot;
            private String startedAt;
            private String status;
            private String stream;
            /**
             * Each element is read as an Integer; the list itself is null, not empty, when the key
             * is missing.
             */
            private List<Integer> subagentIds;
            private String subscribeNotifyChannel;
            private String updatedAt;

            public void setAgentId(int agentId) {
                this.agentId = agentId;
            }

            public void setApp(String app) {
                this.app = app;
            }

            public void setCategoryId(int categoryId) {
                this.categoryId = categoryId;
            }

            public void setChatRoomMode(String chatRoomMode) {
                this.chatRoomMode = chatRoomMode;
            }

            public void setChatRoomProvider(String chatRoomProvider) {
                this.chatRoomProvider = chatRoomProvider;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public void setEndedAt(String endedAt) {
                this.endedAt = endedAt;
            }

            public void setExpired(boolean expired) {
                this.expired = expired;
            }

            public void setFake(FakeEntity fake) {
                this.fake = fake;
            }

            public void setGroupId(int groupId) {
                this.groupId = groupId;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImgCover(String imgCover) {
                this.imgCover = imgCover;
            }

            public void setIsArchived(boolean isArchived) {
                this.isArchived = isArchived;
            }

            public void setIsEpilogueEnabled(boolean isEpilogueEnabled) {
                this.isEpilogueEnabled = isEpilogueEnabled;
            }

            public void setIsFakeEnabled(boolean isFakeEnabled) {
                this.isFakeEnabled = isFakeEnabled;
            }

            public void setIsFilterAllEnabled(boolean isFilterAllEnabled) {
                this.isFilterAllEnabled = isFilterAllEnabled;
            }

            public void setIsLiveEnabled(boolean isLiveEnabled) {
                this.isLiveEnabled = isLiveEnabled;
            }

            public void setIsPrologueEnabled(boolean isPrologueEnabled) {
                this.isPrologueEnabled = isPrologueEnabled;
            }

            public void setIsPushing(boolean isPushing) {
                this.isPushing = isPushing;
            }

            public void setIsRobotEnabled(boolean isRobotEnabled) {
                this.isRobotEnabled = isRobotEnabled;
            }

            public void setIsTranscodable(boolean isTranscodable) {
                this.isTranscodable = isTranscodable;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public void setLiveProvider(String liveProvider) {
                this.liveProvider = liveProvider;
            }

            /**
             * Stores the caller's list reference directly, so later changes to that list show
             * through getLiveTranscodeList().
             */
            public void setLiveTranscodeList(List<?> liveTranscodeList) {
                this.liveTranscodeList = liveTranscodeList;
            }

            public void setMaxConcurrentUser(int maxConcurrentUser) {
                this.maxConcurrentUser = maxConcurrentUser;
            }

            public void setMaxEpilogueTime(int maxEpilogueTime) {
                this.maxEpilogueTime = maxEpilogueTime;
            }

            public void setMaxPushingTime(int maxPushingTime) {
                this.maxPushingTime = maxPushingTime;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setProgress(String progress) {
                this.progress = progress;
            }

            public void setPullDomain(String pullDomain) {
                this.pullDomain = pullDomain;
            }

            public void setPullUrls(PullUrlsEntity pullUrls) {
                this.pullUrls = pullUrls;
            }

            public void setPushDomain(String pushDomain) {
                this.pushDomain = pushDomain;
            }

            public void setRobot(RobotEntity robot) {
                this.robot = robot;
            }

            public void setStartedAt(String startedAt) {
                this.startedAt = startedAt;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setStream(String stream) {
                this.stream = stream;
            }

            /**
             * Same sharing rule: the list passed in is kept as is, not copied.
             */
            public void setSubagentIds(List<Integer> subagentIds) {
                this.subagentIds = subagentIds;
            }

            public void setSubscribeNotifyChannel(String subscribeNotifyChannel) {
                this.subscribeNotifyChannel = subscribeNotifyChannel;
            }

            public void setUpdatedAt(String updatedAt) {
                this.updatedAt = updatedAt;
            }

            public int getAgentId() {
                return agentId;
            }

            public String getApp() {
                return app;
            }

            public int getCategoryId() {
                return categoryId;
            }

            public String getChatRoomMode() {
                return chatRoomMode;
            }

            public String getChatRoomProvider() {
                return chatRoomProvider;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public String getEndedAt() {
                return endedAt;
            }

            /**
             * Returns false both for an explicit false and for a reply without the "expired" key.
             */
            public boolean isExpired() {
                return expired;
            }

            public FakeEntity getFake() {
                return fake;
            }

            public int getGroupId() {
                return groupId;
            }

            public String getId() {
                return id;
            }

            public String getImgCover() {
                return imgCover;
            }

            /**
             * Double is prefix comes from the field name isArchived plus the boolean getter
             * convention; renaming the getter would not change the JSON binding.
             */
            public boolean isIsArchived() {
                return isArchived;
            }

            public boolean isIsEpilogueEnabled() {
                return isEpilogueEnabled;
            }

            public boolean isIsFakeEnabled() {
                return isFakeEnabled;
            }

            public boolean isIsFilterAllEnabled() {
                return isFilterAllEnabled;
            }

            public boolean isIsLiveEnabled() {
                return isLiveEnabled;
            }

            public boolean isIsPrologueEnabled() {
                return isPrologueEnabled;
            }

            public boolean isIsPushing() {
                return isPushing;
            }

            public boolean isIsRobotEnabled() {
                return isRobotEnabled;
            }

            public boolean isIsTranscodable() {
                return isTranscodable;
            }

            public String getLink() {
                return link;
            }

            public String getLiveProvider() {
                return liveProvider;
            }

            /**
             * Hands back the stored list itself, so removing or adding elements through it changes
             * this object's state.
             */
            public List<?> getLiveTranscodeList() {
                return liveTranscodeList;
            }

            public int getMaxConcurrentUser() {
                return maxConcurrentUser;
            }

            public int getMaxEpilogueTime() {
                return maxEpilogueTime;
            }

            public int getMaxPushingTime() {
                return maxPushingTime;
            }

            public String getName() {
                return name;
            }

            public String getProgress() {
                return progress;
            }

            public String getPullDomain() {
                return pullDomain;
            }

            public PullUrlsEntity getPullUrls() {
                return pullUrls;
            }

            public String getPushDomain() {
                return pushDomain;
            }

            public RobotEntity getRobot() {
                return robot;
            }

            public String getStartedAt() {
                return startedAt;
            }

            public String getStatus() {
                return status;
            }

            public String getStream() {
                return stream;
            }

            /**
             * Returns the stored list without copying; a null result means the key was missing,
             * not that the list was empty.
             */
            public List<Integer> getSubagentIds() {
                return subagentIds;
            }

            public String getSubscribeNotifyChannel() {
                return subscribeNotifyChannel;
            }

            public String getUpdatedAt() {
                return updatedAt;
            }

            /**
             * Three ints that default to 0; nothing here enforces increaseMin <= increaseMax, so
             * code using both must handle the case where they are reversed.
             */
            public class FakeEntity {

                private int baseCount;
                private int increaseMax;
                private int increaseMin;

                /**
                 * Plain assignment; a negative value is stored unchanged.
                 */
                public void setBaseCount(int baseCount) {
                    this.baseCount = baseCount;
                }

                public void setIncreaseMax(int increaseMax) {
                    this.increaseMax = increaseMax;
                }

                public void setIncreaseMin(int increaseMin) {
                    this.increaseMin = increaseMin;
                }

                public int getBaseCount() {
                    return baseCount;
                }

                public int getIncreaseMax() {
                    return increaseMax;
                }

                /**
                 * Returns whatever was parsed, with 0 meaning either an explicit 0 or an absent
                 * key.
                 */
                public int getIncreaseMin() {
                    return increaseMin;
                }
            }

            /**
             * Three independent Strings; any may be null, and nothing here picks one over another.
             */
            public class PullUrlsEntity {

                private String flv;
                /**
                 * The JSON key "default" is a Java keyword and cannot be a field name, so the
                 * annotation binds it to defaultX; renaming defaultX is harmless, but removing the
                 * annotation would leave it null after parsing.
                 */
                @SerializedName("default")
                private String defaultX;
                /**
                 * Bound by its own name, so the JSON key must be exactly "m3u8".
                 */
                private String m3u8;

                public void setFlv(String flv) {
                    this.flv = flv;
                }

                /**
                 * Writing through this setter changes only defaultX; flv and m3u8 are not touched.
                 */
                public void setDefaultX(String defaultX) {
                    this.defaultX = defaultX;
                }

                public void setM3u8(String m3u8) {
                    this.m3u8 = m3u8;
                }

                public String getFlv() {
                    return flv;
                }

                /**
                 * Returns the value parsed from the "default" key, or null if the reply left it
                 * out.
                 */
                public String getDefaultX() {
                    return defaultX;
                }

                public String getM3u8() {
                    return m3u8;
                }
            }

            /**
             * Holds one String and two ints; the ints default to 0 when their keys are missing.
             */
            public class RobotEntity {

                /**
                 * Kept as a String, so an id that arrives as a JSON number is stored as text, not
                 * as a number.
                 */
                private String commentLibraryId;
                private int incrementCount;
                private int initialCount;

                public void setCommentLibraryId(String commentLibraryId) {
                    this.commentLibraryId = commentLibraryId;
                }

                /**
                 * Plain assignment with no bounds; a negative incrementCount is stored as given.
                 */
                public void setIncrementCount(int incrementCount) {
                    this.incrementCount = incrementCount;
                }

                public void setInitialCount(int initialCount) {
                    this.initialCount = initialCount;
                }

                public String getCommentLibraryId() {
                    return commentLibraryId;
                }

                public int getIncrementCount() {
                    return incrementCount;
                }

                /**
                 * Returns 0 both for an explicit 0 and for an absent "initialCount" key.
                 */
                public int getInitialCount() {
                    return initialCount;
                }
            }
        }

        /**
         * Every field here is a String except signState, so any date or numeric reading of these
         * values is left to the caller.
         */
        public class RoomAuthorizeEntity {

            private String addPerson;
            /**
             * A String, unlike DataEntity's long addTime, so ordering these by time needs parsing
             * first.
             */
            private String addTime;
            private String authTime;
            private String backImg;
            private String endTime;
            private String frontImg;
            private String id;
            private String markLine;
            private String nickName;
            private String remarks;
            /**
             * A String, while DataEntity.id is an int; matching the two needs a conversion such as
             * String.valueOf(data.getId()).equals(getRoomId()).
             */
            private String roomId;
            private String roomName;
            private String signImg;
            /**
             * The only int in this class; it reads 0 when the key is missing, and any meaning of
             * its values lies outside this class.
             */
            private int signState;
            /**
             * Kept as raw text; no parsing into a flag or date happens here.
             */
            private String stopAuth;
            private String updateTime;
            private String userId;

            public void setAddPerson(String addPerson) {
                this.addPerson = addPerson;
            }

            public void setAddTime(String addTime) {
                this.addTime = addTime;
            }

            public void setAuthTime(String authTime) {
                this.authTime = authTime;
            }

            public void setBackImg(String backImg) {
                this.backImg = backImg;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setFrontImg(String frontImg) {
                this.frontImg = frontImg;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setMarkLine(String markLine) {
                this.markLine = markLine;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public void setRoomId(String roomId) {
                this.roomId = roomId;
            }

            public void setRoomName(String roomName) {
                this.roomName = roomName;
            }

            public void setSignImg(String signImg) {
                this.signImg = signImg;
            }

            /**
             * Stores the number unchanged; no range check is made.
             */
            public void setSignState(int signState) {
                this.signState = signState;
            }

            public void setStopAuth(String stopAuth) {
                this.stopAuth = stopAuth;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getAddPerson() {
                return addPerson;
            }

            public String getAddTime() {
                return addTime;
            }

            public String getAuthTime() {
                return authTime;
            }

            public String getBackImg() {
                return backImg;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getFrontImg() {
                return frontImg;
            }

            public String getId() {
                return id;
            }

            public String getMarkLine() {
                return markLine;
            }

            public String getNickName() {
                return nickName;
            }

            public String getRemarks() {
                return remarks;
            }

            public String getRoomId() {
                return roomId;
            }

            public String getRoomName() {
                return roomName;
            }

            public String getSignImg() {
                return signImg;
            }

            /**
             * Returns the stored int, 0 when the reply omitted it.
             */
            public int getSignState() {
                return signState;
            }

            public String getStopAuth() {
                return stopAuth;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            /**
             * Returns the stored String, null when the key was absent; as with roomId, compare it
             * with equals.
             */
            public String getUserId() {
                return userId;
            }
        }
    }
}
