// Stand-in for the AMap navigation SDK's AMapCalcRouteResult (the real navigation needs native
// libraries and AMap's servers): the outcome of a route calculation: error code (0 = success),
// the ids of the calculated routes and the kind of route (1 = walk).
package com.amap.api.navi.model;

public class AMapCalcRouteResult {
    private final int errorCode;
    private final int[] routeIds;
    private final int calcRouteType;

    public AMapCalcRouteResult(int errorCode, int[] routeIds, int calcRouteType) {
        this.errorCode = errorCode;
        this.routeIds = routeIds;
        this.calcRouteType = calcRouteType;
    }
}
