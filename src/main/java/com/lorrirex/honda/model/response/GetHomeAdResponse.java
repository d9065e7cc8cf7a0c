/*
 * Holds one advertisement record in rows, a single object rather than a list.
 */
package com.lorrirex.honda.model.response;

public class GetHomeAdResponse extends BaseResponse {

    public RowsBean rows;

    /**
     * Numeric-looking values such as residenceTime, popTimes, sort and view are Strings, so
     * callers must parse them; creator and modifier are untyped Objects.
     */
    public static class RowsBean {
        public int adInfoId;
        public String adInfoName;
        public String description;
        public String md5;
        public String display;
        public String residenceTime;
        public String popTimes;
        public String position;
        public String adInfoAddr;
        public String link;
        public String startTime;
        public String endTime;
        public String view;
        public String sort;
        public String type;
        public Object creator;
        public String createTime;
        public Object modifier;
        public String updateTime;
        public String content;
        public String advertiser;// 广告商名称
    }
}
