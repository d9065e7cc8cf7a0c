// Stand-in for the AMap search SDK's RouteSearch (the real route planning is AMap's server): plans
// a walk as the straight line between the two points, one step long, taking the distance at a
// walking speed of 1.2 m/s, and reports it to the listener on the main looper, as the real one
// does. Like AMap, it refuses walks longer than 100 km (code 3003) and needs both points (1201);
// 1000 is success.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StandInPlaces;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RouteSearch {
    private static final int CODE_SUCCESS = 1000;
    private static final int CODE_MISSING_PARAMS = 1201;
    private static final int CODE_OVER_DIRECTION_RANGE = 3003;
    private static final double MAX_WALK_METRES = 100000;
    private static final double WALK_SPEED = 1.2;
    private static final String[] DIRECTIONS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateWalkRouteAsyn(final WalkRouteQuery query) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                OnRouteSearchListener l = listener;
                if (l == null) {
                    return;
                }
                LatLonPoint from = query == null || query.fromAndTo == null ? null : query.fromAndTo.from;
                LatLonPoint to = query == null || query.fromAndTo == null ? null : query.fromAndTo.to;
                if (from == null || to == null) {
                    l.onWalkRouteSearched(null, CODE_MISSING_PARAMS);
                    return;
                }
                double distance = StandInPlaces.distance(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude());
                if (distance > MAX_WALK_METRES) {
                    l.onWalkRouteSearched(null, CODE_OVER_DIRECTION_RANGE);
                    return;
                }
                long metres = Math.round(distance);
                WalkStep step = new WalkStep(Arrays.asList(from, to), "直行", "",
                        "向" + direction(from, to) + "步行" + metres + "米");
                List<WalkStep> steps = new ArrayList<>();
                steps.add(step);
                WalkPath path = new WalkPath(steps, (float) distance, Math.round(distance / WALK_SPEED));
                List<WalkPath> paths = new ArrayList<>();
                paths.add(path);
                l.onWalkRouteSearched(new WalkRouteResult(paths), CODE_SUCCESS);
            }
        });
    }

    /** The compass direction (one of eight) from one point to the other. */
    private static String direction(LatLonPoint from, LatLonPoint to) {
        double lat1 = Math.toRadians(from.getLatitude());
        double lat2 = Math.toRadians(to.getLatitude());
        double dLng = Math.toRadians(to.getLongitude() - from.getLongitude());
        double y = Math.sin(dLng) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLng);
        double bearing = (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
        return DIRECTIONS[(int) Math.round(bearing / 45) % 8];
    }

    public interface OnRouteSearchListener {
        void onWalkRouteSearched(WalkRouteResult result, int rCode);
    }

    /** The start and end points of a route. */
    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    /** A walking route query between two points. */
    public static class WalkRouteQuery {
        private final FromAndTo fromAndTo;

        public WalkRouteQuery(FromAndTo fromAndTo) {
            this.fromAndTo = fromAndTo;
        }
    }
}
