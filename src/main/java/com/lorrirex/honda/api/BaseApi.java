/*
 * Common base of the parameter builders. buildParams starts every gateway request with the method
 * name and the session fields (userId, token, a timestamp in epoch seconds and
 * sign = md5(userId + token + timestamp)) plus the app identity; each builder then adds its own
 * fields to the returned map.
 */
package com.lorrirex.honda.api;

import com.lorrirex.honda.LanyouApp;
import com.lorrirex.honda.utils.AppInfoHelper;
import com.lorrirex.honda.utils.LoginHelper;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class BaseApi {

    protected static Map<String, Object> buildParams(String apiName) {
        String userId = LoginHelper.getUserId();
        String token = LoginHelper.getToken();
        if (token == null) {
            token = "";
        }
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);

        Map<String, Object> params = new HashMap<>();
        params.put("api", apiName);
        params.put("userId", userId);
        params.put("token", token);
        params.put("timestamp", timestamp);
        params.put("sign", md5(userId + token + timestamp));
        params.put("appCode", "wdhac_ev");
        params.put("appversion", AppInfoHelper.getInstance().getVersionName(LanyouApp.getAppContext()));
        params.put("projectType", "DE1");
        return params;
    }

    /**
     * MD5 of the UTF-8 bytes, as 32 lower-case hex digits.
     */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
