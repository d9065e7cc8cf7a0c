// Stand-in for the AMap 3D map SDK's CameraUpdateFactory (the real map is a native renderer):
// camera changes to a zoom level, to a whole camera position, or to show a box of points. For a
// box the zoom is the largest (Web Mercator, 256 px tiles) at which the box fits the map view
// inside the padding; before the view has a size, the zoom stays and only the centre moves.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int viewWidth, int viewHeight) {
                return new CameraPosition(current.target, clampZoom(zoom), current.tilt, current.bearing);
            }
        };
    }

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int viewWidth, int viewHeight) {
                return new CameraPosition(position.target, clampZoom(position.zoom), position.tilt, position.bearing);
            }
        };
    }

    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int viewWidth, int viewHeight) {
                double north = mercatorY(bounds.northeast.latitude);
                double south = mercatorY(bounds.southwest.latitude);
                double lngSpan = (bounds.northeast.longitude - bounds.southwest.longitude) / 360;
                LatLng centre = new LatLng(latitudeOf((north + south) / 2),
                        (bounds.northeast.longitude + bounds.southwest.longitude) / 2);
                float zoom = current.zoom;
                int width = viewWidth - 2 * padding;
                int height = viewHeight - 2 * padding;
                if (width > 0 && height > 0) {
                    double zoomX = lngSpan > 0 ? log2(width / (256 * lngSpan)) : MAX_ZOOM;
                    double zoomY = south - north > 0 ? log2(height / (256 * (south - north))) : MAX_ZOOM;
                    zoom = clampZoom((float) Math.min(zoomX, zoomY));
                }
                return new CameraPosition(centre, zoom, 0, 0);
            }
        };
    }

    /** Web Mercator y of a latitude, 0 at the top of the world and 1 at the bottom. */
    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static double latitudeOf(double mercatorY) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * mercatorY))));
    }

    private static double log2(double x) {
        return Math.log(x) / Math.log(2);
    }
}
