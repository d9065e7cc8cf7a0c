/*
 * Runs the unbind flow: the view triggers unbindListener's confirm, which sends the unbind
 * request. On success the websocket is closed, and the cached login record is either switched to
 * the current car the server returns or cleared. This page is then replaced by the success page. A
 * failure whose result is "2" shows a dialog instead.
 */
package com.lorrirex.honda.ui.home.bindverify.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.lorrirex.honda.api.VehicleApi;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.config.AppCache;
import com.lorrirex.honda.model.response.ChangeCurrCarResponse;
import com.lorrirex.honda.network.DialogObserver;
import com.lorrirex.honda.ui.home.bindverify.UnBindCarSuccessActivity;
import com.lorrirex.honda.utils.binding.BindingCommand;
import com.lorrirex.honda.websocket.HondaWebSocket;

/**
 * 解綁ViewModel
 */
public class UnBindCarViewModel extends BaseViewModel {
    /**
     * Raised when the server refuses the unbind with result "2"; the screen shows its dialog.
     */
    public MutableLiveData<Boolean> dialogVisible = new MutableLiveData<>();

    public BindingCommand unbindListener = new BindingCommand() {
        @Override
        public void execute() {
            unbindCar();
        }
    };

    private void unbindCar() {
        request(VehicleApi.unbindVehicleParams(), new DialogObserver<ChangeCurrCarResponse>() {
            @Override
            protected void onSuccess(ChangeCurrCarResponse makeSureBindResponse) {
                if (null != makeSureBindResponse) {
                    HondaWebSocket.getInstance().closeWebSocket();
                    // Keeping a car needs both a current car and a non-empty verify status;
                    // otherwise, or if the status is not an integer such as "x", clearLoginCarInfo
                    // clears the cached car.
                    if (makeSureBindResponse.getCurrCarInfo() != null && !TextUtils.isEmpty(makeSureBindResponse.getVerifyStatus())) {
                        try {
                            AppCache.cacheBean.loginResponse.user.verifyStatus = Integer.valueOf(makeSureBindResponse.getVerifyStatus());
                            AppCache.cacheBean.loginResponse.carInfo = makeSureBindResponse.getCurrCarInfo();
                            AppCache.cacheBean.loginResponse.user.bindVehicle = true;
                            AppCache.cacheBean.saveCache();
                            // Websocket data is requested again only when a car remains; the
                            // cleared paths leave the socket closed.
                            HondaWebSocket.getInstance().getWebSocketData();
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            clearLoginCarInfo();
                        }

                    } else {
                        clearLoginCarInfo();
                    }

                    startActivity(UnBindCarSuccessActivity.class);
                    finish();
                }
            }

            @Override
            protected void onFailure(ChangeCurrCarResponse errorResponse, JsonObject jsonObject) {
                super.onFailure(errorResponse, jsonObject);
                if (errorResponse != null && "2".equals(errorResponse.result)) {
                    UnBindCarViewModel.this.showDialog();
                }
            }
        });
    }

    private void showDialog() {
        dialogVisible.setValue(true);
    }

    /**
     * Marks the cached user as having no bound car, sets verifyStatus to 4 and persists the
     * change.
     */
    private void clearLoginCarInfo() {
        AppCache.cacheBean.loginResponse.user.verifyStatus = 4;
        AppCache.cacheBean.loginResponse.carInfo = null;
        AppCache.cacheBean.loginResponse.user.bindVehicle = false;
        AppCache.cacheBean.saveCache();
    }
}
