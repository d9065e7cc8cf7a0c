// Stand-in for the AMap search SDK's DistanceItem (the real distance measuring is AMap's server):
// the travel time in seconds from one origin to the destination.
package com.amap.api.services.route;

public class DistanceItem {
    private final float duration;

    DistanceItem(float duration) {
        this.duration = duration;
    }

    public float getDuration() {
        return duration;
    }
}
