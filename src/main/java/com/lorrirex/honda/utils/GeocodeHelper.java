/*
 * Runs one asynchronous reverse-geocode lookup with the AMap search SDK as soon as it is
 * constructed. The point is searched within 200 metres, with the coordinate type given as
 * autonavi. The SDK listener forwards both result kinds, with their result codes, straight to the
 * supplied GeocodeCallback. The object keeps no state, so callers need not hold on to it; results
 * arrive later through the callback.
 */
package com.lorrirex.honda.utils;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

/**
 * 类描述：经纬度反编码关键字帮助类
 */

public class GeocodeHelper
{
    public interface GeocodeCallback
    {
        void onRegeocodeResult(RegeocodeResult regeocodeResult, int rCode);
        void onGeocodeResult(GeocodeResult geocodeResult, int rCode);
    }

    public GeocodeHelper(GeocodeCallback callback, Context context, LatLonPoint point)
    {
        RegeocodeQuery query = new RegeocodeQuery(
                point,  //point为需要反查地址的坐标点
                200,    // 范围：200米
                "autonavi");

        GeocodeSearch mGeocodeSearch = new GeocodeSearch(context);
        mGeocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                callback.onRegeocodeResult(regeocodeResult, i);
            }

            // Only reverse geocoding is requested here, but forward-geocode results are passed
            // through too.
            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                callback.onGeocodeResult(geocodeResult, i);
            }
        });
        mGeocodeSearch.getFromLocationAsyn(query);
    }
}
