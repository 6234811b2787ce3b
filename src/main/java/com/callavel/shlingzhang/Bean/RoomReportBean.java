/*
 * Adds only nested types to BaseBean: DataEntity holds no field and just scopes ListEntity, a row
 * with a name, a click count and an add-time string.
 */
package com.callavel.shlingzhang.Bean;

/**
 * Answer of ApiService.getRoomReport().
 */
public class RoomReportBean extends BaseBean {

    public static class DataEntity {

        public static class ListEntity {

            private String rName;
            private int rClick;
            private String addTime;

            public String getRName() {
                return rName;
            }

            public int getrClick() {
                return rClick;
            }

            public String getAddTime() {
                return addTime;
            }
        }
    }
}
