/*
 * Base holder whose public result and msg strings, and Serializable marker, every response type
 * here inherits.
 */
package com.lorrirex.honda.model.response;

import java.io.Serializable;

public class BaseResponse implements Serializable{
    public String result;
    public String msg;
}
