/*
 * Builds the parameter maps for the route service calls. Every method gets a map for one method
 * name from buildParams, puts that call's fields into it and returns it, and nothing is kept
 * between calls. Add and update send the same field set; update only puts routeId first.
 */
package com.lorrirex.honda.api;

import android.text.TextUtils;

import java.util.Map;

public class RouteRequest extends BaseApi {

    public static Map<String, Object> getRouteList(String pageIndex, String pageSize) {
        Map<String, Object> params = buildParams("ly.honda.app.route.getRouteList");
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        return params;
    }

    public static Map<String, Object> getRoute(String routeId) {
        Map<String, Object> params = buildParams("ly.honda.app.route.getRoute");
        params.put("routeId", routeId);
        return params;
    }

    public static Map<String, Object> getRouteHistory(String pageIndex, String pageSize) {
        Map<String, Object> params = buildParams("ly.honda.app.route.routeHistory");
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        return params;
    }

    /**
     * Required fields are always put, even when null. Keys are sent exactly as written here
     * (adress, detailedAdress, remind1), so they must stay in step with what the server reads. The
     * remind argument goes out under remind1.
     */
    public static Map<String, Object> addRoute(String address, String detailAddress, String addressLng, String addressLat, String routeTime, String remind, String label, String remark) {
        Map<String, Object> params = buildParams("ly.honda.app.route.addRoute");
        params.put("adress", address);
        params.put("detailedAdress", detailAddress);
        params.put("adressLng", addressLng);
        params.put("adressLat", addressLat);
        params.put("routeTime", routeTime);
        params.put("remind1", remind);
        // label and remark are optional. TextUtils.isEmpty is true for both null and "", so either
        // case leaves the key out of the map rather than sending an empty value.
        if (!TextUtils.isEmpty(label)) {
            params.put("label", label);
        }
        if (!TextUtils.isEmpty(remark)) {
            params.put("remark", remark);
        }
        return params;
    }

    public static Map<String, Object> updateRoute(String routeId, String address, String detailAddress, String addressLng, String addressLat, String routeTime, String remind, String label, String remark) {
        Map<String, Object> params = buildParams("ly.honda.app.route.updateRoute");
        params.put("routeId", routeId);
        params.put("adress", address);
        params.put("detailedAdress", detailAddress);
        params.put("adressLng", addressLng);
        params.put("adressLat", addressLat);
        params.put("routeTime", routeTime);
        params.put("remind1", remind);
        // Same omission rule as addRoute, so an update with an empty label carries no label key at
        // all.
        if (!TextUtils.isEmpty(label)) {
            params.put("label", label);
        }
        if (!TextUtils.isEmpty(remark)) {
            params.put("remark", remark);
        }
        return params;
    }

    public static Map<String, Object> getRouteTags() {
        return buildParams("ly.honda.app.route.selectTag");
    }

    public static Map<String, Object> deleteRoute(String routeId) {
        Map<String, Object> params = buildParams("ly.honda.app.route.deleteRoute");
        params.put("routeId", routeId);
        return params;
    }

    /**
     * Takes a routeId like deleteRoute but names the history method, so the two calls are not
     * interchangeable.
     */
    public static Map<String, Object> deleteRouteHistory(String routeId) {
        Map<String, Object> params = buildParams("ly.honda.app.route.deleteRouteHistory");
        params.put("routeId", routeId);
        return params;
    }

    public static Map<String, Object> getNextRoute() {
        return buildParams("ly.honda.app.route.nextRoute");
    }
}
