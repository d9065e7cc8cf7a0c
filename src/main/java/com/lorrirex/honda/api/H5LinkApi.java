/*
 * Builds the request for an H5 page address by its type code (e.g. "8" user agreement,
 * "38" privacy policy, "9" ad page, "10" message page).
 */
package com.lorrirex.honda.api;

import java.util.Map;

public class H5LinkApi extends BaseApi {

    public static Map<String, Object> getH5LinkParams(String type) {
        Map<String, Object> params = buildParams("ly.dbev.app.h5Link.get");
        params.put("type", type);
        return params;
    }
}
