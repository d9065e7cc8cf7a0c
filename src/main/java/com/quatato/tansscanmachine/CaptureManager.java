/*
 * Drives the scanning screen from an Activity's lifecycle. onResume opens the camera as soon as a
 * surface exists, either right away or from surfaceCreated. Opening the camera builds a
 * CaptureHandler, which runs the preview and decode loop. onPause shuts that handler down
 * synchronously and closes the driver, and onDestroy stops the inactivity timer. Exposure and
 * torch controls act on the Camera obtained from CameraManager. The started flag makes the
 * *IfActive helpers do nothing outside the onResume–onPause window.
 */
package com.quatato.tansscanmachine;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Vibrator;
import android.view.SurfaceHolder;

import com.quatato.util.DensityUtil;

/**
 * 扫描界面，放到activity中
 */
public class CaptureManager implements SurfaceHolder.Callback {

    private static final long VIBRATE_MILLIS = 200L;
    /**
     * Set in surfaceCreated and cleared in surfaceDestroyed; onResume uses it to choose between
     * opening the camera now and waiting for the callback.
     */
    private boolean hasSurface = false;
    protected InactivityTimer inactivityTimer;
    private CaptureHandler captureHandler;
    private ResultCallback resultCallback;
    private Activity activity;
    /**
     * 监听surface的接口
     */
    private SurfaceHolder surfaceHolder;
    private boolean vibrate;
    private Camera camera;
    /**
     * True from onResume until onPause.
     */
    private boolean started;
    /**
     * 曝光是否降低
     */
    private boolean exposureReduced;

    public CaptureManager(Activity activity, ResultCallback resultCallback, SurfaceHolder surfaceHolder, boolean isExposureReduced) {
        this.activity = activity;
        this.surfaceHolder = surfaceHolder;
        this.resultCallback = resultCallback;
        this.exposureReduced = isExposureReduced;
        // Initialised here so that every later CameraManager.getInstance call in this class has an
        // instance.
        CameraManager.init(activity.getApplication());
        inactivityTimer = new InactivityTimer(activity);
    }

    public CaptureManager(Activity activity, ResultCallback resultCallback, SurfaceHolder surfaceHolder) {
        this(activity, resultCallback, surfaceHolder, true);
    }

    /**
     * 恢复
     */
    public void onResume() {
        if (hasSurface) {
            // The activity was paused but not stopped, so the surface still exists. Therefore
            // surfaceCreated() won't be called, so init the camera here.
            openCamera();
        } else { // 加载回调surface状态
            // Install the callback and wait for surfaceCreated() to init the camera.
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        vibrate = true;
        started = true;
    }

    /**
     * 暂停
     */
    public void onPause() {
        if (captureHandler != null) {
            // Stops the preview and joins the decode thread before the driver closes. Dropping the
            // reference makes the next openCamera build a fresh handler.
            captureHandler.quitSynchronously();
            captureHandler = null;
        }
        CameraManager.getInstance().closeDriver();
        started = false;
    }

    /**
     * 销毁
     */
    public void onDestroy() {
        inactivityTimer.shutdown();
    }

    /**
     * 打开相机驱动,初始化界面
     */
    private void openCamera() {
        try {
            // Any failure while opening the driver or applying exposure returns without creating a
            // CaptureHandler, so no scanning starts and nothing is reported.
            CameraManager.getInstance().openDriver(surfaceHolder);
            camera = CameraManager.getInstance().getCamera();
            updateExposure();
        } catch (Exception ioe) {
            return;
        }
        // A live handler is kept, so reopening does not start a second decode thread.
        if (captureHandler == null) {
            // The crop side is a 300 dp square converted to pixels and scaled by
            // CameraConfig.CROP_SCALE, truncated to whole pixels.
            captureHandler = new CaptureHandler(resultCallback, (int) (DensityUtil.dpToPx(300.0F) * CameraConfig.CROP_SCALE));
        }
    }

    /**
     * Applies the requested state by flipping the flag first, because the two setters act only
     * when the flag differs. For example, true becomes false, then reduceExposure sees !false,
     * sets the minimum compensation and restores the flag to true.
     */
    protected void updateExposure() {
        if (exposureReduced) {
            exposureReduced = false;
            reduceExposure();
        } else {
            exposureReduced = true;
            resetExposure();
        }
    }

    public boolean isExposureReduced() {
        return exposureReduced;
    }

    /**
     * 恢复曝光
     */
    public void resetExposure() {
        // Acts only when a camera is open and exposure is currently reduced, so repeated calls are
        // no-ops; 0 is the neutral compensation.
        if (camera != null && exposureReduced) {
            exposureReduced = false;
            Camera.Parameters parameters = camera.getParameters();
            parameters.setExposureCompensation(0);
            camera.setParameters(parameters);
        }
    }

    /**
     * 曝光调成最低
     */
    public void reduceExposure() {
        if (camera != null && !exposureReduced) {
            exposureReduced = true;
            Camera.Parameters parameters = camera.getParameters();
            // Uses the lowest compensation index the device reports.
            parameters.setExposureCompensation(parameters.getMinExposureCompensation());
            camera.setParameters(parameters);
        }
    }

    public void turnOnTorch() {
        if (camera != null) {
            Camera.Parameters params = camera.getParameters();
            // Parameters are read, changed and written back; torch mode keeps the flash lit
            // continuously.
            params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            camera.setParameters(params);
        }
    }

    public void turnOffTorch() {
        if (camera != null) {
            Camera.Parameters params = camera.getParameters();
            params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(params);
        }
    }

    public boolean isTorchOn() {
        if (camera != null) {
            // Queries the live parameters, so the answer follows the driver's current flash mode.
            return Camera.Parameters.FLASH_MODE_TORCH.equals(camera.getParameters().getFlashMode());
        }
        return false;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Prevents a repeated surfaceCreated from opening the camera twice.
        if (!hasSurface) {
            hasSurface = true;
            openCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera is not closed here; onPause does that.
        hasSurface = false;
    }

    public void vibrate() {
        if (vibrate) {
            // Vibrates for VIBRATE_MILLIS, 200 ms, when enabled by onResume.
            Vibrator vibrator = (Vibrator) activity.getSystemService(Activity.VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_MILLIS);
        }
    }

    public void restartPreviewIfActive() {
        if (!started) {
            return;
        }
        if (captureHandler != null) {
            captureHandler.restartPreview();
        }
    }

    public void stopDecodingIfActive() {
        if (!started) {
            return;
        }
        if (captureHandler != null) {
            // The camera stays open and previewing; only the decode thread ends, and the next
            // openCamera creates a new handler.
            captureHandler.stopDecoding();
            captureHandler = null;
        }
    }

    public void resumeIfActive() {
        if (!started) {
            return;
        }
        onResume();
    }

}
