package com.lorrirex.honda.ui.location.geocode;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * A walking route between two points as an Observable: each subscription asks AMap's RouteSearch
 * for the walk from start to end and emits its one result (the paths, with distance and duration),
 * then completes. A result code other than 1000 (AMap's success code), or a result without any
 * path, ends the subscription with an error instead.
 */
public class WalkRouteRequest extends Observable<WalkRouteResult> {
    private final Context context;
    private final LatLonPoint start;
    private final LatLonPoint end;

    public WalkRouteRequest(Context context, LatLonPoint start, LatLonPoint end) {
        this.context = context;
        this.start = start;
        this.end = end;
    }

    @Override
    protected void subscribeActual(Observer<? super WalkRouteResult> observer) {
        Listener listener = new Listener(observer);
        observer.onSubscribe(listener);
        RouteSearch routeSearch = new RouteSearch(context);
        routeSearch.setRouteSearchListener(listener);
        routeSearch.calculateWalkRouteAsyn(new RouteSearch.WalkRouteQuery(new RouteSearch.FromAndTo(start, end)));
    }

    private static final class Listener implements RouteSearch.OnRouteSearchListener, Disposable {
        private final Observer<? super WalkRouteResult> observer;
        private volatile boolean disposed;

        Listener(Observer<? super WalkRouteResult> observer) {
            this.observer = observer;
        }

        @Override
        public void onWalkRouteSearched(WalkRouteResult result, int rCode) {
            if (disposed) {
                return;
            }
            disposed = true;
            if (rCode == 1000 && result != null && result.getPaths() != null && !result.getPaths().isEmpty()) {
                observer.onNext(result);
                observer.onComplete();
            } else {
                observer.onError(new IllegalStateException("walk route failed, code " + rCode));
            }
        }

        @Override
        public void dispose() {
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
