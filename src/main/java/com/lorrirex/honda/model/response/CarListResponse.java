/*
 * Parses the user's car list; each row gives the VIN, brand, plate and a current-car flag.
 */
package com.lorrirex.honda.model.response;

import java.util.List;

/**
 * The user's cars; isCurrCar is 1 for the current car and 0 for the others.
 */
public class CarListResponse extends BaseResponse {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String vin;
        private String brandName;
        private String carNo;
        /**
         * Stored as an int to match the 1 or 0 that the server sends. The setter lets an already
         * parsed row be flagged differently.
         */
        private int isCurrCar;

        public String getVin() {
            return vin;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getCarNo() {
            return carNo;
        }

        public int getIsCurrCar() {
            return isCurrCar;
        }

        public void setIsCurrCar(int isCurrCar) {
            this.isCurrCar = isCurrCar;
        }
    }
}
