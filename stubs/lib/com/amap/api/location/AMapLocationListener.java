// Stand-in for the AMap location SDK's AMapLocationListener (the real SDK locates through native
// code and AMap's servers): receives each location the client reports.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
