package com.lorrirex.honda.websocket;

import android.text.TextUtils;

public class VerifySocketStatus extends BaseSocketStatus {

    private RowsBean rows;

    /**
     * Lazily creates and stores a default, so after the first call rows is never null and later
     * setRows calls replace it.
     */
    public RowsBean getRows() {

        if(rows == null) {
            // 未设置时给出默认值
            rows = getDefaultRows();
        }

        return rows;
    }

    private RowsBean getDefaultRows() {
        RowsBean defaultRows = new RowsBean();

        // Only verifyStatus is defaulted; userId, verifyFailedReason and ICCID stay null.
        defaultRows.verifyStatus = WebSocketStatusConstants.COMMON_INVALID_VALUE;

        return defaultRows;
    }

    public void setRows(RowsBean rows) {
        this.rows = rows;
    }


    public static class RowsBean {

        private String userId;
        private String verifyStatus;
        private String verifyFailedReason;
        private String ICCID;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getVerifyStatus() {
            return verifyStatus;
        }

        public void setVerifyStatus(String verifyStatus) {
            this.verifyStatus = verifyStatus;
        }

        public String getVerifyFailedReason() {
            return verifyFailedReason;
        }

        public void setVerifyFailedReason(String verifyFailedReason) {
            this.verifyFailedReason = verifyFailedReason;
        }

        public String getICCID() {
            return ICCID;
        }

        public void setICCID(String ICCID) {
            this.ICCID = ICCID;
        }
    }

    /**
     * Merges into and returns this object, not newSocketStatus; a null argument returns null
     * without touching this.
     */
    public VerifySocketStatus filterInvalidStatusValue(VerifySocketStatus newSocketStatus) {

        if(newSocketStatus == null) {
            return null;
        }

        RowsBean newRows = newSocketStatus.getRows();
        RowsBean oldRows = this.rows;

        // Reads this.rows directly, not getRows(), so it is not defaulted here; if rows was never
        // set this line throws a NullPointerException.
        if(TextUtils.isEmpty(oldRows.verifyStatus)) {
            // Only fills a missing status: an existing non-empty verifyStatus is kept and the new
            // value is dropped.
            oldRows.verifyStatus = newRows.verifyStatus;
        }

        return this;
    }

}
