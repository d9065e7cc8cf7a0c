/*
 * A single public unreads value, held as a String rather than a number.
 */
package com.lorrirex.honda.model.response;

public class UnReadMsgResponse extends BaseResponse {
    public String unreads;
}
