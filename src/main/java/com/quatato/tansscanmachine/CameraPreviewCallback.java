/*
 * Forwards one camera preview frame to the Handler last registered by setHandler, packing the
 * preview width and height as arg1/arg2 and the frame bytes as obj. After that one delivery the
 * handler is cleared, so later frames are dropped until setHandler is called again.
 */
package com.quatato.tansscanmachine;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;

/**
 * 预览回调接口
 */
public final class CameraPreviewCallback implements Camera.PreviewCallback {

    private final CameraConfig cameraConfig;
    private Handler resultHandler;
    private int messageWhat;

    CameraPreviewCallback(CameraConfig cameraConfig) {
        this.cameraConfig = cameraConfig;
    }

    public void setHandler(Handler previewHandler, int previewMessageWhat) {
        this.resultHandler = previewHandler;
        this.messageWhat = previewMessageWhat;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Point cameraResolution = cameraConfig.getPreviewSize();
        // Read into a local so the null check and the send use the same reference.
        Handler thePreviewHandler = resultHandler;
        if (thePreviewHandler != null) {
            Message message = thePreviewHandler.obtainMessage(messageWhat, cameraResolution.x,
                    cameraResolution.y, data);
            message.sendToTarget();
            // Clearing makes delivery one-shot, which paces frames to one per request.
            resultHandler = null;
        }
    }

}
