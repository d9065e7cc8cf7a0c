/*
 * Carries the current car details and a verify status string, each through a getter and setter.
 */
package com.lorrirex.honda.model.response;

import com.lorrirex.honda.model.bean.CarInfoBean;

public class ChangeCurrCarResponse extends BaseResponse {
    private CarInfoBean currCarInfo;
    /**
     * A String here, whereas BindCarResponse stores verifyStatus as an int.
     */
    private String verifyStatus;

    public CarInfoBean getCurrCarInfo() {
        return currCarInfo;
    }

    public void setCurrCarInfo(CarInfoBean currCarInfo) {
        this.currCarInfo = currCarInfo;
    }

    public String getVerifyStatus() {
        return verifyStatus;
    }

    public void setVerifyStatus(String verifyStatus) {
        this.verifyStatus = verifyStatus;
    }
}
