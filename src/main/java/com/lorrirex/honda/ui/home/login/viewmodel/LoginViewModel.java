/*
 * Backs one screen that switches between login and registration through mode, sharing the phone
 * field and keeping a separate password, code, code-button label, visibility flag and enabled flag
 * for each mode. Commands validate fields in a fixed order, then call the login, register or
 * send-code endpoints through request with a DialogObserver. Success stores the LoginResponse in
 * AppCache, writes the user name to the long-lived cache so the next onCreate prefills it, and
 * moves to the main or register-success screen. Failed logins can reveal the code row or publish
 * field errors, and every code countdown is collected in a CompositeDisposable that onDestroy
 * disposes.
 */
package com.lorrirex.honda.ui.home.login.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.Editable;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.lorrirex.commonmodule.bus.CacheManager;
import com.lorrirex.honda.LanyouApp;
import com.lorrirex.honda.R;
import com.lorrirex.honda.api.UserApi;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.config.AppCache;
import com.lorrirex.honda.model.bean.LongCacheBean;
import com.lorrirex.honda.model.response.LoginResponse;
import com.lorrirex.honda.model.response.VerificationCodeResponse;
import com.lorrirex.honda.network.DialogObserver;
import com.lorrirex.honda.ui.MainActivity;
import com.lorrirex.honda.ui.home.login.ForgetPwdActivity;
import com.lorrirex.honda.ui.home.login.RegisterSuccessActivity;
import com.lorrirex.honda.utils.ObservableValue;
import com.lorrirex.honda.utils.StringValidator;
import com.lorrirex.honda.utils.ToastUtil;
import com.lorrirex.honda.utils.binding.BindingCommand;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class LoginViewModel extends BaseViewModel {

    /**
     * The two values mode takes; every mode-dependent branch compares against these two, so any
     * other value would match no branch and do nothing.
     */
    private static int MODE_REGISTER = 1;
    private static int MODE_LOGIN = 0;

    /**
     * Created in onCreate; holds each countdown subscription started by startCountdown.
     */
    private CompositeDisposable disposables;
    /**
     * Loaded in onCreate; login writes the new user name into this same instance and puts it back
     * into CacheManager.
     */
    private LongCacheBean cachedUser;

    /**
     * The screen starts in login mode.
     */
    public ObservableInt mode = new ObservableInt(MODE_LOGIN);

    public ObservableField<String> phone = new ObservableField<>("");
    public ObservableField<String> password = new ObservableField<>("");
    public ObservableField<String> verificationCode = new ObservableField<>("");
    public ObservableField<String> loginCodeButtonText = new ObservableField<>(LanyouApp.instance.getResources().getString(R.string.get_verification_code));
    public ObservableBoolean loginPasswordVisible = new ObservableBoolean(false);
    public ObservableBoolean loginCodeEnabled = new ObservableBoolean(true);

    /**
     * Starts off since the fields start empty; recomputed by onInputChanged while in login mode.
     */
    public ObservableBoolean loginButtonEnabled = new ObservableBoolean(false);

    public ObservableField<String> registerPassword = new ObservableField<>("");
    public ObservableField<String> registerVerificationCode = new ObservableField<>("");
    public ObservableField<String> registerCodeButtonText = new ObservableField<>(LanyouApp.instance.getResources().getString(R.string.get_verification_code));
    public ObservableBoolean registerPasswordVisible = new ObservableBoolean(false);
    public ObservableBoolean registerCodeEnabled = new ObservableBoolean(true);
    public ObservableBoolean registerButtonEnabled = new ObservableBoolean(false);

    /**
     * Checked only in registerClick; the register button state does not look at it.
     */
    public ObservableBoolean agreementChecked = new ObservableBoolean(false);


    // shows the SMS code row of the login form (set after a 3001/3002 login result)
    public ObservableBoolean needsVerificationCode = new ObservableBoolean(false);

    @Override
    protected void onCreate() {
        super.onCreate();
        // disposables must exist before startCountdown adds to it; the cached userName prefills
        // phone, so the account that last logged in or registered appears in the field.
        disposables = new CompositeDisposable();
        cachedUser = CacheManager.getInstance().getBean(LongCacheBean.class);
        phone.set(cachedUser.userName);
    }

    /**
     * Set from the server msg when login fails with result 3003 or 3004 respectively.
     */
    public ObservableValue<String> accountError = new ObservableValue<>("");
    public ObservableValue<String> verificationError = new ObservableValue<>("");



    public BindingCommand sendCodeClick = () -> {
        if (!isPhoneValid()) {
            return;
        }

        // The code type sent depends on the mode: "addAccount" for login, "regist" for
        // registration.
        if (mode.get() == MODE_LOGIN) {
            requestVerificationCode("addAccount");
        } else if (mode.get() == MODE_REGISTER) {
            requestVerificationCode("regist");
        }
    };

    public BindingCommand onSkipClick = () -> {
        // Sets isExperience to 1 and saves the cache before posting the page event and opening
        // MainActivity, with no login data stored.
        AppCache.cacheBean.isExperience=1;
        AppCache.cacheBean.saveCache();
        MainActivity.pageEvents.setValue("Order_Finish");
        startActivity(MainActivity.class);
        finish();
    };

    /**
     * Opens the forgot-password screen without finishing this one, so back returns here.
     */
    public BindingCommand forgotPasswordClick = () -> startActivity(ForgetPwdActivity.class);

    public BindingCommand loginClick = new BindingCommand() {

        @Override
        public void execute() {
            if (!isPhoneValid()) {
                return;
            }

            if (!isPasswordValid(password.get())) {
                return;
            }

            // The code is demanded only after a failed login has set needsVerificationCode;
            // otherwise an empty code passes and is still sent.
            if (needsVerificationCode.get() && TextUtils.isEmpty(verificationCode.get())) {
                ToastUtil.showToast(R.string.please_input_verification_code);
                return;
            }

            login();
        }
    };

    public BindingCommand registerClick = new BindingCommand() {

        @Override
        public void execute() {
            // Order: phone, code present, agreement checked, password rules; a bad password is
            // reported only once the agreement box is ticked.
            if (!isPhoneValid()) {
                return;
            }

            if (TextUtils.isEmpty(registerVerificationCode.get())) {
                ToastUtil.showToast(R.string.please_input_verification_code);
                return;
            }

            if (!agreementChecked.get()) {
                ToastUtil.showToast(R.string.please_agree_agreement_first);
                return;
            }

            if (!isPasswordValid(registerPassword.get())) {
                return;
            }

            register();
        }
    };

    /**
     * Only the current mode's flag flips, so each form keeps its own visibility across mode
     * switches.
     */
    public void onTogglePasswordVisibility() {
        if (mode.get() == MODE_LOGIN) {
            loginPasswordVisible.set(!loginPasswordVisible.get());
        } else if (mode.get() == MODE_REGISTER) {
            registerPasswordVisible.set(!registerPasswordVisible.get());
        }
    }

    /**
     * Only the current mode's button is recomputed; the other mode's button keeps its last state
     * until a field is edited while that mode is active.
     */
    public void onInputChanged(Editable editable) {
        if (mode.get() == MODE_LOGIN) {
            updateLoginButtonState();
        } else if (mode.get() == MODE_REGISTER) {
            updateRegisterButtonState();
        }
    }

    private void updateLoginButtonState() {
        // once a verification code is required, it must be filled in as well
        if (needsVerificationCode.get()) {
            if (!TextUtils.isEmpty(phone.get()) && !TextUtils.isEmpty(password.get()) && !TextUtils.isEmpty(verificationCode.get())) {
                loginButtonEnabled.set(true);
            } else {
                loginButtonEnabled.set(false);
            }
        } else {
            if (!TextUtils.isEmpty(phone.get()) && !TextUtils.isEmpty(password.get())) {
                loginButtonEnabled.set(true);
            } else {
                loginButtonEnabled.set(false);
            }
        }
    }

    /**
     * All three fields must be non-empty; the agreement box is left to registerClick.
     */
    public void updateRegisterButtonState() {
        if (!TextUtils.isEmpty(phone.get()) && !TextUtils.isEmpty(registerPassword.get()) && !TextUtils.isEmpty(registerVerificationCode.get())) {
            registerButtonEnabled.set(true);
        } else {
            registerButtonEnabled.set(false);
        }
    }

    private void login() {
        // The code is sent whether or not it is required, as whatever the field holds, which is
        // empty unless filled in or prefilled.
        Map<String, Object> params = UserApi.loginParams(phone.get(), password.get(), verificationCode.get(),"VENUCIA_1");
        request(params, new DialogObserver<LoginResponse>() {

            @Override
            protected void onSuccess(LoginResponse loginResponse) {
                // The response is saved before navigation so the following screens can read it
                // from AppCache.
                AppCache.cacheBean.loginResponse = loginResponse;
                AppCache.cacheBean.saveCache();

                // Stores the server's user name, not the typed phone, so that value is what
                // onCreate prefills next time.
                cachedUser.userName = loginResponse.user.userName;
                CacheManager.getInstance().putBean(cachedUser);

                MainActivity.pageEvents.setValue("Order_Finish");
                startActivity(MainActivity.class);
                finish();
            }

            @Override
            protected void onFailure(LoginResponse baseResponse, JsonObject json) {
                super.onFailure(baseResponse, json);

                // Results are compared as strings: 3001 or 3002 reveals the code row, 3003 and
                // 3004 route msg to the account and code error fields, and any other result gets
                // only the super handling. Turning on needsVerificationCode does not recompute
                // loginButtonEnabled until the next input change.
                if ("3001".equals(baseResponse.result) || "3002".equals(baseResponse.result)) {
                    needsVerificationCode.set(true);
                }else if ("3003".equals(baseResponse.result)) {
                    accountError.setValue(baseResponse.msg);
                }else if ("3004".equals(baseResponse.result)){
                    verificationError.setValue(baseResponse.msg);

                }

            }

        });
    }


    private boolean isPhoneValid() {
        if (TextUtils.isEmpty(phone.get())) {
            ToastUtil.showToast(R.string.please_input_phone);
            return false;
        }
        // Only the length is checked: exactly 11 characters.
        if (phone.get().length() != 11) {
            ToastUtil.showToast(R.string.please_input_correct_phone);
            return false;
        }
        return true;
    }

    private void verifyRegisterCode() {
        // Checks the registration code with the server and, on success, reruns the password rules
        // before register; a bad password shows its toast and stops there.
        Map<String, Object> params = UserApi.judgeValiCodeParams(phone.get(), registerVerificationCode.get());
        request(params, new DialogObserver<JsonObject>() {

            @Override
            protected void onSuccess(JsonObject jsonObject) {
                if (isPasswordValid(registerPassword.get())) {
                    register();
                }
            }
        });
    }

    /**
     * Takes the password as a parameter so both forms share the rules: non-empty, at least 6
     * characters, then StringValidator; for example "abc12" fails on length.
     */
    private boolean isPasswordValid(String pwd) {
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.showToast(R.string.please_input_pwd);
            return false;
        }
        if (pwd.length() < 6) {
            ToastUtil.showToast(R.string.please_input_pwd_more_than_6);
            return false;
        }

        if (!StringValidator.isAlphanumericWithDigitAndLetter(pwd)) {
            ToastUtil.showToast(R.string.pwd_wrong);
            return false;
        }
        return true;
    }

    private void register() {
        Map<String, Object> params = UserApi.registerParams(registerPassword.get(), phone.get(), registerVerificationCode.get());
        request(params, new DialogObserver<LoginResponse>() {

            @Override
            protected void onSuccess(LoginResponse loginResponse) {
                AppCache.cacheBean.loginResponse = loginResponse;
                AppCache.cacheBean.saveCache();

                // Reads a fresh LongCacheBean from CacheManager rather than the cachedUser field,
                // then stores the new user name back.
                LongCacheBean cachedUser = CacheManager.getInstance().getBean(LongCacheBean.class);
                cachedUser.userName = loginResponse.user.userName;
                CacheManager.getInstance().putBean(cachedUser);

                MainActivity.pageEvents.setValue("Order_Finish");
                // Unlike login, registration lands on RegisterSuccessActivity, though it first
                // posts the same page event to MainActivity.
                startActivity(RegisterSuccessActivity.class);
                finish();
            }

        });
    }

    private void requestVerificationCode(String type) {
        Map<String, Object> params = UserApi.sendValiCodeParams(phone.get(), type);
        request(params, new DialogObserver<VerificationCodeResponse>() {

            @Override
            protected void onSuccess(VerificationCodeResponse verificationCodeResponse) {
                // mode is read when the response arrives, so the flags and code field of whichever
                // mode is active at that moment are updated.
                if (verificationCodeResponse != null) {
                    if (mode.get() == MODE_LOGIN) {
                        loginCodeEnabled.set(false);
                    } else if (mode.get() == MODE_REGISTER) {
                        registerCodeEnabled.set(false);
                    }

                    String valiCode = verificationCodeResponse.valicode;

                    // A non-empty code in the response prefills the current mode's code field.
                    if (!TextUtils.isEmpty(valiCode)) {
                        if (mode.get() == MODE_LOGIN) {
                            verificationCode.set(valiCode);
                        } else if (mode.get() == MODE_REGISTER) {
                            registerVerificationCode.set(valiCode);
                        }
                    }

                    ToastUtil.showToast(R.string.please_check_verification_code);

                    startCountdown();
                } else {
                    // A null body re-enables the current mode's code button.
                    if (mode.get() == MODE_LOGIN) {
                        loginCodeEnabled.set(true);
                    } else if (mode.get() == MODE_REGISTER) {
                        registerCodeEnabled.set(true);
                    }
                }
            }

            @Override
            protected void onFailure(VerificationCodeResponse verificationCodeResponse, JsonObject json) {
                super.onFailure(verificationCodeResponse, json);
                // After super's default handling, the current mode's code button is re-enabled for
                // a retry.
                if (mode.get() == MODE_LOGIN) {
                    loginCodeEnabled.set(true);
                } else if (mode.get() == MODE_REGISTER) {
                    registerCodeEnabled.set(true);
                }
            }
        });
    }

    // 60-second countdown before the code can be requested again
    private void startCountdown() {
        // The mode is captured now so that switching forms during the countdown still updates the
        // label and flag of the form that asked for the code.
        final int countdownMode = mode.get();
        // Emits 1 to 60, the first at once and then every second, so the label runs from 59 down
        // to 0 over 59 seconds before completion restores the text and enables the button; ticks
        // come from the io scheduler and are delivered on the main thread.
        Disposable disposable = Observable.intervalRange(1, 60, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    if (aLong > 0) {
                        if (countdownMode == MODE_LOGIN) {
                            loginCodeButtonText.set("重新获取(" + (60 - aLong) + ")");
                            loginCodeEnabled.set(false);
                        } else if (countdownMode == MODE_REGISTER) {
                            registerCodeButtonText.set("重新获取(" + (60 - aLong) + ")");
                            registerCodeEnabled.set(false);
                        }
                    }
                })
                .doOnComplete(() -> {
                    if (countdownMode == MODE_LOGIN) {
                        loginCodeButtonText.set(LanyouApp.instance.getResources().getString(R.string.get_verification_code));
                        loginCodeEnabled.set(true);
                    } else if (countdownMode == MODE_REGISTER) {
                        registerCodeButtonText.set(LanyouApp.instance.getResources().getString(R.string.get_verification_code));
                        registerCodeEnabled.set(true);
                    }
                }).subscribe();
        // Each countdown is kept in the composite so onDestroy stops all of them, including one
        // running per mode.
        disposables.add(disposable);
    }

    /**
     * Both links pass a fixed id to the base openH5Link: "8" here and "38" for the privacy policy.
     */
    public BindingCommand userAgreementClick = new BindingCommand() {
        @Override
        public void execute() {
            openH5Link("8");
        }
    };

    public BindingCommand privacyPolicyClick = new BindingCommand() {

        @Override
        public void execute() {
            openH5Link("38");
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // disposables is created only in onCreate, hence the null check; disposing the composite
        // cancels every running countdown.
        if (disposables!=null){
            disposables.dispose();
        }
    }
}
