/*
 * Wraps a single row carrying the safe-zone switch flag; getRows returns null if rows was never
 * set, and an unset flag reads 0.
 */
package com.lorrirex.honda.model.response;

public class HomeFenceStateResponse extends BaseResponse {
    private RowsBean rows;

    public RowsBean getRows() {
        return rows;
    }

    /**
     * 1 when the safe zone is switched on.
     */
    public static class RowsBean {
        private int arrivedSafety;

        public int getArrivedSafety() {
            return arrivedSafety;
        }
    }
}
