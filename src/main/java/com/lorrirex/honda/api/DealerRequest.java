/*
 * Builds the dealer-list request for the vehicle from LoginHelper.getVin. Results are fetched one
 * page of ten at a time, with optional coordinates.
 */
package com.lorrirex.honda.api;

import android.text.TextUtils;

import com.lorrirex.honda.utils.LoginHelper;

import java.util.Map;

public class DealerRequest extends BaseApi {

    public static Map<String, Object> getDealerList(int pageIndex, String cityId, String longitude, String latitude) {
        Map<String, Object> params = buildParams("ly.dbev.app.maintain.getDlrList");
        params.put("vinCode", LoginHelper.getVin());
        params.put("pageIndex", pageIndex);
        // Page size is fixed at 10; only pageIndex changes between calls.
        params.put("pageSize", 10);
        params.put("choseCityId", cityId);
        // Coordinates are sent only as a pair; if either one is empty, both are left out.
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)){
            params.put("longitude",longitude);
            params.put("latitude",latitude);
        }
        return params;
    }
}
