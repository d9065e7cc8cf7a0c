/*
 * Tracks the electronic-fence state: each raw fence message is parsed, merged over the previous
 * one, and posted on the WEBSOCKET_FENCE_DATA bus key on the main thread. isOutOfFence and
 * getUserId read the stored merge, so getInstance must have run since the last reset.
 */
package com.lorrirex.honda.websocket;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.lorrirex.commonmodule.bus.LiveEventBus;

public class FenceSocketManager extends BaseSocketManager {

    private static volatile FenceSocketStatus fenceSocketStatus;
    private static FenceSocketManager instance;

    private FenceSocketManager() {}

    public static FenceSocketManager getInstance() {
        if (instance == null) {
            synchronized (FenceSocketManager.class) {
                if (instance == null) {
                    instance = new FenceSocketManager();
                }
            }
        }
        // Recreated after reset, so the first merge runs against the default row rather than null.
        if (fenceSocketStatus == null){
            fenceSocketStatus = new FenceSocketStatus();
        }
        return instance;
    }

    @Override
    public void handleData(String data) {
        FenceSocketStatus status = new Gson().fromJson(data,FenceSocketStatus.class);
        if (status != null){
            fenceSocketStatus = status.filterInvalidStatusValue(fenceSocketStatus);
            final FenceSocketStatus merged = fenceSocketStatus;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    LiveEventBus.getInstance().with("WEBSOCKET_FENCE_DATA", FenceSocketStatus.class).setValue(merged);
                }
            });
        }
    }

    @Override
    public void reset() {
        instance = null;
        fenceSocketStatus = null;
    }

    public boolean isOutOfFence(){
        // A status of 0 reads as outside; the default 255 and any other value read as inside.
        return "0".equals(fenceSocketStatus.getRows().getEleFenceStatus());
    }

    public String getUserId() {
        // Null when no message has carried a user id, because the default row sets only the fence
        // status.
        return fenceSocketStatus.getRows().getUserId();
    }

}
