/*
 * Hosts an AMap map and swaps child panels over it as page numbers arrive on the view model's
 * pageLive. onViewCreated first sets up the map and a MapOverlays controller, which it hands to
 * the view model so other code can draw on the map. It then starts the location client once
 * location permission is granted, places the car, and wires the map and LiveData listeners.
 * Tapping a POI or long-pressing the map builds a DestinationModel on destinationLive and requests
 * page 7. A Stack of page numbers records the navigation history: the value 101 pops it and any
 * other value pushes it. showPage adds or shows the target child fragment and hides the current
 * one in a single transaction.
 */
package com.lorrirex.honda.ui.location;

import android.Manifest;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureSupportMapFragment;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.route.WalkPath;
import com.lorrirex.commonmodule.bus.LiveEventBus;
import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseFragment;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.config.AppCache;
import com.lorrirex.honda.model.bean.location.ChildPage;
import com.lorrirex.honda.model.bean.location.DestinationModel;
import com.lorrirex.honda.model.bean.location.LocationSearchModel;
import com.lorrirex.honda.model.response.location.CarLocationResponse;
import com.lorrirex.honda.ui.location.geocode.RegeocodeObservable;
import com.lorrirex.honda.ui.location.view.fragment.CarLocationFragment;
import com.lorrirex.honda.ui.location.view.fragment.ChargerStationDetailFragment;
import com.lorrirex.honda.ui.location.view.fragment.ChargerStationFragment;
import com.lorrirex.honda.ui.location.view.fragment.CollectFragment;
import com.lorrirex.honda.ui.location.view.fragment.DestinationFragment;
import com.lorrirex.honda.ui.location.view.fragment.FenceFragment;
import com.lorrirex.honda.ui.location.view.fragment.MainLocationFragment;
import com.lorrirex.honda.ui.location.view.fragment.MyLocationFragment;
import com.lorrirex.honda.ui.location.view.fragment.NavigationFragment;
import com.lorrirex.honda.ui.location.view.fragment.SearchFragment;
import com.lorrirex.honda.ui.location.view.fragment.SearchNearbyFragment;
import com.lorrirex.honda.ui.location.view.fragment.WalkToCarFragment;
import com.lorrirex.honda.ui.location.viewmodel.LocationViewModel;
import com.lorrirex.honda.utils.ToastUtil;
import com.lorrirex.honda.utils.LoginHelper;
import com.lorrirex.honda.utils.WalkRouteOverlay;
import com.lorrirex.honda.utils.AppInfoHelper;
import com.lorrirex.honda.websocket.FenceSocketManager;
import com.lorrirex.honda.websocket.FenceSocketStatus;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * @description 定位功能主页面
 */
public class LocationFragment extends BaseFragment {
    /**
     * Tags under which showPage adds each child panel to the child fragment manager.
     */
    public static final String TAG_MY_LOCATION = "myLocation";
    public static final String TAG_FENCE = "fence";
    public static final String TAG_CAR_LOCATION = "carLocation";
    public static final String TAG_CHARGER_STATION = "chargerStation";
    public static final String TAG_COLLECT = "collect";
    public static final String TAG_SEARCH = "search";
    public static final String TAG_DESTINATION = "destination";
    public static final String TAG_CHARGER_STATION_DETAIL = "chargerStationDetail";
    public static final String TAG_SEARCH_NEARBY = "searchNearby";
    public static final String TAG_WALK_TO_CAR = "walkToCar";
    public static final String TAG_NAVIGATION = "navigation";
    public static final String TAG_MAIN_LOCATION = "mainLocation";
    /**
     * 页面管理器
     */
    private FragmentManager fragmentManager;
    /**
     * 默认缩放级别
     */
    private final int defaultZoom = 14;
    /**
     * 地图
     */
    private AMap map;
    /**
     * 地图覆盖物控制类
     */
    private LocationMapView mapControl;
    /**
     * 是否首次定位
     */
    private boolean firstLocation = true;
    /**
     * 当前页面标识
     */
    private int currentPage = -1;
    /**
     * Child panels are created lazily by showPage and kept for reuse afterwards; a null field
     * means that page has never been shown.
     */
    private Fragment myLocationFragment, fenceFragment, carLocationFragment, walkToCarFragment, mainLocationFragment,
            searchFragment, collectFragment, destinationFragment, chargerStationDetailFragment, navigationFragment,
            searchNearbyFragment, chargerStationFragment;
    /**
     * Page history; initCarLocation seeds the bottom with 0, and after a pop the top entry is the
     * page that gets shown.
     */
    private Stack<Integer> pageStack = new Stack<>();
    /**
     * Replaced by each initLocation call and released in onDestroyView.
     */
    private AMapLocationClient locationClient;

    /**
     * ViewModelProviders.of(this) returns the same instance each time for this fragment, so the
     * base class's viewModel and getLocationViewModel share one state.
     */
    @Override
    public BaseViewModel createViewModel() {
        return getLocationViewModel();
    }

    public LocationViewModel getLocationViewModel() {
        return ViewModelProviders.of(this).get(LocationViewModel.class);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible again it sets dialogLive to true; hiding it does
        // nothing here.
        if (!hidden) {
            ((LocationViewModel) viewModel).dialogLive.setValue(true);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Order matters: initMap must come first because map and mapControl are used by every
        // later step. initCarLocation assigns fragmentManager and posts page 0 before
        // initListeners registers the pageLive observer. LiveData hands that latest value to the
        // observer once it is active, so the main page appears then.
        super.onViewCreated(view, savedInstanceState);
        initMap();
        // initLocation runs only from the granted callback; on denial a toast is shown and the map
        // gets no location layer or client.
        AndPermission.with(getActivity()).runtime().permission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission
                .ACCESS_FINE_LOCATION).onGranted(permissions -> initLocation()).onDenied(permissions -> {
            ToastUtil.showToast(R.string.denied_locate_permision);
        }).start();
        initCarLocation(); // 定位车辆
        initListeners();
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        // The map is fetched from the child TextureSupportMapFragment with id map only while the
        // field is still null.
        if (map == null) {
            map = ((TextureSupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map)).getMap();
        }
        // MapOverlays' constructor registers a marker click listener on map, so map must already
        // be assigned at this point.
        mapControl = new MapOverlays();
        ((LocationViewModel) viewModel).setMapView(mapControl);
        map.getUiSettings().setLogoBottomMargin(-60);
        map.getUiSettings().setZoomControlsEnabled(false);
        // Starts at the default zoom of 14; moveCamera later animates to the same zoom.
        map.moveCamera(CameraUpdateFactory.zoomTo(defaultZoom));
    }

    /**
     * 开启定位
     */
    private void initLocation() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();// 定义一个蓝点样式
        // initLocation can run again, for example on a new view, so any previous client is stopped
        // and destroyed before it is replaced.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = new AMapLocationClient(getActivity());
        // 初始化定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable
                .location_ic_coordinate));// 设置小蓝点的图标
        myLocationStyle.anchor(0.5f, 0.5f);
        myLocationStyle.myLocationType(5);
        myLocationStyle.interval(1000);
        // Both colours have alpha 0, so the accuracy circle around the location dot is fully
        // transparent.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 255, 0));// 设置圆形的填充颜色
        // 将自定义的 myLocationStyle 对象添加到地图上
        map.setMyLocationStyle(myLocationStyle);
        map.getUiSettings().setMyLocationButtonEnabled(false); // 隐藏默认定位按钮
        map.setMyLocationEnabled(true); // 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        map.setMyLocationStyle(myLocationStyle);
        // Hight_Accuracy:高精度定位模式：会同时使用网络定位和GPS定位，优先返回最高精度的定位
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationClient.setLocationOption(mLocationOption);
        // The client runs in high accuracy mode, using network and GPS and returning the most
        // precise fix.
        locationClient.startLocation();
        // Fixes from the map's own location layer drive everything below; a null location is
        // ignored.
        map.setOnMyLocationChangeListener(location -> {
            if (location != null) {
                // firstLocation clears only when both coordinates are non-zero. A fix such as (0,
                // 0) or (0, 114.1) therefore leaves the first-fix branch active, and the next fix
                // repeats the camera move and the home/company request.
                if (firstLocation) { // 主页加载定位
                    if (location.getLatitude() != 0 && location.getLongitude() != 0)
                        firstLocation = false;
                    // A known car position takes precedence: the camera centres on the user only
                    // while carLocated is false.
                    if (!((LocationViewModel) viewModel).carLocated) { // 如果车辆位置还未定位到
                        // 地图定位到我的位置
                        mapControl.moveCamera(new LatLng(location.getLatitude(), location.getLongitude()));
                    }
                    // Home and company addresses are requested only when a login response is
                    // cached and the network is connected.
                    if (AppCache.cacheBean.loginResponse != null && AppInfoHelper.getInstance()
                            .isNetworkConnected(getActivity())) {
                        // 请求检查家和公司地址
                        ((LocationViewModel) viewModel).loadHomeAndCompany();
                    }
                }
                // Every fix with both coordinates non-zero updates the view model's defaults and
                // posts the user's position to carLatLngLive.
                if (location.getLatitude() != 0 && location.getLongitude() != 0) {
                    ((LocationViewModel) viewModel).defaultLat = location.getLatitude();
                    ((LocationViewModel) viewModel).defaultLng = location.getLongitude();
                    ((LocationViewModel) viewModel).carLatLngLive.setValue(new LatLng(location.getLatitude(), location.getLongitude()));
                }
            }
        });
    }

    /**
     * 定位车辆
     */
    private void initCarLocation() {
        // showPage depends on fragmentManager, so this method must run before any page change is
        // handled.
        fragmentManager = getChildFragmentManager();
        pageStack.add(0);
        // Experience mode uses fixed coordinates and sets carLocated directly, so later user fixes
        // do not pull the camera away from the car.
        if (LoginHelper.isExperienceMode()) {
            CarLocationResponse mCarLocationResponse = new CarLocationResponse();
            CarLocationResponse.RowsBean rows = new CarLocationResponse.RowsBean();
            rows.setLatitude("30.47658");
            rows.setLongitude("114.17839");
            mCarLocationResponse.setRows(rows);
            ((LocationViewModel) viewModel).carLocationLive.setValue(mCarLocationResponse);
            ((LocationViewModel) viewModel).carLocated = true;
            ((LocationViewModel) viewModel).carLat = 30.47658;
            ((LocationViewModel) viewModel).carLng = 114.17839;
            mapControl.moveCamera(new LatLng(30.47658, 114.17839));
            mapControl.showCarMarker(new LatLng(30.47658, 114.17839));
        } else {
            ((LocationViewModel) viewModel).locateCar();
            // Outside experience mode, each fence socket event clears the circle and reloads the
            // fence while the car is out of the fence; the fenceLive observer then redraws the
            // circle.
            LiveEventBus.getInstance().with("WEBSOCKET_FENCE_DATA", FenceSocketStatus.class).observe(LocationFragment.this, status -> {
                if (FenceSocketManager.getInstance().isOutOfFence()) {
                    ((LocationViewModel) viewModel).mapView.clearFenceCircle();
                    ((LocationViewModel) viewModel).reloadFence();
                }
            });
        }
        ((LocationViewModel) viewModel).pageLive.setValue(0); // 设置当前显示主页
    }

    /**
     * 初始化监听
     */
    private void initListeners() {
        // Any touch on the map sets loadingLive to true.
        map.setOnMapTouchListener(event -> ((LocationViewModel) viewModel).loadingLive.setValue(true));
        map.setOnPOIClickListener(poi -> { // 出现POI点
            // POI taps and long presses open a destination only on pages 0, 1, 5, 7, 9 and 10. The
            // non-short-circuit | gives the same result as || here because the comparisons have no
            // side effects.
            if (currentPage == 0 | currentPage == 5 | currentPage == 9 | currentPage == 1 | currentPage == 10 |
                    currentPage == 7) {
                // These handlers need autoRefresh to be true, while the marker click handler in
                // MapOverlays needs it to be false, so the two never both fire for one state.
                if (!((LocationViewModel) viewModel).autoRefresh) {
                    return;
                }
                // Loading is shown before the asynchronous ID search and is hidden in
                // onPoiItemSearched before the null check, so an empty result also clears it.
                showLoading(true);
                // No query is needed because only searchPOIIdAsyn is used; onPoiSearched therefore
                // stays empty.
                PoiSearch poiSearch = new PoiSearch(getActivity(), null);
                //poi返回的结果
                PoiSearch.OnPoiSearchListener poiSearchListener = new PoiSearch.OnPoiSearchListener() {
                    @Override
                    public void onPoiSearched(PoiResult poiResult, int i) {

                    }

                    @Override
                    public void onPoiItemSearched(PoiItem item, int i) {
                        // poiItem是详情页面信息
                        showLoading(false);
                        if (item == null) {
                            return;
                        }
                        ((LocationViewModel) viewModel).destinationLive.setValue(new DestinationModel(3,
                                new LocationSearchModel(poi.getName(), item.getLatLonPoint().getLatitude(),
                                        item.getLatLonPoint().getLongitude(), TextUtils.isEmpty(item.getSnippet()) ? poi.getName() : item.getSnippet(), item.getPoiId())));
                        // Page 7 is requested only if it is not already the current value;
                        // handleChange would ignore a repeat anyway.
                        if (7 != ((LocationViewModel) viewModel).pageLive.getValue()) {
                            ((LocationViewModel) viewModel).pageLive.setValue(7);
                        }
                    }
                };
                poiSearch.setOnPoiSearchListener(poiSearchListener);
                poiSearch.searchPOIIdAsyn(poi.getPoiId());//poi的id
            }
        });
        map.setOnMapLongClickListener(latLng -> {
            if (currentPage == 0 | currentPage == 5 | currentPage == 9 | currentPage == 1 | currentPage == 10 |
                    currentPage == 7) {
                if (!((LocationViewModel) viewModel).autoRefresh) {
                    return;
                }
                // Reverse geocodes the pressed point with a search radius of 100 in AMap's own
                // coordinate type.
                RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLng.latitude,
                        latLng.longitude), 100, "autonavi");
                RegeocodeObservable observable = new RegeocodeObservable(query, getActivity());
                // The subscription is added to disposables so that it is released with the
                // fragment's other subscriptions.
                disposables.add(observable.subscribe(result -> {
                    // The first nearby POI's title is preferred. With no POIs the title is null,
                    // so address falls back to the formatted address; the POI id then becomes an
                    // empty string.
                    String title = result.getRegeocodeAddress().getPois().isEmpty() ? null : result.getRegeocodeAddress().getPois().get(0).getTitle();
                    String address = TextUtils.isEmpty(title) ?
                            result.getRegeocodeAddress().getFormatAddress() : title;
                    String info = result.getRegeocodeAddress().getFormatAddress();
                    ((LocationViewModel) viewModel).destinationLive
                            .setValue(new DestinationModel(3,
                                    new LocationSearchModel(address,
                                            latLng.latitude, latLng.longitude, info,
                                            result.getRegeocodeAddress().getPois().isEmpty() ? "" : result.getRegeocodeAddress().getPois().get(0).getPoiId())));
                    if (7 !=
                            ((LocationViewModel) viewModel).pageLive.getValue()) {
                        ((LocationViewModel) viewModel).pageLive.setValue(7);
                    }
                }, throwable -> {
                }));
            }
        });
        ((LocationViewModel) viewModel).pageLive.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                handleChange(integer);
            }

            public void handleChange(@Nullable Integer r) {
                // A request for the page already showing is ignored, which also keeps it from
                // being pushed twice.
                if (currentPage == r) {
                    return;
                }
                // 101 means go back. The top entry is popped; an empty stack is refilled with the
                // view model's mode. If page 4 was popped and the new top is not 1, 9 or 11, mode
                // is pushed. If page 7 was popped and the destination type is not 4, the history
                // resets to just mode. Example: [0,0,7] with a type 3 destination pops 7, resets
                // to [mode], and shows mode.
                if (r == 101) {//表示pop
                    int pop = pageStack.pop();
                    Log.i("stack", "pop: " + pop);
                    if (pageStack.size() == 0) {
                        pageStack.push(((LocationViewModel) viewModel).mode);
                    }
                    if (4 == pop
                            && !(pageStack.peek() == 1 |
                            pageStack.peek() == 9 |
                            pageStack.peek() == 11)) {
                        pageStack.push(((LocationViewModel) viewModel).mode);
                    }
                    if (7 == pop) {
                        if (((LocationViewModel) viewModel).destinationLive.getValue().getType()
                                != 4) {
                            pageStack.clear();
                            pageStack.push(((LocationViewModel) viewModel).mode);
                        }
                    }
                    showPage(pageStack.peek());
                    // In experience mode, returning to the main page recentres on the fixed car
                    // coordinates.
                    if (pageStack.peek() == 0) {
                        if (LoginHelper.isExperienceMode()) {
                            mapControl.moveCamera(new LatLng(30.47658, 114.17839));
                        }
                    }
                    // Returning to page 9 asks the my-location panel to save its location.
                    if (pageStack.peek() == 9) {
                        ((MyLocationFragment) myLocationFragment).saveLocationIfReady();
                    }
                } else {
                    // push returns its argument, so the requested page is shown, and each forward
                    // change grows the history by one.
                    showPage(pageStack.push(r));
                }
            }
        });
        // A car position requested for a panel (type 1 = the car panel) opens that panel.
        ((LocationViewModel) viewModel).requestTypeLive.observe(this, type -> ((LocationViewModel) viewModel).pageLive.setValue(type));
        ((LocationViewModel) viewModel).fenceLive.observe(this, fenceBean -> {
            // The circle is drawn only when the fence exists ("1") and arrivedSafety is 1; in
            // other cases any circle already drawn is left as it is.
            if ("1".equals(fenceBean.getIsExist()) && fenceBean.getRows().getArrivedSafety() == 1) {
                ((LocationViewModel) viewModel).mapView.showFenceCircle(new LatLng(fenceBean.getRows().getLat(), fenceBean.getRows().getLng()), fenceBean.getRows().getRadius());
            }
        });
        // Page requests from the event bus are forwarded into pageLive, so they share the same
        // stack handling.
        LiveEventBus.getInstance().with("LOCATION_CHANGE_PAGER_KEY", Integer.class).observe(this, integer -> {
            ((LocationViewModel) viewModel).pageLive.setValue(integer);
        });
        // A non-zero start page stored in ChildPage is posted to the bus after the observer above
        // is registered, so it reaches pageLive.
        if (ChildPage.getInstance().getPage() != 0) {// 如果不是主页
            LiveEventBus.getInstance().with("LOCATION_CHANGE_PAGER_KEY", Integer.class).setValue(ChildPage.getInstance().getPage());
        }
    }

    /**
     * Keeps every overlay this fragment draws on the map: one car marker, one location marker, the
     * POI markers, one fence circle and one walk route. Each show method reuses or replaces the
     * overlay it already holds.
     */
    private class MapOverlays implements LocationMapView {

        /**
         * Markers build up across calls; showPoiMarkers never clears them, so callers call
         * clearPoiMarkers first to avoid duplicates.
         */
        private ArrayList<Marker> poiMarkers = new ArrayList<>();
        private Marker locationMarker, carMarker;
        private MarkerOptions locationMarkerOptions, carMarkerOptions;
        private Circle fenceCircle;
        private WalkRouteOverlay walkRouteOverlay;

        public MapOverlays() {
            // One options object is reused for every location marker. An icon is set only for
            // modes 1–4, so any other mode keeps the previous icon.
            locationMarkerOptions = new MarkerOptions();
            map.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    // Only taps on markers that carry a LocationSearchModel (the POI markers) open a
                    // destination, and only when autoRefresh is false. Returning false lets the map
                    // also apply its default marker click behaviour.
                    if (!((LocationViewModel) viewModel).autoRefresh
                            && marker.getObject() instanceof LocationSearchModel) {
                        // Type 4 marks a destination chosen from a POI marker; after page 7 is
                        // popped, the back handling keeps the history only for this type.
                        LocationSearchModel object = (LocationSearchModel) marker.getObject();
                        ((LocationViewModel) viewModel).destinationLive.setValue(
                                new DestinationModel(4,
                                        object));
                        if (7 !=
                                ((LocationViewModel) viewModel).pageLive.getValue()) {
                            ((LocationViewModel) viewModel).pageLive
                                    .setValue(7);
                        }
                    }
                    // Returning false lets the map also run its default marker click behaviour.
                    return false;
                }
            });
        }

        @Override
        public void moveCamera(LatLng latLng) {
            // Animates to the point and also resets zoom to 14 and tilt and bearing to 0.
            map.animateCamera(CameraUpdateFactory.newCameraPosition(new
                    CameraPosition(latLng, defaultZoom, 0, 0)));
        }

        @Override
        public void showCarMarker(LatLng carLatLng) {
            // The car marker is created once, and its colour icon is chosen only at that moment.
            // With no login, an empty colour or an unknown colour it stays white; later calls only
            // move it.
            if (carMarker == null) {
                carMarkerOptions = new MarkerOptions();
                carMarkerOptions.anchor(0.5f, 0.5f);
                int id = R.drawable.location_ic_car_white;
                if (AppCache.cacheBean.loginResponse != null && !TextUtils.isEmpty(AppCache.cacheBean
                        .loginResponse.carInfo.carColor)) {
                    switch (AppCache.cacheBean.loginResponse.carInfo.carColor) {
                        case "red":
                            id = R.drawable.location_ic_car_red;
                            break;
                        case "blue":
                            id = R.drawable.location_ic_car_blue;
                            break;
                        case "yellow":
                            id = R.drawable.location_ic_car_yellow;
                            break;
                        case "brown":
                            id = R.drawable.location_ic_car_brown;
                            break;
                    }
                }
                carMarkerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource
                        (getResources(), id))).position(carLatLng);
                carMarker = map.addMarker(carMarkerOptions);
                carMarker.setInfoWindowEnable(false);
            } else {
                carMarker.setPosition(carLatLng);
            }
            // Every call replays a 500 ms scale-in from 0 to 1.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1);
            scaleAnimation.setDuration(500);
            carMarker.setAnimation(scaleAnimation);
            carMarker.startAnimation();
        }

        @Override
        public void showFenceCircle(LatLng latLng, int radius) {
            // The circle is created once with a faint green fill (alpha 20 of 255) and no stroke;
            // later calls move it and change its radius.
            if (fenceCircle == null) {
                fenceCircle = map.addCircle(new CircleOptions()
                        .radius(radius).center(latLng).fillColor(Color.argb(20, 0, 216, 99))
                        .strokeWidth(0f));
            } else {
                fenceCircle.setCenter(latLng);
                fenceCircle.setRadius(radius);
            }
        }

        @Override
        public void clearFenceCircle() {
            if (fenceCircle != null) {
                fenceCircle.remove();
                // Nulling the field makes the next showFenceCircle create a new circle.
                fenceCircle = null;
            }
        }

        @Override
        public void showWalkRoute(WalkPath drivePath, LatLonPoint mStartPoint, LatLonPoint mEndPoint) {
            // Any previous route is removed first, so at most one walk route is on the map.
            if (walkRouteOverlay != null) {
                walkRouteOverlay.clearOverlays();
            }
            walkRouteOverlay = new WalkRouteOverlay(getActivity(),
                    map, drivePath, mStartPoint, mEndPoint);
            walkRouteOverlay.recycleBitmaps();
            walkRouteOverlay.addToMap();
        }

        @Override
        public void clearWalkRoute() {
            if (walkRouteOverlay != null) {
                walkRouteOverlay.clearOverlays();
            }
        }

        @Override
        public void showLocationMarker(LatLng locationLatLng, int mode) {
            // The old marker is destroyed and nulled here, so each call adds a fresh marker below.
            clearLocationMarker();
            switch (mode) {
                case 1:
                case 2:
                case 3:
                    locationMarkerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                            .decodeResource
                                    (getResources(), R.drawable.location_ic_my_location_map)));
                    break;
                case 4:
                    locationMarkerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                            .decodeResource
                                    (getResources(), R.drawable.icon_charger)));
                    break;
            }
            locationMarkerOptions.position(locationLatLng);
            if (locationMarker == null) {
                locationMarker = map.addMarker(locationMarkerOptions);
            } else {
                locationMarker.setPosition(locationLatLng);
            }
            // Charger icons are centred on the point; the other modes anchor at the bottom centre
            // (0.5, 1.0), so the icon's bottom edge sits on the location.
            if (mode == 4) {
                locationMarker.setAnchor(0.5f, 0.5f);
            } else {
                locationMarker.setAnchor(0.5f, 1.0f);
            }
            ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1);
            scaleAnimation.setDuration(500);
            locationMarker.setAnimation(scaleAnimation);
            locationMarker.startAnimation();
        }

        @Override
        public void clearLocationMarker() {
            if (locationMarker != null) {
                locationMarker.destroy();
                locationMarker = null;
            }
        }

        @Override
        public void showPoiMarkers(List<LocationSearchModel> list) {
            // One descriptor is shared by all markers in the batch. Attaching the
            // LocationSearchModel as the marker object lets the click listener open it as a
            // destination.
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable
                    .icon_charger);
            for (LocationSearchModel locationSearchModel : list) {
                Marker marker = map.addMarker(new MarkerOptions().icon(bitmapDescriptor)
                        .position(new LatLng(locationSearchModel.getLat(),
                                locationSearchModel.getLng()))
                        .title(locationSearchModel.getAddress()).infoWindowEnable(false));
                marker.setAnchor(0.5f, 0.5f);
                marker.setObject(locationSearchModel);
                poiMarkers.add(marker);
            }
        }

        @Override
        public void clearPoiMarkers() {
            // Each marker is destroyed on the map before the list is emptied; clearing the list
            // alone would leave them drawn.
            for (int i = 0; i < poiMarkers.size(); i++) {
                poiMarkers.get(i).destroy();
            }
            poiMarkers.clear();
        }

        @Override
        public void setCenterPoint(int x, int y) {
            // Makes the given screen pixel the map's centre point.
            map.setPointToCenter(x, y);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_location;
    }

    @Override
    public void onDestroyView() {
        // The client is stopped and destroyed before the view goes away. Nulling it keeps a later
        // initLocation from touching the destroyed instance.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroyView();
    }

    @Nullable
    private Fragment getCurrentFragment() {
        // Maps currentPage to its panel; page 0, -1 and any number without a case give null.
        switch (currentPage) {
            case 1:
                return carLocationFragment;
            case 3:
                return searchFragment;
            case 4:
                return chargerStationFragment;
            case 5:
                return chargerStationDetailFragment;
            case 6:
                return searchNearbyFragment;
            case 7:
                return destinationFragment;
            case 8:
                return searchNearbyFragment;
            case 9:
                return myLocationFragment;
            case 10:
                return collectFragment;
            case 11:
                return walkToCarFragment;
            case 12:
                return fenceFragment;
            case 13:
                return navigationFragment;
        }
        return null;
    }

    private void showPage(int r) {
        // Showing the page already visible is a no-op.
        if (currentPage == r)
            return;
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Pages 0, 1, 7 and 9 switch without animation; all other pages slide in from the bottom.
        // The animations are set before add, show and hide so that they apply to them.
        if (r != 9 && r != 0 &&
                r != 1 && r != 7)
            ft.setCustomAnimations(R.anim.popup_in_from_bottom, R.anim.popup_out);
        // The first visit adds the panel under its tag and later visits only show it. A number
        // with no case here shows nothing, yet still hides the current panel and becomes
        // currentPage.
        switch (r) {
            case 9: //我的位置
                if (myLocationFragment == null) {
                    myLocationFragment = new MyLocationFragment();
                }
                if (!myLocationFragment.isAdded()) {
                    ft.add(R.id.frame, myLocationFragment, TAG_MY_LOCATION);
                } else {
                    ft.show(myLocationFragment);
                }
                break;
            case 12: //围栏
                if (fenceFragment == null) {
                    fenceFragment = new FenceFragment();
                }
                if (!fenceFragment.isAdded()) {
                    ft.add(R.id.frame, fenceFragment, TAG_FENCE);
                } else {
                    ft.show(fenceFragment);
                }
                break;
            case 1: //车辆位置
                if (carLocationFragment == null) {
                    carLocationFragment = new CarLocationFragment();
                }
                if (!carLocationFragment.isAdded()) {
                    ft.add(R.id.frame, carLocationFragment, TAG_CAR_LOCATION);
                } else {
                    ft.show(carLocationFragment);
                }
                break;
            // 主页面
            case 0:
                if (mainLocationFragment == null) {
                    mainLocationFragment = new MainLocationFragment();
                }
                if (!mainLocationFragment.isAdded()) {
                    ft.add(R.id.frame, mainLocationFragment, TAG_MAIN_LOCATION);
                } else {
                    ft.show(mainLocationFragment);
                }
                break;
            // 搜索
            case 3:
                if (searchFragment == null) {
                    searchFragment = new SearchFragment();
                }
                if (!searchFragment.isAdded()) {
                    ft.add(R.id.frame, searchFragment, TAG_SEARCH);
                } else {
                    ft.show(searchFragment);
                }
                break;
            // 充电站
            case 4:
                if (chargerStationFragment == null) {
                    chargerStationFragment = new ChargerStationFragment();
                }
                if (!chargerStationFragment.isAdded()) {
                    ft.add(R.id.frame, chargerStationFragment, TAG_CHARGER_STATION);
                } else {
                    ft.show(chargerStationFragment);
                }
                break;
            // 收藏
            case 10:
                if (collectFragment == null) {
                    collectFragment = new CollectFragment();
                }
                if (!collectFragment.isAdded()) {
                    ft.add(R.id.frame, collectFragment, TAG_COLLECT);
                } else {
                    ft.show(collectFragment);
                }
                break;
            // 目的地
            case 7:
                if (destinationFragment == null) {
                    destinationFragment = new DestinationFragment();
                }
                if (!destinationFragment.isAdded()) {
                    ft.add(R.id.frame, destinationFragment, TAG_DESTINATION);
                } else {
                    ft.show(destinationFragment);
                }
                break;
            // 充电站详情
            case 5:
                if (chargerStationDetailFragment == null) {
                    chargerStationDetailFragment = new ChargerStationDetailFragment();
                }
                if (!chargerStationDetailFragment.isAdded()) {
                    ft.add(R.id.frame, chargerStationDetailFragment, TAG_CHARGER_STATION_DETAIL);
                } else {
                    ft.show(chargerStationDetailFragment);
                }
                break;
            // 步行去找车
            case 11:
                if (walkToCarFragment == null) {
                    walkToCarFragment = new WalkToCarFragment();
                }
                if (!walkToCarFragment.isAdded()) {
                    ft.add(R.id.frame, walkToCarFragment, TAG_WALK_TO_CAR);
                } else {
                    ft.show(walkToCarFragment);
                }
                break;
            case 6: // 周边搜索
                if (searchNearbyFragment == null) {
                    searchNearbyFragment = new SearchNearbyFragment();
                }
                if (!searchNearbyFragment.isAdded()) {
                    ft.add(R.id.frame, searchNearbyFragment, TAG_SEARCH_NEARBY);
                } else {
                    ft.show(searchNearbyFragment);
                }
                break;
            case 13: // 导航
                if (navigationFragment == null) {
                    navigationFragment = new NavigationFragment();
                }
                if (!navigationFragment.isAdded()) {
                    ft.add(R.id.frame, navigationFragment, TAG_NAVIGATION);
                } else {
                    ft.show(navigationFragment);
                }
                break;
        }
        // The panel for the previous page is hidden. Its field is non-null because it was set when
        // that page was shown; on the first call currentPage is -1, which matches no case.
        switch (currentPage) {
            case 9: //我的位置
                ft.hide(myLocationFragment);
                break;
            case 12: //围栏
                ft.hide(fenceFragment);
                break;
            case 1: //车辆位置
                ft.hide(carLocationFragment);
                break;
            case 0:
                ft.hide(mainLocationFragment);
                break;
            case 3:
                ft.hide(searchFragment);
                break;
            case 4:
                ft.hide(chargerStationFragment);
                break;
            case 10:
                ft.hide(collectFragment);
                break;
            case 7:
                ft.hide(destinationFragment);
                break;
            case 5:
                ft.hide(chargerStationDetailFragment);
                break;
            case 11:
                ft.hide(walkToCarFragment);
                break;
            case 6:
                ft.hide(searchNearbyFragment);
                break;
            case 13: // 导航
                ft.hide(navigationFragment);
                break;
        }
        // commit runs asynchronously, but currentPage is updated at once, so a repeat request for
        // the same page is ignored before the transaction executes.
        ft.commit();
        currentPage = r;

    }


}
