/*
 * Fetches the maintenance entry keyed by "300" as soon as the view model is created and exposes
 * both the whole response and its link for binding.
 */
package com.lorrirex.honda.ui.service.viewmodel;

import android.databinding.ObservableField;

import com.lorrirex.honda.api.MaintainApi;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.model.response.service.UpkeepResponse;
import com.lorrirex.honda.network.DialogObserver;

/**
 * 定期保养的ViewModel
 */
public class UpkeepViewModel extends BaseViewModel {

    public ObservableField<UpkeepResponse> upkeepData = new ObservableField<>();
    public ObservableField<String> upkeepLink = new ObservableField<>();

    @Override
    protected void onCreate() {
        super.onCreate();
        loadUpkeep();
    }

    public void loadUpkeep() {
        request(MaintainApi.getMaintainKeyParams("300"),
                new DialogObserver<UpkeepResponse>() {

                    @Override
                    protected void onSuccess(UpkeepResponse response) {
                        // Both fields change only on success; the link comes from the rows of the
                        // same response.
                        upkeepData.set(response);
                        upkeepLink.set(response.getRows().getLink());
                    }

                });
    }

}
