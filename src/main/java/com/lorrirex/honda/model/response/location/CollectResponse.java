/*
 * Holds bookmarked places, each with an id, name, detail address, double coordinates and poiid;
 * CollectAdapter lists these rows.
 */
package com.lorrirex.honda.model.response.location;

import com.lorrirex.honda.model.response.BaseResponse;

import java.util.List;

/**
 * One page of bookmarked addresses.
 */
public class CollectResponse extends BaseResponse {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * collAddrName is the place name, addrInfo the detail address.
     */
    public static class RowsBean {
        private int collAddrId;
        private String collAddrName;
        private String addrInfo;
        /**
         * Doubles here, unlike the String coordinates of other replies, so CollectAdapter builds a
         * LatLng from them directly; an unset value reads 0.0 and puts the point at 0,0.
         */
        private double lat;
        private double lng;
        private String poiid;

        public int getCollAddrId() {
            return collAddrId;
        }

        public String getCollAddrName() {
            return collAddrName;
        }

        public String getAddrInfo() {
            return addrInfo;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public String getPoiid() {
            return poiid;
        }
    }
}
