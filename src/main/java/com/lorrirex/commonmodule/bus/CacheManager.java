package com.lorrirex.commonmodule.bus;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lorrirex.honda.LanyouApp;

/**
 * Persistent cache in SharedPreferences: objects are stored as JSON under their class name, and
 * strings under a key of the caller's choosing.
 */
public class CacheManager {

    private static final String PREFS_NAME = "app_cache";

    private static volatile CacheManager instance;

    private final Gson gson = new Gson();

    private CacheManager() {
    }

    public static CacheManager getInstance() {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager();
                }
            }
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return LanyouApp.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Never null: when nothing (or nothing readable) is stored, a fresh default instance is
     * returned.
     */
    public <T> T getBean(Class<T> clazz) {
        String json = prefs().getString(clazz.getName(), null);
        T bean = null;
        if (json != null) {
            try {
                bean = gson.fromJson(json, clazz);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        return bean != null ? bean : gson.fromJson("{}", clazz);
    }

    public void putBean(Object bean) {
        if (bean == null) {
            return;
        }
        prefs().edit().putString(bean.getClass().getName(), gson.toJson(bean)).apply();
    }

    /**
     * Returns null when the key holds nothing.
     */
    public String getString(String key) {
        return prefs().getString(key, null);
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /**
     * Removes every stored object and string.
     */
    public void clear() {
        prefs().edit().clear().apply();
    }
}
