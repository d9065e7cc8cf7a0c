package com.quatato.tansscanmachine;

import android.app.Activity;
import android.view.SurfaceHolder;

/**
 * Scanner for an activity's preview surface: a thin front for CaptureManager whose methods follow
 * the activity's lifecycle and whose results go to the OnScanListener.
 */
public class ScanHelper {

    private final CaptureManager captureManager;

    public ScanHelper(Activity activity, final OnScanListener listener, SurfaceHolder surfaceHolder) {
        captureManager = new CaptureManager(activity, new ResultCallback() {
            @Override
            public void handleResult(String result) {
                listener.onScanned(result);
            }
        }, surfaceHolder);
    }

    /**
     * Opens the camera (now, or once the surface exists) and starts scanning; call from onResume.
     */
    public void start() {
        captureManager.onResume();
    }

    /**
     * Stops scanning and releases the camera; call from onPause.
     */
    public void stop() {
        captureManager.onPause();
    }

    /**
     * Stops the inactivity timer; call from onDestroy.
     */
    public void release() {
        captureManager.onDestroy();
    }

    /**
     * Stops decoding frames (the preview stays on), e.g. once a result has arrived.
     */
    public void stopDecode() {
        captureManager.stopDecodingIfActive();
    }
}
