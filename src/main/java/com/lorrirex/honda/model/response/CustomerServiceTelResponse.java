package com.lorrirex.honda.model.response;

import java.util.List;

/**
 * Customer-service phone numbers from the lookup table, one per row in lookup_value_code.
 * Kept as JSON in the cache under "CUSTOMER_SERVICE_PHONE".
 */
public class CustomerServiceTelResponse extends BaseResponse {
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
