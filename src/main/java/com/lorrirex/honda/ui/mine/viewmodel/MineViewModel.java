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
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.model.response.CustomerServiceTelResponse;
import com.lorrirex.honda.model.response.MyChargerStatusResponse;
import com.lorrirex.honda.network.DialogObserver;
import com.lorrirex.honda.ui.home.bindverify.BindCarActivity;
import com.lorrirex.honda.ui.home.login.LoginActivity;
import com.lorrirex.honda.ui.mine.AboutActivity;
import com.lorrirex.honda.ui.mine.CarManagerActivity;
import com.lorrirex.honda.ui.mine.MyChargerActivity;
import com.lorrirex.honda.ui.mine.PersonalCenterActivity;
import com.lorrirex.honda.ui.mine.SettingActivity;
import com.lorrirex.honda.utils.LoginHelper;
import com.lorrirex.honda.utils.ToastUtil;
import com.lorrirex.honda.utils.binding.TextStyle;

public class MineViewModel extends BaseViewModel {
    public ObservableField<String> userName = new ObservableField<>("");
    public ObservableInt realNameIcon = new ObservableInt(R.drawable.mine_icon_not_realname);
    public ObservableField<String> vehicleName = new ObservableField<>();
    public ObservableField<String> vehicleModel = new ObservableField<>();
    public ObservableField<String> vehiclePlate = new ObservableField<>();
    public ObservableInt headPortraitIcon = new ObservableInt(R.drawable.mine_head_portrait);
    public ObservableField<String> servicePhone1 = new ObservableField<>();
    public ObservableField<String> servicePhone2 = new ObservableField<>();
    public MutableLiveData<String> dialEvent = new MutableLiveData<>();
    public MutableLiveData<MyChargerStatusResponse> chargerStatusData = new MutableLiveData<>();
    public ObservableField<String> chargerStatusText = new ObservableField<>();
    public TextStyle settingClick = () -> startActivity(SettingActivity.class);

    public TextStyle carClick = () -> {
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

    public TextStyle aboutClick = () -> startActivity(AboutActivity.class);

    public TextStyle personalCenterClick = () -> {
        if (LoginHelper.isExperienceMode()) {
            ToastUtil.showToast(R.string.can_not_use_in_experience);
            return;
        }
        startActivity(PersonalCenterActivity.class);
    };

    public TextStyle servicePhone1Click = () -> dialEvent.setValue(servicePhone1.get());
    public TextStyle servicePhone2Click = () -> dialEvent.setValue(servicePhone2.get());

    public void onChargerClick() {
        if (isRestricted()) return;

        if (!isAvailable()) return;

        Bundle data = new Bundle();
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
    }

    public void loadCustomerServicePhones() {
        try {
            String phones = CacheManager.getInstance().getString("CUSTOMER_SERVICE_PHONE");
            CustomerServiceTelResponse response =
                    new Gson().fromJson(phones, CustomerServiceTelResponse.class);
            if (response != null && response.getRows().size() > 0) {
                servicePhone1.set(response.getRows().get(0).getLookup_value_code());
                if (response.getRows().size() >= 2) {
                    servicePhone2.set(response.getRows().get(1).getLookup_value_code());
                }
            } else {
                requestCustomerServicePhone();
            }
        }catch (Exception e){
            e.printStackTrace();
            requestCustomerServicePhone();
        }
    }

    public void loadChargerStatus() {
        if (LoginHelper.isBindVehicle()) {
            request(OrderApi.getOrderStatusParams(), new DialogObserver<MyChargerStatusResponse>() {
            @Override
            protected void onSuccess(MyChargerStatusResponse data) {
                chargerStatusData.setValue(data);
                if ( data.getStatus() == 1) {
                    chargerStatusText.set("已预约");
                } else {
                    chargerStatusText.set("预约安装");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                chargerStatusText.set("预约安装");
            }

            @Override
            protected void onFailure(MyChargerStatusResponse response, JsonObject failedObject) {
                super.onFailure(response, failedObject);
                chargerStatusText.set("预约安装");
            }
            });
        } else {
            chargerStatusText.set("预约安装");
        }
    }
}
