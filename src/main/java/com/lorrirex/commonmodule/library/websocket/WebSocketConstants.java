/*
 * Holds the log tag and string action names for websocket events: connect, disconnect, data,
 * package timeout, charge, verify, fence and logout.
 */
package com.lorrirex.commonmodule.library.websocket;

public class WebSocketConstants {

    /**
     * Tag passed to Logger by the websocket client and listener.
     */
    public static final String TAG = "acme_websocket_tag";

    public static final String ACTION_CONNECT_DISCONNECT = "websocket_connect_disconnect";

    public static final String ACTION_CONNECT_SUCCESS = "websocket_connect_success";

    public static final String ACTION_DATA = "websocket_data";
    public static final String ACTION_PACKAGE_TIMEOUT = "websocket_package_timeout";
    /**
     * 充电数据
     */
    public static final String ACTION_CHARGE_DATA = "websocket_charge_data";

    /**
     * 验证数据
     */
    public static final String ACTION_VERIFY_DATA = "WEBSOCKET_VERIFY_DATA";


    /**
     * 电子围栏数据
     */
    public static final String ACTION_FENCE_DATA = "WEBSOCKET_FENCE_DATA";


    /**
     * 登出
     */
    public static final String ACTION_LOGOUT = "WEBSOCKET_LOGOUT";
}
