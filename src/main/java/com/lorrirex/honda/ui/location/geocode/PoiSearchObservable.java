package com.lorrirex.honda.ui.location.geocode;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

/**
 * A POI search as an Observable: each subscription runs the given PoiSearch (its query and bound
 * as set by the caller) and emits the one page it returns, then completes. A result code other
 * than 1000 (AMap's success code) ends the subscription with an error instead.
 */
public class PoiSearchObservable extends AMapSearchObservable<PoiResult> {
    private final PoiSearch poiSearch;

    public PoiSearchObservable(PoiSearch poiSearch) {
        this.poiSearch = poiSearch;
    }

    @Override
    protected void search(Reply<PoiResult> reply) {
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int rCode) {
                reply.deliver(result, result != null, rCode, "poi search");
            }

            @Override
            public void onPoiItemSearched(PoiItem item, int rCode) {
            }
        });
        poiSearch.searchPOIAsyn();
    }
}
