/*
 * Extends BaseBean with a DataBean. PlayBackFragment reads signState and authId on status 403 and
 * appends the list, whose rows share ApiGetVideo's ListEntity type with RePlayAdapter.
 */
package com.callavel.shlingzhang.Bean;

import java.util.List;

/**
 * Answer of ApiService.getRoomVideo().
 */
public class RoomVideoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int signState;
        private int authId;
        private List<ApiGetVideo.DataEntity.ListEntity> list;

        public int getSignState() {
            return signState;
        }

        public int getAuthId() {
            return authId;
        }

        public List<ApiGetVideo.DataEntity.ListEntity> getList() {
            return list;
        }
    }
}
