// Stand-in for the AMap 3D map SDK's CameraUpdate (the real map is a native renderer): a change of
// the camera, applied by AMap.moveCamera / animateCamera to the current position and view size.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public abstract class CameraUpdate {
    static final float MIN_ZOOM = 3;
    static final float MAX_ZOOM = 20;

    CameraUpdate() {
    }

    abstract CameraPosition apply(CameraPosition current, int viewWidth, int viewHeight);

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }
}
