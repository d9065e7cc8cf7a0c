/*
 * Holds the latest charging-status message and republishes each one on the websocket_charge_data
 * bus key on the main thread. Nothing is merged: the parsed object replaces the stored one and is
 * posted as is.
 */
package com.lorrirex.honda.websocket;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.lorrirex.commonmodule.bus.LiveEventBus;

public class ChargeStatusManager extends BaseSocketManager {

    private static volatile ChargeStatusManager instance;
    private ChargeStatusManager() {}
    private static ChargeSocketStatus chargeSocketStatus;

    public static ChargeStatusManager getInstance() {
        if (instance == null) {
            synchronized (ChargeStatusManager.class) {
                if (instance == null) {
                    instance = new ChargeStatusManager();
                }
            }
        }
        if (chargeSocketStatus == null){
            chargeSocketStatus = new ChargeSocketStatus();
        }
        return instance;
    }

    @Override
    public void handleData(String data) {
        // The final local ties the posted value to this message even if a later message reassigns
        // chargeSocketStatus before the runnable runs.
        final ChargeSocketStatus status = new Gson().fromJson(data, ChargeSocketStatus.class);
        chargeSocketStatus = status;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                LiveEventBus.getInstance().with("websocket_charge_data", ChargeSocketStatus.class).setValue(status);
            }
        });

    }

    @Override
    public void reset() {
        // The next getInstance creates a new singleton and an empty status.
        instance = null;
        chargeSocketStatus = null;
    }
}
