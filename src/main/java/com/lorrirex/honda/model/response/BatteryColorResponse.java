package com.lorrirex.honda.model.response;

import java.util.List;

/**
 * Battery colour thresholds from the lookup table: a level below lookup_value_code (a number)
 * is drawn in the colour lookup_value_name (e.g. "#FF0000").
 */
public class BatteryColorResponse extends BaseResponse {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String lookup_value_code;
        private String lookup_value_name;

        public String getLookup_value_code() {
            return lookup_value_code;
        }

        public String getLookup_value_name() {
            return lookup_value_name;
        }
    }
}
