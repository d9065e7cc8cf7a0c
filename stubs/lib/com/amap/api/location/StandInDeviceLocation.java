// Part of the stand-in for the AMap SDK (not an AMap class; the real SDK locates through native
// code and AMap's servers): reads the device's last known location from android's LocationManager
// (the newer of the GPS and network fixes) and gives it the address of the nearest place of the
// stand-in's place list. Without location permission the result carries error code 12, without
// any fix error code 13, both at latitude and longitude 0.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.amap.api.services.core.StandInPlaces;

public final class StandInDeviceLocation {
    static final int ERROR_NO_PERMISSION = 12;
    static final int ERROR_NO_FIX = 13;

    private StandInDeviceLocation() {
    }

    public static AMapLocation locate(Context context) {
        LocationManager manager = context == null ? null
                : (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        if (manager != null) {
            try {
                for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                    Location fix = manager.getLastKnownLocation(provider);
                    if (fix != null && (best == null || fix.getTime() > best.getTime())) {
                        best = fix;
                    }
                }
            } catch (SecurityException e) {
                AMapLocation failed = new AMapLocation("lbs");
                failed.errorCode = ERROR_NO_PERMISSION;
                return failed;
            } catch (IllegalArgumentException e) {
                // a provider this device does not have
            }
        }
        if (best == null) {
            AMapLocation failed = new AMapLocation("lbs");
            failed.errorCode = ERROR_NO_FIX;
            return failed;
        }
        AMapLocation location = new AMapLocation(best);
        StandInPlaces.Place place = StandInPlaces.nearest(best.getLatitude(), best.getLongitude());
        if (place != null) {
            location.address = place.formatAddress();
            location.description = "在" + place.name + "附近";
            location.province = StandInPlaces.PROVINCE;
            location.city = StandInPlaces.CITY;
        }
        return location;
    }
}
