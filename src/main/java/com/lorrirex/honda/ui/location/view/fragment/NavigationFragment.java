/*
 * Runs walking turn-by-turn guidance with the AMap navigation SDK, reading its endpoints from the
 * LocationViewModel that the parent fragment owns. onViewCreated registers this fragment as a
 * listener on the AMapNavi instance. When the SDK calls onInitNaviSuccess, a walk route is
 * requested from the model's default coordinates to its map coordinates, and the
 * AMapCalcRouteResult variant of onCalculateRouteSuccess then starts guidance. The stop button and
 * onDestroyView both stop guidance, unregister the listener and destroy the navigator, and the
 * button also posts 101 to pageLive. Apart from onNaviBackClick returning false, the other
 * callbacks do nothing.
 */
package com.lorrirex.honda.ui.location.view.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.autonavi.tbt.TrafficFacilityInfo;
import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseFragment;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.databinding.FragmentNavigationBinding;
import com.lorrirex.honda.ui.location.viewmodel.LocationViewModel;

public class NavigationFragment extends BaseFragment implements AMapNaviListener, AMapNaviViewListener {
    /**
     * Set in initNavi and set back to null only in onDestroyView; the stop button and the SDK
     * callbacks use it without a null check.
     */
    private AMapNavi navi;

    @Override
    public BaseViewModel createViewModel() {
        // The inherited viewModel field is cast to LocationViewModel throughout this class, so
        // this must return that type.
        return getLocationViewModel();
    }

    public LocationViewModel getLocationViewModel(){
        // Scoped to the parent fragment rather than this one, so every child fragment of that
        // parent gets the same LocationViewModel instance and sees the same coordinates and
        // pageLive; this fragment must therefore be nested in a parent fragment.
        return ViewModelProviders.of(getParentFragment()).get(LocationViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_navigation;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration has to come first, because the route is only requested from
        // onInitNaviSuccess, which reaches this fragment through that listener.
        initNavi();

        ((FragmentNavigationBinding) binding).tvStopNav.setOnClickListener(v -> {
            // Stops guidance, unregisters, then destroys the navigator, in that order, before
            // posting 101 to the shared model's pageLive.
            navi.stopNavi();
            navi.removeAMapNaviListener(this);
            navi.destroy();
            ((LocationViewModel) viewModel).pageLive.setValue(101);
        });
    }

    private void initNavi() {
        navi = AMapNavi.getInstance(getActivity());
        navi.addAMapNaviListener(this);
        navi.setUseInnerVoice(true);
    }

    @Override
    public void onDestroyView() {
        // navi is null only after this method has already run once, so a second call skips the
        // teardown.
        if (navi != null) {
            navi.stopNavi();
            navi.removeAMapNaviListener(this);
            navi.destroy();
            navi = null;
        }
        super.onDestroyView();
    }


    @Override
    public void onInitNaviSuccess() {
        // The start point is defaultLat/defaultLng and the end point is mapLat/mapLng, both read
        // from the shared model at the moment the SDK finishes initialising; the outcome comes
        // back through onCalculateRouteSuccess or onCalculateRouteFailure.
        navi.calculateWalkRoute(new NaviLatLng(((LocationViewModel) viewModel).defaultLat, ((LocationViewModel) viewModel).defaultLng), new NaviLatLng(((LocationViewModel) viewModel).mapLat, ((LocationViewModel) viewModel).mapLng));
        navi.setUseInnerVoice(true);
    }

    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void hideModeCross() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

    }

    @Override
    public void hideLaneInfo() {

    }

    /**
     * Only the AMapCalcRouteResult overload below starts guidance; this overload ignores its route
     * ids.
     */
    @Override
    public void onCalculateRouteSuccess(int[] ints) {
    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
        // Guidance begins as soon as a route is calculated, with no confirmation step from the
        // user.
        navi.startNavi(1);
    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    /**
     * A failed calculation is not reported on screen, since both failure overloads are empty.
     */
    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onGetNavigationText(int i, String s) {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onArriveDestination() {
    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onGpsOpenStatus(boolean b) {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onNaviCancel() {

    }

    @Override
    public boolean onNaviBackClick() {
        return false;
    }

    @Override
    public void onLockMap(boolean b) {
    }

    @Override
    public void onNaviViewLoaded() {

    }

    @Override
    public void onNaviViewShowMode(int i) {

    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    @Override
    public void onNaviSetting() {

    }

    @Override
    public void onNaviMapMode(int i) {

    }

    @Override
    public void onNaviTurnClick() {

    }

    @Override
    public void onNextRoadClick() {

    }

    @Override
    public void onScanViewButtonClick() {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void onPlayRing(int i) {

    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {

    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }
}
