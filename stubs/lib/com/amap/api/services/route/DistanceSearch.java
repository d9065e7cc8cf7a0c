// Stand-in for the AMap search SDK's DistanceSearch (the real distance measuring is AMap's
// server): measures the straight-line distance from each origin to the destination and, as AMap's
// default query type is driving, the time at an urban driving speed of 30 km/h; reports them to
// the listener on the main looper, as the real one does. Code 1000 is success, 1201 when origins
// or destination are missing.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StandInPlaces;

import java.util.ArrayList;
import java.util.List;

public class DistanceSearch {
    private static final int CODE_SUCCESS = 1000;
    private static final int CODE_MISSING_PARAMS = 1201;
    private static final double DRIVE_SPEED = 30 / 3.6;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnDistanceSearchListener listener;

    public DistanceSearch(Context context) {
    }

    public void setDistanceSearchListener(OnDistanceSearchListener listener) {
        this.listener = listener;
    }

    public void calculateRouteDistanceAsyn(final DistanceQuery query) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                OnDistanceSearchListener l = listener;
                if (l == null) {
                    return;
                }
                if (query == null || query.origins == null || query.origins.isEmpty() || query.destination == null) {
                    l.onDistanceSearched(null, CODE_MISSING_PARAMS);
                    return;
                }
                List<DistanceItem> items = new ArrayList<>();
                LatLonPoint to = query.destination;
                for (LatLonPoint from : query.origins) {
                    double distance = StandInPlaces.distance(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude());
                    items.add(new DistanceItem((float) (distance / DRIVE_SPEED)));
                }
                l.onDistanceSearched(new DistanceResult(items), CODE_SUCCESS);
            }
        });
    }

    public interface OnDistanceSearchListener {
        void onDistanceSearched(DistanceResult result, int rCode);
    }

    /** The origins to measure from and the destination to measure to. */
    public static class DistanceQuery {
        private List<LatLonPoint> origins;
        private LatLonPoint destination;

        public void setOrigins(List<LatLonPoint> origins) {
            this.origins = origins;
        }

        public void setDestination(LatLonPoint destination) {
            this.destination = destination;
        }
    }
}
