// Stand-in for the AMap navigation SDK's com.autonavi.tbt.TrafficFacilityInfo (the real
// navigation needs native libraries and AMap's servers). The app only names it in an
// AMapNaviListener method, which the stand-in AMapNavi never calls: it has no road data.
package com.autonavi.tbt;

public class TrafficFacilityInfo {
}
