// Stand-in for the AMap 3D map SDK's Polyline (the real map is a native renderer): a line on the
// map, keeping the points and colours it was added with; remove() takes it off the map.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final List<Polyline> owner;
    private final List<LatLng> points;
    private final List<Integer> colorValues;
    private final boolean useGradient;
    private final float width;

    /** Made by AMap.addPolyline; owner is the map's list of lines, which this line is in. */
    public Polyline(PolylineOptions options, List<Polyline> owner) {
        this.owner = owner;
        points = new ArrayList<>(options.points);
        colorValues = new ArrayList<>(options.colorValues);
        useGradient = options.useGradient;
        width = options.width;
    }

    public void remove() {
        synchronized (owner) {
            owner.remove(this);
        }
    }
}
