/*
 * Picks the city whose 4S stores are listed. The list shows every city grouped by the first
 * letter of its pinyin, under a header with the located current city and the recently picked
 * ones; the filter box narrows the list by name or pinyin, and the side index scrolls to a
 * letter's group. A pick is saved among the recent cities and returned with RESULT_OK as
 * "cityBean", together with the located "latitude" and "longitude" (absent without a fix).
 */
package com.lorrirex.honda.ui.service.selectCity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseActivity;
import com.lorrirex.honda.databinding.ItemSelectCityCurrentCityBinding;
import com.lorrirex.honda.databinding.SelectCityBinding;
import com.lorrirex.honda.model.bean.CityBean;
import com.lorrirex.honda.model.response.CurrentCityResponse;
import com.lorrirex.honda.utils.LocationHelper;
import com.lorrirex.honda.utils.PermissionUtils;
import com.lorrirex.honda.utils.PinyinUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectCityActivity extends BaseActivity<SelectCityViewModel, SelectCityBinding> {

    private ItemSelectCityCurrentCityBinding headerBinding;
    private CityListAdapter adapter;
    /**
     * Every city, sorted by section; the filter picks from this list.
     */
    private List<CityBean> allCities = new ArrayList<>();
    private CurrentCityResponse currentCity;
    //定位到的经纬度，定位失败时为null
    private String latitude;
    private String longitude;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        observeViewModel();
        requestLocationPermission();
    }

    private void initViews() {
        // The list needs its layout manager before the header is inflated against it.
        binding.rcvStores.setLayoutManager(new LinearLayoutManager(this));
        // 当前城市和最近选择的城市，作为列表的头
        headerBinding = ItemSelectCityCurrentCityBinding.inflate(getLayoutInflater(), binding.rcvStores, false);
        headerBinding.tvCurrentCity.setText("定位中...");
        headerBinding.tvCurrentCity.setOnClickListener(v -> {
            // Only a located city with an id can be picked.
            if (currentCity != null && !TextUtils.isEmpty(currentCity.currentCityId)) {
                CityBean city = new CityBean();
                city.setCityId(currentCity.currentCityId);
                city.setCityName(currentCity.currentCity);
                pickCity(city);
            }
        });
        showCommonCities();

        adapter = new CityListAdapter();
        binding.rcvStores.setAdapter(adapter);

        // 按城市名或拼音过滤
        binding.filterEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                filterCities(s.toString());
            }
        });

        // 侧边字母导航：滚动到该字母分组的第一个城市，没有该分组时不动
        binding.slideBar.setOnLetterChangeListener((letter, position) -> {
            int index = adapter.getPositionForSection(letter);
            if (index != -1) {
                ((LinearLayoutManager) binding.rcvStores.getLayoutManager()).scrollToPositionWithOffset(index, 0);
            }
        });
    }

    private void observeViewModel() {
        viewModel.cityList.observe(this, cities -> {
            if (cities != null) {
                allCities = viewModel.sortCities(cities);
                filterCities(binding.filterEdit.getText().toString());
            }
        });
        // A null response means the lookup failed.
        viewModel.currentCity.observe(this, response -> {
            currentCity = response;
            if (response != null && !TextUtils.isEmpty(response.currentCity)) {
                headerBinding.tvCurrentCity.setText(response.currentCity);
            } else {
                headerBinding.tvCurrentCity.setText("定位失败");
            }
        });
    }

    private void requestLocationPermission() {
        PermissionUtils.requestPermissions(this, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                locateCurrentCity();
            }

            @Override
            public void onDenied() {
                headerBinding.tvCurrentCity.setText("定位失败");
            }
        }, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private void locateCurrentCity() {
        LocationHelper.requestLocation(this, location -> {
            if (location != null && location.getErrorCode() == 0
                    && location.getLatitude() != 0 && location.getLongitude() != 0) {
                latitude = String.valueOf(location.getLatitude());
                longitude = String.valueOf(location.getLongitude());
                // 根据经纬度查询所在城市
                viewModel.loadCurrentCity(latitude, longitude);
            } else {
                headerBinding.tvCurrentCity.setText("定位失败");
            }
        });
    }

    /**
     * Shows the recently picked cities as tags; the group is hidden while there are none.
     */
    private void showCommonCities() {
        List<CityBean> commonCities = viewModel.getCommonCities();
        headerBinding.tagCommonCities.removeAllViews();
        boolean hasCommon = commonCities != null && !commonCities.isEmpty();
        headerBinding.tvCommonCityTxt.setVisibility(hasCommon ? View.VISIBLE : View.GONE);
        headerBinding.tagCommonCities.setVisibility(hasCommon ? View.VISIBLE : View.GONE);
        if (!hasCommon) {
            return;
        }
        LayoutInflater inflater = getLayoutInflater();
        for (CityBean city : commonCities) {
            TextView tag = (TextView) inflater.inflate(R.layout.item_select_city_tag, headerBinding.tagCommonCities, false);
            tag.setText(city.getCityName());
            tag.setOnClickListener(v -> pickCity(city));
            headerBinding.tagCommonCities.addView(tag);
        }
    }

    /**
     * An empty keyword shows every city under the header; otherwise only the cities whose name
     * contains it or whose pinyin starts with it, without the header.
     */
    private void filterCities(String text) {
        String keyword = text.trim().toLowerCase();
        if (TextUtils.isEmpty(keyword)) {
            adapter.setCities(allCities, true);
            return;
        }
        List<CityBean> filtered = new ArrayList<>();
        for (CityBean city : allCities) {
            String name = city.getCityName() == null ? "" : city.getCityName();
            if (name.contains(keyword) || PinyinUtils.getInstance().getPinyin(name).startsWith(keyword)) {
                filtered.add(city);
            }
        }
        adapter.setCities(filtered, false);
    }

    private void pickCity(CityBean city) {
        // 保存到最近选择的城市
        viewModel.addCommonCity(viewModel.getCommonCities(), city);
        Intent intent = new Intent();
        intent.putExtra("cityBean", city);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_city;
    }

    /**
     * The header (current and recent cities) followed by the cities; a city that starts its
     * section shows the section letter above its name.
     */
    private class CityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_HEADER = 0;
        private static final int TYPE_CITY = 1;

        private final List<CityBean> cities = new ArrayList<>();
        private boolean showHeader = true;

        void setCities(List<CityBean> list, boolean showHeader) {
            cities.clear();
            cities.addAll(list);
            this.showHeader = showHeader;
            notifyDataSetChanged();
        }

        private int headerCount() {
            return showHeader ? 1 : 0;
        }

        /**
         * Adapter position of the first city in the given section, or -1 when none is shown.
         */
        int getPositionForSection(String section) {
            for (int i = 0; i < cities.size(); i++) {
                if (TextUtils.equals(section, cities.get(i).getSection())) {
                    return i + headerCount();
                }
            }
            return -1;
        }

        @Override
        public int getItemViewType(int position) {
            return position < headerCount() ? TYPE_HEADER : TYPE_CITY;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER) {
                View header = headerBinding.getRoot();
                if (header.getParent() != null) {
                    ((ViewGroup) header.getParent()).removeView(header);
                }
                return new RecyclerView.ViewHolder(header) {
                };
            }
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_city, parent, false);
            return new RecyclerView.ViewHolder(itemView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (getItemViewType(position) == TYPE_HEADER) {
                return;
            }
            int index = position - headerCount();
            CityBean city = cities.get(index);
            TextView tvSection = holder.itemView.findViewById(R.id.tv_section);
            TextView tvCityName = holder.itemView.findViewById(R.id.tv_city_name);
            // 分组的第一个城市显示分组字母
            boolean firstOfSection = index == 0
                    || !TextUtils.equals(city.getSection(), cities.get(index - 1).getSection());
            tvSection.setVisibility(firstOfSection ? View.VISIBLE : View.GONE);
            tvSection.setText(city.getSection());
            tvCityName.setText(city.getCityName());
            tvCityName.setOnClickListener(v -> pickCity(city));
        }

        @Override
        public int getItemCount() {
            return cities.size() + headerCount();
        }
    }
}
