/*
 * Key strings under which values are saved to and read from preferences, so every caller uses the
 * same spelling.
 */
package com.lorrirex.honda.config;

public class PreferenceKeys {
    public static final String customerServicePhoneKey = "CUSTOMER_SERVICE_PHONE";
    //常用城市id
    public static final String commonCityKey = "COMMON_CITY";
    //自定义电池颜色信息
    public static final String batteryColorKey = "BATTERY_COLOR";
}
