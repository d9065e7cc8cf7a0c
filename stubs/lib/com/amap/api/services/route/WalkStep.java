// Stand-in for the AMap search SDK's WalkStep (the real route planning is AMap's server): one step
// of a walking path: its points, the action ("直行"), the road (empty when unnamed) and the
// instruction text.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class WalkStep {
    private final List<LatLonPoint> polyline;
    private final String action;
    private final String road;
    private final String instruction;

    WalkStep(List<LatLonPoint> polyline, String action, String road, String instruction) {
        this.polyline = polyline;
        this.action = action;
        this.road = road;
        this.instruction = instruction;
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }

    public String getAction() {
        return action;
    }

    public String getRoad() {
        return road;
    }

    public String getInstruction() {
        return instruction;
    }
}
