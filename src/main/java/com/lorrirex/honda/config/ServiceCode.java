/*
 * Named string codes kept in one place so they can be compared by value. CODE_2 and
 * SECONDARY_CODE_2 both hold "2", so an equals check cannot tell them apart.
 */
package com.lorrirex.honda.config;

public class ServiceCode {
    public static final String CODE_1001 = "1001";
    public static final String CODE_1008 = "1008";

    public static final String CODE_3001 = "3001";
    public static final String CODE_3002 = "3002";
    public static final String CODE_3003 = "3003";
    public static final String CODE_3004 = "3004";

    public static final String CODE_4 = "4";
    public static final String CODE_2 = "2";

    public static final String CODE_5 = "5";
    public static final String CODE_20 = "20";
    public static final String SECONDARY_CODE_2 = "2";

    public static final String CODE_2100 = "2100";
}
