/*
 * Holds isExisted as a String, not a boolean, through a getter and setter; it stays null until
 * set.
 */
package com.lorrirex.honda.model.response.location;

import com.lorrirex.honda.model.response.BaseResponse;

public class IsAddSafeArrivalResponse extends BaseResponse {

    private String isExisted;

    public String getIsExisted() {
        return isExisted;
    }

    public void setIsExisted(String isExisted) {
        this.isExisted = isExisted;
    }
}
