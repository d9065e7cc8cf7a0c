package com.quatato.tansscanmachine;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.hardware.Camera;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import java.util.List;

/**
 * Chooses the preview size from the first camera opened and applies the preview parameters on every
 * open. Preview frames keep the sensor's landscape orientation whatever the display's.
 */
public final class CameraConfig {

    /**
     * Preview frames are usually about 2/3 of the screen's pixel size (a 1280x720 preview on a
     * 1920x1080 screen), so a 300dp side on screen is scaled by this to give the side of the
     * decoded square in the frame, e.g. 900px * 2/3 = 600px. The square is centred and covers the
     * 200dp scan window with a margin.
     */
    public static final float CROP_SCALE = 2f / 3f;

    private final Context context;
    private Point previewSize;

    public CameraConfig(Context context) {
        this.context = context;
    }

    /**
     * Picks the supported preview size nearest the screen's aspect
     * ratio, the largest such one that is not bigger than the screen.
     */
    public void initFromCamera(Camera camera, SurfaceHolder holder) {
        Camera.Parameters parameters = camera.getParameters();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The frames are landscape, so the screen is compared with its long side as width.
        int screenWidth = Math.max(metrics.widthPixels, metrics.heightPixels);
        int screenHeight = Math.min(metrics.widthPixels, metrics.heightPixels);
        previewSize = findPreviewSize(parameters, screenWidth, screenHeight);
    }

    private static Point findPreviewSize(Camera.Parameters parameters, int screenWidth, int screenHeight) {
        Camera.Size current = parameters.getPreviewSize();
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes == null || sizes.isEmpty() || screenWidth <= 0 || screenHeight <= 0) {
            return new Point(current.width, current.height);
        }
        float screenRatio = (float) screenWidth / screenHeight;
        long screenArea = (long) screenWidth * screenHeight;
        Camera.Size best = null;
        float bestDiff = Float.MAX_VALUE;
        for (int pass = 0; pass < 2 && best == null; pass++) {
            for (Camera.Size size : sizes) {
                // The first pass skips sizes bigger than the screen; the second takes any.
                if (pass == 0 && (long) size.width * size.height > screenArea) {
                    continue;
                }
                float diff = Math.abs((float) size.width / size.height - screenRatio);
                if (best == null || diff < bestDiff - 0.01f
                        || (Math.abs(diff - bestDiff) <= 0.01f
                        && size.width * size.height > best.width * best.height)) {
                    best = size;
                    bestDiff = diff;
                }
            }
        }
        return new Point(best.width, best.height);
    }

    /**
     * Applies the chosen preview size and auto focus (CaptureHandler refocuses in a loop), and turns
     * the preview upright for a portrait display.
     */
    public void setCameraParameters(Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        if (previewSize != null) {
            parameters.setPreviewSize(previewSize.x, previewSize.y);
        }
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }
        camera.setParameters(parameters);
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            camera.setDisplayOrientation(90);
        }
    }

    /**
     * The frame size of the preview, width (the long side) first.
     */
    public Point getPreviewSize() {
        return previewSize;
    }
}
