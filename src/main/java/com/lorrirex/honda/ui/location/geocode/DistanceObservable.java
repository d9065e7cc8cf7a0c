package com.lorrirex.honda.ui.location.geocode;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * The route distance between two points as an Observable: each subscription asks AMap's
 * DistanceSearch for the distance from origin to destination and emits its one result (one
 * DistanceItem, with the travel duration), then completes. A result code other than 1000 (AMap's
 * success code) ends the subscription with an error instead.
 */
public class DistanceObservable extends Observable<DistanceResult> {
    private final LatLonPoint origin;
    private final LatLonPoint destination;
    private final Context context;

    public DistanceObservable(LatLonPoint origin, LatLonPoint destination, Context context) {
        this.origin = origin;
        this.destination = destination;
        this.context = context;
    }

    @Override
    protected void subscribeActual(Observer<? super DistanceResult> observer) {
        Listener listener = new Listener(observer);
        observer.onSubscribe(listener);
        DistanceSearch distanceSearch = new DistanceSearch(context);
        distanceSearch.setDistanceSearchListener(listener);
        DistanceSearch.DistanceQuery query = new DistanceSearch.DistanceQuery();
        List<LatLonPoint> origins = new ArrayList<>();
        origins.add(origin);
        query.setOrigins(origins);
        query.setDestination(destination);
        distanceSearch.calculateRouteDistanceAsyn(query);
    }

    private static final class Listener implements DistanceSearch.OnDistanceSearchListener, Disposable {
        private final Observer<? super DistanceResult> observer;
        private volatile boolean disposed;

        Listener(Observer<? super DistanceResult> observer) {
            this.observer = observer;
        }

        @Override
        public void onDistanceSearched(DistanceResult result, int rCode) {
            if (disposed) {
                return;
            }
            disposed = true;
            if (rCode == 1000 && result != null && result.getDistanceResults() != null
                    && !result.getDistanceResults().isEmpty()) {
                observer.onNext(result);
                observer.onComplete();
            } else {
                observer.onError(new IllegalStateException("distance search failed, code " + rCode));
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
