/*
 * Looks up the context's own package in the package manager and returns its version name. The
 * single instance holds no state, so any caller may share it.
 */
package com.lorrirex.commonmodule.library.downloadlibrary.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Reads the installed app's version.
 */
public class VersionHelper {

    private static final VersionHelper INSTANCE = new VersionHelper();

    private VersionHelper() {
    }

    public static VersionHelper getInstance() {
        return INSTANCE;
    }

    /**
     * The manifest's versionName, or "" when the package cannot be read.
     */
    public String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName can be null when the manifest sets none, so it is mapped to "" just like
            // a failed lookup.
            return name != null ? name : "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
