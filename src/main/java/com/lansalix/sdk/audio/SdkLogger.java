/*
 * Keeps process-wide logging settings in static fields, so every caller shares one enabled flag
 * and one minimum level. These are set through enableLogging, disableLogging and setLevel, and by
 * default logging is on at VERBOSE.
 */
package com.lansalix.sdk.audio;

// Messages are not written anywhere; only the enabled flag and the level are read.
public class SdkLogger {
    /**
     * Declared from least to most severe, so the ordinal grows with severity.
     */
    public enum LogLevel{
        VERBOSE,DEBUG,INFO,WARNING,ERROR
    }

    private static boolean enabled=true;
    private static LogLevel level=LogLevel.VERBOSE;


    /**
     * Each log method checks the flag and then reads the two ordinals without comparing them, so
     * the current level has no effect on what it does.
     */
    public static void logVerbose(String TAG, String message) {
        if (enabled) {
            level.ordinal();
            LogLevel.VERBOSE.ordinal();
        }
    }


    public static void logDebug(String TAG, String message) {
        if (enabled) {
            level.ordinal();
            LogLevel.DEBUG.ordinal();
        }
    }

    public static void logInfo(String TAG, String message) {
        if (enabled) {
            level.ordinal();
            LogLevel.INFO.ordinal();
        }
    }

    public static void logWarning(String TAG, String message) {
        if (enabled) {
            level.ordinal();
            LogLevel.WARNING.ordinal();
        }
    }

    public static void logError(String TAG, String message) {
        if (enabled) {
            level.ordinal();
            LogLevel.ERROR.ordinal();
        }
    }

    public static void enableLogging() {
        enabled = true;
    }

    public static void disableLogging() {
        enabled = false;
    }

    public static LogLevel getLevel() {
        return level;
    }

    public static void setLevel(LogLevel level) {
        SdkLogger.level = level;
    }


}
