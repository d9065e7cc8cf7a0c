/*
 * Builds parameter maps for the command-password and identity calls. Password values pass through
 * CryptoUtils.encrypt before they are put. Most methods add their fields only when every needed
 * input is non-empty; otherwise the map holds only what buildParams returned.
 */
package com.lorrirex.honda.api;

import android.text.TextUtils;

import com.lorrirex.honda.utils.CryptoUtils;

import java.util.Map;

public class CmdPswRequest extends BaseApi {
    //添加新密码
    public static Map<String, Object> addCmdPsw(String userId, String cmdPswNew) {
        Map<String, Object> params = buildParams("ly.dbev.app.addCmdPsw");
        // Both inputs must be non-empty. If either is null or "", neither key is added and the
        // request goes out without them. No rsaVersion is set by this method.
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(cmdPswNew)) {
            params.put("userId", userId);
            params.put("newCmdPsw", CryptoUtils.encrypt(cmdPswNew));
        }
        return params;
    }

    public static Map<String, Object> validateCmdPsw(String cmdPsw) {
        Map<String, Object> params = buildParams("ly.dbev.app.valiCmdPsw");
        if (!TextUtils.isEmpty(cmdPsw)) {
            params.put("cmdPsw", CryptoUtils.encrypt(cmdPsw));
        }
        // rsaVersion is put whether or not cmdPsw was present.
        params.put("rsaVersion","1");
        return params;
    }

    public static Map<String, Object> updateCmdPsw(String cmdPswNew) {
        Map<String, Object> params = buildParams("ly.dbev.app.updateCmdPsw");
        // There is no empty check here, so a null or empty cmdPswNew is passed to
        // CryptoUtils.encrypt as it is.
        params.put("newCmdPsw", CryptoUtils.encrypt(cmdPswNew));
        params.put("rsaVersion","1");
        return params;
    }
    //实名认证
    public static Map<String, Object> validateIdCard(String userId, String realName, String idCard) {
        Map<String, Object> params = buildParams("ly.dbev.app.valiIDCard");
        // All three values are required together; one empty value drops all three keys.
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(realName) && !TextUtils.isEmpty(idCard)) {
            params.put("userId", userId);
            params.put("userRealName", realName);
            params.put("IDCard", idCard);
        }
        params.put("rsaVersion","1");
        return params;
    }
    //命令密码开关
    public static Map<String, Object> setCmdPswOpen(String userId, String isOpen) {
        Map<String, Object> params = buildParams("ly.dbev.app.setCmdPswIsOpen");
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(isOpen)) {
            params.put("userId", userId);
            params.put("isOpen", isOpen);
        }
        return params;
    }
    //获取命令密码开关
    public static Map<String, Object> getCmdPswOpen(String userId) {
        Map<String, Object> params = buildParams("ly.dbev.app.getCmdPswIsOpen");
        if (!TextUtils.isEmpty(userId)) {
            params.put("userId", userId);
        }
        return params;
    }
}
