/*
 * Builds the parameter maps for the insurance companies: the list, choosing one by its orgId
 * and saving a company the user typed in.
 */
package com.lorrirex.honda.api;

import java.util.Map;

public class TelInfoApi extends BaseApi {

    //选择保险公司
    public static Map<String, Object> addOrUpdateTelParams(int orgId) {
        Map<String, Object> params = buildParams("ly.dbev.app.telInfo.addOrUpdate");
        params.put("orgId", orgId);
        return params;
    }

    public static Map<String, Object> getTelInfoParams() {
        return buildParams("ly.dbev.app.telInfo.get");
    }

    //自定义保险公司
    public static Map<String, Object> saveCustomSafeParams(String orgName, String orgTel) {
        Map<String, Object> params = buildParams("ly.dbev.app.telInfo.saveCustomSafe");
        params.put("orgName", orgName);
        params.put("orgTel", orgTel);
        return params;
    }
}
