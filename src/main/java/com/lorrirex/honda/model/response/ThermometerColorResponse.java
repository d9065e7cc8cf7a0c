package com.lorrirex.honda.model.response;

import java.util.List;

/**
 * Thermometer temperature steps from the lookup table; lookup_value_code holds the temperature.
 */
public class ThermometerColorResponse extends BaseResponse {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String lookup_value_code;

        public String getLookup_value_code() {
            return lookup_value_code;
        }
    }
}
