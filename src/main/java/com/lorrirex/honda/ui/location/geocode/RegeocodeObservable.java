package com.lorrirex.honda.ui.location.geocode;

import android.content.Context;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Reverse geocoding of one point as an Observable: each subscription asks AMap's GeocodeSearch
 * for the query and emits its one result, then completes. A result code other than 1000 (AMap's
 * success code) ends the subscription with an error instead.
 */
public class RegeocodeObservable extends Observable<RegeocodeResult> {
    private final RegeocodeQuery query;
    private final Context context;

    public RegeocodeObservable(RegeocodeQuery query, Context context) {
        this.query = query;
        this.context = context;
    }

    @Override
    protected void subscribeActual(Observer<? super RegeocodeResult> observer) {
        Listener listener = new Listener(observer);
        observer.onSubscribe(listener);
        GeocodeSearch geocodeSearch = new GeocodeSearch(context);
        geocodeSearch.setOnGeocodeSearchListener(listener);
        geocodeSearch.getFromLocationAsyn(query);
    }

    private static final class Listener implements GeocodeSearch.OnGeocodeSearchListener, Disposable {
        private final Observer<? super RegeocodeResult> observer;
        private volatile boolean disposed;

        Listener(Observer<? super RegeocodeResult> observer) {
            this.observer = observer;
        }

        @Override
        public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
            if (disposed) {
                return;
            }
            disposed = true;
            if (rCode == 1000 && result != null && result.getRegeocodeAddress() != null) {
                observer.onNext(result);
                observer.onComplete();
            } else {
                observer.onError(new IllegalStateException("regeocode failed, code " + rCode));
            }
        }

        @Override
        public void onGeocodeSearched(GeocodeResult result, int rCode) {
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
