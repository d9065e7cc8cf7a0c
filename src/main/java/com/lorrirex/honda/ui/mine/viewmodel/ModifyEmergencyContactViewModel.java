/*
 * Edits the emergency contact, with an SMS code sent to the account owner's phone rather than to
 * the contact's number. onCreate reads that owner phone, builds the hint text and creates the
 * disposable container the countdown needs, so it must run before any code request. codeClick asks
 * for a code and starts a countdown that keeps the button disabled; submitClick validates name,
 * phone and code, posts them and raises saveSuccess on success. onInputChanged enables the submit
 * button only while all three inputs are non-empty, and onDestroy clears the countdown.
 */
package com.lorrirex.honda.ui.mine.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.Editable;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.lorrirex.honda.LanyouApp;
import com.lorrirex.honda.R;
import com.lorrirex.honda.api.UserApi;
import com.lorrirex.honda.api.VehicleApi;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.model.response.EmergencyContactResponse;
import com.lorrirex.honda.model.response.VerificationCodeResponse;
import com.lorrirex.honda.network.DialogObserver;
import com.lorrirex.honda.utils.ObservableValue;
import com.lorrirex.honda.utils.LoginHelper;
import com.lorrirex.honda.utils.StringUtils;
import com.lorrirex.honda.utils.ToastUtil;
import com.lorrirex.honda.utils.binding.BindingCommand;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ModifyEmergencyContactViewModel extends BaseViewModel {
    public ObservableField<String> tip = new ObservableField<>();
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> phone = new ObservableField<>();
    public ObservableField<String> verifyCode = new ObservableField<>();

    public ObservableField<String> codeButtonText = new ObservableField<>(
            LanyouApp.instance.getResources().getString(R.string.get_verification_code)
    );
    public ObservableBoolean codeEnabled = new ObservableBoolean(true);
    public ObservableBoolean submitEnabled = new ObservableBoolean(false);
    public ObservableField<String> submitText = new ObservableField<>("提交");
    public ObservableValue<Boolean> saveSuccess = new ObservableValue<>();

    /**
     * Owner phone, read once in onCreate; codes are always requested for this number.
     */
    private String masterPhone;
    private CompositeDisposable compositeDisposable;

    @Override
    protected void onCreate() {
        super.onCreate();
        masterPhone = LoginHelper.getUserPhone();
        // Only a value of at least 11 characters is masked into the hint; a shorter or empty value
        // gives the hint with an empty slot.
        if (!TextUtils.isEmpty(masterPhone) && masterPhone.length() >= 11) {
            tip.set(String.format(LanyouApp.instance.getResources().getString(R.string.send_message_to_master_phone),
                    StringUtils.maskRange(3, 8, masterPhone)));
        } else {
            tip.set(String.format(LanyouApp.instance.getResources().getString(R.string.send_message_to_master_phone), ""));
        }
        // startCountdown adds to this container, so it must exist before a code is requested.
        compositeDisposable = new CompositeDisposable();
    }

    public BindingCommand codeClick = () -> {
        // Without an owner phone no request is sent.
        if (TextUtils.isEmpty(masterPhone)) {
            ToastUtil.showToast("获取不到车主手机号");
            return;
        }
        requestVerificationCode();
    };

    public BindingCommand submitClick = () -> {
        if (validateInput()) {
            submit();
        }
    };

    /**
     * Every check runs even after one fails, so one click can queue several toasts; the phone must
     * be exactly 11 characters.
     */
    private boolean validateInput() {
        boolean isValid = true;
        if (TextUtils.isEmpty(name.get())) {
            ToastUtil.showToast(R.string.please_fill_contact_name);
            isValid = false;
        }
        if (TextUtils.isEmpty(phone.get())) {
            ToastUtil.showToast(R.string.please_fill_contact_phone);
            isValid = false;
        } else if (phone.get().length() != 11) {
            ToastUtil.showToast(R.string.please_input_correct_phone);
            isValid = false;
        }
        if (TextUtils.isEmpty(verifyCode.get())) {
            ToastUtil.showToast(R.string.please_input_verification_code);
            isValid = false;
        }
        return isValid;
    }

    public void submit() {
        request(VehicleApi.updateContactParams(
                name.get(), phone.get(), verifyCode.get()), new DialogObserver<EmergencyContactResponse>() {
            @Override
            protected void onSuccess(EmergencyContactResponse data) {
                saveSuccess.setValue(true);
            }
        });
    }

    private void requestVerificationCode() {
        request(UserApi.sendValiCodeParams(masterPhone, ""), new DialogObserver<VerificationCodeResponse>() {
            @Override
            protected void onSuccess(VerificationCodeResponse data) {
                // On a non-null reply the button is disabled, any code in the reply is prefilled
                // into verifyCode, and the countdown starts; a null reply re-enables the button.
                if (data != null) {
                    codeEnabled.set(false);
                    String code = data.valicode;
                    if (!TextUtils.isEmpty(code)) {
                        verifyCode.set(code);
                    }
                    ToastUtil.showToast(R.string.please_check_verification_code);
                    startCountdown();
                } else {
                    codeEnabled.set(true);
                }
            }

            @Override
            protected void onFailure(VerificationCodeResponse response, JsonObject failedObject) {
                super.onFailure(response, failedObject);
                // Re-enabled so the user can retry after a failed request.
                codeEnabled.set(true);
            }
        });
    }

    private void startCountdown() {
        // Emits 1 through 60, the first at once and then one per second, so the label runs from
        // "重新获取(59)" at value 1 to "重新获取(0)" at value 60, about 59 seconds later; completion then
        // restores the default text and re-enables the button.
        Disposable disposable = Observable.intervalRange(1, 60, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    if (aLong > 0) {
                        codeButtonText.set("重新获取(" + (60 - aLong) + ")");
                        codeEnabled.set(false);
                    }
                })
                .doOnComplete(() -> {
                    codeButtonText.set(LanyouApp.instance.getResources().getString(R.string.get_verification_code));
                    codeEnabled.set(true);
                })
                .subscribe();
        // Kept in the container so onDestroy can stop it and no tick updates the fields after the
        // screen is gone.
        compositeDisposable.add(disposable);
    }

    /**
     * Only emptiness is checked here; the 11-character phone rule is applied by validateInput on
     * submit. The Editable argument is not read.
     */
    public void onInputChanged(Editable s) {
        if (!TextUtils.isEmpty(name.get()) &&
                !TextUtils.isEmpty(phone.get()) &&
                !TextUtils.isEmpty(verifyCode.get())) {
            submitEnabled.set(true);
        } else {
            submitEnabled.set(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (compositeDisposable != null) {
            // clear disposes any running countdown while leaving the container usable.
            compositeDisposable.clear();
        }
    }
}
