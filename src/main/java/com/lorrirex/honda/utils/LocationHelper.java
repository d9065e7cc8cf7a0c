package com.lorrirex.honda.utils;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * One-shot location fix over AMap's location client: requestLocation starts a high-accuracy
 * client, hands the first result to the callback (a failed fix carries a non-zero error code)
 * and releases the client.
 */
public class LocationHelper {

    public static void requestLocation(Context context, final LocationCallback callback) {
        final AMapLocationClient client = new AMapLocationClient(context.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        client.setLocationOption(option);
        client.setLocationListener(new AMapLocationListener() {
            private boolean delivered;

            @Override
            public void onLocationChanged(AMapLocation location) {
                if (delivered) {
                    return;
                }
                delivered = true;
                client.stopLocation();
                client.onDestroy();
                if (callback != null) {
                    callback.onLocation(location);
                }
            }
        });
        client.startLocation();
    }

    public interface LocationCallback {
        void onLocation(AMapLocation location);
    }
}
