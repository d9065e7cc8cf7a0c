// Stand-in for the AMap search SDK's PoiSearch (the real search is AMap's server): searches the
// stand-in's place list (StandInPlaces) and reports to the listener on the main looper, as the
// real one does. A place matches when its name, address or type contains one of the keywords
// ("|" or spaces between keywords) and its type code falls under one of the query's types ("|"
// between types); with a bound only places within its radius count, nearest first, each with its
// distance from the centre. Results come a page at a time (pageNum from 1, pageSize items).
// Codes as AMap's: 1000 success, 1201 when neither keyword nor type is given, 2001 for an unknown
// POI id.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.StandInPlaces;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private static final int CODE_SUCCESS = 1000;
    private static final int CODE_MISSING_PARAMS = 1201;
    private static final int CODE_ID_NOT_EXIST = 2001;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        final Query q = query;
        final SearchBound b = bound;
        handler.post(new Runnable() {
            @Override
            public void run() {
                OnPoiSearchListener l = listener;
                if (l == null) {
                    return;
                }
                List<String> keywords = split(q == null ? null : q.query);
                List<String> types = split(q == null ? null : q.category);
                if (keywords.isEmpty() && types.isEmpty()) {
                    l.onPoiSearched(null, CODE_MISSING_PARAMS);
                    return;
                }
                List<StandInPlaces.Place> places = b == null ? StandInPlaces.PLACES
                        : StandInPlaces.byDistance(b.center.getLatitude(), b.center.getLongitude());
                ArrayList<PoiItem> found = new ArrayList<>();
                for (StandInPlaces.Place place : places) {
                    int distance = -1;
                    if (b != null) {
                        double d = StandInPlaces.distance(b.center.getLatitude(), b.center.getLongitude(), place.lat, place.lng);
                        if (d > b.radius) {
                            continue;
                        }
                        distance = (int) Math.round(d);
                    }
                    if (matchesKeyword(place, keywords) && matchesType(place, types)) {
                        found.add(place.toPoiItem(distance));
                    }
                }
                int from = (q.pageNum - 1) * q.pageSize;
                ArrayList<PoiItem> page = new ArrayList<>();
                for (int i = from; i >= 0 && i < found.size() && i < from + q.pageSize; i++) {
                    page.add(found.get(i));
                }
                l.onPoiSearched(new PoiResult(page), CODE_SUCCESS);
            }
        });
    }

    public void searchPOIIdAsyn(final String poiId) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                OnPoiSearchListener l = listener;
                if (l == null) {
                    return;
                }
                StandInPlaces.Place place = poiId == null ? null : StandInPlaces.byId(poiId);
                if (place == null) {
                    l.onPoiItemSearched(null, CODE_ID_NOT_EXIST);
                } else {
                    l.onPoiItemSearched(place.toPoiItem(-1), CODE_SUCCESS);
                }
            }
        });
    }

    private static List<String> split(String text) {
        List<String> words = new ArrayList<>();
        if (text != null) {
            for (String word : text.split("[|\\s]+")) {
                if (!word.isEmpty()) {
                    words.add(word);
                }
            }
        }
        return words;
    }

    private static boolean matchesKeyword(StandInPlaces.Place place, List<String> keywords) {
        if (keywords.isEmpty()) {
            return true;
        }
        for (String keyword : keywords) {
            if (place.name.contains(keyword) || place.address.contains(keyword) || place.typeDes.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    private static boolean matchesType(StandInPlaces.Place place, List<String> types) {
        if (types.isEmpty()) {
            return true;
        }
        for (String type : types) {
            if (type.matches("\\d+")) {
                // A code stands for its whole category: "011100" covers every "0111xx".
                String prefix = type.replaceAll("(00)+$", "");
                if (place.typeCode.startsWith(prefix)) {
                    return true;
                }
            } else if (place.typeDes.contains(type)) {
                return true;
            }
        }
        return false;
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    /** What to search for: keywords, types (category) and optionally a city, and the page. */
    public static class Query {
        private final String query;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String query, String category) {
            this(query, category, null);
        }

        public Query(String query, String category, String city) {
            this.query = query;
            this.category = category;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize > 0 ? pageSize : 20;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = Math.max(1, pageNum);
        }
    }

    /** A circle to search in: centre and radius in metres. */
    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radius = radiusInMeters;
        }
    }
}
