/*
 * Builds the parameter maps for the safe-area service calls. Each static method gets a map from
 * buildParams for one fixed method name, adds that call's fields and returns the map for the
 * caller to send. Nothing is stored between calls, so they may be made in any order.
 */
package com.lorrirex.honda.api;

import java.util.Map;

public class SafeAddrRequest extends BaseApi {

    /**
     * Paging values arrive as strings and are put unchecked, so null or empty values go into the
     * map as given.
     */
    public static Map<String, Object> getSafeAddrList(String pageIndex, String pageSize) {
        Map<String, Object> params = buildParams("ly.dbev.app.safeAddr.get");
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        return params;
    }
    //获取安全区域详情
    public static Map<String, Object> getSafeAddrById(String safeAddrId) {
        Map<String, Object> params = buildParams("ly.dbev.app.safeAddr.getById");
        params.put("safeAddrId", safeAddrId);
        return params;
    }
//删除安全区域
    public static Map<String, Object> deleteSafeAddr(String safeAddrId) {
        Map<String, Object> params = buildParams("ly.dbev.app.safeAddr.del");
        params.put("safeAddrId", safeAddrId);
        return params;
    }
    //设置围栏开关状态
    public static Map<String, Object> updateSafeAddrStatus(String safeAddrId, String arrivedSafety) {
        Map<String, Object> params = buildParams("ly.dbev.app.safeAddr.updateStatus");
        params.put("safeAddrId", safeAddrId);
        params.put("arrivedSafety", arrivedSafety);
        return params;
    }
    //检查安全区域是否已存在
    public static Map<String, Object> checkSafeAddrExist(String addrInfo, String lat, String lng) {
        Map<String, Object> params = buildParams("ly.dbev.app.safeAddr.isExistSafe");
        params.put("addrInfo", addrInfo);
        params.put("lat", lat);
        params.put("lng", lng);
        return params;
    }
    //获取当前围栏的数量
    public static Map<String, Object> getSafeAddrNum() {
        // This call needs no fields, so the base map from buildParams is returned unchanged.
        return buildParams("ly.dbev.app.safeAddr.getAddrNum");
    }
}
