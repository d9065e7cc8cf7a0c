/*
 * Backs the charger screen. It fills two customer service numbers, first from a JSON cache entry
 * and otherwise from the network, which also refreshes that cache. The two dial commands post the
 * chosen number to a single LiveData for the screen to act on. submitCharger sends the entered
 * contact and address. On success it raises chargerSubmitted and keeps the joined address.
 */
package com.lorrirex.honda.ui.mine.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableField;

import com.google.gson.Gson;
import com.lorrirex.commonmodule.bus.CacheManager;
import com.lorrirex.honda.api.OrderApi;
import com.lorrirex.honda.api.VehicleApi;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.model.response.BaseResponse;
import com.lorrirex.honda.model.response.CustomerServiceTelResponse;
import com.lorrirex.honda.network.DialogObserver;
import com.lorrirex.honda.network.NoToastObserver;
import com.lorrirex.honda.utils.binding.BindingCommand;

public class MyChargerViewModel extends BaseViewModel {

    public ObservableField<String> chargerName = new ObservableField<>("");
    public ObservableField<String> chargerMobile = new ObservableField<String>("");
    public ObservableField<String> maskedMobile = new ObservableField<String>("");
    public ObservableField<String> cityName = new ObservableField<String>("");
    public ObservableField<String> districtName = new ObservableField<String>("");
    public ObservableField<String> cityText = new ObservableField<String>("");
    public ObservableField<String> fullAddress = new ObservableField<String>("");
    public ObservableField<String> chargerRemark = new ObservableField<String>("");
    public ObservableField<String> servicePhone1 = new ObservableField<>();
    public ObservableField<String> servicePhone2 = new ObservableField<>();
    public MutableLiveData<String> dialEvent = new MutableLiveData<>();
    public MutableLiveData<Boolean> chargerSubmitted = new MutableLiveData<Boolean>();

    public void loadServicePhones() {
        try {
            Gson g = new Gson();
            // The entry holds the JSON that requestCustomerServicePhone wrote from an earlier
            // reply.
            String json = CacheManager.getInstance().getString("CUSTOMER_SERVICE_PHONE");
            // A missing or malformed cache entry can make this null or throw; both cases fall
            // through to requestCustomerServicePhone.
            CustomerServiceTelResponse c = g.fromJson(json, CustomerServiceTelResponse.class);
            // If getRows() is null, the size call throws and the catch below falls back to the
            // network. An empty list takes the else branch.
            if (c != null && c.getRows().size() > 0) {
                // Only the first two rows are used. Three rows fill both phones and the third is
                // ignored. One row leaves servicePhone2 at its previous value, null at start.
                servicePhone1.set(c.getRows().get(0).getLookup_value_code());
                if (c.getRows().size() >= 2)
                    servicePhone2.set(c.getRows().get(1).getLookup_value_code());
            } else {
                requestCustomerServicePhone();
            }
        } catch (Exception e) {
            e.printStackTrace();
            requestCustomerServicePhone();
        }
    }

    /**
     * Fetches the service phones, keeps the reply under "CUSTOMER_SERVICE_PHONE" for the next
     * loadServicePhones and fills the first two.
     */
    public void requestCustomerServicePhone() {
        request(VehicleApi.getCustomerServiceTelParams(), new NoToastObserver<CustomerServiceTelResponse>() {
            @Override
            protected void onSuccess(CustomerServiceTelResponse c) {
                // The whole reply is cached before its rows are checked. An empty list is stored
                // too, and the next loadServicePhones then sees size 0 and requests again.
                CacheManager.getInstance().putString("CUSTOMER_SERVICE_PHONE", new Gson().toJson(c));
                // Unlike the cache path, a null rows list is checked here and simply leaves both
                // phones unchanged.
                if (c.getRows() != null && c.getRows().size() > 0) {
                    servicePhone1.set(c.getRows().get(0).getLookup_value_code());
                    if (c.getRows().size() >= 2)
                        servicePhone2.set(c.getRows().get(1).getLookup_value_code());
                }
            }
        });
    }

    /**
     * Posts whatever servicePhone1 holds at tap time. That is null if no number has loaded yet,
     * because the field was created without a value.
     */
    public BindingCommand onCallPhone1 = () -> dialEvent.setValue(servicePhone1.get());

    /**
     * Phone 2 also posts to dialEvent, so a single observer dials whichever number was
     * tapped.
     */
    public BindingCommand onCallPhone2 = () -> dialEvent.setValue(servicePhone2.get());

    /**
     * The arguments are final so the success callback can join them after the request returns.
     */
    public void submitCharger(final String name, final String mobile,
                              final String province, final String city, final String address) {
        request(OrderApi.createOrderParams(name, mobile, province, city, address),
                new DialogObserver<BaseResponse>() {
                    @Override
                    protected void onSuccess(BaseResponse response) {
                        // setValue notifies active observers at once, so they run before
                        // fullAddress is set on the next line.
                        chargerSubmitted.setValue(true);
                        // The parts are joined with no separator. For example, province X, city Y
                        // and address Z give XYZ.
                        MyChargerViewModel.this.fullAddress.set(province + city + address);
                    }
                });
    }
}
