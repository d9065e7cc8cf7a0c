/*
 * Holds string codes compared against vehicle status fields; several flags share "1" and the
 * invalid markers differ per field.
 */
package com.lorrirex.honda.websocket;

public class WebSocketStatusConstants {

    public static final String STATUS_LIGHT_OPEN = "1";

    public static final String STATUS_AIR_OPEN = "1";
    public static final String STATUS_AIR_CLOSE = "0";

    public static final String STATUS_DOOR_LOCK_OPEN = "1";
    /**
     * Door lock uses "2" for closed, not "0" as the air conditioner does.
     */
    public static final String STATUS_DOOR_LOCK_CLOSE = "2";

    public static final String STATUS_DOOR_OPEN = "1";
    public static final String STATUS_BOOT_OPEN = "1";

    public static final String STATUS_CAR_LAUNCHING = "1";

    public static final String OUT_OF_FENCE = "0";

    public static final String GUN_STATUS_ON = "2";


    /**
     * VerifySocketStatus uses this as the default verifyStatus.
     */
    public static final String COMMON_INVALID_VALUE = "255";
    public static final String GUN_INVALID_VALUE = "0";
    public static final String ENDURANCE_INVALID_VALUE = "65535";

}
