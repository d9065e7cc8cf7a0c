package com.lorrirex.honda.utils;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.Locale;

/**
 * Distances on the map: straight-line metres between two points, and a short text for a
 * distance ("300m", "1.2km").
 */
public class FormatUtils {

    /** Straight-line distance between the points, in metres. */
    public static float calculateDistance(LatLng from, LatLng to) {
        return AMapUtils.calculateLineDistance(from, to);
    }

    public static String formatDistance(LatLng from, LatLng to) {
        return formatDistance(calculateDistance(from, to));
    }

    /** Metres below 1 km as whole metres ("300m"), otherwise km with one decimal ("1.2km"). */
    public static String formatDistance(float meters) {
        if (meters < 1000) {
            return Math.round(meters) + "m";
        }
        return String.format(Locale.CHINA, "%.1fkm", meters / 1000f);
    }
}
