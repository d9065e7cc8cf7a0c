/*
 * Runs start-up requests for the main screen when a real user is logged in. It refreshes the
 * cached city list and the battery colour table and, for an unverified user, fetches the
 * verification status. Every request uses NoToastObserver, so failures are silent and only
 * successful replies change the caches or LoginHelper.
 */
package com.lorrirex.honda.ui;

import com.google.gson.Gson;
import com.lorrirex.commonmodule.bus.CacheManager;
import com.lorrirex.honda.api.VehicleApi;
import com.lorrirex.honda.api.OwnerInfoApi;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.model.cache.CityCache;
import com.lorrirex.honda.model.response.BatteryColorResponse;
import com.lorrirex.honda.model.response.CityListResponse;
import com.lorrirex.honda.model.response.VerifyStatusResponse;
import com.lorrirex.honda.network.NoToastObserver;
import com.lorrirex.honda.utils.LoginHelper;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class MainViewModel extends BaseViewModel {
    @Override
    protected void onCreate() {
        super.onCreate();
        // Nothing is requested in experience mode or when logged out; the verification check also
        // needs the user to be unverified.
        if (!LoginHelper.isExperienceMode() && LoginHelper.isLoggedIn()) {
            loadCityList();
            loadBatteryColors();
            if (!LoginHelper.isVerified()) {
                checkVerifyStatus();
            }
        }
    }

    private void loadCityList() {
        Map<String, Object> params = VehicleApi.getMaintainCityListParams();
        request(params, new NoToastObserver<CityListResponse>() {
            @Override
            protected void onSuccess(CityListResponse response) {
                // A missing or empty list leaves the old cache as it is; the cache is cleared only
                // when a non-empty list is ready to replace it.
                if (response != null && response.getAllCityList() != null) {
                    if (response.getAllCityList().size() > 0) {
                        CityCache.getInstance().clearCities();
                        CityCache.getInstance().saveCities(response.getAllCityList());
                    }
                }
            }
        });
    }

    private void loadBatteryColors() {
        Map<String, Object> params = VehicleApi.getBatteryColorParams();
        request(params, new NoToastObserver<BatteryColorResponse>() {
            @Override
            protected void onSuccess(BatteryColorResponse response) {
                if (response != null) {
                    List<BatteryColorResponse.RowsBean> responseList = response.getRows();
                    if (responseList != null && responseList.size() > 0) {
                        // Rows are sorted before saving and stored as one JSON string under
                        // "BATTERY_COLOR"; an empty or missing list leaves the stored value
                        // unchanged.
                        Collections.sort(responseList, new BatteryColorComparator());
                        CacheManager.getInstance().putString("BATTERY_COLOR", new Gson().toJson(responseList));
                    }
                }
            }
        });
    }

    public void checkVerifyStatus() {
        Map<String, Object> params = OwnerInfoApi.getRemindInfoParams();
        request(params, new NoToastObserver<VerifyStatusResponse>() {
            @Override
            protected void onSuccess(VerifyStatusResponse response) {
                if (response != null && response.getRows() != null) {
                    // A missing or non-numeric status makes parseInt throw; the exception is
                    // printed and the stored status stays as it was.
                    String status = response.getRows().getVerifyStatus();
                    try {
                        LoginHelper.setVerifyStatus(Integer.parseInt(status));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Raw Comparator that casts both arguments to BatteryColorResponse.RowsBean, so any other
     * element type throws ClassCastException.
     */
    class BatteryColorComparator implements Comparator {
        @Override
        public int compare(Object object1, Object object2) {// 实现接口中的方法
            BatteryColorResponse.RowsBean p1 = (BatteryColorResponse.RowsBean) object1; // 强制转换
            BatteryColorResponse.RowsBean p2 = (BatteryColorResponse.RowsBean) object2;
            try {
                // Descending by numeric code: with codes "5" and "2", compare(5, 2) gives -1,
                // putting 5 first, and compare(2, 5) gives 1; a code that is not a number gives 0.
                return Integer.compare(Integer.parseInt(p2.getLookup_value_code()), Integer.parseInt(p1.getLookup_value_code()));
            } catch (Exception e) {
                return 0;
            }
        }
    }
}
