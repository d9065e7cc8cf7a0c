package com.lorrirex.honda.utils;

import android.os.SystemClock;

/**
 * Click debounce shared by every screen: a click within 500 ms of the last accepted one counts as
 * a fast (repeated) click and is to be ignored by the caller.
 */
public class ClickUtils {
    private static final long MIN_CLICK_INTERVAL = 500;
    private static long lastClickTime;

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
