package com.quatato.camera;

/**
 * Receives the JPEG bytes from CameraController.takePicture once a capture completes.
 */
public interface PhotoCallback {
    void onPictureTaken(byte[] data);
}
