/*
 * Loads the stored emergency contact, masks its name and phone for display, and offers a command
 * that opens the edit screen. The request uses NoToastObserver, and only a response with rows
 * updates the fields. A blank name, or a phone shorter than 11 characters, leaves the field
 * unchanged.
 */
package com.lorrirex.honda.ui.mine.viewmodel;

import android.databinding.ObservableField;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorrirex.honda.api.VehicleApi;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.model.response.EmergencyContactResponse;
import com.lorrirex.honda.network.NoToastObserver;
import com.lorrirex.honda.ui.mine.ModifyEmergencyContactActivity;
import com.lorrirex.honda.utils.StringUtils;
import com.lorrirex.honda.utils.binding.BindingCommand;

public class EmergencyContactViewModel extends BaseViewModel {
    public ObservableField<String> contactName = new ObservableField<>();
    public ObservableField<String> contactPhone = new ObservableField<>();

    public void loadContact() {
        request(VehicleApi.getContactParams(), new NoToastObserver<EmergencyContactResponse>() {
            @Override
            protected void onSuccess(EmergencyContactResponse data) {
                if (data != null && data.getRows() != null) {
                    String name = data.getRows().getIce_name();
                    if (!TextUtils.isEmpty(name)) {
                        // Passes the range from 1 to the name's length to maskRange, so the range
                        // always spans the whole name after its first index.
                        contactName.set(StringUtils.maskRange(1,name.length(),name));
                    }
                    String phone = data.getRows().getIce_tel();
                    // A missing phone, or one shorter than 11 characters, leaves contactPhone
                    // unchanged.
                    if (!TextUtils.isEmpty(phone) && phone.length() >= 11) {
                        contactPhone.set(StringUtils.maskRange(3, 8, phone));
                    }
                }
            }
        });
    }

    public BindingCommand editContactAction = () -> {
        // Opens the edit screen with an empty Bundle and request code 264.
        startActivityForResult(ModifyEmergencyContactActivity.class, new Bundle(), 264);
    };
}
