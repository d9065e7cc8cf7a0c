// Stand-in for the AMap location SDK's AMapLocationClientOption (the real SDK locates through
// native code and AMap's servers): the location mode. The stand-in always reads the device's
// newest fix, which is what high-accuracy mode (GPS and network, the best of both) gives.
package com.amap.api.location;

public class AMapLocationClientOption {
    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;

    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        this.locationMode = locationMode;
        return this;
    }

    public enum AMapLocationMode {
        Hight_Accuracy
    }
}
