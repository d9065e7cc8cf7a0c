/*
 * Builds the parameter maps for the home ("1") and company ("2") addresses. The place name goes
 * out as name and the detail text as address, the same keys the rows come back with.
 */
package com.lorrirex.honda.api;

import java.util.Map;

/**
 * The add and edit calls differ only in the method name. Both build the same six address keys
 * through putAddress, so a change to the key set belongs there.
 */
public class HomeAddressApi extends BaseApi {

    public static Map<String, Object> addHomeAddressParams(String address, String detailAddress, String lat, String lng, String type, String poiId) {
        Map<String, Object> params = buildParams("ly.dbev.app.homeAddr.add");
        putAddress(params, address, detailAddress, lat, lng, type, poiId);
        return params;
    }

    public static Map<String, Object> editHomeAddressParams(String address, String detailAddress, String lat, String lng, String type, String poiId) {
        Map<String, Object> params = buildParams("ly.dbev.app.homeAddr.update");
        putAddress(params, address, detailAddress, lat, lng, type, poiId);
        return params;
    }

    /**
     * Delete sends only type beside the common fields, so one call removes either the home ("1")
     * or the company ("2") entry.
     */
    public static Map<String, Object> deleteHomeAddressParams(String type) {
        Map<String, Object> params = buildParams("ly.dbev.app.homeAddr.del");
        params.put("type", type);
        return params;
    }

    public static Map<String, Object> getHomeAddressParams() {
        // Fetching takes no type, so it asks for both the home and company entries in one request.
        return buildParams("ly.dbev.app.homeAddr.get");
    }

    /**
     * Only the two text fields and poiId are defaulted to "". Lat, lng and type are put as given,
     * so a null there stays a null value in the map.
     */
    private static void putAddress(Map<String, Object> params, String address, String detailAddress, String lat, String lng, String type, String poiId) {
        params.put("name", address == null ? "" : address);
        params.put("address", detailAddress == null ? "" : detailAddress);
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("type", type);
        params.put("poiid", poiId == null ? "" : poiId);
    }
}
