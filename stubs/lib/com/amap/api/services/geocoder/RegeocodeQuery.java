// Stand-in for the AMap search SDK's RegeocodeQuery (the real geocoding is AMap's server): the
// point to find the address of and the radius in metres to look for places around it. The stand-in
// takes every point as given in the map's own coordinates (GeocodeSearch.AMAP).
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    private final LatLonPoint point;
    private final float radius;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    float getRadius() {
        return radius;
    }
}
