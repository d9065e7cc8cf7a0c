/*
 * Saves a chosen search result as a stored address through HomeAddressApi, using the add request
 * for a new entry and the edit request for an existing one. Both send the address, detail,
 * coordinates as text, type and POI id. On success each shows the home toast when type is "1" and
 * the company toast otherwise, then publishes type and data through destination. type must be a
 * numeric string, since Integer.parseInt turns it into the model's type.
 */
package com.lorrirex.honda.ui.location.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.lorrirex.honda.R;
import com.lorrirex.honda.api.HomeAddressApi;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.model.bean.location.DestinationModel;
import com.lorrirex.honda.model.bean.location.LocationSearchModel;
import com.lorrirex.honda.model.response.BaseResponse;
import com.lorrirex.honda.network.DialogObserver;

public class SelectAddressViewModel extends BaseViewModel {

    /**
     * Receives one DestinationModel per successful save, holding the same LocationSearchModel that
     * was sent.
     */
    public MutableLiveData<DestinationModel> destination = new MutableLiveData<>();

    public void addAddress(LocationSearchModel data, String type ) {
        request(HomeAddressApi.addHomeAddressParams(data.getAddress(), data.getDetailAddress(), data.getLat() + "", data.getLng() + "", type, data.getPoiId()), new DialogObserver<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse t) {
                if (type.equals("1")) {
                    showToast(R.string.set_home_success);
                } else {
                    showToast(R.string.set_company_success);
                }

                destination.setValue(new DestinationModel(Integer.parseInt(type), data));
            }
        });
    }

    public void updateAddress(LocationSearchModel data, String type) {
        request(HomeAddressApi.editHomeAddressParams(data.getAddress(), data.getDetailAddress(), data.getLat() + "", data.getLng() + "", type, data.getPoiId()), new DialogObserver<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse t) {
                if (type.equals("1")) {
                    showToast(R.string.set_home_success);
                } else {
                    showToast(R.string.set_company_success);
                }

                destination.setValue(new DestinationModel(Integer.parseInt(type), data));
            }
        });
    }
}
