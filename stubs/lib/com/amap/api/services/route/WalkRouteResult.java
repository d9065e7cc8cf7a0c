// Stand-in for the AMap search SDK's WalkRouteResult (the real route planning is AMap's server):
// the walking paths RouteSearch found.
package com.amap.api.services.route;

import java.util.List;

public class WalkRouteResult {
    private final List<WalkPath> paths;

    WalkRouteResult(List<WalkPath> paths) {
        this.paths = paths;
    }

    public List<WalkPath> getPaths() {
        return paths;
    }
}
