/*
 * Builds the parameter maps for the home-charger order: the province and city pickers, the order
 * itself and its status.
 */
package com.lorrirex.honda.api;

import java.util.Map;

/**
 * Each builder adds its own fields to a fresh map from buildParams. The province, city and status
 * calls need nothing beyond the session fields, except the city call's provinceId.
 */
public class OrderApi extends BaseApi {

    //提交充电桩安装申请
    public static Map<String, Object> createOrderParams(String userName, String userPhone, String province, String city, String address) {
        // All five fields are put as given, with no null defaulting or trimming, so a null
        // argument stays null in the map.
        Map<String, Object> params = buildParams("ly.dbev.app.order.create");
        params.put("userName", userName);
        params.put("userPhone", userPhone);
        params.put("province", province);
        params.put("city", city);
        params.put("address", address);
        return params;
    }

    public static Map<String, Object> getCityParams(String provinceId) {
        Map<String, Object> params = buildParams("ly.dbev.app.order.getCity");
        // provinceId is passed through unchanged; it chooses which province's cities the request
        // asks for.
        params.put("provinceId", provinceId);
        return params;
    }

    public static Map<String, Object> getOrderStatusParams() {
        // The status call carries only the common fields, so which order it concerns follows from
        // the session's userId and token.
        return buildParams("ly.dbev.app.order.getStatus");
    }

    public static Map<String, Object> getProvinceParams() {
        return buildParams("ly.dbev.app.order.getProvince");
    }
}
