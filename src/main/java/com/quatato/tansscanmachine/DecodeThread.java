/*
 * Hosts a Looper on its own thread with a DecodeHandler bound to it. A one-count latch makes
 * getHandler wait until run() has created that handler.
 */
package com.quatato.tansscanmachine;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;

final class DecodeThread extends Thread {

    private final Handler resultHandler;
    private Handler handler;
    private final CountDownLatch handlerReady;
    private int cropSize;

    DecodeThread(Handler resultHandler, int cropSize) {
        this.resultHandler = resultHandler;
        this.cropSize = cropSize;
        handlerReady = new CountDownLatch(1);
    }

    Handler getHandler() {
        try {
            handlerReady.await();
        } catch (InterruptedException ie) {
        }
        return handler;
    }

    @Override
    public void run() {
        Looper.prepare();
        handler = new DecodeHandler(resultHandler, cropSize);
        // Counted down only after the field is assigned, which publishes the handler to threads
        // waiting in getHandler.
        handlerReady.countDown();
        Looper.loop();
    }

}
