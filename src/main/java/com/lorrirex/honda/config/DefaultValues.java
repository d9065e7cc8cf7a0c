/*
 * Shared integer constants whose names carry their values: two types, two thresholds (90 and 80)
 * and three levels numbered 1 to 3.
 */
package com.lorrirex.honda.config;

public class DefaultValues {
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int THRESHOLD_90 = 90;
    public static final int THRESHOLD_80 = 80;

    public static final int LEVEL_1 = 1;
    public static final int LEVEL_2 = 2;
    public static final int LEVEL_3 = 3;
}
