// Stand-in for the AMap 3D map SDK's Marker (the real map is a native renderer): a marker on the
// map, keeping what it is given; remove()/destroy() take it off the map it was added to. The
// stand-in draws nothing, so an animation is kept but has nothing to play on.
package com.amap.api.maps.model;

import com.amap.api.maps.model.animation.ScaleAnimation;

import java.util.List;

public final class Marker {
    private final List<Marker> owner;
    private BitmapDescriptor icon;
    private LatLng position;
    private String title;
    private String snippet;
    private float anchorU;
    private float anchorV;
    private boolean visible;
    private boolean infoWindowEnable;
    private Object object;
    private ScaleAnimation animation;

    /** Made by AMap.addMarker; owner is the map's list of markers, which this marker is in. */
    public Marker(MarkerOptions options, List<Marker> owner) {
        this.owner = owner;
        icon = options.icon;
        position = options.position;
        title = options.title;
        snippet = options.snippet;
        anchorU = options.anchorU;
        anchorV = options.anchorV;
        visible = options.visible;
        infoWindowEnable = options.infoWindowEnable;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setAnchor(float u, float v) {
        anchorU = u;
        anchorV = v;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setInfoWindowEnable(boolean enable) {
        infoWindowEnable = enable;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    public void setAnimation(ScaleAnimation animation) {
        this.animation = animation;
    }

    public boolean startAnimation() {
        return animation != null;
    }

    public void remove() {
        synchronized (owner) {
            owner.remove(this);
        }
    }

    public void destroy() {
        remove();
        icon = null;
        object = null;
    }
}
