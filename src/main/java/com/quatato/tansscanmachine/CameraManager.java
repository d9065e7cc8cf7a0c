/*
 * Process-wide owner of one android.hardware.Camera and its preview state; init must run before
 * getInstance, which otherwise returns null. openDriver opens and configures the camera on a
 * surface, startPreview and stopPreview toggle the previewing flag, and closeDriver releases the
 * camera. requestPreviewFrame and requestAutoFocus act only while previewing and pass the Handler
 * to the shared callbacks. CameraConfig reads setup from the first camera opened, then applies its
 * parameters on every open.
 */
package com.quatato.tansscanmachine;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;

public final class CameraManager {
    private static CameraManager instance;
    private final AutoFocusHandler autoFocusCallback;
    private Camera camera;
    private final CameraConfig configManager;
    private final Context context;
    private boolean initialized;
    private final CameraPreviewCallback previewCallback;
    private boolean previewing;

    public static void init(Context context) {
        if (instance == null) {
            instance = new CameraManager(context);
        }
    }

    public static CameraManager getInstance() {
        return instance;
    }

    private CameraManager(Context context) {
        this.context = context;
        this.configManager = new CameraConfig(context);
        this.previewCallback = new CameraPreviewCallback(this.configManager);
        this.autoFocusCallback = new AutoFocusHandler();
    }

    public void openDriver(SurfaceHolder holder) throws IOException {
        Camera camera = this.camera;
        // A call while a camera is already held does nothing, so it is never opened twice.
        if (camera == null) {
            this.camera = Camera.open();
            if (this.camera == null) {
                // Camera.open() returns null when the device has no back-facing camera.
                throw new IOException();
            }
            try {
                this.camera.setPreviewDisplay(holder);
            } catch (IOException | RuntimeException e) {
                // Releasing on failure frees the hardware and leaves camera null, so a later
                // openDriver can retry.
                this.camera.release();
                this.camera = null;
                throw e;
            }
            // initFromCamera runs only once per manager; later opens reuse those settings but
            // still apply setCameraParameters.
            if (!this.initialized) {
                this.initialized = true;
                this.configManager.initFromCamera(this.camera, holder);
            }
            this.configManager.setCameraParameters(this.camera);
        }
    }

    public void closeDriver() {
        Camera camera = this.camera;
        if (camera != null) {
            // The preview callback is detached before release so no frame reaches it afterwards.
            camera.setPreviewCallback(null);
            this.camera.release();
            this.camera = null;
        }
    }

    public void startPreview() {
        Camera camera = this.camera;
        if (camera != null && !this.previewing) {
            camera.startPreview();
            this.previewing = true;
        }
    }

    public void stopPreview() {
        if (this.camera != null && this.previewing) {
            this.camera.stopPreview();
            // Clearing both handlers stops pending focus or frame results from being posted once
            // preview has stopped.
            this.previewCallback.setHandler(null, 0);
            this.autoFocusCallback.setHandler(null, 0);
            this.previewing = false;
        }
    }

    public void requestPreviewFrame(Handler handler, int message) {
        Camera theCamera = this.camera;
        if (theCamera != null && this.previewing) {
            this.previewCallback.setHandler(handler, message);
            this.camera.setPreviewCallback(this.previewCallback);
        }
    }

    public void requestAutoFocus(Handler handler, int message) {
        if (this.camera != null && this.previewing) {
            this.autoFocusCallback.setHandler(handler, message);
            this.camera.autoFocus(this.autoFocusCallback);
        }
    }

    public Context getContext() {
        return this.context;
    }

    public Camera getCamera() {
        return this.camera;
    }

    public boolean isPreviewing() {
        return this.previewing;
    }

    public CameraPreviewCallback getPreviewCallback() {
        return this.previewCallback;
    }

    public AutoFocusHandler getAutoFocusCallback() {
        return this.autoFocusCallback;
    }

    /**
     * Changes only the flag; startPreview, stopPreview and the request methods read it to decide
     * whether to act.
     */
    public void setPreviewing(boolean preview) {
        this.previewing = preview;
    }
}
