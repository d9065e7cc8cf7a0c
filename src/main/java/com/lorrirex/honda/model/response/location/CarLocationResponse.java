/*
 * Holds the car's last position as latitude and longitude Strings; unlike the read-only replies it
 * has setters, so a position can be built or patched in code.
 */
package com.lorrirex.honda.model.response.location;

import com.lorrirex.honda.model.response.BaseResponse;

/**
 * Last reported car position; the coordinates are decimal Strings (GCJ-02).
 */
public class CarLocationResponse extends BaseResponse {
    private RowsBean rows;

    public RowsBean getRows() {
        return rows;
    }

    public void setRows(RowsBean rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        /**
         * Text, not numbers: turning these into a LatLng needs a parse, which fails on null or
         * empty values.
         */
        private String latitude;
        private String longitude;

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }
    }
}
