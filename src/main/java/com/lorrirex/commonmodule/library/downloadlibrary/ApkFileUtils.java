package com.lorrirex.commonmodule.library.downloadlibrary;

import android.content.Context;

import com.lorrirex.honda.LanyouApp;

import java.io.File;

/**
 * Where an update package is kept: one file per user and version in the app's external files
 * (the FileProvider's external-files-path), or in internal files when no external storage is
 * mounted.
 */
public class ApkFileUtils {

    public static File getApkFile(String userId, String version) {
        Context context = LanyouApp.getAppContext();
        File dir = context.getExternalFilesDir("apk");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "apk");
        }
        return new File(dir, "update_" + userId + "_" + version + ".apk");
    }
}
