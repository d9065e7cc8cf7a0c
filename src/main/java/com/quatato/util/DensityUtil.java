/*
 * Converts between dp and pixels using the system display density, not any activity's resources.
 */
package com.quatato.util;

import android.content.res.Resources;

public class DensityUtil {

    /**
     * dp转px
     *
     */
    public static int dpToPx(float dp) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to nearest: 5dp at density 1.5 is 7.5, becoming 8.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * px转dp
     *
     */
    public static float pxToDp(int px) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (px / scale);
    }


}
