package com.lorrirex.honda.ui.location.geocode;

import android.content.Context;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

/**
 * Reverse geocoding of one point as an Observable: each subscription asks AMap's GeocodeSearch
 * for the query and emits its one result, then completes. A result code other than 1000 (AMap's
 * success code) ends the subscription with an error instead.
 */
public class RegeocodeObservable extends AMapSearchObservable<RegeocodeResult> {
    private final RegeocodeQuery query;
    private final Context context;

    public RegeocodeObservable(RegeocodeQuery query, Context context) {
        this.query = query;
        this.context = context;
    }

    @Override
    protected void search(Reply<RegeocodeResult> reply) {
        GeocodeSearch geocodeSearch = new GeocodeSearch(context);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                reply.deliver(result, result != null && result.getRegeocodeAddress() != null, rCode, "regeocode");
            }

            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {
            }
        });
        geocodeSearch.getFromLocationAsyn(query);
    }
}
