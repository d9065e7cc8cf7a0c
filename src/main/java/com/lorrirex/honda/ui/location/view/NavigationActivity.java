/*
 * Runs walking navigation between two points passed as intent extras, using the AMapNavi instance.
 * onCreate reads the points and registers this activity as the navigation listener. The SDK then
 * calls onInitNaviSuccess, which calculates a walking route, and the result-object route success
 * callback starts navigation. The back key and the view's cancel callback both stop navigation,
 * unregister, destroy the instance and finish. The map view's lifecycle is forwarded from the
 * activity's, and the remaining listener callbacks do nothing.
 */
package com.lorrirex.honda.ui.location.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;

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
import com.lorrirex.honda.base.BaseActivity;
import com.lorrirex.honda.databinding.ActivityNavigationBinding;
import com.lorrirex.honda.ui.location.viewmodel.NavigationViewModel;

public class NavigationActivity extends BaseActivity<NavigationViewModel, ActivityNavigationBinding>
    implements AMapNaviListener, AMapNaviViewListener {
  /**
   * Start point from the "startLat" and "startLng" extras, defaulting to 0 when absent.
   */
  double startLatitude;
  double startLongitude;
  /**
   * Destination from the "lat" and "lng" extras, with the same 0 default.
   */
  double destLatitude;
  double destLongitude;

  /**
   * Obtained with getInstance, and released only on the back-key and cancel paths.
   */
  AMapNavi aMapNavi;
  private Intent intent;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The view listener is set before the view's onCreate, which must receive the saved state;
    // onResume, onPause and onDestroy forward to the view in the same way.
    binding.naviView.setAMapNaviViewListener(this);
    binding.naviView.onCreate(savedInstanceState);

    intent = getIntent();
    startLatitude = intent.getDoubleExtra("startLat", 0);
    startLongitude = intent.getDoubleExtra("startLng", 0);
    destLatitude = intent.getDoubleExtra("lat", 0);
    destLongitude = intent.getDoubleExtra("lng", 0);

    aMapNavi = AMapNavi.getInstance(this);
    // The listener must be registered here because route calculation starts only from the
    // onInitNaviSuccess callback.
    aMapNavi.addAMapNaviListener(this);
    // 使用内置语音引擎
    boolean isUseInnerTTS = true;
    aMapNavi.setUseInnerVoice(isUseInnerTTS);

  }

  @Override
  protected void onResume() {
    super.onResume();
    binding.naviView.onResume();
  }

  @Override
  protected void onPause() {
    super.onPause();
    binding.naviView.onPause();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Only the view is destroyed here; the navigation instance is torn down solely by the back key
    // or cancel. This activity always stops listening to it.
    aMapNavi.removeAMapNaviListener(this);
    binding.naviView.onDestroy();
  }

  @Override
  public boolean onKeyUp(int keyCode, KeyEvent event) {
    // The back key is handled on key up and consumed, after the same teardown as cancel; other
    // keys fall through to the default handling.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      aMapNavi.stopNavi();
      aMapNavi.removeAMapNaviListener(this);
      aMapNavi.destroy();
      finish();
      return true;
    }
    return super.onKeyUp(keyCode, event);
  }

  @Override
  protected void onStart() {
    super.onStart();
  }

  @Override
  protected void onStop() {
    super.onStop();
  }

  /**
   * The traffic facility, camera, lane, cross, guidance text and other callbacks below exist only
   * to satisfy the listener interfaces and do nothing.
   */
  @Override
  public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

  }

  @Override
  public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {

  }

  @Override
  public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfo) {

  }

  @Override
  public void onInitNaviFailure() {

  }

  @Override
  public void onInitNaviSuccess() {
    // Both points are passed as latitude then longitude; route success or failure arrives later
    // through the callbacks below.
    aMapNavi.calculateWalkRoute(new NaviLatLng(startLatitude, startLongitude), new NaviLatLng(destLatitude, destLongitude));
    boolean isUseInnerTTS = true;
    aMapNavi.setUseInnerVoice(isUseInnerTTS);
  }

  @Override
  public void onStartNavi(int i) {

  }

  @Override
  public void onTrafficStatusUpdate() {

  }

  @Override
  public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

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

  /**
   * Route failures are ignored, so no navigation starts and the screen stays open until back or
   * cancel.
   */
  @Override
  public void onCalculateRouteFailure(int i) {

  }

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
  public void onArrivedWayPoint(int i) {

  }

  @Override
  public void onGpsOpenStatus(boolean b) {

  }

  @Override
  public void onNaviInfoUpdate(NaviInfo naviInfo) {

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
   * This int[] overload does nothing; only the result-object overload starts navigation.
   */
  @Override
  public void onCalculateRouteSuccess(int[] ints) {

  }

  @Override
  public void notifyParallelRoad(int i) {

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
  public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
    // Starts guidance with argument 1 as soon as the walking route is calculated.
    aMapNavi.startNavi(1);
  }

  @Override
  public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

  }

  @Override
  public void onNaviSetting() {

  }

  @Override
  public void onNaviCancel() {
    // Teardown order is stop, unregister this listener, destroy the instance, then finish.
    aMapNavi.stopNavi();
    aMapNavi.removeAMapNaviListener(this);
    aMapNavi.destroy();
    finish();
  }

  @Override
  public boolean onNaviBackClick() {
    return false;
  }

  /**
   * The remaining view callbacks required by AMapNaviViewListener do nothing.
   */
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
  public int getLayoutId() {
    return R.layout.activity_navigation;
  }
}
