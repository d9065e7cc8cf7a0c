package com.lorrirex.honda.ui.location.geocode;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;

/**
 * A walking route between two points as an Observable: each subscription asks AMap's RouteSearch
 * for the walk from start to end and emits its one result (the paths, with distance and duration),
 * then completes. A result code other than 1000 (AMap's success code), or a result without any
 * path, ends the subscription with an error instead.
 */
public class WalkRouteRequest extends AMapSearchObservable<WalkRouteResult> {
    private final Context context;
    private final LatLonPoint start;
    private final LatLonPoint end;

    public WalkRouteRequest(Context context, LatLonPoint start, LatLonPoint end) {
        this.context = context;
        this.start = start;
        this.end = end;
    }

    @Override
    protected void search(Reply<WalkRouteResult> reply) {
        RouteSearch routeSearch = new RouteSearch(context);
        routeSearch.setRouteSearchListener((result, rCode) -> reply.deliver(result,
                result != null && result.getPaths() != null && !result.getPaths().isEmpty(), rCode, "walk route"));
        routeSearch.calculateWalkRouteAsyn(new RouteSearch.WalkRouteQuery(new RouteSearch.FromAndTo(start, end)));
    }
}
