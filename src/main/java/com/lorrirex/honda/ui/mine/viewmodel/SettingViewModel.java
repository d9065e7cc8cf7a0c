/*
 * Backs the settings screen. The account, emergency contact and fingerprint taps are refused with
 * a toast in experience mode. Otherwise they route by login or vehicle binding, or raise an event
 * for the screen. The fingerprint switch starts from the local flag and flips only after the
 * server accepts the new value. The logout tap only posts a bus event. The requests live in logout
 * and logoutExperience, and both end in clearLoginState.
 */
package com.lorrirex.honda.ui.mine.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.view.View;

import com.google.gson.JsonObject;
import com.lorrirex.commonmodule.bus.LiveEventBus;
import com.lorrirex.honda.R;
import com.lorrirex.honda.api.UserApi;
import com.lorrirex.honda.api.VehicleApi;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.model.response.BaseResponse;
import com.lorrirex.honda.network.DialogObserver;
import com.lorrirex.honda.ui.home.bindverify.BindCarActivity;
import com.lorrirex.honda.ui.home.login.LoginActivity;
import com.lorrirex.honda.ui.mine.AccountSafeActivity;
import com.lorrirex.honda.ui.mine.EmergencyContactActivity;
import com.lorrirex.honda.utils.ToastUtil;
import com.lorrirex.honda.utils.LoginHelper;
import com.lorrirex.honda.utils.binding.BindingCommand;

public class SettingViewModel extends BaseViewModel {
    /**
     * Request code the screen can match when the emergency contact screen returns a result.
     */
    public static final int REQUEST_CODE_EMERGENCY = 0x01;

    public final ObservableBoolean fingerprintOpen = new ObservableBoolean();
    /**
     * Starts hidden. Nothing in this class changes it.
     */
    public final ObservableInt fingerprintRowVisibility = new ObservableInt(View.GONE);
    public final ObservableField<String> label = new ObservableField<>();

    public MutableLiveData<Boolean> fingerprintClickEvent = new MutableLiveData<>();

    public BindingCommand onAccountSafeClick = () -> {
        // Three of these commands check experience mode first: account safety, emergency contact
        // and fingerprint. The logout command does not.
        if (LoginHelper.isExperienceMode()) {
            ToastUtil.showToast(R.string.can_not_use_in_experience);
            return;
        }
        // A user who is not logged in is sent to login with a toast instead of the account safety
        // screen.
        if (!LoginHelper.isLoggedIn()) {
            ToastUtil.showToast(R.string.please_login_first);
            startActivity(LoginActivity.class);
        } else
            startActivity(AccountSafeActivity.class);
    };

    public BindingCommand onEmergencyContactClick = () -> {
        if (LoginHelper.isExperienceMode()) {
            ToastUtil.showToast(R.string.can_not_use_in_experience);
            return;
        }
        // Emergency contacts need a bound vehicle. Without one, the user is sent to bind a car,
        // and no result is expected.
        if (LoginHelper.isBindVehicle()) {
            startActivityForResult(EmergencyContactActivity.class, new Bundle(), REQUEST_CODE_EMERGENCY);
        } else
            startActivity(BindCarActivity.class);
    };

    public BindingCommand onFingerprintClick = () -> {
        if (LoginHelper.isExperienceMode()) {
            ToastUtil.showToast(R.string.can_not_use_in_experience);
            return;
        }
        // The fingerprint checks run in the screen that observes this event; the view model only
        // signals it.
        fingerprintClickEvent.setValue(true);
    };

    /**
     * This posts a new Object on the bus key SHOW_LOG_OUT_DIALOG and sends no request itself.
     */
    public BindingCommand onLogoutClick = () -> LiveEventBus.getInstance().with("SHOW_LOG_OUT_DIALOG").setValue(new Object());

    @Override
    protected void onCreate() {
        super.onCreate();

        // The switch starts from the locally stored flag, not from the server.
        fingerprintOpen.set(LoginHelper.isFingerOpen());
    }

    public void toggleFingerprintLogin() {
        // Sends the opposite of the current state. An open switch sends "0" and a closed one sends
        // "1".
        request(VehicleApi.setFingerOpenParams(fingerprintOpen.get() ? "0" : "1"),
                new DialogObserver<JsonObject>() {
                    @Override
                    protected void onSuccess(JsonObject json) {
                        // The switch flips only after the server accepts, and the local flag is
                        // then saved to match. If the request fails, neither changes here.
                        fingerprintOpen.set(!fingerprintOpen.get());
                        LoginHelper.setFingerOpen(fingerprintOpen.get());
                    }
                });
    }

    public void logout() {
        request(UserApi.logoutParams(),
                new DialogObserver<BaseResponse>() {
                    @Override
                    protected void onSuccess(BaseResponse response) {
                        // Local login state is dropped only after the server logout succeeds.
                        clearLoginState();
                    }
                });
    }

    /** An experience session has no server session to end: only the local state is dropped. */
    public void logoutExperience() {
        clearLoginState();
    }
}
