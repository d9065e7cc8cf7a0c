// Stand-in for the AMap 3D map SDK's AMap (the real map is a native renderer): the map's state
// without drawing it. It keeps the camera position (AMap's default: Beijing at zoom 10), the
// markers, circles and lines added to it, the settings and the listeners, and calls the
// listeners where the real map would: the camera listener (on the main looper) after every camera
// change, the touch listener for each touch on the map view, and, while the own-location layer is
// enabled, the my-location listener with the device's last known location (see the location
// stand-in's StandInDeviceLocation) at the style's interval (once for types 0 and 1), moving the
// camera there for types 1 to 4. Taps on labels and markers and long presses come from the
// renderer, which the stand-in has not: a test calls the listener the app registered.
package com.amap.api.maps;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.location.StandInDeviceLocation;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Poi;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class AMap {
    private Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private View view;
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);
    private int centerX = -1;
    private int centerY = -1;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean myLocationEnabled;
    private boolean paused;
    private boolean destroyed;
    private OnMyLocationChangeListener myLocationChangeListener;
    private OnMapTouchListener mapTouchListener;
    private OnPOIClickListener poiClickListener;
    private OnMapLongClickListener mapLongClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnCameraChangeListener cameraChangeListener;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            if (!myLocationEnabled || paused || destroyed) {
                return;
            }
            Location location = StandInDeviceLocation.locate(context);
            int type = myLocationStyle.getMyLocationType();
            if (type >= 1 && type <= 4 && (location.getLatitude() != 0 || location.getLongitude() != 0)) {
                moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                        new LatLng(location.getLatitude(), location.getLongitude()), camera.zoom, camera.tilt, camera.bearing)));
            }
            OnMyLocationChangeListener l = myLocationChangeListener;
            if (l != null) {
                l.onMyLocationChange(location);
            }
            if (type > 1) {
                handler.postDelayed(this, Math.max(1, myLocationStyle.getInterval()));
            }
        }
    };

    AMap(Context context) {
        this.context = context;
    }

    /** The view the map shows in, whose size camera changes to a box of points fit into. */
    void setView(View view) {
        this.view = view;
        if (context == null) {
            context = view.getContext();
        }
    }

    CameraPosition getCamera() {
        return camera;
    }

    void restoreCamera(CameraPosition position) {
        camera = position;
    }

    /** A touch on the map view. */
    void onTouch(MotionEvent event) {
        OnMapTouchListener l = mapTouchListener;
        if (l != null) {
            l.onTouch(event);
        }
    }

    void onResume() {
        paused = false;
        restartLocating();
    }

    void onPause() {
        paused = true;
        handler.removeCallbacks(locate);
    }

    void onDestroy() {
        destroyed = true;
        handler.removeCallbacks(locate);
        synchronized (markers) {
            markers.clear();
        }
        synchronized (circles) {
            circles.clear();
        }
        synchronized (polylines) {
            polylines.clear();
        }
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        changeCamera(update);
    }

    public void animateCamera(CameraUpdate update) {
        changeCamera(update);
    }

    private void changeCamera(CameraUpdate update) {
        int width = view == null ? 0 : view.getWidth();
        int height = view == null ? 0 : view.getHeight();
        camera = update.apply(camera, width, height);
        final CameraPosition position = camera;
        handler.post(new Runnable() {
            @Override
            public void run() {
                OnCameraChangeListener l = cameraChangeListener;
                if (l != null && !destroyed) {
                    l.onCameraChange(position);
                    l.onCameraChangeFinish(position);
                }
            }
        });
    }

    /** The screen point (px) the map keeps its centre at. */
    public void setPointToCenter(int x, int y) {
        centerX = x;
        centerY = y;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
        restartLocating();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        restartLocating();
    }

    private void restartLocating() {
        handler.removeCallbacks(locate);
        if (myLocationEnabled && !paused && !destroyed) {
            handler.post(locate);
        }
    }

    public Marker addMarker(MarkerOptions options) {
        synchronized (markers) {
            Marker marker = new Marker(options, markers);
            markers.add(marker);
            return marker;
        }
    }

    public Circle addCircle(CircleOptions options) {
        synchronized (circles) {
            Circle circle = new Circle(options, circles);
            circles.add(circle);
            return circle;
        }
    }

    public Polyline addPolyline(PolylineOptions options) {
        synchronized (polylines) {
            Polyline polyline = new Polyline(options, polylines);
            polylines.add(polyline);
            return polyline;
        }
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        mapTouchListener = listener;
    }

    public void setOnPOIClickListener(OnPOIClickListener listener) {
        poiClickListener = listener;
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        mapLongClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnPOIClickListener {
        void onPOIClick(Poi poi);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }
}
