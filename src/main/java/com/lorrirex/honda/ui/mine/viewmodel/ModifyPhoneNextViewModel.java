/*
 * Second step of changing the account phone: it sends an SMS code to the new number, counts down
 * before another code can be requested, and submits the new number with the code. onCreate only
 * fills the masked current phone. The countdown is held in a single Disposable that onDestroy
 * disposes. On success the new number is written into the cached login data and saved before the
 * screen closes.
 */
package com.lorrirex.honda.ui.mine.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.lorrirex.honda.LanyouApp;
import com.lorrirex.honda.R;
import com.lorrirex.honda.api.PhoneApi;
import com.lorrirex.honda.api.UserApi;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.config.AppCache;
import com.lorrirex.honda.model.response.BaseResponse;
import com.lorrirex.honda.model.response.VerificationCodeResponse;
import com.lorrirex.honda.network.DialogObserver;
import com.lorrirex.honda.utils.LoginHelper;
import com.lorrirex.honda.utils.StringUtils;
import com.lorrirex.honda.utils.ToastUtil;
import com.lorrirex.honda.utils.binding.BindingCommand;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ModifyPhoneNextViewModel extends BaseViewModel {
    public final ObservableField<String> maskedPhone = new ObservableField<>("");
    public final ObservableField<String> newPhone = new ObservableField<>("");
    public final ObservableField<String> verificationCode = new ObservableField<>();
    public final ObservableField<String> codeButtonText = new ObservableField<>("获取验证码");
    /**
     * Holds only the latest countdown; starting a new one replaces this reference.
     */
    private Disposable countdownDisposable;
    public ObservableBoolean codeButtonEnabled = new ObservableBoolean(true);

    @Override
    protected void onCreate() {
        super.onCreate();
        String phone = LoginHelper.getUserPhone();
        if (phone != null && phone.length() >= 11) {
            // A phone shorter than 11 characters leaves maskedPhone empty.
            maskedPhone.set(StringUtils.maskRange(3, 8, phone));
        }
    }

    private void startCountdown() {
        // Emits 1 to 60 once per second, starting at once; value n shows "重新获取(60-n)", so the
        // label counts from 59 down to 0, then completion restores the resource text and
        // re-enables the button.
        countdownDisposable = Observable.intervalRange(1, 60, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    if (aLong > 0) {
                        codeButtonText.set("重新获取(" + (60 - aLong) + ")");
                        codeButtonEnabled.set(false);
                    }
                })
                .doOnComplete(() -> {
                    codeButtonText.set(LanyouApp.instance.getResources().getString(R.string.get_verification_code));
                    codeButtonEnabled.set(true);
                })
                .subscribe();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
    }

    public BindingCommand onGetCodeClick = () -> {
        // 判断手机号码是否为空
        if (TextUtils.isEmpty(newPhone.get())) {
            ToastUtil.showToast(R.string.please_input_phone);
            return;
        }
        // 判断手机号码是否只含数字
        if (!TextUtils.isDigitsOnly(newPhone.get().trim())) {
            ToastUtil.showToast(R.string.please_input_correct_phone);
            return;
        }
        // 判断倒计时是否结束
        if (!codeButtonEnabled.get()) return;
        // 发送请求
        request(UserApi.sendValiCodeParams(newPhone.get(), ""), new DialogObserver<VerificationCodeResponse>() {
            @Override
            protected void onSuccess(VerificationCodeResponse data) {
                // A code returned by the server is prefilled; the countdown starts whether or not
                // a code came back.
                if (!TextUtils.isEmpty(data.valicode)) {
                    verificationCode.set(data.valicode);
                }
                codeButtonEnabled.set(false);
                ToastUtil.showToast(R.string.please_check_verification_code);
                startCountdown();
            }

            @Override
            protected void onFailure(VerificationCodeResponse response, JsonObject failedObject) {
                super.onFailure(response, failedObject);
                codeButtonEnabled.set(true);
            }
        });
    };

    // 提交新手机号
    public void submit() {
        // Checks stop at the first failure, in the order empty phone, empty code, then a length of
        // exactly 11.
        if (TextUtils.isEmpty(newPhone.get())) {
            ToastUtil.showToast(R.string.please_input_phone);
            return;
        } else if (TextUtils.isEmpty(verificationCode.get())){
            ToastUtil.showToast(R.string.please_input_verification_code);
            return;
        } else if (newPhone.get().length() != 11){
            ToastUtil.showToast(R.string.please_input_correct_phone);
            return;
        } else {
            request(PhoneApi.updatePhoneNoParams(LoginHelper.getUserId(), newPhone.get(), verificationCode.get()), new DialogObserver<BaseResponse>() {
                @Override
                protected void onSuccess(BaseResponse data) {
                    // Updates the in-memory login data and persists it so the cached user phone
                    // matches the new number after this screen closes.
                    AppCache.cacheBean.loginResponse.user.userPhone = newPhone.get();
                    AppCache.cacheBean.saveCache();
                    finish();
                }
            });
        }
    }
}
