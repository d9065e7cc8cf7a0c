/*
 * Adapts OkHttp's WebSocketListener to the two-method WebSocketCallback. Text frames are logged
 * and passed to onMessage, binary frames are dropped, and closing, closed and failure events are
 * all reported as onWebSocketDisConnect.
 */
package com.lorrirex.commonmodule.library.websocket;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import com.lorrirex.commonmodule.bus.Logger;

import okio.ByteString;

import org.json.JSONException;
import org.json.JSONObject;

public class WebSocketListenerImpl extends WebSocketListener {
    private WebSocketCallback callback;

    public WebSocketListenerImpl(WebSocketCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        Logger.info(WebSocketConstants.TAG, "onOpen调用了");
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {

    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        Logger.debug(WebSocketConstants.TAG, "接收到websocket数据: " + text);
        callback.onMessage(webSocket,text);
    }

    private void parseMessage(WebSocket webSocket, String text) {
        try {
            JSONObject object = new JSONObject(text);
            String result = object.optString("result");
            String data = object.optString("data");
            String msg = object.optString("msg");
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.info(WebSocketConstants.TAG, "解析websocket数据出错");
        }
    }

    /**
     * OkHttp can call onClosing and then onClosed for the same connection, so the callback may
     * hear of one disconnect twice.
     */
    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        callback.onWebSocketDisConnect();
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        callback.onWebSocketDisConnect();
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable throwable, Response response) {
        throwable.printStackTrace();
        callback.onWebSocketDisConnect();
    }

    /**
     * Implemented by BaseWebSocketClient, which supplies onMessage itself and leaves the
     * disconnect handler to its subclasses.
     */
    public interface WebSocketCallback {
        void onMessage(WebSocket webSocket, String s);

        void onWebSocketDisConnect();
    }
}
