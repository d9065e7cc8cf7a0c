// Stand-in for the AMap location SDK's AMapLocation (the real SDK locates through native code and
// AMap's servers): an android Location with AMap's address fields and error code (0 = success,
// 12 = no location permission, 13 = no fix available).
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    int errorCode;
    String address = "";
    String description = "";
    String province = "";
    String city = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getAddress() {
        return address;
    }

    public String getDescription() {
        return description;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }
}
