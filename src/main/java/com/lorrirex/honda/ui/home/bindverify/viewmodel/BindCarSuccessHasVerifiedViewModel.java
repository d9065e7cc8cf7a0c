/*
 * Backs the screen shown after binding when the user is already verified. It loads the emergency
 * contact as soon as the view model is created and exposes it through emergencyContact. bindCar
 * reports the outcome of a contact update through bindResult, so the view can react to true or
 * false.
 */
package com.lorrirex.honda.ui.home.bindverify.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.lorrirex.honda.api.VehicleApi;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.model.response.EmergencyContactResponse;
import com.lorrirex.honda.network.DialogObserver;
import com.lorrirex.honda.ui.MainActivity;

/**
 * 绑车成功但已验证界面ViewModel
 */
public class BindCarSuccessHasVerifiedViewModel extends BaseViewModel {

    public MutableLiveData<EmergencyContactResponse> emergencyContact = new MutableLiveData<>();
    public MutableLiveData<Boolean> bindResult = new MutableLiveData<>();

    public void goToMain() {
        startActivity(MainActivity.class);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        loadEmergencyContact();
    }

    private void loadEmergencyContact() {
        request(VehicleApi.getContactParams(), new DialogObserver<EmergencyContactResponse>() {
            @Override
            protected void onSuccess(EmergencyContactResponse response) {
                emergencyContact.setValue(response);
            }
        });
    }

    /**
     * Posts vin and bindCode as a contact update; bindResult becomes true on success and false on
     * either a server failure or a transport error, each after the base observer's own handling
     * runs.
     */
    public void bindCar(String vin, String bindCode){
        request(VehicleApi.updateContactParams(vin, bindCode, ""), new DialogObserver<EmergencyContactResponse>() {
            @Override
            protected void onSuccess(EmergencyContactResponse response) {
                bindResult.setValue(true);
            }

            @Override
            protected void onFailure(EmergencyContactResponse errorResponse, JsonObject jsonObject) {
                super.onFailure(errorResponse, jsonObject);
                bindResult.setValue(false);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bindResult.setValue(false);
            }
        });
    }
}
