/*
 * Backs the bind-failure screen: it returns to the main page, raises showForceUnbindDialog on the
 * force-unbind tap (a quick second tap is ignored), or sends a forced unbind keyed on the bind
 * code.
 */
package com.lorrirex.honda.ui.home.bindverify.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.lorrirex.honda.api.VehicleApi;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.model.response.BaseResponse;
import com.lorrirex.honda.network.DialogObserver;
import com.lorrirex.honda.ui.MainActivity;
import com.lorrirex.honda.utils.ToastUtil;
import com.lorrirex.honda.widget.BottomBar;

/**
 * 绑车失败界面ViewModel
 */
public class BindCarFailViewModel extends BaseViewModel {
    public String bindCode;
    public MutableLiveData<Boolean> showForceUnbindDialog = new MutableLiveData<>();

    public void goToMain() {
        startActivity(MainActivity.class);
        MainActivity.requestPageChange(BottomBar.TAB_HOME);
        finish();
    }

    public void onForceUnbindClick() {
        if (!isFastClick()) {
            showForceUnbindDialog.setValue(true);
        }
    }

    public void forceUnbind() {
        // bindCode must be set before this call; only the text before the first underscore is
        // sent, so "AB12_9" sends "AB12", and a code with no underscore is sent whole.
        request(VehicleApi.forceUnbindVehicleParams(bindCode.split("_")[0]), new DialogObserver<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse response) {
                ToastUtil.showToast(response.msg);
                startActivity(MainActivity.class);
                MainActivity.requestPageChange(BottomBar.TAB_HOME);
                finish();
            }
        });
    }
}
