/*
 * Holds a verification status message as a RowsBean of user id, verify status, failure reason and
 * ICCID strings, and merges it with an earlier message. getRows never returns null: an unset rows
 * is replaced on first read by a default whose verifyStatus is COMMON_INVALID_VALUE, and
 * filterInvalidStatusValue relies on this for both messages.
 */
package com.lorrirex.honda.websocket;

import android.text.TextUtils;

public class VerifySocketStatus extends BaseSocketStatus {

    private RowsBean rows;

    public RowsBean getRows() {

        if(rows == null) {
            // 未设置时给出默认值
            rows = getDefaultRows();
        }

        return rows;
    }

    private RowsBean getDefaultRows() {
        RowsBean defaultRows = new RowsBean();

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
     * Merges the previous status into this new one and returns this; a null argument returns null
     * without touching this.
     */
    public VerifySocketStatus filterInvalidStatusValue(VerifySocketStatus previousSocketStatus) {

        if(previousSocketStatus == null) {
            return null;
        }

        // Reading the previous rows through getRows also stores a default rows in
        // previousSocketStatus if it had none, so this call can change the previous message.
        RowsBean previousRows = previousSocketStatus.getRows();
        RowsBean newRows = getRows();

        // A default rows already holds "255", so the copy happens only for rows set with a null or
        // empty verifyStatus; the copied value may itself be "255" if the previous rows were
        // defaults.
        if(TextUtils.isEmpty(newRows.verifyStatus)) {
            // Only fills a missing status: a non-empty verifyStatus in this message is kept and
            // the previous value is dropped.
            newRows.verifyStatus = previousRows.verifyStatus;
        }

        return this;
    }

}
