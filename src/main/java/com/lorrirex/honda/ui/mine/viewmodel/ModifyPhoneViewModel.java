/*
 * Verifies the account password before the phone number can be changed. onResume reloads and masks
 * the current phone on every resume, and verifyPassword sends the typed password with the user id
 * and that phone. Only a successful check opens ModifyPhoneNextActivity, and this screen finishes
 * so going back skips it.
 */
package com.lorrirex.honda.ui.mine.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.lorrirex.honda.R;
import com.lorrirex.honda.api.PhoneApi;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.network.DialogObserver;
import com.lorrirex.honda.ui.mine.ModifyPhoneNextActivity;
import com.lorrirex.honda.utils.LoginHelper;
import com.lorrirex.honda.utils.StringUtils;
import com.lorrirex.honda.utils.ToastUtil;

/**
 * First step of changing the phone number. The names are the ones activity_modify_phone's binding
 * reads: maskedPhone is the masked current phone, password the password typed two-way into
 * etPassword, and onTogglePasswordClick (the eye icon) switches the password between hidden and
 * shown.
 */
public class ModifyPhoneViewModel extends BaseViewModel {
    public final ObservableField<String> password = new ObservableField<>("");
    public final ObservableField<String> maskedPhone = new ObservableField<>("");
    public ObservableBoolean passwordVisible = new ObservableBoolean(false);
    /**
     * Set in onResume and sent in the verification request; it stays "" until the first resume.
     */
    String userPhone = "";

    @Override
    protected void onResume() {
        super.onResume();
        userPhone = LoginHelper.getUserPhone();
        if (userPhone != null && userPhone.length() >= 11) {
            maskedPhone.set(StringUtils.maskRange(3, 8, userPhone));
        }
    }

    public void onTogglePasswordClick() {
        passwordVisible.set(!passwordVisible.get());
    }

    public void verifyPassword() {
        // Empty input and input shorter than 6 characters are rejected before any request is made.
        if (TextUtils.isEmpty(password.get())) {
            ToastUtil.showToast(R.string.please_input_pwd);
            return;
        } else if (password.get().length() < 6) {
            ToastUtil.showToast(R.string.please_input_pwd_more_than_6);
            return;
        } else {
            request(PhoneApi.valiPswByPhoneParams(LoginHelper.getUserId(), userPhone, password.get()), new DialogObserver<JsonObject>() {
                @Override
                protected void onSuccess(JsonObject data) {
                    startActivity(ModifyPhoneNextActivity.class);
                    finish();
                }
            });

        }

    }
}
