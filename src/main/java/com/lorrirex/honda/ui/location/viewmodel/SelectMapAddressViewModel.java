/*
 * Saves an address picked on the map through HomeAddressApi, as a new entry with addAddress or an
 * existing one with updateAddress, taking every field as ready-made strings. On success each shows
 * the home toast when type is "1" and the company toast for any other type, then publishes the
 * detail address through addressDetail.
 */
package com.lorrirex.honda.ui.location.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.lorrirex.honda.R;
import com.lorrirex.honda.api.HomeAddressApi;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.model.response.BaseResponse;
import com.lorrirex.honda.network.DialogObserver;

public class SelectMapAddressViewModel extends BaseViewModel {

    /**
     * Set only after a successful save, to the detailAddress passed in rather than anything from
     * the response.
     */
    public MutableLiveData<String> addressDetail = new MutableLiveData<>();

    public void addAddress(String address, String detailAddress, String lat, String lng, String type, String poiId) {
        request(HomeAddressApi.addHomeAddressParams(address, detailAddress, lat, lng, type, poiId), new DialogObserver<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse t) {
                if (type.equals("1")) {
                    showToast(R.string.set_home_success);
                } else {
                    showToast(R.string.set_company_success);
                }

                addressDetail.setValue(detailAddress);
            }
        });
    }

    public void updateAddress(String address, String detailAddress, String lat, String lng, String type, String poiId) {
        request(HomeAddressApi.editHomeAddressParams(address, detailAddress, lat, lng, type, poiId), new DialogObserver<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse t) {
                if (type.equals("1")) {
                    showToast(R.string.set_home_success);
                } else {
                    showToast(R.string.set_company_success);
                }

                addressDetail.setValue(detailAddress);
            }
        });
    }
}
