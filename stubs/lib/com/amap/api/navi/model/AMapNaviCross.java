// Stand-in for the AMap navigation SDK's AMapNaviCross (the real navigation needs native libraries and
// AMap's servers). The app only names it in AMapNaviListener methods, which the stand-in
// AMapNavi never calls with it: it follows no GPS and has no road data.
package com.amap.api.navi.model;

public class AMapNaviCross {
}
