/*
 * Loads the first messages for the message center and reports read status back. retry fetches
 * them, toggles empty and noNet between the list, empty and no-network views, and hands a
 * non-empty response to listeners on REFRESH_MESSAGE_CENTER_ITEM. checkExperienceStatus sends the
 * setMessagesRead request and raises dismissRequest once it succeeds.
 */
package com.lorrirex.honda.ui.home.viewmodel;

import android.databinding.ObservableBoolean;

import com.google.gson.JsonObject;
import com.lorrirex.commonmodule.bus.LiveEventBus;
import com.lorrirex.honda.api.VehicleApi;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.config.AppCache;
import com.lorrirex.honda.model.response.MessageCenterResponse;
import com.lorrirex.honda.network.DialogObserver;
import com.lorrirex.honda.utils.ObservableValue;

import java.net.ConnectException;
import java.net.UnknownHostException;

public class MessageCenterViewModel extends BaseViewModel {
    /**
     * Starts true, so the empty view shows until retry loads at least one message.
     */
    public ObservableBoolean empty = new ObservableBoolean(true);
    public ObservableValue<Boolean> dismissRequest = new ObservableValue<>();
    public ObservableBoolean noNet = new ObservableBoolean(false);

    /**
     * isExperience 为 0 且有消息时发出请求，成功后通知 dismissRequest
     */
    public void checkExperienceStatus() {
        // The request goes out only when isExperience is 0 and messages have loaded. empty
        // starts true, so calling this before retry does nothing.
        if (AppCache.cacheBean.isExperience != 0) return;
        if (empty.get()) {
            return;
        }
        request(VehicleApi.setMessagesReadParams(), new DialogObserver<JsonObject>() {
            @Override
            protected void onSuccess(JsonObject response) {
                dismissRequest.setValue(true);
            }
        });
    }

    public void retry() {
        request(VehicleApi.getFirstMessagesParams(), new DialogObserver<MessageCenterResponse>() {
            @Override
            protected void onSuccess(MessageCenterResponse response) {
                noNet.set(false);
                // The full response, not just its rows, is posted for listeners to render. A null
                // response, null rows or zero rows show the empty view instead.
                if (response != null && response.rows != null && response.rows.size() > 0) {
                    empty.set(false);
                    LiveEventBus.getInstance().with("REFRESH_MESSAGE_CENTER_ITEM", MessageCenterResponse.class).setValue(response);
                } else {
                    empty.set(true);
                }
            }

            @Override
            protected void onFailure(MessageCenterResponse response, JsonObject jsonObject) {
                super.onFailure(response, jsonObject);
                // A server-reported failure counts as empty, not as a network problem.
                noNet.set(false);
                empty.set(true);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // When the host cannot be resolved or reached, the no-network view shows and the
                // empty view is suppressed. Other errors show the empty view.
                if (e instanceof UnknownHostException || e instanceof ConnectException) {
                    noNet.set(true);
                    empty.set(false);
                } else {
                    noNet.set(false);
                    empty.set(true);
                }
            }
        });
    }
}
