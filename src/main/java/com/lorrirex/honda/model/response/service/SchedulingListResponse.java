/*
 * Lists one page of trips, each with its id, the date split into String parts, a routeTime, an
 * address and a remark. Its row is narrower than SchedulingDetailResponse's: it has no
 * coordinates, detailed address, reminder or label, and it is not Serializable, so a list row
 * cannot be passed as a trip extra.
 */
package com.lorrirex.honda.model.response.service;

import com.lorrirex.honda.model.response.BaseResponse;

import java.util.List;

/**
 * One page of trips. The date parts are unpadded numeric Strings (e.g. month "3", minute "5").
 */
public class SchedulingListResponse extends BaseResponse {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String routeId;
        private String year;
        /**
         * Compare these numerically, not as text: as unpadded Strings, "10" sorts before "9".
         */
        private String month;
        private String day;
        private String hour;
        private String minute;
        private String routeTime;
        private String address;
        private String remark;

        public String getRouteId() {
            return routeId;
        }

        public String getYear() {
            return year;
        }

        public String getMonth() {
            return month;
        }

        public String getDay() {
            return day;
        }

        public String getHour() {
            return hour;
        }

        public String getMinute() {
            return minute;
        }

        public String getRouteTime() {
            return routeTime;
        }

        public String getAddress() {
            return address;
        }

        public String getRemark() {
            return remark;
        }
    }
}
