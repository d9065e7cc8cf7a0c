/*
 * Fetches provinces and the cities of one province and publishes each response through its own
 * LiveData. Only a successful response updates the LiveData, so after a failed request observers
 * keep the last value.
 */
package com.lorrirex.honda.ui.mine.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.lorrirex.honda.api.OrderApi;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.model.response.CityResponse;
import com.lorrirex.honda.model.response.ProvinceResponse;
import com.lorrirex.honda.network.DialogObserver;

public class CityPickerViewModel extends BaseViewModel {

    public MutableLiveData<ProvinceResponse> provinces;
    public MutableLiveData<CityResponse> cities;

    public CityPickerViewModel() {
        provinces = new MutableLiveData<>();
        cities = new MutableLiveData<>();
    }

    public void loadProvinces() {
        request(OrderApi.getProvinceParams(), new DialogObserver<ProvinceResponse>() {
            @Override
            protected void onSuccess(ProvinceResponse data) {
                provinces.setValue(data);
            }
        });
    }

    /**
     * provinceCode chooses which province's cities are requested; a new successful call replaces
     * the previous city list.
     */
    public void loadCities(String provinceCode) {
        request(OrderApi.getCityParams(provinceCode), new DialogObserver<CityResponse>() {
            @Override
            protected void onSuccess(CityResponse data) {
                cities.setValue(data);
            }
        });
    }
}
