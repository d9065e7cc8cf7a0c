// Stand-in for the AMap navigation SDK's AMapNavi (the real navigation needs native libraries and
// AMap's servers): one shared navigator. Once made it reports onInitNaviSuccess to its listeners
// on the main looper; calculateWalkRoute plans the straight line between the two points (as the
// search stand-in's walk route does) and reports success, or failure (code 3003) for walks over
// 100 km; startNavi reports onStartNavi when a route has been calculated. The stand-in follows no
// GPS, so it reports no progress along the route. destroy() ends this navigator; getInstance
// then makes a new one.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.StandInPlaces;

import java.util.ArrayList;
import java.util.List;

public class AMapNavi {
    private static final int CODE_SUCCESS = 0;
    private static final int CODE_OVER_DIRECTION_RANGE = 3003;
    private static final double MAX_WALK_METRES = 100000;
    private static final int CALC_ROUTE_TYPE_WALK = 1;

    private static AMapNavi instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private boolean destroyed;
    private boolean useInnerVoice;
    private int routeId;
    private NaviLatLng routeFrom;
    private NaviLatLng routeTo;
    private boolean navigating;

    private AMapNavi() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (AMapNaviListener l : listeners()) {
                    l.onInitNaviSuccess();
                }
            }
        });
    }

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) {
            instance = new AMapNavi();
        }
        return instance;
    }

    private synchronized List<AMapNaviListener> listeners() {
        return destroyed ? new ArrayList<AMapNaviListener>() : new ArrayList<>(listeners);
    }

    public synchronized void addAMapNaviListener(AMapNaviListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    public void setUseInnerVoice(boolean useInnerVoice) {
        this.useInnerVoice = useInnerVoice;
    }

    public boolean calculateWalkRoute(final NaviLatLng from, final NaviLatLng to) {
        if (destroyed || from == null || to == null) {
            return false;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                double distance = StandInPlaces.distance(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude());
                if (distance > MAX_WALK_METRES) {
                    AMapCalcRouteResult result = new AMapCalcRouteResult(CODE_OVER_DIRECTION_RANGE, new int[0], CALC_ROUTE_TYPE_WALK);
                    for (AMapNaviListener l : listeners()) {
                        l.onCalculateRouteFailure(CODE_OVER_DIRECTION_RANGE);
                        l.onCalculateRouteFailure(result);
                    }
                    return;
                }
                int[] routeIds;
                synchronized (AMapNavi.this) {
                    routeId++;
                    routeFrom = from;
                    routeTo = to;
                    routeIds = new int[]{routeId};
                }
                AMapCalcRouteResult result = new AMapCalcRouteResult(CODE_SUCCESS, routeIds, CALC_ROUTE_TYPE_WALK);
                for (AMapNaviListener l : listeners()) {
                    l.onCalculateRouteSuccess(routeIds);
                    l.onCalculateRouteSuccess(result);
                }
            }
        });
        return true;
    }

    public synchronized boolean startNavi(final int naviType) {
        if (destroyed || routeFrom == null) {
            return false;
        }
        navigating = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (AMapNaviListener l : listeners()) {
                    l.onStartNavi(naviType);
                }
            }
        });
        return true;
    }

    public synchronized void stopNavi() {
        navigating = false;
    }

    public void destroy() {
        synchronized (AMapNavi.class) {
            if (instance == this) {
                instance = null;
            }
        }
        synchronized (this) {
            destroyed = true;
            navigating = false;
            listeners.clear();
        }
    }
}
