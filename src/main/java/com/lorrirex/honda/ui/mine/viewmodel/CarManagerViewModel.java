/*
 * Loads the user's car list each time the screen resumes and keeps it in an observable list.
 * networkError is set to true only when the load fails with an unknown host or a refused
 * connection. switchCurrentCar asks the server to change the current car. On a full response it
 * updates the cached verify status, publishes the VIN, closes the WebSocket, stores the new car
 * info, marks a vehicle as bound, saves the cache and starts the WebSocket again. If any step
 * throws, that exception is caught and the steps after it are skipped.
 */
package com.lorrirex.honda.ui.mine.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.lorrirex.honda.api.CarApi;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.config.AppCache;
import com.lorrirex.honda.model.response.CarListResponse;
import com.lorrirex.honda.model.response.ChangeCurrCarResponse;
import com.lorrirex.honda.network.DialogObserver;
import com.lorrirex.honda.utils.LoginHelper;
import com.lorrirex.honda.websocket.HondaWebSocket;

import java.net.ConnectException;
import java.net.UnknownHostException;

public class CarManagerViewModel extends BaseViewModel {
    /**
     * Observable so a list bound to it updates when it is cleared and refilled.
     */
    public ObservableArrayList<CarListResponse.RowsBean> cars;

    public MutableLiveData<String> switchedVin;

    public ObservableBoolean networkError;

    public CarManagerViewModel() {
        cars = new ObservableArrayList<>();

        switchedVin = new MutableLiveData<>();

        networkError = new ObservableBoolean(false);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means returning to this screen always fetches the list again.
        loadCars();
    }

    public void loadCars() {
        request(CarApi.getCaIfListParams(), new DialogObserver<CarListResponse>() {
            @Override
            protected void onSuccess(CarListResponse data) {
                networkError.set(false);
                // Clearing before adding replaces the list instead of appending, so a reload does
                // not show cars twice.
                cars.clear();
                cars.addAll(data.getRows());
            }

            @Override
            protected void onFailure(CarListResponse rawData, JsonObject data) {
                super.onFailure(rawData, data);
                // A failure reported by the server is not a network fault, so the flag is cleared.
                networkError.set(false);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // Only these two exception types count as network errors; any other error clears
                // the flag.
                if (throwable instanceof UnknownHostException||throwable instanceof ConnectException)
                    networkError.set(true);
                else
                    networkError.set(false);
            }
        });
    }

    public void switchCurrentCar(String vin) {
       request(CarApi.changeCurrCarParams(vin), new DialogObserver<ChangeCurrCarResponse>() {
           @Override
           protected void onSuccess(ChangeCurrCarResponse data) {
               // Nothing changes unless the response, its current-car info and a non-empty verify
               // status are all present.
               if (data != null&&data.getCurrCarInfo()!=null&&!TextUtils.isEmpty(data.getVerifyStatus())) {
                   try {
                       // Integer.valueOf throws on a non-numeric status such as "abc"; the catch
                       // below then skips publishing the VIN and restarting the WebSocket.
                       AppCache.cacheBean.loginResponse.user.verifyStatus = Integer.valueOf(data.getVerifyStatus());
                       // Observers see the new VIN before the WebSocket is restarted.
                       switchedVin.setValue(vin);

                       // 停止并重新开启 WebSocket
                       HondaWebSocket.getInstance().closeWebSocket();
                       // The new car info is stored after the socket is closed and before it is
                       // reopened, so the new connection starts only after the cache holds the new
                       // car.
                       AppCache.cacheBean.loginResponse.carInfo = data.getCurrCarInfo();
                       LoginHelper.setBindVehicle(true);
                       // Saves the cache so the updated status and car info are kept.
                       AppCache.cacheBean.saveCache();
                       HondaWebSocket.getInstance().getWebSocketData();
                   } catch (Exception e) {
                       e.printStackTrace();
                   }
               }
           }
       });
    }
}
