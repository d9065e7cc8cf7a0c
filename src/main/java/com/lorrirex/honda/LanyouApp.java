package com.lorrirex.honda;

import android.content.Context;

import com.lorrirex.commonmodule.bus.CacheManager;
import com.lorrirex.commonmodule.library.downloadlibrary.MyApp;
import com.lorrirex.honda.config.AppCache;
import com.lorrirex.honda.model.bean.CacheBean;
import com.lorrirex.honda.model.bean.MyObjectBox;

import io.objectbox.BoxStore;

/**
 * The application: keeps itself for code without a Context, opens the object store and loads the
 * session cache, which is never null from here on.
 */
public class LanyouApp extends MyApp {

    public static LanyouApp instance;

    private BoxStore boxStore;

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
        boxStore = MyObjectBox.builder().androidContext(this).build();
        AppCache.cacheBean = CacheManager.getInstance().getBean(CacheBean.class);
    }

    public static Context getAppContext() {
        return instance;
    }

    public BoxStore getBoxStore() {
        return boxStore;
    }
}
