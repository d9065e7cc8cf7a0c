/*
 * Draws a walking route on an AMap map as one gradient polyline. The line runs from the start
 * point through each step's points to the end point. The constructor converts both endpoints to
 * LatLng. addToMap rebuilds the polyline from scratch on each call, then calls
 * addStartAndEndMarkers and hands the line to addPolylineOverlay.
 */
package com.lorrirex.honda.utils;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;

import java.util.ArrayList;
import java.util.List;

public class WalkRouteOverlay extends MapRouteOverlay {

    private WalkPath walkPath;
    private BitmapDescriptor markerIcon = null;
    private PolylineOptions polyline;

    public WalkRouteOverlay(Context context, AMap aMap, WalkPath walkPath, LatLonPoint startPoint, LatLonPoint endPoint) {
        super(context);
        this.aMap = aMap;
        this.walkPath = walkPath;
        this.startLatLng = MapConvertUtils.toLatLng(startPoint);
        this.endLatLng = MapConvertUtils.toLatLng(endPoint);

    }


    /**
     * 绘制出当前的路线
     */
    public void addToMap() {
        // This must run first, because it sets markerIcon and the fresh PolylineOptions that the
        // steps below add to.
        initPolyline();
        try {
            // 步行路线
            List<WalkStep> steps = walkPath.getSteps();

            polyline.add(startLatLng);

            for (int i = 0; i < steps.size(); i++) {
                WalkStep step = steps.get(i);
                MapConvertUtils.toLatLng(step.getPolyline().get(0));
                addStepPolyline(step);
                // This runs once per step, but it builds the colour list for the whole path each
                // time, so the last pass's list is the one kept.
                applyGradientColors(walkPath);
            }
            polyline.add(endLatLng);

            addStartAndEndMarkers();

            addPolylineToMap();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private void applyGradientColors(WalkPath walkPath) {
        List<WalkStep> steps = walkPath.getSteps();
        List<Integer> colorValues = new ArrayList<>();
        for (int i = 0; i < steps.size(); i++) {
            // Steps in the first half by index get labelColor, and the rest get dimColor, one
            // colour per point. With 5 steps, 5 / 2 = 2, so steps 0 and 1 use labelColor, and
            // steps 2 to 4 use dimColor.
            if (i < steps.size() / 2) {
                for (int j = 0; j < steps.get(i).getPolyline().size(); j++) {
                    colorValues.add(labelColor());
                }
            } else {
                for (int j = 0; j < steps.get(i).getPolyline().size(); j++) {
                    colorValues.add(dimColor());
                }
            }
        }
        polyline.colorValues(colorValues);
    }


    private void connectSteps(WalkStep curStep, WalkStep nextStep) {
        LatLonPoint pointA = getLastPoint(curStep);
        LatLonPoint pointB = getFirstPoint(nextStep);
        // A joining segment is added only when one step does not end exactly where the next
        // begins.
        if (!pointA.equals(pointB)) {
            addSegment(pointA, pointB);
        }
    }

    private LatLonPoint getLastPoint(WalkStep step) {
        return (LatLonPoint) step.getPolyline().get(step.getPolyline().size() - 1);
    }

    private LatLonPoint getFirstPoint(WalkStep step) {
        return (LatLonPoint) step.getPolyline().get(0);
    }

    private void addSegment(LatLonPoint pointA, LatLonPoint pointB) {
        addSegment(
                MapConvertUtils.toLatLng(pointA),
                MapConvertUtils.toLatLng(pointB));
    }

    private void addSegment(LatLng latLngA, LatLng latLngB) {
        polyline.add(latLngA, latLngB);
    }


    private void addStepPolyline(WalkStep step) {
        polyline.addAll(MapConvertUtils.toLatLngList(step.getPolyline()));
    }

    private void addStepMarker(WalkStep step, LatLng latLng) {
        addMarkerOverlay(new MarkerOptions().position(latLng)
                .title("方向:" + step.getAction() + "\n道路:" + step.getRoad())
                .snippet(step.getInstruction()).visible(visible)
                .anchor(0.5f, 0.5f).icon(markerIcon));
    }

    private void initPolyline() {
        if (markerIcon == null) {
            markerIcon = endIconDescriptor();
        }
        polyline = null;
        polyline = new PolylineOptions();
        polyline.useGradient(true);
        polyline.width(lineWidth());
    }

    private void addPolylineToMap() {
        addPolylineOverlay(polyline);
    }
}
