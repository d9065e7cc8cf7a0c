// Stand-in for the AMap 3D map SDK's Circle (the real map is a native renderer): a circle on the
// map, keeping its centre and radius; remove() takes it off the map it was added to.
package com.amap.api.maps.model;

import java.util.List;

public final class Circle {
    private final List<Circle> owner;
    private LatLng center;
    private double radius;
    private final int fillColor;
    private final float strokeWidth;

    /** Made by AMap.addCircle; owner is the map's list of circles, which this circle is in. */
    public Circle(CircleOptions options, List<Circle> owner) {
        this.owner = owner;
        center = options.center;
        radius = options.radius;
        fillColor = options.fillColor;
        strokeWidth = options.strokeWidth;
    }

    public void setCenter(LatLng center) {
        this.center = center;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public void remove() {
        synchronized (owner) {
            owner.remove(this);
        }
    }
}
