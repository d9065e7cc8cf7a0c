/*
 * Gson target for one charging-status message: a rows object of string fields behind plain getters
 * and setters. Unlike the car and fence status types, it has no default row and no merge, so every
 * message stands alone.
 */
package com.lorrirex.honda.websocket;

public class ChargeSocketStatus extends BaseSocketStatus {

    private RowsBean rows;

    /**
     * Returns null when the message carried no rows object, so callers need to check before
     * reading fields.
     */
    public RowsBean getRows() {
        return rows;
    }

    public void setRows(RowsBean rows) {
        this.rows = rows;
    }

    /**
     * Gson fills these private fields by name through reflection, so renaming one changes which
     * JSON key it reads.
     */
    public static class RowsBean {

        private String startTime;
        private String endTime;
        private String carChargeRelationship;
        private String nowPower;
        private String avgPower;
        private String pileStatus;
        private String totalPower;
        private String chargeModel;

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getCarChargeRelationship() {
            return carChargeRelationship;
        }

        public void setCarChargeRelationship(String carChargeRelationship) {
            this.carChargeRelationship = carChargeRelationship;
        }

        public String getNowPower() {
            return nowPower;
        }

        public void setNowPower(String nowPower) {
            this.nowPower = nowPower;
        }

        public String getAvgPower() {
            return avgPower;
        }

        public void setAvgPower(String avgPower) {
            this.avgPower = avgPower;
        }

        public String getPileStatus() {
            return pileStatus;
        }

        public void setPileStatus(String pileStatus) {
            this.pileStatus = pileStatus;
        }

        public String getTotalPower() {
            return totalPower;
        }

        public void setTotalPower(String totalPower) {
            this.totalPower = totalPower;
        }

        public String getChargeModel() {
            return chargeModel;
        }

        public void setChargeModel(String chargeModel) {
            this.chargeModel = chargeModel;
        }
    }
}
