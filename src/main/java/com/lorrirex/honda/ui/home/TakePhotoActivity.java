/*
 * Shows a camera preview, and when a shot is taken saves it as a JPEG and returns its URI to the
 * caller with RESULT_OK. The CameraController is bound to the preview surface, started in onResume
 * and stopped in onPause, and it delivers the shot back through onPictureTaken.
 */
package com.lorrirex.honda.ui.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseActivity;
import com.lorrirex.honda.config.AppCache;
import com.lorrirex.honda.databinding.ActivityTakePhotoBinding;
import com.lorrirex.honda.ui.home.viewmodel.TakePhotoViewModel;
import com.quatato.camera.CameraController;
import com.quatato.camera.PhotoCallback;
import com.quatato.util.ImageDecoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class TakePhotoActivity extends BaseActivity<TakePhotoViewModel, ActivityTakePhotoBinding> implements PhotoCallback {
    private CameraController cameraHelper;
    /**
     * Set by the first capture tap; while it is true, later focus and capture taps are ignored.
     * It is cleared again when there is no camera or saving the shot fails.
     */
    private Boolean photoTaking = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_take_photo;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cameraHelper = new CameraController(this, this, binding.previewView.getHolder());
    }

    @Override
    public void onResume() {
        super.onResume();
        //start preview
        cameraHelper.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        //stop preview
        cameraHelper.stop();
    }

    //picture taken callback
    @Override
    public void onPictureTaken(byte[] data) {
        try {
            File cacheDir = new File(AppCache.storageDir + "/camera");
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            File photoFile = new File(cacheDir.getPath() + "/" + System.currentTimeMillis() + ".jpg");
            FileOutputStream fos = new FileOutputStream(photoFile);
            try {
                if (!ImageDecoder.decode(data).compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                    throw new IOException("compress failed");
                }
            } finally {
                fos.close();
            }

            // 为7.0以上版本
            Uri photoUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                photoUri = FileProvider.getUriForFile(this, "com.lorrirex.honda.fileprovider", photoFile);
            } else {
                photoUri = Uri.fromFile(photoFile);
            }
            Intent intent = new Intent();
            intent.setData(photoUri);
            setResult(RESULT_OK, intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            photoTaking = false;
            // takePicture stopped the preview; it is opened again for the next tap.
            cameraHelper.stop();
            cameraHelper.start();
        }
    }

    public void onclickFocus(View v) {
        if (photoTaking) {
            return;
        }
        cameraHelper.autoFocus();
    }

    public void onclickBack(View v) {
        finish();
    }

    public void onclickTakePhoto(View v) {
        if (photoTaking) {
            return;
        }
        // The flag is raised before the request, so a second tap during capture cannot start
        // another one.
        photoTaking = true;
        if (!cameraHelper.takePicture()) {
            photoTaking = false;
        }
    }
}
