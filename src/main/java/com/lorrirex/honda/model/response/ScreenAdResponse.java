package com.lorrirex.honda.model.response;

/**
 * Splash-screen ad; rows is null when no ad is scheduled. residenceTime is the display time in
 * seconds as a String. The whole object is cached between launches.
 */
public class ScreenAdResponse extends BaseResponse {
    private RowsBean rows;

    public RowsBean getRows() {
        return rows;
    }

    public static class RowsBean {
        private int adInfoId;
        private String adInfoAddr;
        private String link;
        private String residenceTime;

        public int getAdInfoId() {
            return adInfoId;
        }

        public String getAdInfoAddr() {
            return adInfoAddr;
        }

        public String getLink() {
            return link;
        }

        public String getResidenceTime() {
            return residenceTime;
        }
    }
}
