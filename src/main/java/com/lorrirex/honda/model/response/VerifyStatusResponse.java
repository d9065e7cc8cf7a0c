package com.lorrirex.honda.model.response;

/**
 * Real-name verification status as a numeric String (0 pending, 1 approved, 2 rejected, ...).
 */
public class VerifyStatusResponse extends BaseResponse {
    private RowsBean rows;

    public RowsBean getRows() {
        return rows;
    }

    public static class RowsBean {
        private String verifyStatus;

        public String getVerifyStatus() {
            return verifyStatus;
        }
    }
}
