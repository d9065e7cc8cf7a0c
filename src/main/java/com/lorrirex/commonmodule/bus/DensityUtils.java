package com.lorrirex.commonmodule.bus;

import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.lorrirex.honda.LanyouApp;

/**
 * Unit conversions against the app's display metrics.
 */
public class DensityUtils {

    private static DisplayMetrics metrics() {
        return LanyouApp.getAppContext().getResources().getDisplayMetrics();
    }

    /** dp to whole pixels, rounded. */
    public static int dp2px(float dp) {
        return (int) (dp2pxFloat(dp) + 0.5f);
    }

    public static float dp2pxFloat(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics());
    }

    /** Pixels to whole dp, rounded, so px2dp(dp2px(x)) gives x back for whole x. */
    public static int px2dp(float px) {
        return (int) (px / metrics().density + 0.5f);
    }

    public static float spToPx(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics());
    }
}
