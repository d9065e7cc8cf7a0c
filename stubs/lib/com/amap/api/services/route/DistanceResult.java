// Stand-in for the AMap search SDK's DistanceResult (the real distance measuring is AMap's
// server): one item per origin of the query, in the same order.
package com.amap.api.services.route;

import java.util.List;

public class DistanceResult {
    private final List<DistanceItem> items;

    DistanceResult(List<DistanceItem> items) {
        this.items = items;
    }

    public List<DistanceItem> getDistanceResults() {
        return items;
    }
}
