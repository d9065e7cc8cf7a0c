/*
 * Pages through past appointments and deletes single history entries. loadHistory pushes each page
 * to listResponse. It sets networkError only when the request fails with an unknown host or a
 * refused connection; other exceptions and server-reported failures clear it. cancelSchedule
 * reports success through cancelResult and leaves reloading the list to whoever observes it.
 */
package com.lorrirex.honda.ui.service.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableBoolean;

import com.google.gson.JsonObject;
import com.lorrirex.honda.api.RouteRequest;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.model.response.BaseResponse;
import com.lorrirex.honda.model.response.service.SchedulingListResponse;
import com.lorrirex.honda.network.DialogObserver;

import java.net.ConnectException;
import java.net.UnknownHostException;

public class SchedulingHistoryViewModel extends BaseViewModel {
    public MutableLiveData<SchedulingListResponse> listResponse = new MutableLiveData<>();
    public MutableLiveData<Boolean> cancelResult = new MutableLiveData<>();

    public ObservableBoolean networkError = new ObservableBoolean(false);

    /**
     * The page number and page size are sent as strings, for example 1 and 20 become "1" and "20".
     */
    public void loadHistory(int pageNum, int pageSize) {
        request(RouteRequest.getRouteHistory("" + pageNum, "" + pageSize),
                new DialogObserver<SchedulingListResponse>() {

                    @Override
                    protected void onSuccess(SchedulingListResponse response) {
                        networkError.set(false);
                        listResponse.setValue(response);
                    }

                    @Override
                    protected void onFailure(SchedulingListResponse response, JsonObject json) {
                        super.onFailure(response, json);
                        // A server-reported failure only clears the flag and publishes nothing, so
                        // listResponse keeps its last page.
                        networkError.set(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only host-lookup and connection failures count as network errors, so a
                        // timeout or a parse error leaves the flag false.
                        if (e instanceof UnknownHostException || e instanceof ConnectException) {
                            networkError.set(true);
                        } else {
                            networkError.set(false);
                        }
                        // Publishing null means observers are notified on an error as well as on
                        // success.
                        listResponse.setValue(null);
                    }

                });
    }

    public void cancelSchedule(String appointmentId) {
        request(RouteRequest.deleteRouteHistory(appointmentId),
                new DialogObserver<BaseResponse>() {
                    @Override
                    protected void onSuccess(BaseResponse response) {
                        // Only a successful delete sets the flag; a failed one posts nothing.
                        cancelResult.setValue(true);
                    }
                });
    }

}
