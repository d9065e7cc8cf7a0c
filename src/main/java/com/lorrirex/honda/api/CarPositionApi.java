/*
 * Builds the request for the current car's last reported position.
 */
package com.lorrirex.honda.api;

import java.util.Map;

public class CarPositionApi extends BaseApi {

    public static Map<String, Object> getCarPositionParams() {
        return buildParams("ly.dbev.app.carPosition.get");
    }
}
