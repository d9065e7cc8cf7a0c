/*
 * Tells whether the device's active connection is Wi-Fi or mobile data; both public checks hand
 * one helper the type constant they want.
 */
package com.lorrirex.commonmodule.bus;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Reads the type of the active network connection.
 */
public class NetworkUtils {

    /**
     * Returns false when the connectivity service is missing, no network is active, or the active
     * network is not connected. A device with both Wi-Fi and mobile data reports only the active
     * one.
     */
    private static boolean isActiveConnected(Context context, int type) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == type;
    }

    public static boolean isWifiConnected(Context context) {
        return isActiveConnected(context, ConnectivityManager.TYPE_WIFI);
    }

    public static boolean isMobileConnected(Context context) {
        return isActiveConnected(context, ConnectivityManager.TYPE_MOBILE);
    }
}
