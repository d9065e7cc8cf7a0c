/*
 * Builds the request for the rescue and emergency numbers near a position.
 */
package com.lorrirex.honda.api;

import java.util.Map;

public class SupportApi extends BaseApi {

    public static Map<String, Object> getSupportParams(double latitude, double longitude) {
        Map<String, Object> params = buildParams("ly.dbev.app.support.get");
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        return params;
    }
}
