/*
 * Builds the parameter maps for resetting a forgotten login password and changing it. Passwords
 * pass through CryptoUtils.encrypt and go with rsaVersion=1.
 */
package com.lorrirex.honda.api;

import com.lorrirex.honda.utils.CryptoUtils;

import java.util.Map;

public class PasswordApi extends BaseApi {

    //忘记密码
    public static Map<String, Object> resetPasswordParams(String userPhone, String password, String valiCode) {
        Map<String, Object> params = buildParams("ly.dbev.app.password.reset");
        params.put("userPhone", userPhone);
        params.put("password", CryptoUtils.encrypt(password));
        params.put("valiCode", valiCode);
        params.put("rsaVersion", "1");
        return params;
    }

    //修改密码
    public static Map<String, Object> updatePasswordParams(String userId, String oldPassword, String newPassword) {
        Map<String, Object> params = buildParams("ly.dbev.app.password.update");
        params.put("userId", userId);
        params.put("oldPassword", CryptoUtils.encrypt(oldPassword));
        params.put("newPassword", CryptoUtils.encrypt(newPassword));
        params.put("rsaVersion", "1");
        return params;
    }
}
