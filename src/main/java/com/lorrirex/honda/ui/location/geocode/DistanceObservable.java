package com.lorrirex.honda.ui.location.geocode;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;

import java.util.ArrayList;
import java.util.List;

/**
 * The route distance between two points as an Observable: each subscription asks AMap's
 * DistanceSearch for the distance from origin to destination and emits its one result (one
 * DistanceItem, with the travel duration), then completes. A result code other than 1000 (AMap's
 * success code) ends the subscription with an error instead.
 */
public class DistanceObservable extends AMapSearchObservable<DistanceResult> {
    private final LatLonPoint origin;
    private final LatLonPoint destination;
    private final Context context;

    public DistanceObservable(LatLonPoint origin, LatLonPoint destination, Context context) {
        this.origin = origin;
        this.destination = destination;
        this.context = context;
    }

    @Override
    protected void search(Reply<DistanceResult> reply) {
        DistanceSearch distanceSearch = new DistanceSearch(context);
        distanceSearch.setDistanceSearchListener((result, rCode) -> reply.deliver(result, result != null
                && result.getDistanceResults() != null && !result.getDistanceResults().isEmpty(), rCode, "distance search"));
        DistanceSearch.DistanceQuery query = new DistanceSearch.DistanceQuery();
        List<LatLonPoint> origins = new ArrayList<>();
        origins.add(origin);
        query.setOrigins(origins);
        query.setDestination(destination);
        distanceSearch.calculateRouteDistanceAsyn(query);
    }
}
