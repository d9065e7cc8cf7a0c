package com.lorrirex.honda.ui.location.geocode;

import android.arch.lifecycle.LiveData;
import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

/**
 * The phone's position as one app-wide LiveData: startLocation creates a high-accuracy AMap
 * location client (once; later calls do nothing), and every successful fix (error code 0) becomes
 * the value. The client runs while an observer is active and pauses while none is.
 */
public class LocationLiveData extends LiveData<AMapLocation> {
    private static final LocationLiveData instance = new LocationLiveData();

    private AMapLocationClient client;

    private LocationLiveData() {
    }

    public static LocationLiveData getInstance() {
        return instance;
    }

    public void startLocation(Context context) {
        if (client != null) {
            return;
        }
        client = new AMapLocationClient(context.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        client.setLocationOption(option);
        client.setLocationListener(location -> {
            if (location != null && location.getErrorCode() == 0) {
                setValue(location);
            }
        });
        client.startLocation();
    }

    @Override
    protected void onActive() {
        super.onActive();
        if (client != null) {
            client.startLocation();
        }
    }

    @Override
    protected void onInactive() {
        super.onInactive();
        if (client != null) {
            client.stopLocation();
        }
    }
}
