/*
 * Plain holder of five payment response strings with matching getters and setters and no checks;
 * every field is null until set.
 */
package com.lorrirex.honda.model.bean;

public class UnionPayBean {

    /**
     * RespCode, RespMsg and OrderNo start with a capital letter, while their accessors are
     * getRespCode, getRespMsg and getOrderNo.
     */
    private String RespCode;
    private String RespMsg;
    private String payNo;
    private String OrderNo;
    private String payType;

    public String getRespCode() {
        return RespCode;
    }

    public void setRespCode(String RespCode) {
        this.RespCode = RespCode;
    }

    public String getRespMsg() {
        return RespMsg;
    }

    public void setRespMsg(String RespMsg) {
        this.RespMsg = RespMsg;
    }


    public String getPayNo() {
        return payNo;
    }

    public void setPayNo(String payNo) {
        this.payNo = payNo;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String OrderNo) {
        this.OrderNo = OrderNo;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
