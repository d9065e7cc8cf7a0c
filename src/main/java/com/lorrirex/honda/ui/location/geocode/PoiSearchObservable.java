package com.lorrirex.honda.ui.location.geocode;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * A POI search as an Observable: each subscription runs the given PoiSearch (its query and bound
 * as set by the caller) and emits the one page it returns, then completes. A result code other
 * than 1000 (AMap's success code) ends the subscription with an error instead.
 */
public class PoiSearchObservable extends Observable<PoiResult> {
    private final PoiSearch poiSearch;

    public PoiSearchObservable(PoiSearch poiSearch) {
        this.poiSearch = poiSearch;
    }

    @Override
    protected void subscribeActual(Observer<? super PoiResult> observer) {
        Listener listener = new Listener(observer);
        observer.onSubscribe(listener);
        poiSearch.setOnPoiSearchListener(listener);
        poiSearch.searchPOIAsyn();
    }

    private static final class Listener implements PoiSearch.OnPoiSearchListener, Disposable {
        private final Observer<? super PoiResult> observer;
        private volatile boolean disposed;

        Listener(Observer<? super PoiResult> observer) {
            this.observer = observer;
        }

        @Override
        public void onPoiSearched(PoiResult result, int rCode) {
            if (disposed) {
                return;
            }
            disposed = true;
            if (rCode == 1000 && result != null) {
                observer.onNext(result);
                observer.onComplete();
            } else {
                observer.onError(new IllegalStateException("poi search failed, code " + rCode));
            }
        }

        @Override
        public void onPoiItemSearched(PoiItem item, int rCode) {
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
