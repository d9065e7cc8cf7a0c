/*
 * Reports whether the app currently holds write-external-storage permission; it only checks and
 * never asks the user for it.
 */
package com.lorrirex.commonmodule.library.downloadlibrary.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * Permission checks for the download library.
 */
public class PermissionUtils {

    public static boolean hasStoragePermission(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }
}
