/*
 * Lets an Activity preview, focus and capture photos through the shared CameraManager singleton on
 * a given SurfaceHolder. The constructor creates the singleton; start() opens the camera at once
 * if the surface is already marked ready, otherwise it registers this object as the surface
 * callback so surfaceCreated opens it later. surfaceReady is the state shared between start and
 * the surface callbacks. takePicture hands the captured bytes to the PhotoCallback. stop() halts
 * the preview and releases the camera, so start() must run again before further captures.
 */
package com.quatato.camera;

import android.app.Activity;
import android.util.Log;
import android.view.SurfaceHolder;

import com.quatato.tansscanmachine.CameraManager;

public class CameraController implements SurfaceHolder.Callback {

    private Activity activity;
    private PhotoCallback pictureListener;
    private SurfaceHolder holder;

    public CameraController(Activity activity, PhotoCallback pictureListener, SurfaceHolder holder) {
        this.activity = activity;
        this.pictureListener = pictureListener;
        this.holder = holder;

        // init builds the singleton only on its first call, so later controllers reuse the manager
        // made with the first application context.
        CameraManager.init(activity.getApplication());
    }

    /**
     * Returns false without capturing when no camera is open, before start or after stop;
     * otherwise returns true as soon as capture is requested, before the image arrives.
     */
    public boolean takePicture() {
        android.hardware.Camera camera = CameraManager.getInstance().getCamera();
        if (camera == null) {
            return false;
        }

        // Shutter and raw callbacks are null, so only the third, JPEG callback delivers data.
        camera.takePicture(null, null, new android.hardware.Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] paramArrayOfByte, android.hardware.Camera paramCamera) {
                pictureListener.onPictureTaken(paramArrayOfByte);
            }
        });
        return true;
    }

    public void autoFocus() {
        android.hardware.Camera camera = CameraManager.getInstance().getCamera();
        if (camera == null) {
            return;
        }
        camera.autoFocus(null);
    }

    public void start() {
        // Opens immediately when the surface already exists; otherwise opening waits for
        // surfaceCreated.
        if (surfaceReady) {
            openCamera();
        } else {
            holder.addCallback(this);
            holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
    }

    public void stop() {
        // Preview must stop first because closeDriver never resets the previewing flag.
        CameraManager.getInstance().stopPreview();
        CameraManager.getInstance().closeDriver();
    }

    private void openCamera() {
        try {
            CameraManager.getInstance().openDriver(holder);
            CameraManager.getInstance().startPreview();
            CameraManager.getInstance().getCamera().autoFocus(null);
        }catch (Exception e) {
            Log.e("CameraController", "Failed to open camera", e);
        }

    }

    private boolean surfaceReady = false;

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // Guards against opening the camera twice if the callback fires again while ready.
        if (!surfaceReady) {
            surfaceReady = true;
            openCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        surfaceReady = false;
    }
}
