package com.lorrirex.honda.ui.location;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.lorrirex.honda.model.bean.location.LocationSearchModel;

import java.util.List;

/**
 * What the location pages may do on the tab's one map (implemented by LocationFragment's
 * MapOverlays, handed to the shared LocationViewModel): move the camera, and show or clear the
 * car marker, the fence circle, the walking route, the chosen-place marker and the POI (charger)
 * markers.
 */
public interface LocationMapView {
    void moveCamera(LatLng latLng);

    void showCarMarker(LatLng carLatLng);

    void showFenceCircle(LatLng latLng, int radius);

    void clearFenceCircle();

    void showWalkRoute(WalkPath walkPath, LatLonPoint startPoint, LatLonPoint endPoint);

    void clearWalkRoute();

    /**
     * mode is the destination type: 1-3 show the place pin, 4 the charger icon.
     */
    void showLocationMarker(LatLng locationLatLng, int mode);

    void clearLocationMarker();

    void showPoiMarkers(List<LocationSearchModel> list);

    void clearPoiMarkers();

    void setCenterPoint(int x, int y);
}
