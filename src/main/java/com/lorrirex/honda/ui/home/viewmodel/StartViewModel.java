/*
 * Runs the splash screen. It shows a cached full-screen ad with a skip countdown, or waits one
 * second when there is none. It then opens the main screen for logged-in or experience users and
 * the login screen otherwise. loadSplashAd reads the ad cached by an earlier loadStartConfig and
 * sets the countdown length. The countdown stops on pause and restarts from the remaining seconds
 * on resume while shouldCountDown is true. Tapping the ad opens its link over the next page,
 * fetching a link first when the ad has none.
 */
package com.lorrirex.honda.ui.home.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableLong;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.lorrirex.commonmodule.bus.CacheManager;
import com.lorrirex.commonmodule.bus.Logger;
import com.lorrirex.honda.LanyouApp;
import com.lorrirex.honda.api.AdApi;
import com.lorrirex.honda.api.H5LinkApi;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.model.bean.LongCacheBean;
import com.lorrirex.honda.model.response.GetLinkResponse;
import com.lorrirex.honda.model.response.ScreenAdResponse;
import com.lorrirex.honda.network.DialogObserver;
import com.lorrirex.honda.network.NoToastObserver;
import com.lorrirex.honda.ui.MainActivity;
import com.lorrirex.honda.ui.home.login.LoginActivity;
import com.lorrirex.honda.utils.AppInfoHelper;
import com.lorrirex.honda.utils.LoginHelper;
import com.lorrirex.honda.utils.ToastUtil;
import com.lorrirex.honda.utils.binding.BindingCommand;
import com.lorrirex.honda.webview.BaseWebViewActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class StartViewModel extends BaseViewModel {
    /**
     * Remaining seconds. It is set from the ad's residence time and updated on every tick, so a
     * restart after a pause or a failed link fetch resumes from this value.
     */
    public ObservableLong countdownSeconds = new ObservableLong(0);
    public ObservableField<String> skipClickText = new ObservableField<>();//跳过文字
    public MutableLiveData<ScreenAdResponse> adLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> agreementAccepted = new MutableLiveData<>();
    private ScreenAdResponse adResponse;
    /**
     * countdownDisposable is cancelled on pause, skip and ad tap; timerDisposable, the one-second
     * fallback, is cancelled only on destroy.
     */
    private Disposable countdownDisposable, timerDisposable;
    public ObservableBoolean shouldCountDown = new ObservableBoolean(false);

    public BindingCommand skipCommand = () -> {
        // Cancelling first keeps the countdown's completion from navigating a second time.
        disposeCountdown();
        navigateToNextPage();
        finish();
    };

    public BindingCommand imageCommand = () -> {
        if (adResponse == null || adResponse.getRows() == null) {
            return;
        }
        disposeCountdown();
        String link = adResponse.getRows().getLink();
        Logger.log("log_honda", "广告的url:" + link);
        // The next page starts first and the web view opens above it, then the splash finishes, so
        // leaving the web view lands on the next page.
        if (!TextUtils.isEmpty(link)) {
            navigateToNextPage();
            Bundle bundle = new Bundle();
            bundle.putString("url", link);
            startActivity(BaseWebViewActivity.class, bundle);
            finish();
        } else {
            // With no link, the ad's id is added to a link fetched with code 9. The countdown
            // stays cancelled until that request ends.
            loadAdLink("9", adResponse.getRows().getAdInfoId());
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts only when counting is enabled and seconds remain, beginning at the remaining
        // value rather than the full residence time.
        if (shouldCountDown.get() && countdownSeconds.get() > 0) {
            startCountdown(countdownSeconds.get());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        disposeCountdown();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(timerDisposable!=null){
            timerDisposable.dispose();
        }
    }

    private void disposeCountdown() {
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
    }

    public void loadSplashAd() {
        // No cached ad, or a residence time that is not a number, leads to the one-second
        // fallback, and adLiveData is not posted.
        adResponse = CacheManager.getInstance().getBean(ScreenAdResponse.class);
        if (adResponse != null && adResponse.getRows()!= null) {
            try {
                countdownSeconds.set(Long.parseLong(adResponse.getRows().getResidenceTime()));
                adLiveData.setValue(adResponse);
            } catch (Exception e) {
                e.printStackTrace();
                startTimerFallback();
            }
        } else {
            startTimerFallback();
        }
    }

    /**
     * Fetches the splash ad for the next start and caches it; without an ad the cached one is
     * dropped, so the next start waits one second instead.
     */
    public void loadStartConfig() {
        request(AdApi.getScreenAdParams(), new NoToastObserver<ScreenAdResponse>() {
            @Override
            protected void onSuccess(ScreenAdResponse response) {
                CacheManager.getInstance().putBean(response.getRows() != null ? response : new ScreenAdResponse());
            }
        });
    }

    public void startCountdown(long seconds) {
        // intervalRange emits indexes 0 to seconds-1, the first at once and then one per second.
        // With 3 seconds the label shows 3, 2 and 1 at 0, 1 and 2 seconds. Completion comes right
        // after the last tick and navigates, so countdownSeconds stops at 1, not 0. observeOn puts
        // the label updates and navigation on the main thread.
        countdownDisposable = Observable.intervalRange(0, seconds, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long indexSecond) throws Exception {
                        long currentSecond = seconds - indexSecond;
                        countdownSeconds.set(currentSecond);
                        if (currentSecond >= 0) {
                            skipClickText.set("跳过(" + currentSecond + "S)");
                        }
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        navigateToNextPage();
                        finish();
                    }
                })
                .subscribe();
    }

    public void onUserAgreementClick() {
        if(!isFastClick()){
            openH5Link("8");
        }
    }

    public void onPrivacyPolicyClick() {
        if (!isFastClick()) {
            openH5Link("38");
        }
    }

    public void onAgreeClick() {
        if(isFastClick())return;
        // Acceptance is saved together with the installed version code before agreementAccepted is
        // posted.
        LongCacheBean longCacheBean = CacheManager.getInstance().getBean(LongCacheBean.class);
        longCacheBean.versionCode = AppInfoHelper.getInstance().getVersionCode(LanyouApp.getAppContext());
        longCacheBean.isAgreeProtection = true;
        CacheManager.getInstance().putBean(longCacheBean);
        agreementAccepted.setValue(true);
    }

    public void onDisagreeClick() {
        ToastUtil.showToast("阅读并同意后进入app");
    }

    public void navigateToNextPage() {
        // Only starts the next screen; each caller finishes the splash itself.
        if (LoginHelper.isExperienceMode() || LoginHelper.isLoggedIn()) {
            startActivity(MainActivity.class);
        } else {
            startActivity(LoginActivity.class);
        }
    }

    public void startTimerFallback() {
        // Fallback when there is no usable ad: wait one second, then move to the next page.
        timerDisposable=Observable.timer(1, TimeUnit.SECONDS).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                navigateToNextPage();
                finish();
            }
        });
    }

    private void loadAdLink(String adCode, int adInfoId) {
        request(H5LinkApi.getH5LinkParams(adCode), new DialogObserver<GetLinkResponse>() {
            @Override
            protected void onSuccess(GetLinkResponse data) {
                if (data != null && data.getRows() != null && data.getRows().size() > 0) {
                    navigateToNextPage();
                    Bundle bundle = new Bundle();
                    // Only the first returned row is used, with the ad id appended to its URL as
                    // the query parameter id.
                    bundle.putString("url", ((GetLinkResponse.RowsBean) data.getRows().get(0)).getUrl() + "?id=" + adInfoId);
                    startActivity(BaseWebViewActivity.class, bundle);
                    finish();
                } else {
                    ToastUtil.showToast("服务器数据为空");
                    onCountdownFinished();
                }
            }

            @Override
            protected void onFailure(GetLinkResponse data, JsonObject jsonObject) {
                super.onFailure(data, jsonObject);
                onCountdownFinished();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                onCountdownFinished();
            }
        });
    }

    /**
     * With seconds left, the countdown resumes only when shouldCountDown is true; otherwise the
     * splash stays until skip. With no seconds left it moves on at once.
     */
    private void onCountdownFinished() {
        if (countdownSeconds.get() > 0) {
            if (shouldCountDown.get()) {
                startCountdown(countdownSeconds.get());
            }
        } else {
            navigateToNextPage();
            finish();
        }
    }
}
