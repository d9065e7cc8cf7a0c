/*
 * Drives the personal center screen. Owner info is fetched and published whole through
 * personalCenterData. The real-name status is fetched separately, saved in LoginHelper and
 * mirrored as text in verifyStatusText, which the bind and verify taps compare against "1". The
 * nickname, plate and address taps open their edit screens with bundles. The plate and address
 * taps first send users without a bound vehicle, as judged by LoginHelper, to BindCarActivity.
 */
package com.lorrirex.honda.ui.mine.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorrirex.honda.LanyouApp;
import com.lorrirex.honda.R;
import com.lorrirex.honda.api.OwnerInfoApi;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.model.response.PersonalCenterResponse;
import com.lorrirex.honda.model.response.VerifyStatusResponse;
import com.lorrirex.honda.network.DialogObserver;
import com.lorrirex.honda.network.NoToastObserver;
import com.lorrirex.honda.ui.home.bindverify.BindCarActivity;
import com.lorrirex.honda.ui.home.bindverify.UnBindCarActivity;
import com.lorrirex.honda.ui.location.view.HomeAndCompanyActivity;
import com.lorrirex.honda.ui.location.view.SelectAddressActivity;
import com.lorrirex.honda.ui.mine.CarNumberActivity;
import com.lorrirex.honda.ui.mine.HeadPortraitActivity;
import com.lorrirex.honda.ui.mine.SetNickNameActivity;
import com.lorrirex.honda.utils.ObservableValue;
import com.lorrirex.honda.utils.LoginHelper;
import com.lorrirex.honda.utils.binding.BindingCommand;

public class PersonalCenterViewModel extends BaseViewModel {

    public ObservableField<String> avatarUrl = new ObservableField<>("");
    /**
     * Resource shown when no avatar URL is available.
     */
    public ObservableInt avatarRes = new ObservableInt(R.drawable.icon_default_avatar);
    public ObservableField<String> nickName = new ObservableField<>("");
    public ObservableField<String> homeAddress = new ObservableField<>("");
    public ObservableField<String> companyAddress = new ObservableField<>("");
    public ObservableField<String> vehicleModel = new ObservableField<>("");
    public ObservableField<String> vin = new ObservableField<>("");
    public ObservableField<String> engineNumber = new ObservableField<>("");
    public ObservableField<String> carNumber = new ObservableField<>("");
    public ObservableField<String> bindButtonText = new ObservableField<>("");
    /**
     * The default text is read through LanyouApp.instance when the view model is built, so that
     * instance must already exist.
     */
    public ObservableField<String> carStatusText = new ObservableField<>(LanyouApp.instance.getResources().getString(R.string.bind_car));

    /**
     * Carries the raw reply only. Nothing in this class copies it into the fields above.
     */
    public MutableLiveData<PersonalCenterResponse> personalCenterData = new MutableLiveData<>();

    //绑定车辆状态
    public ObservableBoolean hasBoundCar = new ObservableBoolean();
    //实名认证状态
    public ObservableField<String> verifyStatusText = new ObservableField<>();

    /**
     * Both events are only ever set to true here. The observing screen decides what to show.
     */
    public ObservableValue<Boolean> unbindCarEvent = new ObservableValue<>();
    public ObservableValue<Boolean> verifiedEvent = new ObservableValue<>();


    public void loadPersonalCenter() {
        request(OwnerInfoApi.getOwnerInfoParams(),
                new DialogObserver<PersonalCenterResponse>() {
                    @Override
                    protected void onSuccess(PersonalCenterResponse response) {
                        personalCenterData.setValue(response);
                    }
                });
    }

    /**
     * There are three outcomes. If bound with status text "1", unbindCarEvent is raised. If bound
     * with any other status, including null before loadVerifyStatus returns, UnBindCarActivity
     * opens. If not bound, BindCarActivity opens.
     */
    public void onBindCarClick() {
        if (hasBoundCar.get()) {
            // The status is compared as text because verifyStatusText holds String.valueOf of the
            // stored int.
            if (String.valueOf(1).equals(verifyStatusText.get())) {
                unbindCarEvent.setValue(true);
            } else {
                startActivity(UnBindCarActivity.class);
            }
        } else {
            startActivity(BindCarActivity.class);
        }
    }

    public BindingCommand onVerifyStatusClick = () -> {
        // Only status 1 raises the event. Any other value, or null, does nothing.
        if (String.valueOf(1).equals(verifyStatusText.get())) {
            verifiedEvent.setValue(true);
        }
    };

    public BindingCommand onCarNumberClick = () -> {
        // This command and the two address commands use LoginHelper.isBindVehicle, not the
        // hasBoundCar field that onBindCarClick reads.
        if (LoginHelper.isBindVehicle()) {
            Bundle b = new Bundle();
            // The current plate goes under carNum so the edit screen starts from it.
            b.putString("carNum", carNumber.get());
            startActivity(CarNumberActivity.class, b);
        } else {
            startActivity(BindCarActivity.class);
        }
    };

    public BindingCommand onHomeAddressClick = () -> {
        if (!LoginHelper.isBindVehicle()) {
            startActivity(BindCarActivity.class);
        } else {
            // With no home address yet, the picker opens with update set to false. Otherwise
            // HomeAndCompanyActivity opens. Home passes type 1 and the company handler below
            // passes type 2.
            if (TextUtils.isEmpty(homeAddress.get())) {
                Bundle b = new Bundle();
                b.putInt("type", 1);
                b.putBoolean("update", false);
                startActivity(SelectAddressActivity.class, b);
            } else {
                Bundle b = new Bundle();
                b.putInt("type", 1);
                startActivity(HomeAndCompanyActivity.class, b);
            }
        }
    };

    public BindingCommand onCompanyAddressClick = () -> {
        if (!LoginHelper.isBindVehicle()) {
            startActivity(BindCarActivity.class);
        } else {
            // Same branching as the home address, with type 2.
            if (TextUtils.isEmpty(companyAddress.get())) {
                Bundle b = new Bundle();
                b.putInt("type", 2);
                b.putBoolean("update", false);
                startActivity(SelectAddressActivity.class, b);
            } else {
                Bundle b = new Bundle();
                b.putInt("type", 2);
                startActivity(HomeAndCompanyActivity.class, b);
            }
        }
    };

    public BindingCommand onNickNameClick = () -> {
        Bundle b = new Bundle();
        // The current nickname goes under nick_name so the edit screen starts from it.
        b.putString("nick_name", nickName.get());
        startActivity(SetNickNameActivity.class, b);
    };

    public BindingCommand onAvatarClick = () -> startActivity(HeadPortraitActivity.class);

    public void loadVerifyStatus() {
        request(OwnerInfoApi.getRemindInfoParams(),
                new NoToastObserver<VerifyStatusResponse>() {
                    @Override
                    protected void onSuccess(VerifyStatusResponse response) {
                        if (response != null && response.getRows() != null) {
                            String status = response.getRows().getVerifyStatus();
                            // A null or non-numeric status makes parseInt throw. The stored status
                            // then keeps its earlier value, and the line below shows that earlier
                            // value.
                            try {
                                LoginHelper.setVerifyStatus(Integer.parseInt(status));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // The text is read back from LoginHelper instead of the parsed number,
                            // so the text matches what is stored even after a parse failure.
                            verifyStatusText.set(String.valueOf(LoginHelper.getVerifyStatus()));
                        }
                    }
                });
    }
}
