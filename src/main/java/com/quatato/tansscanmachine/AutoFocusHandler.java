/*
 * Forwards an autofocus result to a Handler as a message carrying the success Boolean, delayed 1.5
 * seconds. Each setHandler call arms a single delivery, because the handler is cleared after
 * sending, so every new focus request must set it again.
 */
package com.quatato.tansscanmachine;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;

public final class AutoFocusHandler implements Camera.AutoFocusCallback {
    private static final long DELAY_MS = 1500L;
    private Handler handler;
    private int message;

    public AutoFocusHandler() {
    }

    public void setHandler(Handler handler, int what) {
        this.handler = handler;
        this.message = what;
    }

    @Override // android.hardware.Camera.AutoFocusCallback
    public void onAutoFocus(boolean success, Camera camera) {
        if (this.handler != null) {
            Message msg = this.handler.obtainMessage(this.message, Boolean.valueOf(success));
            this.handler.sendMessageDelayed(msg, DELAY_MS);
            this.handler = null;
        }
    }
}
