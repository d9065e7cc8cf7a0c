package com.lorrirex.honda.model.response.location;

import com.lorrirex.honda.model.response.BaseResponse;

/**
 * The car's safe zone (electronic fence): isExist is "1" when one is set; rows gives its centre,
 * radius in metres and switch (arrivedSafety 1 on, 0 off).
 * type is not part of the reply: the caller tags the response with the page that asked, so
 * one LiveData can serve several pages.
 */
public class FenceResponse extends BaseResponse {
    private String isExist;
    private RowsBean rows;
    private int type;

    public String getIsExist() {
        return isExist;
    }

    public RowsBean getRows() {
        return rows;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static class RowsBean {
        private int safeAddrId;
        private double lat;
        private double lng;
        private int radius;
        private int arrivedSafety;

        public int getSafeAddrId() {
            return safeAddrId;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public int getRadius() {
            return radius;
        }

        public int getArrivedSafety() {
            return arrivedSafety;
        }

        public void setArrivedSafety(int arrivedSafety) {
            this.arrivedSafety = arrivedSafety;
        }
    }
}
