/*
 * Singleton that stores, clears and looks up CityBean rows in the application's ObjectBox store.
 * Each call opens the CityBean box afresh through LanyouApp.instance, which must be set first.
 */
package com.lorrirex.honda.model.cache;

import com.lorrirex.honda.LanyouApp;
import com.lorrirex.honda.model.bean.CityBean;
import com.lorrirex.honda.model.bean.CityBean_;

import java.util.List;

public class CityCache {

    private static CityCache instance;

    private CityCache() {

    }

    public static CityCache getInstance() {
        if (instance == null) {
            synchronized (CityCache.class) {
                if (instance == null) {
                    instance = new CityCache();
                }
            }
        }
        return instance;
    }

    /**
     * Each element goes through CityBeanCursor.put, which writes the assigned id back onto it.
     */
    public void saveCities(List<CityBean> cityBeans) {
        LanyouApp.instance.getBoxStore().boxFor(CityBean.class).put(cityBeans);
    }

    public void clearCities() {
        LanyouApp.instance.getBoxStore().boxFor(CityBean.class).removeAll();
    }

    public List<CityBean> getAllCities() {
        return LanyouApp.instance.getBoxStore().boxFor(CityBean.class)
                .query().build().find();
    }

    /**
     * Exact match on cityName; if several rows share the name, findFirst returns one of them, and
     * null comes back when none match.
     */
    public String getCityIdByName(String cityName) {

        CityBean expectCity = LanyouApp.instance.getBoxStore().boxFor(CityBean.class).query()
                .equal(CityBean_.cityName, cityName).build().findFirst();

        return expectCity == null ? null : expectCity.getCityId();

    }

    /**
     * Substring match, unlike getCityIdByName, returning every matching row or an empty list.
     */
    public static List<CityBean> getCitiesByName(String cityName) {
        return LanyouApp.instance.getBoxStore().boxFor(CityBean.class).query()
                .contains(CityBean_.cityName, cityName).build().find();
    }
}
