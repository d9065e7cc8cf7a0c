/*
 * Lists active appointments page by page and cancels them. loadScheduling uses a BaseObserver,
 * where the other requests in these files use a DialogObserver. It publishes to listResponse on
 * success, on a server-reported failure and, as null, on an error. cancelSchedule deletes through
 * the active-route endpoint and signals success through cancelResult.
 */
package com.lorrirex.honda.ui.service.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableBoolean;

import com.google.gson.JsonObject;
import com.lorrirex.honda.api.RouteRequest;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.model.response.BaseResponse;
import com.lorrirex.honda.model.response.service.SchedulingListResponse;
import com.lorrirex.honda.network.BaseObserver;
import com.lorrirex.honda.network.DialogObserver;

import java.net.ConnectException;
import java.net.UnknownHostException;

public class SchedulingViewModel extends BaseViewModel {
    public MutableLiveData<SchedulingListResponse> listResponse = new MutableLiveData<>();
    public MutableLiveData<Boolean> cancelResult = new MutableLiveData<>();

    public ObservableBoolean networkError = new ObservableBoolean(false);

    /**
     * Page values are sent as strings; the caller tracks which page comes next.
     */
    public void loadScheduling(int pageNum, int pageSize) {
        request(RouteRequest.getRouteList("" + pageNum, "" + pageSize),
                new BaseObserver<SchedulingListResponse>() {

                    @Override
                    protected void onSuccess(SchedulingListResponse response) {
                        networkError.set(false);
                        listResponse.setValue(response);
                    }

                    @Override
                    protected void onFailure(SchedulingListResponse response, JsonObject json) {
                        super.onFailure(response, json);
                        networkError.set(false);
                        // Unlike the history list, a server-reported failure still passes its
                        // response body on, so observers must cope with a failure payload.
                        listResponse.setValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only an unknown host or a refused connection raises networkError; any
                        // other exception clears it.
                        if (e instanceof UnknownHostException || e instanceof ConnectException) {
                            networkError.set(true);
                        } else {
                            networkError.set(false);
                        }
                        // Null tells observers that the load failed, which is distinct from an
                        // empty page.
                        listResponse.setValue(null);
                    }
                });
    }

    public void cancelSchedule(String appointmentId) {
        // Uses deleteRoute, not deleteRouteHistory as the history screen does, so the two cancel
        // actions hit different endpoints.
        request(RouteRequest.deleteRoute(appointmentId),
                new DialogObserver<BaseResponse>() {
                    @Override
                    protected void onSuccess(BaseResponse response) {
                        // cancelResult is set only on success; a failed cancel leaves observers
                        // without an event.
                        cancelResult.setValue(true);
                    }
                });
    }

}
