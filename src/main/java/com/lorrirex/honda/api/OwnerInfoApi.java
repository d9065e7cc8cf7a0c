/*
 * Builds the parameter maps for the owner's profile: the personal-centre data, the verify
 * status reminder and its change, the nickname and the car's plate number.
 */
package com.lorrirex.honda.api;

import java.util.Map;

public class OwnerInfoApi extends BaseApi {

    public static Map<String, Object> getOwnerInfoParams() {
        return buildParams("ly.dbev.app.owninfo.get");
    }

    //实名认证状态
    public static Map<String, Object> getRemindInfoParams() {
        return buildParams("ly.dbev.app.owninfo.getRemindInfo");
    }

    //修改实名认证状态
    public static Map<String, Object> updateVerifyStatusParams(String verifyStatus) {
        Map<String, Object> params = buildParams("ly.dbev.app.owninfo.updateVerifyStatus");
        params.put("verifyStatus", verifyStatus);
        return params;
    }

    public static Map<String, Object> setNickNameParams(String nickName) {
        Map<String, Object> params = buildParams("ly.dbev.app.owninfo.setNickName");
        params.put("nickName", nickName);
        return params;
    }

    //修改车牌号
    public static Map<String, Object> updateCarNoParams(String carNo, String vin) {
        Map<String, Object> params = buildParams("ly.dbev.app.owninfo.updateCarNo");
        params.put("carNo", carNo);
        params.put("vin", vin);
        return params;
    }
}
