// Stand-in for the AMap search SDK's GeocodeSearch (the real geocoding is AMap's server): finds the
// address of a point from the stand-in's place list (StandInPlaces) and reports it to the listener
// on the main looper, as the real one does. The nearest listed place gives the address (its
// province, city, district and street); the places within the query's radius are listed nearest
// first, or the nearest place alone when none is that close; the nearest place is the building
// when the point lies within 100 m of it. A point farther than 50 km from every listed place is
// outside the stand-in's city: it gets an empty address and no places. Code 1000 is success.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.StandInPlaces;

import java.util.ArrayList;
import java.util.List;

public final class GeocodeSearch {
    public static final String AMAP = "autonavi";

    private static final int CODE_SUCCESS = 1000;
    private static final double BUILDING_METRES = 100;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                OnGeocodeSearchListener l = listener;
                if (l != null) {
                    l.onRegeocodeSearched(new RegeocodeResult(query, addressOf(query)), CODE_SUCCESS);
                }
            }
        });
    }

    private static RegeocodeAddress addressOf(RegeocodeQuery query) {
        LatLonPoint point = query.getPoint();
        List<PoiItem> pois = new ArrayList<>();
        StandInPlaces.Place nearest = StandInPlaces.nearest(point.getLatitude(), point.getLongitude());
        if (nearest == null) {
            return new RegeocodeAddress("", "", "", "", pois);
        }
        for (StandInPlaces.Place place : StandInPlaces.byDistance(point.getLatitude(), point.getLongitude())) {
            double d = StandInPlaces.distance(point.getLatitude(), point.getLongitude(), place.lat, place.lng);
            if (d > query.getRadius()) {
                break;
            }
            pois.add(place.toPoiItem((int) Math.round(d)));
        }
        double d = StandInPlaces.distance(point.getLatitude(), point.getLongitude(), nearest.lat, nearest.lng);
        if (pois.isEmpty()) {
            pois.add(nearest.toPoiItem((int) Math.round(d)));
        }
        String building = d <= BUILDING_METRES ? nearest.name : "";
        return new RegeocodeAddress(nearest.formatAddress(), StandInPlaces.CITY, StandInPlaces.CITY_CODE, building, pois);
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
