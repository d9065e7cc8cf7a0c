/*
 * Carries a single count of safe-arrival notices inside rows; if rows is absent getRows returns
 * null, so check it before reading num.
 */
package com.lorrirex.honda.model.response.location;

import com.lorrirex.honda.model.response.BaseResponse;

/**
 * How many safe-arrival notices the user has set.
 */
public class SafeArrivalNumResponse extends BaseResponse {
    private RowsBean rows;

    public RowsBean getRows() {
        return rows;
    }

    public static class RowsBean {
        private int num;

        public int getNum() {
            return num;
        }
    }
}
