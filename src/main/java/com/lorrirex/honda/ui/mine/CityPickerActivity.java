/*
 * Two-level province and city picker. After a location permission request, the province and city
 * to highlight come from the location or from the intent's "province" and "city" extras. Provinces
 * then load in either case. The province list response picks a province and loads its cities, and
 * the city response highlights the chosen city. Tapping a city returns the province and city with
 * result code 100 and finishes.
 */
package com.lorrirex.honda.ui.mine;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseActivity;
import com.lorrirex.honda.databinding.CityPickerBinding;
import com.lorrirex.honda.model.response.CityResponse;
import com.lorrirex.honda.model.response.ProvinceResponse;
import com.lorrirex.honda.ui.mine.adapter.CityAdapter;
import com.lorrirex.honda.ui.mine.adapter.ProvinceAdapter;
import com.lorrirex.honda.ui.mine.viewmodel.CityPickerViewModel;
import com.lorrirex.honda.utils.LocationHelper;
import com.lorrirex.honda.utils.ToastUtil;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

public class CityPickerActivity extends BaseActivity<CityPickerViewModel,CityPickerBinding> {

    private ProvinceAdapter provinceAdapter;
    private CityAdapter cityAdapter;
    /**
     * These lists are the adapters' backing data. They are changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<ProvinceResponse.ProvinceListBean> provinces = new ArrayList<>();
    private List<CityResponse.CityListBean> cities = new ArrayList<>();

    private String selectedProvince;
    private String selectedCity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initLists();

        requestLocationPermission();

        observeData();
    }

    private void initLists() {
        provinceAdapter = new ProvinceAdapter(this,provinces, false);
        binding.provinceList.setLayoutManager(new LinearLayoutManager(this));
        binding.provinceList.setAdapter(provinceAdapter);
        cityAdapter = new CityAdapter(this,cities, false);
        binding.cityList.setLayoutManager(new LinearLayoutManager(this));
        binding.cityList.setAdapter(cityAdapter);
    }

    private void requestLocationPermission() {
        AndPermission.with(this).runtime().permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .onGranted(permissions -> locateCurrentCity())
                .onDenied(permissions -> {
                    // Without a location the provinces are still listed, the first one chosen.
                    ToastUtil.showToast(R.string.denied_locate_permision);
                    viewModel.loadProvinces();
                })
                .start();
    }

    private void locateCurrentCity() {
        LocationHelper.requestLocation(CityPickerActivity.this, new LocationHelper.LocationCallback() {
            @Override
            public void onLocation(AMapLocation location) {
                if(location != null){
                    // A fix counts only with error code 0 and non-zero coordinates. Intent extras
                    // are read only in that case, and otherwise selectedProvince stays null, so
                    // the first province gets picked.
                    if(location.getErrorCode() == 0 && location.getLongitude() != 0 && location.getLatitude() != 0){
                        if(TextUtils.isEmpty(getIntent().getStringExtra("province"))){
                            selectedProvince = location.getProvince();
                        } else {
                            selectedProvince = getIntent().getStringExtra("province");
                            if(!TextUtils.isEmpty(getIntent().getStringExtra("city"))){
                                selectedCity = getIntent().getStringExtra("city");
                            }
                        }
                    }
                } 
                // Provinces load even when location is null or invalid.
                viewModel.loadProvinces();
            }
        });
    }

    private void observeData() {
        viewModel.provinces.observe(CityPickerActivity.this, response -> {
            if(response != null) {
                provinces.addAll(response.getProvinceList());
                provinceAdapter.notifyDataSetChanged();
                if(response.getProvinceList() != null && response.getProvinceList().size() > 0){
                    if(!TextUtils.isEmpty(selectedProvince)){
                        for(int i=0;i<response.getProvinceList().size();i++){
                            // Matching uses contains, so a full name such as "Hubei Province"
                            // matches the list entry "Hubei". The loop doesn't stop, so every
                            // match selects, scrolls and loads cities, and the last match wins.
                            if(selectedProvince.contains(response.getProvinceList().get(i).getProvinceName())) {
                                provinceAdapter.selectPosition(i);
                                binding.provinceList.scrollToPosition(i);
                                viewModel.loadCities(response.getProvinceList().get(i).getProvinceId());
                            }
                        }
                    } else {
                        // With no preferred province, the first entry is chosen and recorded so
                        // the result carries it.
                        selectedProvince = response.getProvinceList().get(0).getProvinceName();
                        provinceAdapter.selectPosition(0);
                        viewModel.loadCities(response.getProvinceList().get(0).getProvinceId());
                    }
                }
            } else {
                ToastUtil.showToast("");
            }
        });
        viewModel.cities.observe(CityPickerActivity.this, response -> {
            if(response != null){
                // Cleared first so the list holds only the cities of the province just loaded.
                cities.clear();
                cities.addAll(response.getCityList());
                cityAdapter.notifyDataSetChanged();
                if(response.getCityList() != null && response.getCityList().size() > 0){
                    if(!TextUtils.isEmpty(selectedCity)){
                        for(int i=0;i<response.getCityList().size();i++){
                            // Uses the same contains match. selectedCity is only ever set from the
                            // intent extra.
                            if(selectedCity.contains(response.getCityList().get(i).getCityName())) {
                                cityAdapter.selectPosition(i);
                            }
                        }
                    }
                }
            }
        });
        provinceAdapter.setListener((item, position) -> {
            // Keeps selectedProvince in step with the tapped row, because the city click returns
            // it.
            this.selectedProvince = item.getProvinceName();
            binding.provinceList.scrollToPosition(position);
            viewModel.loadCities(item.getProvinceId());
        });

        cityAdapter.setListener((item, position) -> {
            Intent intent = new Intent();
            intent.putExtra("province",selectedProvince);
            intent.putExtra("city",item.getCityName());
            // Callers read "province" and "city" when they receive result code 100.
            setResult(100,intent);
            finish();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_city_picker;
    }
}
