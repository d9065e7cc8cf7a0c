/*
 * Holds the latest verification-status message, merged over the previous one by VerifySocketStatus
 * and posted on the WEBSOCKET_VERIFY_DATA bus key on the main thread. getVerifyStatus and getICCID
 * read that stored merge.
 */
package com.lorrirex.honda.websocket;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.lorrirex.commonmodule.bus.LiveEventBus;

public class VerifySocketManager extends BaseSocketManager {

    private static volatile VerifySocketManager instance;
    public static VerifySocketStatus status;

    private VerifySocketManager() {
    }

    public static VerifySocketManager getInstance() {
        if (instance == null) {
            synchronized (VerifySocketManager.class) {
                if (instance == null) {
                    instance = new VerifySocketManager();
                }
            }
        }
        if (status == null){
            status = new VerifySocketStatus();
        }
        return instance;
    }

    @Override
    public void handleData(String data) {
        VerifySocketStatus socketStatus = new Gson().fromJson(data,VerifySocketStatus.class);
        if (socketStatus != null){
            // The captured merged value is what the main thread posts, regardless of later
            // reassignments of status.
            status = socketStatus.filterInvalidStatusValue(status);
            final VerifySocketStatus merged = status;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    LiveEventBus.getInstance().with("WEBSOCKET_VERIFY_DATA", VerifySocketStatus.class).setValue(merged);
                }
            });
        }
    }

    @Override
    public void reset() {
        // The next getInstance rebuilds both, so no earlier verification value survives.
        instance = null;
        status = null;
    }

    /**
     * Returns -1 for 255 or for any exception while reading or parsing; for example 2 gives 2.
     */
    public int getVerifyStatus(){
        try {
            String verifyStatus = status.getRows().getVerifyStatus();
            if (isEvInvalidValue(verifyStatus)){
                return -1;
            }
            return Integer.parseInt(verifyStatus);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    public String getICCID() {
        return status.getRows().getICCID();
    }
}
