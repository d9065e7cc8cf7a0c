/*
 * Serves the bookmark list and the home/company address editor. loadCollectList pages through
 * bookmarks and raises a flag after connection errors. saveCollectAddress and updateCollectAddress
 * create or edit the home or company entry, toast by type, and post a DestinationModel built from
 * the same input.
 */
package com.lorrirex.honda.ui.location.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableBoolean;

import com.google.gson.JsonObject;
import com.lorrirex.honda.R;
import com.lorrirex.honda.api.AddressBookApi;
import com.lorrirex.honda.api.HomeAddressApi;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.model.bean.location.DestinationModel;
import com.lorrirex.honda.model.bean.location.LocationSearchModel;
import com.lorrirex.honda.model.response.BaseResponse;
import com.lorrirex.honda.model.response.location.CollectResponse;
import com.lorrirex.honda.network.BaseObserver;
import com.lorrirex.honda.network.DialogObserver;

import java.net.ConnectException;
import java.net.UnknownHostException;

public class MyCollectViewModel extends BaseViewModel {
    public MutableLiveData<CollectResponse> collectResult = new MutableLiveData<>();
    public MutableLiveData<DestinationModel> destinationResult = new MutableLiveData<>();
    public ObservableBoolean loadingFlag = new ObservableBoolean(false);

    /**
     * Same flow as LocationViewModel.loadPage, but with an empty keyword. Error posts null,
     * failure posts nothing, and loadingFlag stays true only after UnknownHostException or
     * ConnectException.
     */
    public void loadCollectList(int pageNum, int pageSize) {
        request(AddressBookApi.getBookmarkPageParams("", pageNum, pageSize), new BaseObserver<CollectResponse>() {
            @Override
            protected void onSuccess(CollectResponse response) {
                loadingFlag.set(false);
                collectResult.setValue(response);
            }

            @Override
            protected void onFailure(CollectResponse response, JsonObject originResponse) {
                super.onFailure(response, originResponse);
                loadingFlag.set(false);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (e instanceof UnknownHostException || e instanceof ConnectException) {
                    loadingFlag.set(true);
                } else {
                    loadingFlag.set(false);
                }
                collectResult.setValue(null);
            }
        });
    }

    /**
     * A type of "1" gives the home toast, and any other value gives the company toast. type must
     * be a numeric string because it is parsed for the DestinationModel, so "2" yields a
     * DestinationModel of type 2 wrapping the same locationSearchModel.
     */
    public void saveCollectAddress(LocationSearchModel locationSearchModel, String type) {
        request(HomeAddressApi.addHomeAddressParams(locationSearchModel.getAddress(), locationSearchModel.getDetailAddress(), "" + locationSearchModel.getLat(), "" + locationSearchModel.getLng(), type, locationSearchModel.getPoiId()), new DialogObserver<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse response) {
                if (type.equals("1")) {
                    showToast(R.string.set_home_success);
                } else {
                    showToast(R.string.set_company_success);
                }
                destinationResult.setValue(new DestinationModel(Integer.parseInt(type), locationSearchModel));
            }
        });
    }

    /**
     * Same as saveCollectAddress, but sends the edit params for an existing entry.
     */
    public void updateCollectAddress(LocationSearchModel locationSearchModel, String type) {
        request(HomeAddressApi.editHomeAddressParams(locationSearchModel.getAddress(), locationSearchModel.getDetailAddress(), "" + locationSearchModel.getLat(), "" + locationSearchModel.getLng(), type, locationSearchModel.getPoiId()), new DialogObserver<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse response) {
                if (type.equals("1")) {
                    showToast(R.string.set_home_success);
                } else {
                    showToast(R.string.set_company_success);
                }
                destinationResult.setValue(new DestinationModel(Integer.parseInt(type), locationSearchModel));
            }
        });
    }
}
