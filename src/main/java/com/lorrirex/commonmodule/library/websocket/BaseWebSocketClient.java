/*
 * Base for a websocket client that keeps one OkHttp connection open and answers server heartbeats.
 * Subclasses supply the URL, the text sent to pull data and the handler for other messages, and
 * must implement onWebSocketDisConnect. A 30-second RxJava timer reconnects when the last ping is
 * stale; closeWebSocket stops the timer and sendSocketConnRequest restarts it. Connect, pull and
 * close are synchronized on the instance, and the timer takes the same lock.
 */
package com.lorrirex.commonmodule.library.websocket;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;

import com.google.gson.Gson;
import com.lorrirex.commonmodule.bus.Logger;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public abstract class BaseWebSocketClient implements WebSocketListenerImpl.WebSocketCallback {

    /**
     * Static, so one flag is shared by every client; when true, sendSocketConnRequest returns the
     * current socket without reconnecting.
     */
    public static boolean IS_CONNECTED_SUCCESS = false;
    private WebSocketListenerImpl webSocketListener;

    public WebSocket mWebSocket;
    private Disposable disposable;
    /**
     * Seconds since the epoch, starting at construction, so a client that never gets a ping is
     * reconnected on the first tick past 30 seconds.
     */
    public long lastRecvPingTime = System.currentTimeMillis() / 1000;

    public BaseWebSocketClient() {
        initTimer();
    }

    /**
     * Starts the watchdog from the constructor, and again on the next connect after
     * closeWebSocket has disposed it.
     */
    private void initTimer() {
        disposable = Observable
                .interval(30, TimeUnit.SECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        long currentTime = System.currentTimeMillis() / 1000;
                        // A ping seen at 100 s is still fresh at a tick at 130 s (not greater than
                        // 130) but stale at 160 s, so silence is caught 30 to 60 seconds after the
                        // last ping.
                        if (currentTime > lastRecvPingTime + 30) {//30秒没有收到心跳包，重连
                            Logger.info(WebSocketConstants.TAG, "WebSocket超时重连,当前时间：" + currentTime + ",上次接收时间：" + lastRecvPingTime);
                            synchronized (BaseWebSocketClient.this) {
                                // Clearing the flag stops sendSocketConnRequest from returning
                                // early; lastRecvPingTime is not reset, so each later tick
                                // reconnects again until a ping arrives.
                                IS_CONNECTED_SUCCESS = false;
                                sendSocketConnRequest();
                            }
                        }
                    }
                });
    }

    public synchronized WebSocket sendSocketConnRequest() {
        if (IS_CONNECTED_SUCCESS) {
            Logger.info(WebSocketConstants.TAG, "建立连接，长链接是连接状态，直接返回mWebSocket");
            return mWebSocket;
        }
        if (disposable == null || disposable.isDisposed()) initTimer();
        // pingInterval is OkHttp's protocol-level ping, separate from the JSON ping and pong
        // handled in onMessage.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .pingInterval(15, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();
        String websocketUrl = getWebsocketUrl();
        Logger.info(WebSocketConstants.TAG, "连接认证的websocket url = " + websocketUrl);
        Request mac = new Request.Builder()
                .url(websocketUrl)
                .build();
        // One listener is reused for every connection, so events from an old socket still reach
        // this client.
        if (webSocketListener == null) {
            webSocketListener = new WebSocketListenerImpl(this);
        }
        // Closing the old socket with normal code 1000 leaves one open connection; its close
        // events still reach onWebSocketDisConnect.
        if (mWebSocket != null) mWebSocket.close(1000, "");
        mWebSocket = httpClient.newWebSocket(mac, webSocketListener);
        return mWebSocket;
    }

    public synchronized void pullWebSocketData() {
        // When disconnected this only starts a connection and sends nothing, so the caller must
        // pull again once connected.
        if (!IS_CONNECTED_SUCCESS) {
            sendSocketConnRequest();
            Logger.info(WebSocketConstants.TAG, "主动拉取数据，长链接是断开状态，先建立连接");
            return;
        }
        if (mWebSocket != null) {
            Logger.info(WebSocketConstants.TAG, "websocket获取车辆状态json数据：" + pullDataUrl());
            mWebSocket.send(pullDataUrl());
        }
    }

    public synchronized void closeWebSocket() {
        Logger.info(WebSocketConstants.TAG, "关闭socket连接");
        IS_CONNECTED_SUCCESS = false;
        if (mWebSocket != null) {
            mWebSocket.close(1000, "");
            mWebSocket = null;
        }
        // The timer is stopped until the next connect request restarts it.
        if (disposable != null)
            disposable.dispose();
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        try {
            JSONObject object = new JSONObject(text);
            String msgType = object.optString("type");
            if ("ping".equals(msgType)) {
                Logger.info(WebSocketConstants.TAG,"收到心跳包: " + text);
                recvHeartBeat(webSocket);
            } else {
                Logger.info(WebSocketConstants.TAG, "收到的内容: " + text);
                handleData(object, text);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.info(WebSocketConstants.TAG, "websocket解析异常:" + text);
        }
    }

    /**
     * Replies on the socket that delivered the ping with the JSON text {"type":"pong"} and
     * refreshes the timestamp the timer checks.
     */
    private void recvHeartBeat(WebSocket webSocket) {
        Map<String, String> heartBeat = new HashMap<>();
        heartBeat.put("type", "pong");

        lastRecvPingTime = System.currentTimeMillis() / 1000;

        Gson gson = new Gson();
        String s = gson.toJson(heartBeat);
        Logger.info(WebSocketConstants.TAG,"回复心跳包: " + s + ",时间：" + lastRecvPingTime);
        webSocket.send(s);
    }

    protected abstract String getWebsocketUrl();

    protected abstract void handleData(JSONObject object, String text);

    protected abstract String pullDataUrl();
}
