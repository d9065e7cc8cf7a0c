/*
 * Fields shared by every parsed socket message, which Gson fills from the JSON keys of the same
 * names.
 */
package com.lorrirex.honda.websocket;

public class BaseSocketStatus {

    public String result;
    public String msg;
    public String timestamp;
    public String time;

}
