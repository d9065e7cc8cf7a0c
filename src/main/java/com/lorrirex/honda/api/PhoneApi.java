/*
 * Builds the parameter maps for changing the account phone: first the login password is checked
 * (encrypted, rsaVersion=1), then the new number is set with its verification code.
 */
package com.lorrirex.honda.api;

import com.lorrirex.honda.utils.CryptoUtils;

import java.util.Map;

public class PhoneApi extends BaseApi {

    public static Map<String, Object> updatePhoneNoParams(String userId, String userPhone, String valiCode) {
        Map<String, Object> params = buildParams("ly.dbev.app.phone.update");
        params.put("userId", userId);
        params.put("userPhone", userPhone);
        params.put("valiCode", valiCode);
        return params;
    }

    public static Map<String, Object> valiPswByPhoneParams(String userId, String userPhone, String password) {
        Map<String, Object> params = buildParams("ly.dbev.app.phone.valiPsw");
        params.put("userId", userId);
        params.put("userPhone", userPhone);
        params.put("password", CryptoUtils.encrypt(password));
        params.put("rsaVersion", "1");
        return params;
    }
}
