/*
 * Parses the lookup-table rows of the air-control descriptions. Gson leaves rows null when the
 * JSON has no rows key.
 */
package com.lorrirex.honda.model.response;

import java.util.List;

/**
 * Air-control description entries from the lookup table: lookup_value_name is the heading,
 * remark the text (lines separated by \r).
 */
public class AirControlDesResponse extends BaseResponse {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * is_enable and lookup_value_code have setters but no getters, so callers can read only the
     * heading and the remark.
     */
    public static class RowsBean {
        private String is_enable;
        private String lookup_value_code;
        private String lookup_value_name;
        /**
         * Split on \r to get the separate lines of the description.
         */
        private String remark;

        public void setIs_enable(String is_enable) {
            this.is_enable = is_enable;
        }

        public void setLookup_value_code(String lookup_value_code) {
            this.lookup_value_code = lookup_value_code;
        }

        public String getLookup_value_name() {
            return lookup_value_name;
        }

        public void setLookup_value_name(String lookup_value_name) {
            this.lookup_value_name = lookup_value_name;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
