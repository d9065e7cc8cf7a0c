/*
 * Backs the account security screen with four BindingCommands built in the constructor, which open
 * the phone, password and security-code pages and an H5 page about the car binding. The
 * security-code command first checks whether a vehicle is bound. If one is, it opens the modify
 * page when a code is already set, and otherwise posts true to secureCodeRequired for the screen
 * to handle. If none is bound, it opens the bind page. onResume refreshes the masked phone number
 * each time the screen returns.
 */
package com.lorrirex.honda.ui.mine.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableField;
import android.os.Bundle;

import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.ui.home.bindverify.BindCarActivity;
import com.lorrirex.honda.ui.mine.ModifyPhoneActivity;
import com.lorrirex.honda.ui.mine.ModifyPwdActivity;
import com.lorrirex.honda.ui.mine.ModifySecureCodeActivity;
import com.lorrirex.honda.utils.LoginHelper;
import com.lorrirex.honda.utils.StringUtils;
import com.lorrirex.honda.utils.binding.BindingCommand;

public class AccountSafeViewModel extends BaseViewModel {
    public MutableLiveData<Boolean> secureCodeRequired;
    /**
     * Stays empty until onResume finds a stored phone of at least 11 characters.
     */
    public final ObservableField<String> maskedPhone;

    public AccountSafeViewModel() {
        secureCodeRequired = new MutableLiveData<>();
        maskedPhone = new ObservableField<>("");

        modifyPhoneAction = () -> {
            startActivity(ModifyPhoneActivity.class);
        };
        modifyPwdAction = () -> {
            startActivity(ModifyPwdActivity.class);
        };
        // Both the verified and the unverified branch lead to the same result, so only the binding
        // check and whether a code is set affect the outcome.
        secureCodeAction = () -> {
            if (LoginHelper.isBindVehicle()) {
                if (LoginHelper.isVerified()) { //已绑定且审核通过
                    if ((LoginHelper.isCmdPswSet())) { //已设置安全码
                        Bundle dat = new Bundle();
                        // The modify page receives secureType 2 under the "secureType" key.
                        dat.putInt("secureType", 2);
                        startActivity(ModifySecureCodeActivity.class, dat);
                    } else {
                        secureCodeRequired.setValue(true);
                    }
                } else {
                    if ((LoginHelper.isCmdPswSet())) { //已设置安全码
                        Bundle dat = new Bundle();
                        dat.putInt("secureType", 2);
                        startActivity(ModifySecureCodeActivity.class, dat);
                    } else {
                        secureCodeRequired.setValue(true);
                    }
                }
            } else {//未绑定，进入绑定页面
                startActivity(BindCarActivity.class);
            }
        };

        // The binding state is read when the command runs, so the page gets bindCarStatus=1 or
        // bindCarStatus=0 for the current moment.
        bindCarStatusAction = () -> openH5Link("39", "bindCarStatus=" + (LoginHelper.isBindVehicle() ? "1" : "0"));
    }

    @Override
    protected void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        String phone = LoginHelper.getUserPhone();
        // A missing phone or one shorter than 11 characters leaves the previous masked value in
        // place.
        if (phone != null && phone.length() >= 11) {
            maskedPhone.set(StringUtils.maskRange(3, 8, phone));
        }
    }

    /**
     * Assigned in the constructor, so they are never null once the view model exists.
     */
    public BindingCommand modifyPhoneAction;
    public BindingCommand modifyPwdAction;
    public BindingCommand secureCodeAction;
    public BindingCommand bindCarStatusAction;

}
