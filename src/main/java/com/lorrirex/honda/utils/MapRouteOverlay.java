/*
 * Base class that subclasses use to draw a route on an AMap map. They set aMap, startLatLng and
 * endLatLng, then call addStartAndEndMarkers and the addMarkerOverlay and addPolylineOverlay
 * helpers, which record each added object so clearOverlays can later remove them all. zoomToRoute
 * fits the camera to buildRouteBounds. The protected icon, color and width methods are hooks a
 * subclass can override to restyle the route. The visible flag set by setMarkersVisible applies to
 * markers already tracked and to a start marker created afterwards.
 */
package com.lorrirex.honda.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.lorrirex.honda.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 在地图上管理起终点标记、覆盖物和折线的基类。
 */
public class MapRouteOverlay {
    private Context context;
    /**
     * Must be set by the subclass before any add call, because the add methods use it without a
     * null check; zoomToRoute returns early when it is null.
     */
    protected AMap aMap;
    protected LatLng startLatLng;
    protected LatLng endLatLng;

    protected Marker startMarker;
    protected Marker endMarker;
    /**
     * Extra markers added through addMarkerOverlay; clearOverlays removes each one from the map
     * and then empties the list.
     */
    protected List<Marker> markers = new ArrayList<>();

    protected List<Polyline> polylines = new ArrayList<>();

    /**
     * Read when the start marker is created, so it must be set before addStartAndEndMarkers to
     * take effect on that marker.
     */
    protected boolean visible = true;

    private Bitmap extraIcon, carIcon, startIcon, navIcon, endIcon;

    public MapRouteOverlay(Context context) {
        this.context = context;
    }

    /**
     * The start and end markers are removed from the map, but their fields keep the removed
     * references.
     */
    public void clearOverlays() {
        if (startMarker != null) {
            startMarker.remove();
        }

        if (endMarker != null) {
            endMarker.remove();
        }

        for (Marker overlay : markers) {
            overlay.remove();
        }
        markers.clear();

        for (Polyline polyline : polylines) {
            polyline.remove();
        }
        polylines.clear();

        // Icons are recycled as part of clearing, so any bitmaps held here cannot be drawn again
        // afterwards.
        recycleBitmaps();
    }

    /**
     * Each bitmap is recycled and its field nulled, so a repeated call skips it.
     */
    public void recycleBitmaps() {
        if (startIcon != null) {
            startIcon.recycle();
            startIcon = null;
        }
        if (endIcon != null) {
            endIcon.recycle();
            endIcon = null;
        }

        if (carIcon != null) {
            carIcon.recycle();
            carIcon = null;
        }

        if (navIcon != null) {
            navIcon.recycle();
            navIcon = null;
        }

        if (extraIcon != null) {
            extraIcon.recycle();
            extraIcon = null;
        }
    }

    protected BitmapDescriptor startIconDescriptor() {
        return BitmapDescriptorFactory.fromResource(R.drawable.ic_nav_start);
    }

    protected BitmapDescriptor carIconDescriptor() {
        return BitmapDescriptorFactory.fromResource(R.drawable.location_ic_car_white);
    }

    protected BitmapDescriptor endIconDescriptor() {
        return BitmapDescriptorFactory.fromResource(R.drawable.ic_nav_start);
    }

    protected BitmapDescriptor defaultIconDescriptor() {
        return BitmapDescriptorFactory.fromResource(R.drawable.ic_nav_start);
    }

    /**
     * 添加起点和终点覆盖物
     */
    protected void addStartAndEndMarkers() {
        // The start marker uses the visible flag. The end marker is added in a separate method so
        // a subclass can override just that one.
        startMarker = aMap.addMarker(new MarkerOptions()
                .position(startLatLng)
                .icon(startIconDescriptor())
                .visible(visible)
                .title("\u8d77\u70b9"));
        addEndMarker();
    }

    /**
     * 添加终点覆盖物
     * 支持被覆写，增加使用自定义终点图标的功能.
     */
    protected void addEndMarker() {

        endMarker = aMap.addMarker(new MarkerOptions()
                .position(endLatLng)
                // 图标以中心为锚点
                .anchor(0.5f, 0.5f)
                .icon(carIconDescriptor())
                .title("\u7ec8\u70b9"));
    }

    /**
     * 添加终点覆盖物
     * 考虑有些自定义覆盖物时，其锚点并非中心点，可以调用这个方法。
     */
    protected void addEndMarkerWithoutAnchor() {
        endMarker = aMap.addMarker(new MarkerOptions()
                .position(endLatLng)
                .icon(carIconDescriptor())
                .title("\u7ec8\u70b9"));
    }

    /**
     * 对marker标注点在地图上进行缩放，子类可覆写 {@link #buildRouteBounds} 方法修改实际框定的范围
     */
    public void zoomToRoute() {
        // Returns without effect when no start point or map is set. endLatLng is not checked here;
        // a null end makes buildRouteBounds throw, and the catch below prints that.
        if (startLatLng == null)  return ;
        if (this.aMap == null) {
            return;
        }

        try {
            LatLngBounds bounds = buildRouteBounds();
            // 50 is the padding in pixels between the bounds and the map edge; any failure is only
            // printed.
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50));
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * 子类可以覆写这个方法来扩展 zoomToRoute 投射到地图上的实际范围。
     */
    protected LatLngBounds buildRouteBounds() {
        // Only the start and end are included, so a route that bends outside their rectangle can
        // fall off screen unless a subclass adds points.
        LatLngBounds.Builder b = LatLngBounds.builder();
        b.include(new LatLng(startLatLng.latitude, startLatLng.longitude));
        b.include(new LatLng(endLatLng.latitude, endLatLng.longitude));
        return b.build();
    }

    /**
     * 设置label是否显示。
     *
     * @param iconsVisible true,显示，false，不显示
     */
    public void setMarkersVisible(boolean iconsVisible) {
        try {
            // The flag is stored first so a start marker made later uses it. Only markers in the
            // list change now; existing start and end markers keep their visibility.
            visible = iconsVisible;
            if (markers != null && markers.size() > 0) {
                for (int i = 0; i < markers.size(); i++) {
                    markers.get(i).setVisible(iconsVisible);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Null options are ignored, and a null result from the map is not tracked, so every tracked
     * marker is a real one that clearOverlays can remove.
     */
    protected void addMarkerOverlay(MarkerOptions options) {
        if (options == null) {
            return;
        }

        Marker labelMarker = aMap.addMarker(options);
        if (labelMarker != null) {
            markers.add(labelMarker);
        }
    }

    /**
     * Same rules as addMarkerOverlay, for polylines that clearOverlays removes.
     */
    protected void addPolylineOverlay(PolylineOptions options) {
        if (options == null) {
            return;
        }

        Polyline polyline = aMap.addPolyline(options);
        if (polyline != null) {
            polylines.add(polyline);
        }
    }

    /**
     * Color hooks for subclasses. parseColor turns each #RRGGBB string into an opaque ARGB int,
     * e.g. #537edc becomes 0xFF537EDC.
     */
    protected int passedRouteColor() {
        return Color.parseColor("#6db74d");
    }

    protected int labelColor() {
        return Color.parseColor("#5C5C5C");
    }

    protected int dimColor() {
        return Color.parseColor("#5C5C5C");
    }

    protected int routeColor() {
        return Color.parseColor("#537edc");
    }

    protected int highlightColor() {
        return Color.parseColor("#537edc");
    }

    /**
     * Width hook for subclasses building polylines; 18 is passed as is, in the map SDK's width
     * units.
     */
    protected float lineWidth() {
        return 18;
    }
}
