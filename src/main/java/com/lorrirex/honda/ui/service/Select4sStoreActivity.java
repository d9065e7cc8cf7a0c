/*
 * Lists 4S stores for a city in a paged, pull-to-refresh list driven by Select4sStoreViewModel. On
 * creation it wires the title tap to a city picker, sets up the list, subscribes to view model
 * fields and then asks for fine location permission. With permission and a usable fix, it stores
 * the coordinates in the view model and asks it to load the current city. Any failure refreshes
 * with whatever coordinates the view model already holds and shows an empty state. A city picked
 * in SelectCityActivity overwrites the city id and coordinates and refreshes; the view model owns
 * the data, and this activity only forwards gestures and mirrors its fields into the views.
 */
package com.lorrirex.honda.ui.service;

import android.Manifest;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.databinding.Observable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorrirex.honda.LanyouApp;
import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseActivity;
import com.lorrirex.honda.databinding.Select4sStoreBinding;
import com.lorrirex.honda.model.bean.CityBean;
import com.lorrirex.honda.ui.service.adapter.Select4sStoreAdapter;
import com.lorrirex.honda.ui.service.selectCity.SelectCityActivity;
import com.lorrirex.honda.ui.service.viewmodel.Select4sStoreViewModel;
import com.lorrirex.honda.utils.LocationHelper;
import com.lorrirex.honda.utils.PermissionUtils;

public class Select4sStoreActivity extends BaseActivity<Select4sStoreViewModel, Select4sStoreBinding> {
    /**
     * Created in initViews and used by the dataLoaded callback, so it has to exist before that
     * callback can fire.
     */
    private Select4sStoreAdapter adapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters: initViews creates the adapter before observeViewModel registers the
        // callback that uses it, and both run before the permission request, whose outcome can
        // start a refresh and so fire those callbacks.
        initCityPicker();
        initViews();
        observeViewModel();
        requestLocationPermission();
    }

    private void initViews() {
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setDisableContentWhenRefresh(true);
        // Pull-down refresh and the load-more listener below only forward to the view model; all
        // paging state lives there.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                viewModel.refresh();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                viewModel.loadMore();
            }
        });

        adapter = new Select4sStoreAdapter(this);
        binding.rcvStores.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.rcvStores.setAdapter(adapter);
    }

    private void observeViewModel() {
        // The refresh layout is updated from hasMorePages each time that field changes.
        viewModel.hasMorePages.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                binding.refreshLayout.setEnableLoadMore(viewModel.hasMorePages.get());
            }
        });

        viewModel.loadingFinished.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback(){

            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // isRefresh is read when the callback fires, so its value at that moment decides
                // which of the two finishing calls runs.
                if (viewModel.isRefresh) {
                    binding.refreshLayout.finishRefresh();
                } else {
                    binding.refreshLayout.finishLoadMore();
                }
            }
        });

        viewModel.dataLoaded.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback(){

            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Passes the view model's whole stores list to the adapter on every dataLoaded
                // change.
                adapter.setStoreInfos(viewModel.stores);
            }
        });


        // 监听城市名称改变
        viewModel.currentCityName.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String text) {
                // Each new city name both retitles the bar and reloads the list for that city.
                binding.titleBar.setTitle(text);
                viewModel.refresh();
            }
        });
    }

    private void requestLocationPermission() {
        // 申请定位权限
        PermissionUtils.requestPermissions(this, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                // 开始定位
                locateCurrentPosition();
            }

            @Override
            public void onDenied() {
                // 定位失败
                onLocationResult(false);
            }
        }, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private void locateCurrentPosition() {
        // 开始定位
        LocationHelper.requestLocation(this, new LocationHelper.LocationCallback() {
            @Override
            public void onLocation(AMapLocation aMapLocation) {
                // A fix counts only with error code 0 and both coordinates non-zero. For example,
                // a fix whose latitude is exactly 0 takes the same failure path as an error or a
                // null location.
                if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                    if (aMapLocation.getLongitude() != 0 && aMapLocation.getLatitude() != 0) {
                        // 定位成功
                        viewModel.latitude = String.valueOf(aMapLocation.getLatitude());
                        viewModel.longitude = String.valueOf(aMapLocation.getLongitude());
                        onLocationResult(true);
                    } else {
                        // 定位取不到数据
                        onLocationResult(false);
                    }
                } else {
                    // 定位失败
                    onLocationResult(false);
                }
            }
        });
    }

    /**
     * Success hands off to the view model to resolve the city from the stored coordinates. Failure
     * still refreshes so the list is not left blank, then marks the title and the empty state to
     * show that locating failed.
     */
    private void onLocationResult(boolean hasGot) {
        if (hasGot) {
            // 根据经纬度加载所属城市
            viewModel.loadCurrentCity();
        } else {
            // 经纬度获取失败时刷新列表
            viewModel.refresh();
            binding.titleBar.setTitle("定位失败");

            viewModel.empty.set(true);
            viewModel.storeName.set(LanyouApp.instance.getResources().getString(R.string.no_4s_store));
        }
    }

    private void initCityPicker() {
        binding.titleBar.setOnTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFastClick()) {
                    Intent intent = new Intent(Select4sStoreActivity.this, SelectCityActivity.class);
                    // Request code 259 must match the check in onActivityResult, which is the only
                    // place this result is read.
                    startActivityForResult(intent, 259);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 选择城市
        if (259 == requestCode && RESULT_OK == resultCode) {
            CityBean bean = (CityBean) data.getSerializableExtra("cityBean");
            // With a null bean nothing changes, not even the title.
            if (bean != null) {
                // 更新标题
                if (!TextUtils.isEmpty(bean.getCityName())) {
                    binding.titleBar.setTitle(bean.getCityName());
                }
                String latitude =  data.getStringExtra("latitude");
                String longitude =  data.getStringExtra("longitude");

                // An empty coordinate extra keeps the view model's previous value instead of
                // clearing it.
                if (!TextUtils.isEmpty(latitude)) {
                    viewModel.latitude = latitude;
                }
                if (!TextUtils.isEmpty(longitude)) {
                    viewModel.longitude = longitude;
                }
                // The title is set on the bar directly rather than through currentCityName, so
                // that observer does not fire and the refresh has to be requested here.
                viewModel.currentCityId = bean.getCityId();
                viewModel.refresh();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_4s_store;
    }



}
