/*
 * Supplies the city picker with its data. On creation it publishes the cached city list into
 * cityList, or fetches the list from the server when the cache is empty. It also fetches the city
 * for a coordinate into currentCity, keeps up to three recently picked cities as JSON under the
 * "COMMON_CITY" cache key, and groups and orders cities by the first letter of their pinyin.
 * sortCities depends on pinyinUtils and sectionComparator, which onCreate assigns only after
 * loading the cache, so it must not be called before onCreate.
 */
package com.lorrirex.honda.ui.service.selectCity;

import android.arch.lifecycle.MutableLiveData;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lorrirex.commonmodule.bus.CacheManager;
import com.lorrirex.honda.api.VehicleApi;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.model.bean.CityBean;
import com.lorrirex.honda.model.cache.CityCache;
import com.lorrirex.honda.model.response.CityListResponse;
import com.lorrirex.honda.model.response.CurrentCityResponse;
import com.lorrirex.honda.network.DialogObserver;
import com.lorrirex.honda.network.NoToastObserver;
import com.lorrirex.honda.utils.PinyinUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SelectCityViewModel extends BaseViewModel{
    /**
     * This is only ever set to a non-empty list here; an empty cache and an empty or missing
     * server reply both leave it untouched.
     */
    public MutableLiveData<List<CityBean>> cityList = new MutableLiveData<>();
    public MutableLiveData<CurrentCityResponse> currentCity = new MutableLiveData<>();
    public SectionComparator sectionComparator;
    public PinyinUtils pinyinUtils;

    @Override
    protected void onCreate(){
        super.onCreate();
        loadCachedCities();
        pinyinUtils = PinyinUtils.getInstance();
        sectionComparator = new SectionComparator();
    }

    private void loadCachedCities(){
        List<CityBean> savedList = CityCache.getInstance().getAllCities();
        // A null or empty cache falls through to the network request, so the server is asked only
        // when nothing is cached.
        if (savedList != null && savedList.size() > 0){
            cityList.setValue(savedList);
        } else {
            requestCityList();
        }
    }

    private void requestCityList(){
        request(VehicleApi.getMaintainCityListParams(), new DialogObserver<CityListResponse>(){
            @Override
            protected void onSuccess(CityListResponse response) {
                // A null response, a null list or an empty list returns without setting cityList,
                // so observers see no change rather than an empty list.
                if (response == null || response.getAllCityList() == null || response.getAllCityList().size() <= 0){
                    return;
                }
                cityList.setValue(response.getAllCityList());
            }
        });
    }

    public List<CityBean> getCommonCities(){
        // Returns null rather than an empty list when nothing has been stored, so callers must
        // handle null.
        String value = CacheManager.getInstance().getString("COMMON_CITY");
        if (!TextUtils.isEmpty(value)){
            return new Gson().fromJson(value, new TypeToken<List<CityBean>>(){}.getType());
        }
        return null;
    }

    /**
     * Keeps at most three entries in insertion order: with [A, B, C] stored, adding D removes A
     * and saves [B, C, D]. List.contains uses CityBean's equals to find duplicates, and a
     * duplicate leaves both the list and the cache unchanged. The passed list is modified in
     * place; when it is null a new list is built, and only the saved JSON carries the result.
     */
    public void addCommonCity(List<CityBean> commonList, CityBean city){
        if (city == null){
            return;
        }
        if (commonList == null){
            commonList = new ArrayList<>();
        }

        if (commonList.contains(city)){
            return;
        }

        if (commonList.size() >= 3){
            commonList.remove(0);
        }
        commonList.add(city);
        CacheManager.getInstance().putString("COMMON_CITY", new Gson().toJson(commonList));
    }

    /** 按城市名拼音首字母设置分组，并按分组排序后存到LIST里 **/
    public List<CityBean> sortCities(List<CityBean> cityList) {
        List<CityBean> cities = new ArrayList<>();
        // Null entries are dropped, and each kept bean gets its section set in place, so the
        // caller's beans are mutated, not copied.
        for (int i = 0; i < cityList.size(); i++) {
            CityBean cityBean = cityList.get(i);
            if (cityBean != null){
                String pinyin = pinyinUtils.getPinyin(cityBean.getCityName());
                // Only the first character of the pinyin decides the group, so getPinyin must
                // return at least one character here for substring(0, 1) to succeed.
                String sortString = pinyin.substring(0, 1).toUpperCase();
                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    cityBean.setSection(sortString.toUpperCase());
                } else {
                    // Anything outside A to Z after upper-casing, such as a digit, goes to "#"; a
                    // pinyin starting with "x" becomes section "X".
                    cityBean.setSection("#");
                }
                cities.add(cityBean);
            }
        }

        // 对list按分组排序，"@"在前，"#"在后，其余按字典排序
        if (cities.size() > 0) {
            Collections.sort(cities, sectionComparator);
        }
        return cities;
    }

    /**
     * Orders by section, with "@" first, "#" last and the rest by String.compareTo, so "B" comes
     * before "H". Collections.sort is stable, so cities keep their input order within a section.
     */
    class SectionComparator implements Comparator {
        @Override
        public int compare(Object arg0, Object arg1) {
            return compareSection((CityBean) arg0, (CityBean) arg1);
        }

        public int compareSection(CityBean a, CityBean b) {
            // The "@" and "#" checks run before the plain comparison. sortCities itself only
            // assigns A to Z or "#", so the "@" branches matter only to other users of
            // sectionComparator. Equal sections compare as 0 first, so two "#" (or two "@") cities
            // keep the contract.
            if (a.getSection().equals(b.getSection())) {
                return 0;
            } else if (a.getSection().equals("@") || b.getSection().equals("#")) {
                return -1;
            } else if (a.getSection().equals("#") || b.getSection().equals("@")) {
                return 1;
            } else {
                return a.getSection().compareTo(b.getSection());
            }
        }
    }

    /**
     * On any failure or error, after the observer's own handling, this publishes null so observers
     * can tell the lookup failed; on success it publishes the response as is.
     */
    public void loadCurrentCity(String latitude, String longitude){
        request(
                VehicleApi.getCurCityParams(latitude, longitude),
                new NoToastObserver<CurrentCityResponse>(){
                    @Override
                    protected void onSuccess(CurrentCityResponse response){
                        currentCity.setValue(response);
                    }

                    @Override
                    protected void onFailure(CurrentCityResponse response, JsonObject jsonObj){
                        super.onFailure(response, jsonObj);
                        currentCity.setValue(null);
                    }

                    @Override
                    public void onError(Throwable e){
                        super.onError(e);
                        currentCity.setValue(null);
                    }
                }
        );
    }
}
