/*
 * Adds four private fields, each behind a plain getter and setter, to the inherited result and
 * msg.
 */
package com.lorrirex.honda.model.response;

import com.lorrirex.honda.model.bean.CarInfoBean;

public class BindCarResponse extends BaseResponse {
    /**
     * Kept as an int here, while ChangeCurrCarResponse stores its verifyStatus as a String.
     */
    private int verifyStatus;
    private CarInfoBean carInfo;
    private String verifyReason;
    /**
     * Defaults to false until setPhoneIsMatch runs; the getter follows the boolean is-prefix form,
     * giving isPhoneIsMatch.
     */
    private boolean phoneIsMatch;

    public int getVerifyStatus() {
        return verifyStatus;
    }

    public void setVerifyStatus(int verifyStatus) {
        this.verifyStatus = verifyStatus;
    }


    public CarInfoBean getCarInfo() {
        return carInfo;
    }

    public void setCarInfo(CarInfoBean carInfo) {
        this.carInfo = carInfo;
    }

    public String getVerifyReason() {
        return verifyReason;
    }

    public void setVerifyReason(String verifyReason) {
        this.verifyReason = verifyReason;
    }

    public boolean isPhoneIsMatch() {
        return phoneIsMatch;
    }

    public void setPhoneIsMatch(boolean phoneIsMatch) {
        this.phoneIsMatch = phoneIsMatch;
    }
}
