/*
 * Builds the two outgoing long-link messages: the connection URL with query parameters and the
 * JSON car status request. Both stamp the current time in seconds and, when LoginHelper reports a
 * bound vehicle, add user id, VIN, a fixed DCM type and a sign, all read from AppCache's login
 * response without null checks.
 */
package com.lorrirex.honda.websocket;

import com.google.gson.Gson;
import com.lorrirex.honda.LanyouApp;
import com.lorrirex.honda.api.BaseApi;
import com.lorrirex.honda.config.AppCache;
import com.lorrirex.honda.utils.AppInfoHelper;
import com.lorrirex.honda.utils.LoginHelper;

import java.util.HashMap;
import java.util.Map;

public class WebSocketConstants {

    public static final String LONG_LINK = "app/longlink";

    public static final String getWebsocketUrl() {

        // The base URL can be overridden through the websocket.url system property; otherwise the
        // built-in address is used.
        StringBuilder socketUrl = new StringBuilder(System.getProperty("websocket.url", "wss://tsp-api.vehicle-service.example/app/longlink"));
        // Time is read once so the time parameter and the sign use the same value.
        String time = getTime();

        socketUrl.append("?action=authentication");
        socketUrl.append("&appCode=wdhac_ev");
        socketUrl.append("&appversion=" + AppInfoHelper.getInstance().getVersionName(LanyouApp.getAppContext()));
        socketUrl.append("&time=" + time);
        socketUrl.append("&timestamp=connect");
        socketUrl.append("&client_type=android");

        if(LoginHelper.isBindVehicle()) {
            int userId = AppCache.cacheBean.loginResponse.user.userId;
            String vinCode = AppCache.cacheBean.loginResponse.carInfo.vin;
            String token = AppCache.cacheBean.loginResponse.token;

            socketUrl.append("&userId=" + userId);
            socketUrl.append("&vinCode=" + vinCode);
            socketUrl.append("&dcmType=DE1");
            // The sign is the MD5 of the concatenated text: userId 42, token "abc" and time "1000"
            // hash "42abc1000", since adding an int to a String yields a String.
            socketUrl.append("&sign=" + BaseApi.md5(userId + token + time));
        }

        return socketUrl.toString();
    }

    /**
     * 获取车辆状态
     */
    public static final String getCarStatus() {
        String time = getTime();

        // A HashMap gives no fixed key order, so the JSON field order may vary.
        Map<String, Object> params = new HashMap<>();

        params.put("action", "get_wdhac_ev_status");
        params.put("appCode", "wdhac_ev");
        params.put("appversion", AppInfoHelper.getInstance().getVersionName(LanyouApp.getAppContext()));
        params.put("timestamp", "wdhacevCarStatus");
        params.put("client_type", "android");
        params.put("time", time);

        if(LoginHelper.isBindVehicle()) {
            int userId = AppCache.cacheBean.loginResponse.user.userId;
            String vinCode = AppCache.cacheBean.loginResponse.carInfo.vin;
            String token = AppCache.cacheBean.loginResponse.token;

            // userId is stored as an Integer, so Gson writes it as a JSON number while the other
            // values are strings.
            params.put("userId", userId);
            params.put("vinCode", vinCode);
            params.put("dcmType", "DE1");
            params.put("sign", BaseApi.md5(userId + token + time));
        }

        return new Gson().toJson(params);
    }

    public static String getTime() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

}
