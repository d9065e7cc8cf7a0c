/*
 * Backs the screen shown after binding when the user is already verified. It loads the emergency
 * contact as soon as the view model is created and exposes it through emergencyContact.
 * saveEmergencyContact reports the outcome of a contact update through contactSaved, so the view
 * can react to true or false.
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
    public MutableLiveData<Boolean> contactSaved = new MutableLiveData<>();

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
     * Posts name and tel as a contact update; contactSaved becomes true on success and false on
     * either a server failure or a transport error, each after the base observer's own handling
     * runs.
     */
    public void saveEmergencyContact(String name, String tel){
        request(VehicleApi.updateContactParams(name, tel, ""), new DialogObserver<EmergencyContactResponse>() {
            @Override
            protected void onSuccess(EmergencyContactResponse response) {
                contactSaved.setValue(true);
            }

            @Override
            protected void onFailure(EmergencyContactResponse errorResponse, JsonObject jsonObject) {
                super.onFailure(errorResponse, jsonObject);
                contactSaved.setValue(false);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                contactSaved.setValue(false);
            }
        });
    }
}
