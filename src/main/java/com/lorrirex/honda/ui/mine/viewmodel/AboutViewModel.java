/*
 * Holds the state of the about screen for data binding and LiveData: an expand toggle, the version
 * text, a share event and the result of an update check. checkUpdate sends the upgrade request and
 * places a successful response in updateResult. A failure goes to DialogObserver's default
 * handling and leaves updateResult unchanged. countVersionClick counts taps and turns on Logger's
 * debug flag when ten taps fall within a short time. getMockUpdateJson returns a fixed sample
 * update response as JSON text.
 */
package com.lorrirex.honda.ui.mine.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.google.gson.JsonObject;
import com.lorrirex.commonmodule.bus.Logger;
import com.lorrirex.honda.api.UpgradeApi;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.model.response.AppUpdateResponse;
import com.lorrirex.honda.network.DialogObserver;

public class AboutViewModel extends BaseViewModel {
    /**
     * Starts false, and label starts with a fixed default text.
     */
    public ObservableBoolean enabled;
    public ObservableField<String> label;
    public MutableLiveData<AppUpdateResponse> updateResult;

    public ObservableBoolean expanded;

    public ObservableField<String> version;

    public MutableLiveData<Boolean> shareEvent = new MutableLiveData<>();

    /**
     * clickCount goes back to zero after the tenth click, so a new window of ten clicks can start.
     */
    int clickCount = 0;

    /**
     * Both times are whole seconds, because they are currentTimeMillis divided by 1000.
     */
    long firstClickTime = 0;
    long lastClickTime = 0;

    public AboutViewModel() {
        enabled = new ObservableBoolean(false);
        label = new ObservableField<>("当前已是最新版本");
        updateResult = new MutableLiveData<>();

        expanded = new ObservableBoolean();

        version = new ObservableField<>();

    }

    public void onCheckUpdateClick() {
        // Each call flips expanded, so two calls in a row restore the first state.
        expanded.set(!expanded.get());
    }

    public void checkUpdate() {
        request(UpgradeApi.getUpgradeParams(), new DialogObserver<AppUpdateResponse>() {
            @Override
            protected void onSuccess(AppUpdateResponse data) {
                updateResult.setValue(data);
            }
             @Override
            protected void onFailure(AppUpdateResponse rawData, JsonObject data) {
                super.onFailure(rawData, data);
            }
        });
    }

    public void onAgreementClick() {
        openH5Link("8");
    }

    public void onPrivacyClick() {
        openH5Link("38");
    }

    /** The screen shares a picture of this page. */
    public void onShareClick() {
        // Sets the value on each tap, so observers get a new event even when the value is already
        // true.
        shareEvent.setValue(true);
    }

    // ten clicks within five seconds turn on debug logging
    public void countVersionClick() {
        // The first tap of each ten-tap window records its start second.
        if (clickCount == 0)
            firstClickTime = System.currentTimeMillis()/1000;
        clickCount++;

        if (clickCount == 10) {
            lastClickTime = System.currentTimeMillis()/1000;

            // Example: a first tap at second 100 and a tenth tap at second 104 give 4, which is 5
            // or less, so debugging turns on; a tenth tap at second 107 gives 7 and does not.
            // Because the seconds are truncated, the real time span can be up to just under 6
            // seconds.
            if (lastClickTime-firstClickTime<=5) {
                // Sets a static flag, so it stays on for the rest of the process unless other code
                // clears it.
                Logger.debugEnabled = true;
            }
            clickCount = 0;
        }
    }

    /**
     * The sample has result, msg and autoFlag fields and a rows object with file id, name, size,
     * path, remark, detail, version and MD5.
     */
    public static String getMockUpdateJson() {
        return "{\n" +
                "    \"result\": \"1\",\n" +
                "    \"msg\": \"SUCCESS\",\n" +
                "    \"autoFlag\": \"1\",\n" +
                "    \"rows\": {\n" +
                "        \"otaBuUpgradeFileId\": 2314,\n" +
                "        \"fileName\": \"星河手机APP(Android)\",\n" +
                "        \"fileSize\": \"28818947\",\n" +
                "        \"filePath\": \"http://ota.example/app/201901/0b5bdb3ce9bcb1cdfd1448a107e64e80.apk\",\n" +
                "        \"remark\": \"示例又优秀了一点，求支持\",\n" +
                "        \"detail\": \"示例新版本上市\",\n" +
                "        \"version\": \"204\",\n" +
                "        \"MD5\": \"05d8e08647b81f7c12e54d3dad201318\"\n" +
                "    }\n" +
                "}";
    }
}
