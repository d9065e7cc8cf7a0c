/*
 * Backs the screen that shows, changes or deletes one saved place, selected by type 1 or 2. On
 * create it loads the saved places and copies the address and name of the row that matches the
 * type. The select command opens SelectAddressActivity for a result. The delete command sends a
 * delete request, then posts an update on the "home" or "company" bus channel and closes the
 * screen.
 */
package com.lorrirex.honda.ui.location.viewmodel;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.lorrirex.commonmodule.bus.LiveEventBus;
import com.lorrirex.honda.api.HomeAddressApi;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.model.bean.location.DestinationModel;
import com.lorrirex.honda.model.response.location.HomeAndCompanyResponse;
import com.lorrirex.honda.network.DialogObserver;
import com.lorrirex.honda.ui.location.view.SelectAddressActivity;
import com.lorrirex.honda.utils.binding.BindingCommand;

public class HomeAndCompanySettingViewModel extends BaseViewModel {
    public ObservableField<String> address = new ObservableField<>("");
    public ObservableField<String> name = new ObservableField<>("");
    /**
     * 1 selects the row whose custom name is "家", and 2 the row whose custom name is "公司". The
     * default 0 matches neither, so the fields stay empty.
     */
    public ObservableInt type = new ObservableInt();

    @Override
    protected void onCreate() {
        super.onCreate();
        // The type is read when the response arrives rather than when the request is sent, so it
        // must be set by then.
        loadHomeAndCompany();
    }

    public BindingCommand selectAddressCallback = new BindingCommand() {
        @Override
        public void execute() {
            Bundle bundle = new Bundle();
            // Passes the current type with "update" set to true, and uses request code 261 for the
            // result.
            bundle.putInt("type", type.get());
            bundle.putBoolean("update", true);
            startActivityForResult(SelectAddressActivity.class, bundle, 261);
        }
    };

    public BindingCommand deleteAddressCallback = new BindingCommand() {
        @Override
        public void execute() {
            // Sends the delete request for this type, then notifies listeners with
            // a DestinationModel built from type only.
            request(HomeAddressApi.deleteHomeAddressParams(String.valueOf(type.get())), new DialogObserver<JsonObject>() {
                @Override
                protected void onSuccess(JsonObject json) {
                    // Type 1 posts on "home" and any other type posts on "company". The screen
                    // finishes after the post.
                    if (1 == type.get()) {
                        LiveEventBus.getInstance().with("home").setValue(new DestinationModel(type.get()));
                    } else {
                        LiveEventBus.getInstance().with("company").setValue(new DestinationModel(type.get()));
                    }

                    finish();
                }
            });
        }
    };

    private void loadHomeAndCompany() {
        request(HomeAddressApi.getHomeAddressParams(), new DialogObserver<HomeAndCompanyResponse>() {
            @Override
            protected void onSuccess(HomeAndCompanyResponse json) {
                // A null or empty response leaves address and name as the empty strings they start
                // with.
                if (json != null && json.getRows() != null && json.getRows().size() > 0) {
                    for (HomeAndCompanyResponse.RowsBean row : json.getRows()) {
                        // If several rows match the type, the last one processed wins.
                        if ("家".equals(row.getCustom_name()) && type.get() == 1) {
                            address.set(row.getAddress());
                            name.set(row.getName());
                        } else if ("公司".equals(row.getCustom_name()) && type.get() == 2) {
                            address.set(row.getAddress());
                            name.set(row.getName());
                        }
                    }
                }
            }
        });
    }
}
