/*
 * Coordinates the scan loop between the camera, a background DecodeThread and the ResultCallback,
 * and handles replies on the thread that creates it. The constructor starts the decode thread and
 * the preview, then asks for a frame to go to the decode thread's handler as MSG_DECODE. Each
 * failed decode asks for the next frame. A success passes the text to the callback and pauses the
 * loop until restartPreview is called. The state field gates the loop, and quitSynchronously and
 * stopDecoding end the decode thread and wait for it.
 */
package com.quatato.tansscanmachine;

import android.os.Handler;
import android.os.Message;

public final class CaptureHandler extends Handler {

    public static final int MSG_RESTART_PREVIEW = 100; // 重启预览
    public static final int MSG_DECODE_SUCCEEDED = 200; // 解码成功
    public static final int MSG_DECODE_FAILED = 300; // 解码失败
    public static final int MSG_DECODE = 400; // 解码
    public static final int MSG_QUIT = 500; // 退出
    /**
     * Started in the constructor and stopped by quitSynchronously or stopDecoding.
     */
    private final DecodeThread decodeThread;
    private ResultCallback resultCallback;
    private CaptureState state;

    public CaptureHandler(ResultCallback resultCallback, int cropSize) {
        this.resultCallback = resultCallback;
        decodeThread = new DecodeThread(this, cropSize);
        decodeThread.start();
        // Set to SUCCESS first because requestPreviewAndDecode only starts a cycle from SUCCESS.
        state = CaptureState.SUCCESS;

        // 启动预览
        CameraManager.getInstance().startPreview();
        requestPreviewAndDecode();
    }

    /**
     * 扫描成功、失败，重新开始预览
     */
    @Override
    public void handleMessage(Message message) {
        if (message.what == MSG_RESTART_PREVIEW) {
            // Auto-focus is re-requested only while frames are being scanned, so after a success
            // or shutdown the focus requests stop repeating.
            if (state == CaptureState.PREVIEW) {
                CameraManager.getInstance().requestAutoFocus(this, MSG_RESTART_PREVIEW);
            }
        } else if (message.what == MSG_DECODE_SUCCEEDED) {
            // Leaving PREVIEW stops further frame and focus requests until restartPreview runs.
            state = CaptureState.SUCCESS;
            resultCallback.handleResult((String) message.obj);
        } else if (message.what == MSG_DECODE_FAILED) {
            // A failed frame immediately requests the next one, so decoding proceeds one frame at
            // a time.
            state = CaptureState.PREVIEW;
            CameraManager.getInstance()
                    .requestPreviewFrame(decodeThread.getHandler(), MSG_DECODE);
        }
    }

    public void restartPreview() {
        requestPreviewAndDecode();
    }

    /**
     * 停止所有
     */
    public void quitSynchronously() {
        state = CaptureState.DONE;
        CameraManager.getInstance().stopPreview();
        // MSG_QUIT makes DecodeHandler quit its looper, which lets the thread's run() return so
        // join() can finish.
        Message quit = Message.obtain(decodeThread.getHandler(), MSG_QUIT);
        quit.sendToTarget();
        try {
            decodeThread.join(); // join()是一个阻塞方法，等待decodeThread线程终止
        } catch (InterruptedException e) {
        }

        // Be absolutely sure we don't send any queued up messages
        removeMessages(MSG_DECODE_SUCCEEDED);
        // A late MSG_DECODE_FAILED would otherwise request another frame after shutdown.
        removeMessages(MSG_DECODE_FAILED);
    }

    /**
     * 请求预览解析
     */
    private void requestPreviewAndDecode() {
        // Calls made while in PREVIEW or DONE do nothing, so restartPreview cannot start a second
        // concurrent cycle.
        if (state == CaptureState.SUCCESS) {
            state = CaptureState.PREVIEW;
            CameraManager.getInstance().requestPreviewFrame(decodeThread.getHandler(), MSG_DECODE);
            CameraManager.getInstance().requestAutoFocus(this, MSG_RESTART_PREVIEW);
        }
    }

    public void stopDecoding() {
        // Unlike quitSynchronously, the camera preview is left running and the state goes back to
        // SUCCESS rather than DONE.
        state = CaptureState.SUCCESS;
        Message quit = Message.obtain(decodeThread.getHandler(), MSG_QUIT);
        quit.sendToTarget();
        try {
            decodeThread.join();
        } catch (InterruptedException e) {
        }

        // Be absolutely sure we don't send any queued up messages
        removeMessages(MSG_DECODE_SUCCEEDED);
        removeMessages(MSG_DECODE_FAILED);
    }

    /**
     * 捕捉状态
     */
    private enum CaptureState {
        PREVIEW, //预览中
        SUCCESS,//成功
        DONE //结束
    }

}
