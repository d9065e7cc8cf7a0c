/*
 * Carries one trip in a rows object: destination names and String coordinates, the date split into
 * year, month, day, hour and minute, a routeTime, the reminder, the tag code and a remark. Only
 * RowsBean is Serializable, not the response, so the row is what travels between screens. Every
 * field in it is a String.
 */
package com.lorrirex.honda.model.response.service;

import com.lorrirex.honda.model.response.BaseResponse;

import java.io.Serializable;

/**
 * One trip, passed on between screens as a Serializable extra. remind1 is the reminder lead time
 * in seconds; label is the tag code.
 */
public class SchedulingDetailResponse extends BaseResponse {
    private RowsBean rows;

    public RowsBean getRows() {
        return rows;
    }

    /**
     * Declares no serialVersionUID, so the JVM derives one from the class shape. Adding or
     * renaming a field changes that value, and a row serialized before the change no longer
     * deserializes.
     */
    public static class RowsBean implements Serializable {
        private String routeId;
        private String address;
        private String detailedAddress;
        private String addressLat;
        private String addressLng;
        private String year;
        private String month;
        private String day;
        private String hour;
        private String minute;
        private String routeTime;
        /**
         * Seconds as text, e.g. "600" for ten minutes; parse it before any arithmetic.
         */
        private String remind1;
        private String label;
        private String remark;

        public String getRouteId() {
            return routeId;
        }

        public String getAddress() {
            return address;
        }

        public String getDetailedAddress() {
            return detailedAddress;
        }

        public String getAddressLat() {
            return addressLat;
        }

        public String getAddressLng() {
            return addressLng;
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

        public String getRemind1() {
            return remind1;
        }

        public String getLabel() {
            return label;
        }

        public String getRemark() {
            return remark;
        }
    }
}
