/*
 * Gson target for one fence message. getRows supplies a default row with fence status 255 when the
 * message has none. filterInvalidStatusValue copies the previous fence status only when the new
 * one is empty.
 */
package com.lorrirex.honda.websocket;

import android.text.TextUtils;

public class FenceSocketStatus extends BaseSocketStatus {

    private RowsBean rows;

    public RowsBean getRows() {
        if (rows == null){
            rows = getDefaultRows();
        }
        return rows;
    }

    private RowsBean getDefaultRows(){
        RowsBean rowsBean = new RowsBean();
        rowsBean.eleFenceStatus = "255";
        return rowsBean;
    }

    public void setRows(RowsBean rows) {
        this.rows = rows;
    }

    public FenceSocketStatus filterInvalidStatusValue(FenceSocketStatus previousFenceSocketStatus){
        // Null in gives null out, and the manager stores that null.
        if (previousFenceSocketStatus == null){
            return null;
        }
        RowsBean preRowsBean = previousFenceSocketStatus.getRows();
        RowsBean rows = getRows();
        // Only emptiness is checked, not 255, so a new 255 replaces a previous status; userId and
        // vin are never carried over.
        if (TextUtils.isEmpty(rows.getEleFenceStatus())){
            rows.setEleFenceStatus(preRowsBean.getEleFenceStatus());
        }
        return this;
    }

    public static class RowsBean {

        private String userId;
        private String eleFenceStatus;
        private String vin;

        public String getEleFenceStatus() {
            return eleFenceStatus;
        }

        public void setEleFenceStatus(String eleFenceStatus) {
            this.eleFenceStatus = eleFenceStatus;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }
    }
}
