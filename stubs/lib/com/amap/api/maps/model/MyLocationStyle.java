// Stand-in for the AMap 3D map SDK's MyLocationStyle (the real map is a native renderer): how the
// map's own-location layer looks and behaves: icon, anchor, accuracy circle colours, whether the
// dot shows, the location type (0 show once, 1 locate once and centre, 2-4 keep locating and
// centre, 5-7 keep locating without centring) and the interval between location updates (ms).
package com.amap.api.maps.model;

public class MyLocationStyle {
    BitmapDescriptor myLocationIcon;
    float anchorU = 0.5f;
    float anchorV = 0.5f;
    int strokeColor;
    int radiusFillColor;
    boolean showMyLocation = true;
    // AMap's default, 4: continuous location, the map following the user.
    int myLocationType = 4;
    long interval = 1000;

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        myLocationIcon = icon;
        return this;
    }

    public MyLocationStyle anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        radiusFillColor = color;
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        showMyLocation = show;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        myLocationType = type;
        return this;
    }

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public int getMyLocationType() {
        return myLocationType;
    }

    public long getInterval() {
        return interval;
    }
}
