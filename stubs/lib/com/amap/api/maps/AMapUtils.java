// Stand-in for the AMap 3D map SDK's AMapUtils (the real map is a native renderer): the
// straight-line distance between two points in metres (haversine).
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.StandInPlaces;

public class AMapUtils {
    public static float calculateLineDistance(LatLng from, LatLng to) {
        return (float) StandInPlaces.distance(from.latitude, from.longitude, to.latitude, to.longitude);
    }
}
