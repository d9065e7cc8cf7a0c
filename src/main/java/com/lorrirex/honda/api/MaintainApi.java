/*
 * Builds the request for the maintenance (upkeep) content stored under a lookup key.
 */
package com.lorrirex.honda.api;

import java.util.Map;

public class MaintainApi extends BaseApi {

    public static Map<String, Object> getMaintainKeyParams(String key) {
        Map<String, Object> params = buildParams("ly.dbev.app.maintain.getByKey");
        params.put("key", key);
        return params;
    }
}
