/*
 * Adds an untyped extInfo object and a rows value that here is a single String, not a list.
 */
package com.lorrirex.honda.model.response;

public class RealVerifyResponse extends BaseResponse {
    private Object extInfo;
    private String rows;

    public Object getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(Object extInfo) {
        this.extInfo = extInfo;
    }

    public String getRows() {
        return rows;
    }

    public void setRows(String rows) {
        this.rows = rows;
    }
}
