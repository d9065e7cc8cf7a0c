/*
 * Singleton websocket client that routes each server message to a topic manager by its timestamp
 * field. Messages with result 1 go to the car, charge, verify or fence manager. A connect message
 * instead marks the connection ready and pulls data. Results 1001 and 1008 post a logout message
 * on the main thread. Closing the socket also resets all four managers, so their state is rebuilt
 * from scratch afterwards.
 */
package com.lorrirex.honda.websocket;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lorrirex.commonmodule.bus.LiveEventBus;
import com.lorrirex.commonmodule.bus.Logger;
import com.lorrirex.commonmodule.library.websocket.BaseWebSocketClient;
import com.lorrirex.honda.utils.ToastUtil;

import org.json.JSONObject;

public class HondaWebSocket extends BaseWebSocketClient {

    private static HondaWebSocket instance;

    private HondaWebSocket() {}

    public static HondaWebSocket getInstance() {
        if (instance == null) {
            synchronized (HondaWebSocket.class) {
                if (instance == null) {
                    instance = new HondaWebSocket();
                }
            }
        }
        return instance;
    }

    /**
     * Pulls immediately when the inherited connected flag is set; otherwise it asks to connect,
     * and the connect reply triggers the pull in webSocketConnectSuccess.
     */
    public void getWebSocketData() {
        if (IS_CONNECTED_SUCCESS) {
            pullWebSocketData();
        } else {
            sendSocketConnRequest();
        }
    }

    @Override
    protected void handleData(JSONObject jsonObject, String data) {
        // optString yields an empty string for a missing key, so a message without result or
        // timestamp falls through every branch below.
        String result = jsonObject.optString("result");
        String timestamp = jsonObject.optString("timestamp");
        final String msg = jsonObject.optString("msg");
        if ("1".equals(result)) {
            switch (timestamp) {
                case "connect":
                    webSocketConnectSuccess(data);
                    break;

                case "wdhacevCarStatus":
                case "getStatus":
                    CarStatusManager.getInstance().handleData(data);
                    break;
                case "wdhacevChargeStatus":
                    ChargeStatusManager.getInstance().handleData(data);
                    break;
                case "realVerifyStatus":
                    VerifySocketManager.getInstance().handleData(data);
                    break;
                case "eleFenceStatus":
                    FenceSocketManager.getInstance().handleData(data);
                    break;
                // Any other timestamp with result 1 shows msg as a toast and logs the raw data.
                default:
                    ToastUtil.showToastAsync(msg);
                    Logger.log("honda_websocket_tag", "接收到了websocket的异常数据:" + data);
                    break;
            }
        } else if ("1001".equals(result) || "1008".equals(result)) {
            final String finalMsg;
            // An empty msg is replaced with a fixed fallback text before posting.
            if (TextUtils.isEmpty(msg)) {
                finalMsg = "登录失效，请重新登录";
            } else {
                finalMsg = msg;
            }
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    LiveEventBus.getInstance().with("WEBSOCKET_LOGOUT", String.class).setValue(finalMsg);
                }
            });
        }

    }

    public void webSocketConnectSuccess(String data) {
        // The flag is set before pulling, so a getWebSocketData call after this point pulls
        // instead of reconnecting.
        IS_CONNECTED_SUCCESS = true;
        pullWebSocketData();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                LiveEventBus.getInstance().with("websocket_connect_success").setValue("");
            }
        });
    }

    @Override
    public void onWebSocketDisConnect() {
        // Cleared so the next getWebSocketData requests a new connection.
        IS_CONNECTED_SUCCESS = false;
        Logger.log("honda_websocket_tag", "长连接断开");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                LiveEventBus.getInstance().with("websocket_connect_disconnect").setValue("");
            }
        });
    }

    @Override
    protected String getWebsocketUrl() {
        return WebSocketConstants.getWebsocketUrl();
    }

    @Override
    protected String pullDataUrl() {
        return WebSocketConstants.getCarStatus();
    }

    @Override
    public synchronized void closeWebSocket() {
        // Each manager is reached through getInstance, which first recreates its status; reset
        // then clears the singleton and the status together.
        super.closeWebSocket();
        CarStatusManager.getInstance().reset();
        VerifySocketManager.getInstance().reset();
        ChargeStatusManager.getInstance().reset();
        FenceSocketManager.getInstance().reset();
    }

}
