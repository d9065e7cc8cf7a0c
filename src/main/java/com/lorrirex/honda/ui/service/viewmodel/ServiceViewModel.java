/*
 * Entry actions for the service tab. Each open method first drops repeated taps through
 * isFastClick, then starts a screen, requests an H5 link or shows a toast. The vehicle-bound
 * screens are gated by checkVehiclePermission, support is blocked in experience mode, and rescue
 * goes through openH5Link with its own key. loadAd publishes the ad list to adData, and openAdLink
 * opens a tapped ad in the web view, first fetching a base link when the ad has no URL of its own.
 */
package com.lorrirex.honda.ui.service.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorrirex.honda.R;
import com.lorrirex.honda.api.AdApi;
import com.lorrirex.honda.api.H5LinkApi;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.model.response.GetLinkResponse;
import com.lorrirex.honda.model.response.service.AdResponse;
import com.lorrirex.honda.network.BaseObserver;
import com.lorrirex.honda.network.DialogObserver;
import com.lorrirex.honda.ui.service.view.MaintainActivity;
import com.lorrirex.honda.ui.service.view.SafeArriveNoticeActivity;
import com.lorrirex.honda.ui.service.view.SchedulingActivity;
import com.lorrirex.honda.ui.service.view.SupportActivity;
import com.lorrirex.honda.utils.LoginHelper;
import com.lorrirex.honda.utils.ToastUtil;
import com.lorrirex.honda.webview.BaseWebViewActivity;

/**
 * 服务模块的ViewModel
 */
public class ServiceViewModel extends BaseViewModel {

    public MutableLiveData<AdResponse> adData = new MutableLiveData<>();

    public void openMaintain() {
        if (isFastClick()) return;
        // Maintenance, safe-arrival and scheduling open only when checkVehiclePermission returns true.
        if (checkVehiclePermission()) {
            startActivity(MaintainActivity.class);
        }
    }

    public void openRescue() {
        if (isFastClick()) return;
        // Rescue skips both the vehicle-permission check and the experience-mode check that the
        // other entries use.
        openH5Link("5");
    }

    public void openSafeArrive() {
        if (isFastClick()) return;
        if (checkVehiclePermission()) {
            startActivity(SafeArriveNoticeActivity.class);
        }
    }

    public void openScheduling() {
        if (isFastClick()) return;
        if (checkVehiclePermission()) {
            startActivity(SchedulingActivity.class);
        }
    }

    public void openSupport() {
        if (isFastClick()) return;

        // In experience mode the tap ends with a toast and no screen opens.
        if (LoginHelper.isExperienceMode()) {
            ToastUtil.showToast(R.string.can_not_use_in_experience);
        } else {
            startActivity(SupportActivity.class);
        }
    }

    public void loadAd() {
        request(AdApi.getAdListParams(),
                new BaseObserver<AdResponse>() {
                    @Override
                    protected void onSuccess(AdResponse response) {
                        // Only success updates adData, so a failed load leaves the previous value
                        // in place.
                        adData.setValue(response);
                    }

                });
    }
    public void openAdLink(String url, int adID) {
        // The bundle is captured by the asynchronous callback below and filled only when the link
        // arrives.
        Bundle bundle = new Bundle();
        // An ad with no URL is opened through the link fetched with key "9", with the ad id
        // appended as a query: a base link plus "?id=12" for ad 12, passed as "url". An ad that
        // has a URL passes it unchanged as "full_url".
        if (TextUtils.isEmpty(url)) {
            request(H5LinkApi.getH5LinkParams("9"),
                    new DialogObserver<GetLinkResponse>() {
                        @Override
                        protected void onSuccess(GetLinkResponse response) {
                            if (response != null) {
                                // Only the first row is used; an empty row list opens nothing.
                                if (response.getRows().size() > 0) {
                                    bundle.putString("url", response.getRows().get(0).getUrl() + "?id=" + adID);
                                    startActivity(BaseWebViewActivity.class, bundle);
                                }
                            }
                        }
                    });
        } else {
            bundle.putString("full_url", url);
            startActivity(BaseWebViewActivity.class, bundle);
        }
    }

}
