/*
 * Backs the bind-success screen. On creation it fills customerServiceTel from a cached JSON list
 * and starts loading the emergency contact, and the view reads both. The view can also open the
 * VIN diagram page or go back, and saveEmergencyContact reports a contact update's outcome through
 * contactSaved as true or false.
 */
package com.lorrirex.honda.ui.home.bindverify.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableField;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorrirex.commonmodule.bus.CacheManager;
import com.lorrirex.honda.api.VehicleApi;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.model.response.CustomerServiceTelResponse;
import com.lorrirex.honda.model.response.EmergencyContactResponse;
import com.lorrirex.honda.network.DialogObserver;
import com.lorrirex.honda.network.NoToastObserver;
import com.lorrirex.honda.ui.home.bindverify.VinSketchMapActivity;

/**
 * 绑车成功界面ViewModel
 */
public class BindCarSuccessViewModel extends BaseViewModel {

    public ObservableField<String> vin = new ObservableField<>("");
    public ObservableField<String> customerServiceTel = new ObservableField<>("");
    public MutableLiveData<EmergencyContactResponse> emergencyContact = new MutableLiveData<>();
    public MutableLiveData<Boolean> contactSaved = new MutableLiveData<>();

    @Override
    protected void onCreate() {
        super.onCreate();
        loadCustomerServiceTel();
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

    private void loadCustomerServiceTel() {
        // Takes the first row's lookup_value_code from the cached JSON; an absent cache, an empty
        // row list or any exception during parsing or access, such as a null row list, falls back
        // to useDefaultCustomerServiceTel, so every path ends in either a set or the default call.
        try {
            String tcue = CacheManager.getInstance().getString("CUSTOMER_SERVICE_PHONE");
            Gson gson = new Gson();
            CustomerServiceTelResponse cache = gson.fromJson(tcue, CustomerServiceTelResponse.class);
            if (cache != null && cache.getRows().size() > 0) {
                customerServiceTel.set(cache.getRows().get(0).getLookup_value_code());
            } else {
                useDefaultCustomerServiceTel();
            }

        } catch (Exception e) {
            e.printStackTrace();
            useDefaultCustomerServiceTel();
        }

    }

    /**
     * Without a cached list the number comes from the server's lookup table, as on the other
     * screens: the reply is kept under "CUSTOMER_SERVICE_PHONE" and its first row is shown.
     */
    private void useDefaultCustomerServiceTel() {
        request(VehicleApi.getCustomerServiceTelParams(), new NoToastObserver<CustomerServiceTelResponse>() {
            @Override
            protected void onSuccess(CustomerServiceTelResponse response) {
                CacheManager.getInstance().putString("CUSTOMER_SERVICE_PHONE", new Gson().toJson(response));
                if (response.getRows() != null && response.getRows().size() > 0) {
                    customerServiceTel.set(response.getRows().get(0).getLookup_value_code());
                }
            }
        });
    }

    /**
     * Confirm only leaves the page; it submits nothing.
     */
    public void onConfirm(){
        finish();
    }

    public void openVinSketchMap() {
        startActivity(VinSketchMapActivity.class);
    }

    public void saveEmergencyContact(String name, String tel) {
        // The third argument is passed as an empty string; contactSaved turns false on both failure
        // and error, after the base observer's handling.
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
