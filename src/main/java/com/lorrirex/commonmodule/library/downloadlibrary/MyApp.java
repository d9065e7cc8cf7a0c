/*
 * Keeps the running Application in a static field set in onCreate, so getContext returns it;
 * before onCreate it returns null.
 */
package com.lorrirex.commonmodule.library.downloadlibrary;

import android.app.Application;
import android.content.Context;

public class MyApp extends Application {


    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
    }


    private static MyApp instance;


    /**
     * 获得APP的Context
     */
    public static Context getContext() {
        return instance;
    }
}
