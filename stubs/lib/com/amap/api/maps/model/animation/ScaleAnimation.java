// Stand-in for the AMap 3D map SDK's ScaleAnimation (the real map is a native renderer): a marker
// scale animation from/to sizes and its duration in ms.
package com.amap.api.maps.model.animation;

public class ScaleAnimation {
    private final float fromX;
    private final float toX;
    private final float fromY;
    private final float toY;
    private long duration = 250;

    public ScaleAnimation(float fromX, float toX, float fromY, float toY) {
        this.fromX = fromX;
        this.toX = toX;
        this.fromY = fromY;
        this.toY = toY;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
