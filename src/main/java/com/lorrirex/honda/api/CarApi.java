/*
 * Builds the parameter maps for the user's car list and for switching the current car.
 */
package com.lorrirex.honda.api;

import java.util.Map;

public class CarApi extends BaseApi {

    //切换当前车辆
    public static Map<String, Object> changeCurrCarParams(String vin) {
        Map<String, Object> params = buildParams("ly.dbev.app.car.changeCurrCar");
        params.put("vin", vin);
        return params;
    }

    //获取用户的车辆列表
    public static Map<String, Object> getCaIfListParams() {
        return buildParams("ly.dbev.app.car.getCarList");
    }
}
