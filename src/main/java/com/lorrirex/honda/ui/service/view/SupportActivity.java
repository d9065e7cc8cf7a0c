/*
 * Finds the user's position, shows it as an address and asks SupportViewModel for support data at
 * that point. onCreate runs a permission chain for ACCESS_FINE_LOCATION whose granted callback
 * calls locateCurrentPosition, and that method stores the coordinates on the view model and
 * reverse-geocodes them when the fix carries no address. Events from the view model drive the
 * rest: locating reruns the permission-and-locate path, carLocationPoint is reverse-geocoded into
 * carLocationText, and dialEvent places a call. Choosing an insurer in InsuranceListActivity comes
 * back through request and result code 260 as a name and a phone number.
 */
package com.lorrirex.honda.ui.service.view;

import android.Manifest;
import android.content.Intent;
import android.databinding.Observable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseActivity;
import com.lorrirex.honda.databinding.SupportActivityBinding;
import com.lorrirex.honda.ui.location.geocode.RegeocodeObservable;
import com.lorrirex.honda.ui.service.viewmodel.SupportViewModel;
import com.lorrirex.honda.utils.AppInfoHelper;
import com.lorrirex.honda.utils.GeocodeHelper;
import com.lorrirex.honda.utils.LocationHelper;
import com.lorrirex.honda.utils.ToastUtil;
import com.yanzhenjie.permission.AndPermission;

public class SupportActivity extends BaseActivity<SupportViewModel, SupportActivityBinding> {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestLocationPermission();
        viewModel.checkLocationPermission();
        bindEvents();
    }

    private void requestLocationPermission() {
        // Builds the permission chain for ACCESS_FINE_LOCATION: the first callback locates, and
        // the second shows denied_locate_permision. The locating observer calls this again, so
        // each locating event starts a fresh chain.
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .onGranted(permissions -> {
                    //定位当前位置
                    locateCurrentPosition();
                })
                .onDenied(permissions -> ToastUtil.showToast(R.string.denied_locate_permision))
                .start();
    }

    /**
     * 定位到当前位置
     */
    private void locateCurrentPosition() {
        // Offline, no location request is made at all; the status text shows locate_error and
        // loadSupport is not called.
        if (!AppInfoHelper.getInstance().isNetworkConnected(this)) {
            viewModel.myLocationText.set(
                    getResources().getString(R.string.locate_error));
            return;
        }

        //去进行定位，获取当前位置信息
        LocationHelper.requestLocation(this, aMapLocation -> {
            // An AMap error code of 0 means the fix succeeded. Three outcomes follow: the fix has
            // an address, it has only coordinates, or it has neither.
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                // When the fix already carries an address, that text is shown directly and no
                // reverse geocoding is needed.
                if (!TextUtils.isEmpty(aMapLocation.getAddress())) {
                    //成功拿到地址
                    viewModel.latitude = aMapLocation.getLatitude();
                    viewModel.longitude = aMapLocation.getLongitude();
                    viewModel.myLocationText.set(aMapLocation.getAddress());
                    //拿到定位的位置，定位请求
                    viewModel.loadSupport(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                } else if (aMapLocation.getLatitude() != 0 && aMapLocation.getLongitude() != 0) {
                    //拿不到地址，拿经纬度去请求地址
                    viewModel.latitude = aMapLocation.getLatitude();
                    viewModel.longitude = aMapLocation.getLongitude();
                    // Reverse-geocode query with a 10 metre radius in AMap's own coordinate type,
                    // matching the coordinates that come from the fix.
                    RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(aMapLocation.getLatitude(),
                            aMapLocation.getLongitude()), 10, "autonavi");
                    // The support request below is sent at once with the raw coordinates and does
                    // not wait for this reverse geocode; the geocode result only updates
                    // myLocationText.
                    RegeocodeObservable observable = new RegeocodeObservable(query, this);
                    disposables.add(
                            observable.subscribe(
                                    regeocodeResult -> {
                                        //解析成功
                                        viewModel.myLocationText.set(regeocodeResult.getRegeocodeAddress().getFormatAddress());
                                    },
                                    throwable -> {
                                        viewModel.myLocationText.set(getResources().getString(R.string.locate_error));

                                    }
                            ));
                    //拿到定位的位置，定位请求
                    viewModel.loadSupport(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                } else {
                    //既没有地址，又拿不到经纬度
                    viewModel.myLocationText.set(
                            getResources().getString(R.string.locate_error));
                }
            } else {
                // A null fix or a non-zero error code gives the same locate_error text as the
                // offline case; loadSupport is not called, so latitude and longitude keep any
                // earlier values.
                viewModel.myLocationText.set(
                        getResources().getString(R.string.locate_error));
            }
        });
    }

    private void bindEvents() {
        // The insurer list is opened with request code 260, and onActivityResult below only
        // accepts a reply that also carries result code 260.
        binding.insuranceGroup.setOnClickListener(v -> {
            if (!isFastClick()) {
                //选择保险
                Intent insurance = new Intent(SupportActivity.this, InsuranceListActivity.class);
                startActivityForResult(insurance, 260);
            }
        });
        // On every property change of dialEvent, a call is placed to the number it currently
        // holds; propertyId is ignored.
        viewModel.dialEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                AppInfoHelper.getInstance().callPhone(SupportActivity.this, viewModel.dialEvent.getValue());
            }
        });

        // Each carLocationPoint emission creates a new GeocodeHelper; an errCode of 1000 is AMap's
        // success code, and any other code shows locate_error in carLocationText.
        viewModel.carLocationPoint.observe(this, carLocationPoint -> {
            new GeocodeHelper(new GeocodeHelper.GeocodeCallback() {
                @Override
                public void onRegeocodeResult(RegeocodeResult result, int errCode) {
                    if (errCode == 1000) {
                        viewModel.carLocationText.set(result.getRegeocodeAddress().getFormatAddress());
                    } else {
                        viewModel.carLocationText.set(getResources().getString(R.string.locate_error));
                    }
                }

                @Override
                public void onGeocodeResult(GeocodeResult result, int errCode) {

                }
            }, this, carLocationPoint);
        });
        // The emitted Boolean is ignored: every locating event either reports that the device is
        // offline or reruns requestLocationPermission, which runs the permission chain and locates again.
        viewModel.locating.observe(this,
                aBoolean -> {
                    if (!AppInfoHelper.getInstance().isNetworkConnected(SupportActivity.this)) {
                        ToastUtil.showToast("咦，断网了，检查下网络吧");
                        viewModel.myLocationText.set(
                                getResources().getString(R.string.locate_error));
                    } else {
                        requestLocationPermission();
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 260: the request comes from insuranceGroup, and
        // InsuranceListViewModel.chooseInsurance sets the result. Other results, such as backing
        // out of the list, change nothing.
        if (requestCode == 260
                && resultCode == 260) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                //拿出自定义选项的值
                viewModel.serviceName.set(bundle.getString("name"));
                viewModel.serviceTel.set(bundle.getString("phone"));
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_support;
    }
}
