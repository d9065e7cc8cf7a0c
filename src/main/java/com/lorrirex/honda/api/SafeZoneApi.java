/*
 * Builds the parameter maps for the car's safe zone (electronic fence): a circle of radius metres
 * around lat/lng, switched on (arrivedSafety "1") or off ("0").
 */
package com.lorrirex.honda.api;

import java.util.Map;

/**
 * Add and update share putZone, so they send the same zone keys. Update also carries safeAddrId to
 * name the zone being changed.
 */
public class SafeZoneApi extends BaseApi {

    public static Map<String, Object> addSafeZoneParams(String name, String address, double lat, double lng, int radius, boolean status) {
        Map<String, Object> params = buildParams("ly.dbev.app.safeZone.add");
        putZone(params, name, address, lat, lng, radius, status);
        return params;
    }

    public static Map<String, Object> getSafeZoneParams() {
        return buildParams("ly.dbev.app.safeZone.get");
    }

    public static Map<String, Object> updateSafeZoneParams(int safeAddrId, String name, String detailAddress, double lat, double lng, int radius, boolean status) {
        Map<String, Object> params = buildParams("ly.dbev.app.safeZone.update");
        // safeAddrId is a boxed Integer and shares no key with putZone, so the order of these two
        // steps does not matter.
        params.put("safeAddrId", safeAddrId);
        putZone(params, name, detailAddress, lat, lng, radius, status);
        return params;
    }

    public static Map<String, Object> updateSafeZoneStatusParams(boolean status) {
        Map<String, Object> params = buildParams("ly.dbev.app.safeZone.updateStatus");
        // The status switch sends arrivedSafety alone, with the same "1"/"0" encoding as putZone.
        // For example, status false gives arrivedSafety "0".
        params.put("arrivedSafety", status ? "1" : "0");
        return params;
    }

    /**
     * Null name or address become "", while lat and lng go in as Doubles and radius as an Integer.
     * For example, status true with radius 500 gives arrivedSafety "1" and radius 500.
     */
    private static void putZone(Map<String, Object> params, String name, String address, double lat, double lng, int radius, boolean status) {
        params.put("safeAddrName", name == null ? "" : name);
        params.put("addrInfo", address == null ? "" : address);
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("radius", radius);
        params.put("arrivedSafety", status ? "1" : "0");
    }
}
