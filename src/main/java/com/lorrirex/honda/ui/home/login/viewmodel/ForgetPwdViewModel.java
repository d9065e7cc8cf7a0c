/*
 * Drives the forgot-password form: phone, new password and code are two-way bound fields,
 * afterTextChanged keeps submit enabled only while all three are non-empty, and two commands
 * validate before calling the server. Requesting a code sends the phone with the "addAccount"
 * type, may prefill the code from the response and starts a countdown that keeps the get-code
 * button disabled. Submitting sends phone, password and code and, on success, sets an OK result
 * and finishes. The countdown subscription is held in a field so onDestroy can stop it.
 */
package com.lorrirex.honda.ui.home.login.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.Editable;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.lorrirex.honda.LanyouApp;
import com.lorrirex.honda.R;
import com.lorrirex.honda.api.PasswordApi;
import com.lorrirex.honda.api.UserApi;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.model.response.BaseResponse;
import com.lorrirex.honda.model.response.VerificationCodeResponse;
import com.lorrirex.honda.network.DialogObserver;
import com.lorrirex.honda.utils.StringValidator;
import com.lorrirex.honda.utils.ToastUtil;
import com.lorrirex.honda.utils.binding.BindingCommand;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ForgetPwdViewModel extends BaseViewModel {

    /**
     * Inputs start as empty strings, not null, so the isEmpty checks and length calls below work
     * from the first click.
     */
    public ObservableField<String> phone = new ObservableField<>("");
    public ObservableField<String> pwd = new ObservableField<>("");
    public ObservableField<String> code = new ObservableField<>("");
    // The binding's tvGetCode (text, enabled, command: codeButtonText/codeButtonEnabled/
    // sendCodeClick) is the get-code button beside the code field, the only button whose text is
    // bound (the countdown); its tvSubmit (submitEnabled/submitClick) is the bottom submit button.
    public ObservableField<String> codeButtonText = new ObservableField<>(LanyouApp.instance.getResources().getString(R.string.get_verification_code));
    /**
     * Flipped by onTogglePasswordVisibility; the password starts hidden.
     */
    public ObservableBoolean passwordVisible = new ObservableBoolean(false);

    /**
     * Turned off once a code is sent, and back on when the countdown completes, the response is
     * null or the request fails.
     */
    public ObservableBoolean codeButtonEnabled = new ObservableBoolean(true);

    /**
     * Starts off because all three fields start empty; only afterTextChanged recalculates it.
     */
    public ObservableBoolean submitEnabled=new ObservableBoolean(false);

    /**
     * Ignores the Editable it receives and reads the three bound fields, so the same handler
     * serves edits to any of them.
     */
    public void afterTextChanged(Editable editable) {
        if (!TextUtils.isEmpty(phone.get())&&!TextUtils.isEmpty(pwd.get())&&!TextUtils.isEmpty(code.get())){
            submitEnabled.set(true);
        }else {
            submitEnabled.set(false);
        }
    }

    public BindingCommand sendCodeClick = new BindingCommand() {

        @Override
        public void execute() {
            // An invalid phone stops here after isPhoneValid has already shown its toast.
            if (!isPhoneValid()) {
                return;
            }
            requestVerificationCode();
        }

    };

    public BindingCommand submitClick = new BindingCommand() {

        @Override
        public void execute() {

            // Checks run phone, then code, then password, and only the first failure's toast is
            // shown.
            if (!isPhoneValid()) {
                return;
            }

            if (TextUtils.isEmpty(code.get())) {
                ToastUtil.showToast(R.string.please_input_verification_code);
                return;
            }

            if (!isPasswordValid()) {
                return;
            }

            resetPassword();
        }
    };

    public void onBackClick() {
        finish();
    }

    public void onTogglePasswordVisibility() {
        passwordVisible.set(!passwordVisible.get());
    }

    private void resetPassword() {
        // Parameters are read at click time, after validation, so they are the values that were
        // checked.
        Map<String, Object> params = PasswordApi.resetPasswordParams(phone.get(),
                pwd.get(), code.get());
        request(params, new DialogObserver<BaseResponse>() {

            @Override
            protected void onSuccess(BaseResponse baseResponse) {
                ToastUtil.showToast("修改成功");
                // The result is set before finish so it is in place when the screen closes.
                setResultOk();
                finish();
            }

        });
    }

    /**
     * Rules in order: non-empty, at least 6 characters, then StringValidator; for example "abc12"
     * stops at the length check with the more-than-6 toast.
     */
    private boolean isPasswordValid() {
        if (TextUtils.isEmpty(pwd.get())) {
            ToastUtil.showToast(R.string.please_input_pwd);
            return false;
        }
        if (pwd.get().length() < 6) {
            ToastUtil.showToast(R.string.please_input_pwd_more_than_6);
            return false;
        }

        if (!StringValidator.isAlphanumericWithDigitAndLetter(pwd.get())) {
            ToastUtil.showToast(R.string.pwd_wrong);
            return false;
        }
        return true;
    }

    private boolean isPhoneValid() {
        if (TextUtils.isEmpty(phone.get())) {
            ToastUtil.showToast(R.string.please_input_phone);
            return false;
        }
        // Only the length is checked, exactly 11 characters; a 10-character entry shows the
        // correct-phone toast.
        if (phone.get().length() != 11) {
            ToastUtil.showToast(R.string.please_input_correct_phone);
            return false;
        }
        return true;
    }

    private void requestVerificationCode() {
        Map<String, Object> params = UserApi.sendValiCodeParams(phone.get(), "addAccount");
        request(params, new DialogObserver<VerificationCodeResponse>() {

            @Override
            protected void onSuccess(VerificationCodeResponse verificationCodeResponse) {
                // A null body re-enables the button so the user can ask again.
                if (verificationCodeResponse != null) {

                    codeButtonEnabled.set(false);

                    String valiCode = verificationCodeResponse.valicode;

                    // When the response carries the code it is written into the code field, so the
                    // user does not have to type it.
                    if (!TextUtils.isEmpty(valiCode)) {
                        code.set(valiCode);
                    }

                    ToastUtil.showToast(R.string.please_check_verification_code);

                    startCountdown();
                } else {
                    codeButtonEnabled.set(true);
                }
            }

            @Override
            protected void onFailure(VerificationCodeResponse verificationCodeResponse, JsonObject json) {
                // super runs the observer's default failure handling first; the button is then
                // re-enabled for another try.
                super.onFailure(verificationCodeResponse, json);
                codeButtonEnabled.set(true);
            }

        });
    }

    private Disposable disposable;

    // 60-second countdown before the code can be requested again
    private void startCountdown() {
        // intervalRange emits 1 to 60, the first at once and then one per second, so the label
        // reads 59 at the start and 0 after 59 seconds; completion then restores the original text
        // and enables the button. Ticks come from the io scheduler but are delivered on the main
        // thread, where the bound fields are written.
        disposable = Observable.intervalRange(1, 60, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    if (aLong > 0) {
                        codeButtonText.set("重新获取(" + (60 - aLong) + ")");
                        codeButtonEnabled.set(false);
                    }
                })
                .doOnComplete(() -> {
                    codeButtonText.set(LanyouApp.instance.getResources().getString(R.string.get_verification_code));
                    codeButtonEnabled.set(true);
                }).subscribe();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // disposable stays null until a code has been sent, hence the check; disposing stops
        // pending ticks from writing to the fields after destruction.
        if (disposable != null){
            disposable.dispose();
        }
    }
}
