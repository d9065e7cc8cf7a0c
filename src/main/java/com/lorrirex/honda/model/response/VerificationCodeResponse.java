/*
 * Adds one public valicode string to the inherited result and msg.
 */
package com.lorrirex.honda.model.response;

public class VerificationCodeResponse extends BaseResponse {
    public String valicode;
}
