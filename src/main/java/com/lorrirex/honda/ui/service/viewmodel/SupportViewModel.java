/*
 * Backs the roadside support screen. It fills bindable phone numbers and the service contact from
 * the support list for a position, tracks the car's location as text and as a point, and turns
 * taps on numbers into dial events. onCreate records the login state and at once asks for the car
 * position, a request that runs only when the account is fully bound. relocateMe and relocateCar
 * reset their text, raise locating and repeat that request. checkLocationPermission refreshes
 * hasPermission for the view.
 */
package com.lorrirex.honda.ui.service.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.amap.api.services.core.LatLonPoint;
import com.google.gson.JsonObject;
import com.lorrirex.honda.LanyouApp;
import com.lorrirex.honda.R;
import com.lorrirex.honda.api.CarPositionApi;
import com.lorrirex.honda.api.SupportApi;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.config.AppCache;
import com.lorrirex.honda.model.response.location.CarLocationResponse;
import com.lorrirex.honda.model.response.service.SupportResponse;
import com.lorrirex.honda.network.BaseObserver;
import com.lorrirex.honda.network.DialogObserver;
import com.lorrirex.honda.utils.AppInfoHelper;
import com.lorrirex.honda.utils.LoginHelper;
import com.lorrirex.honda.utils.ObservableValue;

public class SupportViewModel extends BaseViewModel {

    /**
     * Carries the number to dial; it is set only through dialPhone, after the tap and empty
     * checks.
     */
    public ObservableValue<String> dialEvent = new ObservableValue<>();

    public ObservableField<String> serviceName = new ObservableField<>();
    public ObservableField<String> serviceTel = new ObservableField<>();
    public ObservableField<String> myLocationText = new ObservableField<>("正在定位...");
    /**
     * Stays as the default text unless the account is fully bound, because locate returns before
     * changing it otherwise.
     */
    public ObservableField<String> carLocationText = new ObservableField<>("登录绑定后获取");

    /**
     * Receives the parsed car position on success; the text field is not updated alongside it.
     */
    public MutableLiveData<LatLonPoint> carLocationPoint = new MutableLiveData<>();

    public MutableLiveData<Boolean> locating = new MutableLiveData<>();

    public ObservableField<Boolean> isLoggedIn = new ObservableField<>(false);

    /**
     * Defaults shown until loadSupport returns rows with orgId 1 to 4, which replace them.
     */
    public ObservableField<String> policeTel = new ObservableField<>("110");
    public ObservableField<String> fireTel = new ObservableField<>("119");
    public ObservableField<String> emergencyTel = new ObservableField<>("120");
    public ObservableField<String> trafficTel = new ObservableField<>("122");

    /**
     * Empty until a type "2" row with category "1" or "2" supplies a number.
     */
    public ObservableField<String> category1Tel = new ObservableField<>();
    public ObservableField<String> category2Tel = new ObservableField<>();

    public double latitude;
    public double longitude;

    public ObservableField<Boolean> hasPermission = new ObservableField<>(false);

    @Override
    protected void onCreate() {
        super.onCreate();
        // Login state is read from the cache only here, so a later login is reflected only if
        // onCreate runs again.
        isLoggedIn.set(AppCache.cacheBean.loginResponse != null);
        locate();
    }

    public void loadSupport(double latitude, double longitude) {
        request(SupportApi.getSupportParams(latitude, longitude),
                new DialogObserver<SupportResponse>() {

                    @Override
                    protected void onSuccess(SupportResponse response) {
                        // A null row list leaves every field as it was, including the default
                        // emergency numbers.
                        if (response.getRows() != null) {

                            // Rows are applied in order, so when several rows match the same
                            // field, the last one wins.
                            for (SupportResponse.RowsBean bean : response.getRows()) {
                                // The type checks and the orgId checks are independent, so one row
                                // can set both a category or service number and an emergency
                                // number.
                                if (bean.getType().equals("2")) {
                                    if (TextUtils.equals("1", bean.getCategory())) {
                                        category1Tel.set(bean.getOrgTel());
                                    } else if (TextUtils.equals("2", bean.getCategory())) {
                                        category2Tel.set(bean.getOrgTel());
                                    }
                                }
                                if (bean.getType().equals("3")) {
                                    serviceName.set(bean.getOrgName());
                                    serviceTel.set(bean.getOrgTel());
                                }

                                if (bean.getOrgId() == 1) {
                                    policeTel.set(bean.getOrgTel());
                                }
                                if (bean.getOrgId() == 2) {
                                    fireTel.set(bean.getOrgTel());
                                }
                                if (bean.getOrgId() == 3) {
                                    emergencyTel.set(bean.getOrgTel());
                                }
                                if (bean.getOrgId() == 4) {
                                    trafficTel.set(bean.getOrgTel());
                                }
                            }

                        }

                    }
                });
    }

    private void locate() {
        // Without full binding nothing is requested, and carLocationText keeps its current value.
        if (!LoginHelper.isFullyBound()) {
            return;
        }

        carLocationText.set("正在定位...");

        request(CarPositionApi.getCarPositionParams(),
                new BaseObserver<CarLocationResponse>() {

                    @Override
                    protected void onSuccess(CarLocationResponse response) {
                        // Latitude and longitude arrive as strings and are parsed to doubles; a
                        // non-numeric value makes valueOf throw.
                        carLocationPoint.setValue(new LatLonPoint(Double.valueOf(response.getRows().getLatitude()), Double.valueOf(response.getRows().getLongitude())));
                    }

                    @Override
                    protected void onFailure(CarLocationResponse response, JsonObject json) {
                        super.onFailure(response, json);
                        // A server failure and a thrown error both end with the same locate-error
                        // text.
                        carLocationText.set(LanyouApp.instance.getResources().getString(R.string.locate_error));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        carLocationText.set(LanyouApp.instance.getResources().getString(R.string.locate_error));
                    }
                });
    }

    public void dialPhone(String tel) {
        // Rapid repeated taps and empty numbers emit no dial event.
        if (isFastClick()) return;
        if (TextUtils.isEmpty(tel)) return;
        dialEvent.setValue(tel);
    }

    /**
     * Sets myLocationText while relocateCar sets carLocationText; both then run the same locate.
     */
    public void relocateMe() {
        myLocationText.set("正在定位...");
        locating.setValue(true);
        locate();
    }

    public void relocateCar() {
        carLocationText.set("正在定位...");
        locating.setValue(true);
        locate();
    }

    public void checkLocationPermission() {
        // Re-checked on every call, so the view can call it again after returning from the
        // permission prompt.
        if (AppInfoHelper.getInstance().hasLocationPermission(LanyouApp.getAppContext())) {
            hasPermission.set(true);
        } else {
            hasPermission.set(false);
        }
    }

}
