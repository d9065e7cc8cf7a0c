/*
 * Starts photo capture, video recording and single-item gallery picking from an Activity. Each
 * check...Permissions method asks for runtime permissions through PermissionUtils and calls the
 * matching action only once they are granted; if they are denied, it shows a toast. Results come
 * back to the caller's onActivityResult under REQUEST_IMAGE_CAPTURE, REQUEST_VIDEO_CAPTURE or
 * REQUEST_ALBUM. Photo capture also hands the target Uri to a PhotoCallback before the camera
 * opens, so the caller knows where the image will be written.
 */
package com.lorrirex.honda.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.lorrirex.honda.config.AppCache;

import java.io.File;

/**
 * 类描述：照相机帮助类
 */

public class CameraUtils {
    /**
     * Request code for photo capture; the caller's onActivityResult must match on this value.
     */
    public static final int REQUEST_IMAGE_CAPTURE = 1;

    public static final int REQUEST_VIDEO_CAPTURE = 3;
    /**
     * 用于提供以 content:// 为路径的Uri
     * @param context
     */
    public static void checkCapturePermissions(Activity context, PhotoCallback callback){
        PermissionUtils.requestPermissions(context, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                capturePhoto(context, callback);
            }

            @Override
            public void onDenied() {
                ToastUtil.showToast("\u8bfb\u5199\u6743\u9650\u6216\u76f8\u673a\u6743\u9650\u672a\u5f00\u542f\uff0c\u8bf7\u5f00\u542f\u76f8\u5e94\u7684\u6743\u9650\u518d\u4f7f\u7528");
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
    }

    public static void capturePhoto(Activity context, PhotoCallback callback){
        // Photos go under AppCache.storageDir/camera, and mkdirs creates any missing parent
        // folders.
        File folder = new File(AppCache.storageDir + "/camera");
        if(!folder.exists()) folder.mkdirs();
        // The file is named by the current time in milliseconds plus .jpeg, so each capture gets a
        // new name. The file itself is not created here; the camera app writes it.
        File photoFile = new File(folder.getPath()+"/"+System.currentTimeMillis()+".jpeg");
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri photoURI = null;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            photoURI = FileProvider.getUriForFile(context,
                    "com.lorrirex.honda.fileprovider",
                    photoFile);
            takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        else photoURI = Uri.fromFile(photoFile);

        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        // The callback gets the Uri before the camera starts, and it still gets it if the start
        // fails below.
        if(callback!=null) callback.onPhotoReady(photoURI);
        try {
            // If no app handles the capture intent, a toast is shown instead of the exception
            // propagating.
            context.startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
        }catch (ActivityNotFoundException e){
            ToastUtil.showToast("\u65e0\u6cd5\u6253\u5f00\u6444\u50cf\u5934");
        }
    }

    public static void checkStoragePermissions(Activity context){
        PermissionUtils.requestPermissions(context, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                pickImage(context);
            }

            @Override
            public void onDenied() {
                ToastUtil.showToast("\u8bfb\u5199\u6743\u9650\u672a\u5f00\u542f\uff0c\u8bf7\u5f00\u542f\u76f8\u5e94\u7684\u6743\u9650\u518d\u4f7f\u7528");
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Shared by pickImage and pickVideo, so a result handler cannot tell an image pick from a
     * video pick by request code alone.
     */
    public static final int REQUEST_ALBUM = 2;

    /**
     * Opens the Matisse picker for exactly one image, with Glide thumbnails at 0.85 scale, no
     * numbered selection and no in-picker camera. The orientation is left unspecified (-1).
     */
    public static void pickImage(Activity context){
        com.zhihu.matisse.Matisse.from(context)
                .choose(com.zhihu.matisse.MimeType.ofImage())
                .countable(false)
                .maxSelectable(1)
                .restrictOrientation(-1)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideImageEngine())
                .capture(false)
                .forResult(REQUEST_ALBUM);
    }

    /***
     * 录制视频
     */
    public static void checkRecordPermissions(Activity context) {
        PermissionUtils.requestPermissions(context, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                recordVideo(context);
            }

            @Override
            public void onDenied() {
                ToastUtil.showToast("\u9700\u8981\u7167\u76f8\u673a\u4e0e\u6587\u4ef6\u8bfb\u5199\u6743\u9650\uff0c\u8bf7\u5728\u672c\u5730\u8bbe\u7f6e\u4e2d\u6253\u5f00");
            }
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * No EXTRA_OUTPUT is set, so the caller must take the video location from the returned intent.
     */
    public static void recordVideo(Activity context){
        Intent takePictureIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        context.startActivityForResult(takePictureIntent, REQUEST_VIDEO_CAPTURE);
    }

    /**
     * Uses the same picker settings as pickImage but restricted to video types, and its result
     * also arrives under REQUEST_ALBUM.
     */
    public static void pickVideo(Activity context){
        com.zhihu.matisse.Matisse.from(context)
                .choose(com.zhihu.matisse.MimeType.ofVideo())
                .countable(false)
                .maxSelectable(1)
                .restrictOrientation(-1)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideImageEngine())
                .capture(false)
                .forResult(REQUEST_ALBUM);
    }

    /**
     * Receives the target Uri from capturePhoto before the camera activity is launched.
     */
    public interface PhotoCallback{
        void onPhotoReady(Uri photoLocation);
    }
}
