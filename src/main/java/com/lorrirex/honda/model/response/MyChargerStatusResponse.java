package com.lorrirex.honda.model.response;

/**
 * Home-charger order: status 1 means an order exists, with its contact and address.
 */
public class MyChargerStatusResponse extends BaseResponse {
    private int status;
    private String userName;
    private String userPhone;
    private String address;

    public int getStatus() {
        return status;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getAddress() {
        return address;
    }
}
