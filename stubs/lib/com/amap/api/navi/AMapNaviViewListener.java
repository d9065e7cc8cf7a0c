// Stand-in for the AMap navigation SDK's AMapNaviViewListener (the real navigation view is a
// native renderer): the navigation view's events, as in navi SDK 6.x. The stand-in view reports
// onNaviViewLoaded; the others come from the real view's own buttons and gestures.
package com.amap.api.navi;

public interface AMapNaviViewListener {
    void onNaviSetting();

    void onNaviCancel();

    boolean onNaviBackClick();

    void onNaviMapMode(int mode);

    void onNaviTurnClick();

    void onNextRoadClick();

    void onScanViewButtonClick();

    void onLockMap(boolean locked);

    void onNaviViewLoaded();

    void onNaviViewShowMode(int mode);

    void onMapTypeChanged(int type);
}
