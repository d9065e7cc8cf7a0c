/*
 * Drives the mine tab through bound fields for the user, avatar, service phones and charger state,
 * plus click commands that route to other screens. The navigation commands check experience mode,
 * login and vehicle binding in a fixed order before opening a screen. Phone numbers are read first
 * from a JSON cache entry and fetched from the server only when the cache gives no usable rows;
 * that fetch refills the cache. Charger status is loaded only for a bound vehicle, and the reply
 * is kept in chargerStatusData so chargeClickCommand can pass it on to MyChargerActivity.
 */
package com.lorrirex.honda.ui.mine.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorrirex.commonmodule.bus.CacheManager;
import com.lorrirex.honda.R;
import com.lorrirex.honda.api.OrderApi;
import com.lorrirex.honda.api.VehicleApi;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.model.response.CustomerServiceTelResponse;
import com.lorrirex.honda.model.response.MyChargerStatusResponse;
import com.lorrirex.honda.network.DialogObserver;
import com.lorrirex.honda.network.NoToastObserver;
import com.lorrirex.honda.ui.home.bindverify.BindCarActivity;
import com.lorrirex.honda.ui.home.login.LoginActivity;
import com.lorrirex.honda.ui.mine.AboutActivity;
import com.lorrirex.honda.ui.mine.CarManagerActivity;
import com.lorrirex.honda.ui.mine.MyChargerActivity;
import com.lorrirex.honda.ui.mine.PersonalCenterActivity;
import com.lorrirex.honda.ui.mine.SettingActivity;
import com.lorrirex.honda.utils.LoginHelper;
import com.lorrirex.honda.utils.ToastUtil;
import com.lorrirex.honda.utils.binding.BindingCommand;

/**
 * Backs the mine tab. The names are the ones fragment_mine's binding reads: servicePhone and
 * rescuePhone are the two customer-service phones (with dialServicePhoneCommand and
 * dialRescuePhoneCommand to dial them), carModel is the car model and settingClickCommand opens the
 * settings.
 */
public class MineViewModel extends BaseViewModel {
    public ObservableField<String> userName = new ObservableField<>("");
    public ObservableInt verifyIcon = new ObservableInt(R.drawable.mine_icon_not_realname);
    public ObservableField<String> verifyState = new ObservableField<>();
    public ObservableField<String> carModel = new ObservableField<>();
    public ObservableField<String> avatarUrl = new ObservableField<>();
    public ObservableInt avatarPlaceholder = new ObservableInt(R.drawable.mine_head_portrait);
    public ObservableField<String> servicePhone = new ObservableField<>();
    public ObservableField<String> rescuePhone = new ObservableField<>();
    /**
     * Carries the number to dial; this model only publishes the value and leaves dialing to
     * whatever observes it.
     */
    public MutableLiveData<String> dialEvent = new MutableLiveData<>();
    /**
     * Last charger-status reply; it stays null until loadChargerStatus succeeds, and
     * chargeClickCommand treats null as status 0.
     */
    public MutableLiveData<MyChargerStatusResponse> chargerStatusData = new MutableLiveData<>();
    public ObservableField<String> chargerInfo = new ObservableField<>();
    public BindingCommand settingClickCommand = () -> startActivity(SettingActivity.class);

    /**
     * Checks run in this order: experience mode blocks with a toast, a logged-out user goes to
     * login, an unbound user goes to BindCarActivity, and only a logged-in user with a bound
     * vehicle reaches CarManagerActivity.
     */
    public BindingCommand carEntryClickCommand = () -> {
        if (LoginHelper.isExperienceMode()) {
            ToastUtil.showToast(R.string.can_not_use_in_experience);
            return;
        }

        if (!LoginHelper.isLoggedIn()){
            ToastUtil.showToast(R.string.please_login_first);
            startActivity(LoginActivity.class);
            return;
        }

        if (!LoginHelper.isBindVehicle()){
            startActivity(BindCarActivity.class);
            return;
        }

        startActivity(CarManagerActivity.class);
    };

    public void onAboutClick() {
        startActivity(AboutActivity.class);
    }

    /**
     * Experience mode is the only case that blocks the personal center; there is no login check
     * here.
     */
    public BindingCommand userInfoClickCommand = () -> {
        if (LoginHelper.isExperienceMode()) {
            ToastUtil.showToast(R.string.can_not_use_in_experience);
            return;
        }
        startActivity(PersonalCenterActivity.class);
    };

    /**
     * Sends whatever the field holds, which is null if no phone has been loaded.
     */
    public BindingCommand dialServicePhoneCommand = () -> dialEvent.setValue(servicePhone.get());
    public BindingCommand dialRescuePhoneCommand = () -> dialEvent.setValue(rescuePhone.get());

    public BindingCommand chargeClickCommand = () -> {
        // isFastClick and checkVehiclePermission come from BaseViewModel; if either stops the
        // click, nothing is opened.
        if (isFastClick()) return;

        if (!checkVehiclePermission()) return;

        Bundle data = new Bundle();
        // With no reply yet, the screen gets only status 0. With a reply it gets that status, and
        // for status 1 also the name, phone and address; for example, status 2 passes just
        // "status"=2.
        if (chargerStatusData.getValue() == null){
            data.putInt("status", 0);
        } else {
            if (chargerStatusData.getValue().getStatus() == 1){
                data.putString("name", chargerStatusData.getValue().getUserName());
                data.putString("phone", chargerStatusData.getValue().getUserPhone());
                data.putString("address", chargerStatusData.getValue().getAddress());
            }
            data.putInt("status", chargerStatusData.getValue().getStatus());
        }
        startActivity(MyChargerActivity.class, data);
    };

    public void loadCustomerServicePhones() {
        try {
            String phones = CacheManager.getInstance().getString("CUSTOMER_SERVICE_PHONE");
            CustomerServiceTelResponse response =
                    new Gson().fromJson(phones, CustomerServiceTelResponse.class);
            // Row 0 fills servicePhone and row 1, if present, fills rescuePhone, so with a single
            // row rescuePhone keeps its previous value. A null response or an empty row list falls
            // back to the network.
            if (response != null && response.getRows().size() > 0) {
                servicePhone.set(response.getRows().get(0).getLookup_value_code());
                if (response.getRows().size() >= 2) {
                    rescuePhone.set(response.getRows().get(1).getLookup_value_code());
                }
            } else {
                requestCustomerServicePhone();
            }
        }catch (Exception e){
            e.printStackTrace();
            requestCustomerServicePhone();
        }
    }

    /**
     * Fetches the customer-service phones, keeps the reply under "CUSTOMER_SERVICE_PHONE" (read by
     * loadCustomerServicePhones and the other screens) and fills the first two.
     */
    public void requestCustomerServicePhone() {
        request(VehicleApi.getCustomerServiceTelParams(), new NoToastObserver<CustomerServiceTelResponse>() {
            @Override
            protected void onSuccess(CustomerServiceTelResponse data) {
                // The whole reply is cached as JSON before its rows are checked, so even a reply
                // with no rows is stored.
                CacheManager.getInstance().putString("CUSTOMER_SERVICE_PHONE", new Gson().toJson(data));
                if (data.getRows() != null && data.getRows().size() > 0) {
                    servicePhone.set(data.getRows().get(0).getLookup_value_code());
                    if (data.getRows().size() >= 2) {
                        rescuePhone.set(data.getRows().get(1).getLookup_value_code());
                    }
                }
            }
        });
    }

    public void loadChargerStatus() {
        // Without a bound vehicle no request is made and the label shows the booking prompt.
        if (LoginHelper.isBindVehicle()) {
            request(OrderApi.getOrderStatusParams(), new DialogObserver<MyChargerStatusResponse>() {
            @Override
            protected void onSuccess(MyChargerStatusResponse data) {
                chargerStatusData.setValue(data);
                // Status 1 shows "已预约"; any other status, an error, a failed result or an unbound
                // vehicle shows "预约安装".
                if ( data.getStatus() == 1) {
                    chargerInfo.set("已预约");
                } else {
                    chargerInfo.set("预约安装");
                }
            }

            @Override
            public void onError(Throwable e) {
                // The superclass error handling still runs before the label is reset.
                super.onError(e);
                chargerInfo.set("预约安装");
            }

            @Override
            protected void onFailure(MyChargerStatusResponse response, JsonObject failedObject) {
                super.onFailure(response, failedObject);
                chargerInfo.set("预约安装");
            }
            });
        } else {
            chargerInfo.set("预约安装");
        }
    }
}
