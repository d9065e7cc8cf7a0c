/*
 * Handles the text from a QR scan. Text of the accepted shape binds the car on the server;
 * anything else shows a notice and closes the screen. A bind success, or failure result 4, stores
 * the returned car in AppCache, saves it, starts fetching web socket data and opens a success
 * screen chosen by verification status. Results 2, 5 and 20 open the failure screen with the
 * scanned text. The screen finishes after each success or failure response.
 */
package com.lorrirex.honda.ui.home.viewmodel;

import android.os.Bundle;

import com.google.gson.JsonObject;
import com.lorrirex.honda.api.VehicleApi;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.config.AppCache;
import com.lorrirex.honda.model.response.BindCarResponse;
import com.lorrirex.honda.network.DialogObserver;
import com.lorrirex.honda.ui.home.bindverify.BindCarFailActivity;
import com.lorrirex.honda.ui.home.bindverify.BindCarSuccessActivity;
import com.lorrirex.honda.ui.home.bindverify.BindCarSuccessHasVerifiedActivity;
import com.lorrirex.honda.utils.LoginHelper;
import com.lorrirex.honda.utils.ToastUtil;
import com.lorrirex.honda.websocket.HondaWebSocket;

public class ScanViewModel extends BaseViewModel {
    public String scanContent;

    public void onScanResult(String result) {
        scanContent = result;
        if (result != null) {
            // Only text with exactly five underscore-separated fields, the last being "2", is
            // accepted. So "a_b_c_d_2" binds, while "a_b_c_d_1" or a four-field text falls through
            // to the notice.
            String[] split = result.split("_");
            if (split != null && split.length == 5 && "2".equals(split[4])) {
                bindCar();
                return;
            }
        }
        ToastUtil.showToast("扫描功能仅用于车机的绑定和登录");
        finish();
    }

    private void bindCar() {
        request(VehicleApi.bindByQrCodeParams(scanContent), new DialogObserver<BindCarResponse>() {
            @Override
            protected void onSuccess(BindCarResponse data) {
                handleBindResponse(data);
                finish();
            }

            @Override
            protected void onFailure(BindCarResponse data, JsonObject jsonObject) {
                // Result 4 is handled like a success and still binds the car locally. Results 2, 5
                // and 20 pass the raw scan text to the failure screen, and any other result goes
                // to the base handling.
                switch (data.result) {
                    case "4":
                        handleBindResponse(data);
                        break;
                    case "2":
                    case "5":
                    case "20":
                        Bundle bundle = new Bundle();
                        bundle.putString("scan_result", scanContent);
                        startActivity(BindCarFailActivity.class, bundle);
                        break;
                    default:
                        super.onFailure(data, jsonObject);
                        break;
                }
                finish();
            }
        });
    }

    private void handleBindResponse(BindCarResponse data) {
        // Without car data nothing is cached or opened, though the caller still finishes the
        // screen.
        if(data==null||data.getCarInfo()==null){
            ToastUtil.showToast("绑定返回车辆数据异常");
            return;
        }
        // The car and verification status go into the cached login response and are saved before
        // the web socket fetch starts.
        AppCache.cacheBean.loginResponse.carInfo = data.getCarInfo();
        AppCache.cacheBean.loginResponse.user.verifyStatus=data.getVerifyStatus();
        LoginHelper.setBindVehicle(true);
        AppCache.cacheBean.saveCache();
        HondaWebSocket.getInstance().getWebSocketData();
        // Verification status 1 opens the already-verified screen; any other value opens the
        // success screen with the car's VIN.
        if (data.getVerifyStatus() == 1) {
            startActivity(BindCarSuccessHasVerifiedActivity.class);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("vinCode", data.getCarInfo().vin);
            startActivity(BindCarSuccessActivity.class, bundle);
        }
    }
}
