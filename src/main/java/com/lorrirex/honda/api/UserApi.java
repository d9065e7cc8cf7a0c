/*
 * Builds the parameter maps for the account calls: login, register, the SMS verification code
 * (send and check) and logout. Passwords pass through CryptoUtils.encrypt and go with
 * rsaVersion=1; the login code is sent only when the user typed one.
 */
package com.lorrirex.honda.api;

import android.text.TextUtils;

import com.lorrirex.honda.utils.CryptoUtils;

import java.util.Map;

public class UserApi extends BaseApi {

    public static Map<String, Object> loginParams(String userPhone, String password, String valiCode, String curAppCode) {
        Map<String, Object> params = buildParams("ly.dbev.app.user.login");
        params.put("userPhone", userPhone);
        params.put("password", CryptoUtils.encrypt(password));
        if (!TextUtils.isEmpty(valiCode)) {
            params.put("valiCode", valiCode);
        }
        params.put("curAppCode", curAppCode);
        params.put("rsaVersion", "1");
        return params;
    }

    public static Map<String, Object> registerParams(String password, String userPhone, String valiCode) {
        Map<String, Object> params = buildParams("ly.dbev.app.user.register");
        params.put("userPhone", userPhone);
        params.put("password", CryptoUtils.encrypt(password));
        params.put("valiCode", valiCode);
        params.put("rsaVersion", "1");
        return params;
    }

    //校验验证码
    public static Map<String, Object> judgeValiCodeParams(String userPhone, String valiCode) {
        Map<String, Object> params = buildParams("ly.dbev.app.user.judgeValiCode");
        params.put("userPhone", userPhone);
        params.put("valiCode", valiCode);
        return params;
    }

    //发送验证码，type 为验证码用途（可为空）
    public static Map<String, Object> sendValiCodeParams(String userPhone, String type) {
        Map<String, Object> params = buildParams("ly.dbev.app.user.sendValiCode");
        params.put("userPhone", userPhone);
        params.put("type", type == null ? "" : type);
        return params;
    }

    public static Map<String, Object> logoutParams() {
        return buildParams("ly.dbev.app.user.logout");
    }
}
