/*
 * Process-wide shared values: a storage path fixed at class load, and a cacheBean that stays null
 * until it is assigned.
 */
package com.lorrirex.honda.config;

import android.os.Environment;

import com.lorrirex.honda.model.bean.CacheBean;

public class AppCache {
    public static final String storageDir = Environment.getExternalStorageDirectory().getPath()+"/honda";
    public static CacheBean cacheBean;
}
