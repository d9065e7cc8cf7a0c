/*
 * Drives the personal center screen. On create it wires the observers, then seeds the avatar,
 * nickname, car binding and verification status from data cached in LoginHelper. Each onStart
 * reloads the profile and the verification status through the view model. Server data arriving on
 * personalCenterData overwrites the cached values through showProfile, showAddresses and
 * showCarInfo, and changes to verifyStatusText become the certification button label. Two view
 * model events open confirmation dialogs that both lead to UnVerifyActivity.
 */
package com.lorrirex.honda.ui.mine;

import android.arch.lifecycle.Observer;
import android.databinding.Observable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseActivity;
import com.lorrirex.honda.databinding.PersonalCenterBinding;
import com.lorrirex.honda.dialog.TansDialog;
import com.lorrirex.honda.model.bean.CarInfoBean;
import com.lorrirex.honda.model.response.PersonalCenterResponse;
import com.lorrirex.honda.ui.mine.viewmodel.PersonalCenterViewModel;
import com.lorrirex.honda.utils.LoginHelper;

import java.util.List;

/**
 * 我的界面
 */
public class PersonalCenterActivity extends BaseActivity<PersonalCenterViewModel, PersonalCenterBinding> {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fires each time loadPersonalCenter delivers data; showPersonalInfo ignores a null
        // response or null rows, so the cached values stay shown.
        viewModel.personalCenterData.observe(this, new Observer<PersonalCenterResponse>() {
            @Override
            public void onChanged(@Nullable PersonalCenterResponse personalCenterResponse) {
                //服务器下发数据，展示
                showPersonalInfo(personalCenterResponse);
            }
        });

        // Registered before showCachedProfile runs, so the cached status seeded there already
        // produces a button label.
        viewModel.verifyStatusText.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                updateCertStatus(viewModel.verifyStatusText.get());
            }
        });

        // Only the change notification matters; the event's value is never read.
        viewModel.unbindCarEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                showUnbindDialog();
            }
        });

        viewModel.verifiedEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                showUnverifyDialog();
            }
        });

        // Seeds the screen from cached login data so it is filled before any server response
        // arrives.
        showCachedProfile();
    }

    @Override
    protected void onStart() {
        super.onStart();
        //加载用户信息
        viewModel.loadPersonalCenter();
        viewModel.loadVerifyStatus();
    }

    private void showCachedProfile(){

        String picUrl = LoginHelper.getPicUrl();
        viewModel.avatarUrl.set(picUrl);
        viewModel.nickName.set(LoginHelper.getNickName());

          // The button text names the action that is available: a bound car offers unbinding and
          // an unbound one offers binding.
          if (LoginHelper.isBindVehicle()) {
            viewModel.carStatusText.set(getResources().getString(R.string.unbind));
            viewModel.hasBoundCar.set(true);
          } else {
            viewModel.carStatusText.set(getResources().getString(R.string.bind_car));
            viewModel.hasBoundCar.set(false);
          }

        // A null cached car clears the car fields and resets the binding state, overriding the
        // branch above.
        showCarInfo(LoginHelper.getCarInfo());

        // String.valueOf turns the status into text such as "1", which updateCertStatus compares
        // against.
        String s = String.valueOf(LoginHelper.getVerifyStatus());
          viewModel.verifyStatusText.set(s);
    }

    private void showPersonalInfo(PersonalCenterResponse data) {
        // A null response or null rows leave every field as it was.
        if (data == null) {
            return;
        }
        PersonalCenterResponse.RowsBean rows = data.getRows();
        if (rows == null) {
            return;
        }

        //展示头像和用户昵称
        showProfile(rows);
        //更新地址
        showAddresses(rows.getAddress());
        //展示车辆信息
        showCarInfo(rows.getCarInfo());
    }

    private void showCarInfo(CarInfoBean car) {
        if (car == null) {
            viewModel.vehicleModel.set("");
            viewModel.vin.set("");
            viewModel.carNumber.set("");
            viewModel.engineNumber.set("");
            viewModel.carStatusText.set(getResources().getString(R.string.bind_car));
            viewModel.hasBoundCar.set(false);
        } else {
            viewModel.vehicleModel.set(car.carTypeName);
            viewModel.vin.set(car.vin);
            viewModel.carNumber.set(car.carNo);
            viewModel.engineNumber.set(car.engineNo);
            viewModel.carStatusText.set(getResources().getString(R.string.unbind));
            viewModel.hasBoundCar.set(true);
        }

    }

    private void showAddresses(List<PersonalCenterResponse.AddressBean> addresses) {

        String homeAddress = "";
        String companyAddress = "";

        // A null or empty list sets both addresses to empty strings. A null entry returns at once,
        // leaving both fields unchanged. If several entries share a label, the last one wins.
        if (addresses != null && addresses.size() > 0) {
            for (PersonalCenterResponse.AddressBean address : addresses) {
                if (address == null) {
                    return;
                }
                //展示家庭地址和单位地址
                if (TextUtils.equals(address.getCustomName(), "家")) {
                    homeAddress = address.getName();
                } else if (TextUtils.equals(address.getCustomName(), "公司")) {
                    companyAddress = address.getName();
                }
            }
        }
        viewModel.homeAddress.set(homeAddress);
        viewModel.companyAddress.set(companyAddress);
    }

    private void showProfile(PersonalCenterResponse.RowsBean rows) {
        //展示头像
        String picUrl = rows.getPicUrl();
        // An empty URL keeps the current avatar; a new one is also stored in LoginHelper, so the
        // next seed in showCachedProfile uses it.
        if (!TextUtils.isEmpty(picUrl)) {
            viewModel.avatarUrl.set(picUrl);
            LoginHelper.setPicUrl(picUrl);
        }
        //展示昵称
        viewModel.nickName.set(rows.getNickName());
    }

    /**
     * Only "1" gives the label 已认证; null, empty, "0" and any other value clear it.
     */
    public void updateCertStatus(String certStatus) {
        if (TextUtils.isEmpty(certStatus)) {
            viewModel.bindButtonText.set("");
            return;
        }
        switch (certStatus) {
            case "0":
                viewModel.bindButtonText.set("");
                break;
            case "1":
                viewModel.bindButtonText.set("已认证");
                break;
            default:
                viewModel.bindButtonText.set("");
                break;
        }
    }

    private void showUnbindDialog() {
        new TansDialog.Builder(this).setTitle("解绑提醒")
            .setMessage("您需要先解除实名认证后再解绑车辆.")
            .setPositiveText("取消").setNegativeText("前往解除")
            .setNegativeCallback(new TansDialog.ButtonCallback() {
                @Override public void onClick() {
                    openPage(UnVerifyActivity.class);
                }
            }).show();
    }

    private void showUnverifyDialog() {

        new TansDialog.Builder(this).setTitle("温馨提示")
            .setMessage("是否确定解除实名认证？")
            .setPositiveText("取消").setNegativeText("确定")
            .setNegativeCallback(new TansDialog.ButtonCallback() {
                @Override public void onClick() {
                    openPage(UnVerifyActivity.class);
                }
            }).show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_center;
    }
}
