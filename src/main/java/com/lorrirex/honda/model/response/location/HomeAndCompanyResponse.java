package com.lorrirex.honda.model.response.location;

import com.lorrirex.honda.model.response.BaseResponse;

import java.util.List;

/**
 * The saved home and company addresses, told apart by custom_name ("家" or "公司").
 */
public class HomeAndCompanyResponse extends BaseResponse {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * name is the place name, address the detail address.
     */
    public static class RowsBean {
        private String custom_name;
        private String name;
        private String address;
        private double lat;
        private double lng;
        private String poiid;

        public String getCustom_name() {
            return custom_name;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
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
