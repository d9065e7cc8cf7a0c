/*
 * Lets the user pick a place by panning an AMap map. Whenever the camera stops, the map centre is
 * reverse-geocoded, and the resulting title, formatted address and coordinates are kept in fields
 * that the later callbacks share. The first usable device fix centres the map and starts the first
 * lookup; later fixes only refresh currentLatLng, which feeds the distance text. On confirm, the
 * intent's "type" extra decides the path: the last lookup result is sent to the view model as an
 * add or an update and posted on the bus, or the address is returned straight to the caller. When
 * the view model later publishes a non-empty addressDetail, the activity returns it with the
 * current title and finishes.
 */
package com.lorrirex.honda.ui.location.view;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.lorrirex.commonmodule.bus.LiveEventBus;
import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseActivity;
import com.lorrirex.honda.databinding.SelectMapAddressBinding;
import com.lorrirex.honda.model.bean.location.DestinationModel;
import com.lorrirex.honda.model.bean.location.LocationSearchModel;
import com.lorrirex.honda.ui.location.viewmodel.SelectMapAddressViewModel;
import com.lorrirex.honda.utils.FormatUtils;

public class SelectMapAddressActivity extends BaseActivity<SelectMapAddressViewModel, SelectMapAddressBinding> {

    private static final String TAG = "SelectMapAddress";

    private AMap aMap;
    /**
     * Latest device position, refreshed on every fix; while it is null, lookups skip the distance
     * text and leave addressLatLng unchanged.
     */
    private LatLng currentLatLng;
    private Intent intent;
    /**
     * Last reverse-geocode result, kept even when the search failed; submitAddress does nothing
     * while it is still null.
     */
    private RegeocodeResult regeocodeResult;
    /**
     * address holds the first POI title or the formatted address, detailAddress the formatted
     * address, and addressLatLng the point they describe; together they form the payload for a
     * type 3 confirm.
     */
    private String address;
    private String detailAddress;
    private LatLng addressLatLng;

    /**
     * Stays true until a fix arrives with both latitude and longitude non-zero, so zero fixes
     * never centre the map.
     */
    boolean firstLocation = true;

    /**
     * Applied only when the first fix moves the camera; before that, initMap sets zoom
     * 14.
     */
    private int zoomLevel = 16;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The MapView has to get onCreate before getMap is used; the overrides below forward the
        // other lifecycle calls to it.
        binding.mapView.onCreate(savedInstanceState);

        // Must run before initMyLocation and the camera listener, because aMap is only assigned
        // inside it.
        initMap();

        intent = getIntent();

        initMyLocation();

        // Panning hides the point marker. When the camera settles, the new centre is geocoded, the
        // pin bounces through translationY 0, -30, 0, 0 over 500 ms, and the marker is shown
        // again.
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition position) {
                binding.ivPoint.setVisibility(View.GONE);
            }

            @Override
            public void onCameraChangeFinish(CameraPosition position) {
                regeocodeAddress(position.target);
                ObjectAnimator animator1 = ObjectAnimator.ofFloat(binding.ivSelectPosition, "translationY", new float[]{0, -30, 0, 0});
                animator1.setDuration(500);
                animator1.start();
                binding.rpv.start();
                binding.ivPoint.setVisibility(View.VISIBLE);
            }
        });

        // Types 1 and 2 go through submitAddress with the type as a string. Type 3 returns
        // address, detailAddress and the coordinates as strings under result code 257 and makes no
        // view-model call; it needs addressLatLng to have been set by a fix or a lookup. Other
        // type values do nothing, and getExtras() must not be null.
        binding.btnConfirm.setOnClickListener(view -> {
            if (!isFastClick()) {
                switch (intent.getExtras().getInt("type")) {
                    case 1:
                        submitAddress("1");
                        break;
                    case 2:
                        submitAddress("2");
                        break;
                    case 3:
                        Intent intent = new Intent();
                        intent.putExtra("address", address);
                        intent.putExtra("detailAddress", detailAddress);
                        intent.putExtra("addressLng", addressLatLng.longitude + "");
                        intent.putExtra("addressLat", addressLatLng.latitude + "");
                        setResult(257, intent);
                        finish();
                        break;
                }
            }
        });

        // Null or empty values are ignored; the title sent back is whatever the most recent lookup
        // put in address.
        viewModel.addressDetail.observe(this, s -> {
            if (!TextUtils.isEmpty(s)) {
                Intent intent = new Intent();
                intent.putExtra("addressTitle", address);
                intent.putExtra("addressName", s);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.mapView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mapView.onSaveInstanceState(outState);
    }

    /**
     * Fetches the map only once, then hides the zoom controls and sets the starting zoom to 14.
     */
    private void initMap() {
        if (aMap == null) {
            aMap = binding.mapView.getMap();
        }
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(14));
    }

    /**
     * 初始化定位样式并监听用户当前位置
     */
    private void initMyLocation() {
        binding.tvDistance.setText("正在定位...");
        // Hides the own-location dot and makes the accuracy circle transparent, so the centre pin
        // is the only marker.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.showMyLocation(false);
        myLocationStyle.anchor(0.5f, 0.5f);
        myLocationStyle.myLocationType(5);// 设定连续定位模式
        myLocationStyle.interval(1000);// 每隔一秒定位一次
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置不支持默认的定位按钮，可以自定义定位按钮以及定位动作
        aMap.setMyLocationEnabled(true);// 设置支持定位
        aMap.setMyLocationStyle(myLocationStyle);
        //处理定位结果
        aMap.setOnMyLocationChangeListener(location -> {
            if (null != location) {
                // Updated before the firstLocation check, so later lookups measure distance from
                // the newest position.
                currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                if (firstLocation) {// 首次定位会将地图移动到当前的位置
                    // The locating text is cleared before the zero check, so a zero fix clears it
                    // while the code keeps waiting for a real one.
                    binding.tvDistance.setText("");

                    if (location.getLatitude() == 0.0 || location.getLongitude() == 0.0) {
                        return;
                    }
                    firstLocation = false;

                    // Seeds the result point at once, so a type 3 confirm works before the first
                    // lookup has returned.
                    addressLatLng = currentLatLng;

                    // 根据经纬度解析地址
                    regeocodeAddress(currentLatLng);

                    // 设置地图中心位置为当前位置
                    aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(location.getLatitude(),
                            location.getLongitude()), zoomLevel, 0, 0)));
                }
            }
        });
    }

    /**
     * The name is the first POI title if there is one and it is non-empty, otherwise the formatted
     * address. The coordinates are those of the queried point, and the "update" extra chooses
     * update over add. The bus event is posted right away, without waiting for the server, and
     * finishing is left to the addressDetail observer.
     */
    private void submitAddress(String type) {
        if (regeocodeResult == null) {
            return;
        }
        String name = null;
        if (regeocodeResult.getRegeocodeAddress().getPois().size() > 0) {
            name = ((PoiItem) regeocodeResult.getRegeocodeAddress().getPois().get(0)).getTitle();
        }
        if (TextUtils.isEmpty(name)) {
            name = regeocodeResult.getRegeocodeAddress().getFormatAddress();
        }
        if (getIntent().getBooleanExtra("update", false)) {
            viewModel.updateAddress(name, regeocodeResult.getRegeocodeAddress().getFormatAddress(),
                    regeocodeResult.getRegeocodeQuery().getPoint().getLatitude() + "",
                    regeocodeResult.getRegeocodeQuery().getPoint().getLongitude() + "",
                    type, "");
        } else {
            viewModel.addAddress(name, regeocodeResult.getRegeocodeAddress().getFormatAddress(),
                    regeocodeResult.getRegeocodeQuery().getPoint().getLatitude() + "",
                    regeocodeResult.getRegeocodeQuery().getPoint().getLongitude() + "",
                    type, "");
        }
        LiveEventBus.getInstance().with("homeAndCompany").setValue(new DestinationModel(getIntent().getIntExtra("type", 0), new LocationSearchModel(name,
                regeocodeResult.getRegeocodeQuery().getPoint().getLatitude(),
                regeocodeResult.getRegeocodeQuery().getPoint().getLongitude(),
                regeocodeResult.getRegeocodeAddress().getFormatAddress(), "")));
    }

    /**
     * 逆地理编码解析坐标对应的地址并显示
     */
    private void regeocodeAddress(LatLng latLng) {
        // Each call builds its own GeocodeSearch and listener, so with several lookups in flight,
        // the callback that runs last sets the fields.
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 100, "autonavi");
        GeocodeSearch geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int retCode) {
                // Stored before retCode is checked, so a failed search also replaces an earlier
                // good result.
                SelectMapAddressActivity.this.regeocodeResult = regeocodeResult;
                if (retCode == 1000) {
                    // Example: a first POI titled "X" gives address "X"; if that title is empty,
                    // the check below falls back to the formatted address.
                    if (regeocodeResult.getRegeocodeAddress().getPois().size() > 0) {
                        address = regeocodeResult.getRegeocodeAddress().getPois().get(0).getTitle();
                    } else {
                        address = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                    }
                    if (TextUtils.isEmpty(address)) {
                        address = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                    }
                    binding.tvAddress.setText(address);
                    detailAddress = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                    // 根据两个经纬度计算距离
                    if (currentLatLng != null) {
                        String distance = FormatUtils.formatDistance(latLng, currentLatLng);
                        binding.tvDistance.setText(distance + " | " + detailAddress);
                        addressLatLng = latLng;
                    }
                } else {
                    // On failure address and detailAddress keep their previous values; only the
                    // visible text changes.
                    binding.tvAddress.setText("解析位置失败");
                    binding.tvDistance.setText(null);
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
            }
        });
        //异步返回location对应的地址描述信息
        geocoderSearch.getFromLocationAsyn(query);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_map_address;
    }
}
