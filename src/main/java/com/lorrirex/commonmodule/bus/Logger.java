package com.lorrirex.commonmodule.bus;

import android.util.Log;

/**
 * App-wide log helper over android.util.Log. Errors are always written; the verbose levels (log,
 * info, debug) only once debugEnabled is switched on (the About page's hidden version-click
 * switch).
 */
public class Logger {

    public static boolean debugEnabled = false;

    public static void log(String tag, String msg) {
        if (debugEnabled) {
            Log.v(tag, String.valueOf(msg));
        }
    }

    public static void info(String tag, String msg) {
        if (debugEnabled) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void debug(String tag, String msg) {
        if (debugEnabled) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
