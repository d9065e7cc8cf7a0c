/*
 * Base of every screen's ViewModel. The screen (BaseActivity / BaseFragment) observes the fields
 * below: a change of activityClass starts that Activity with extras (for a result when
 * requestCode is set), finishRequest finishes, setResultRequest sets resultCode/resultIntent,
 * loading shows the loading dialog, elsewhereMessage shows the session-ended dialog and
 * realNameStatus the real-name prompt. Requests go through one RequestManager per ViewModel, whose
 * loading state and session-ended message are relayed into loading and elsewhereMessage.
 */
package com.lorrirex.honda.base;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.OnLifecycleEvent;
import android.arch.lifecycle.ViewModel;
import android.content.Intent;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorrirex.honda.R;
import com.lorrirex.honda.api.H5LinkApi;
import com.lorrirex.honda.config.AppCache;
import com.lorrirex.honda.model.bean.CacheBean;
import com.lorrirex.honda.model.response.GetLinkResponse;
import com.lorrirex.honda.network.BaseObserver;
import com.lorrirex.honda.network.DialogObserver;
import com.lorrirex.honda.network.RequestManager;
import com.lorrirex.honda.ui.home.bindverify.BindCarActivity;
import com.lorrirex.honda.ui.home.login.LoginActivity;
import com.lorrirex.honda.utils.ActivityStack;
import com.lorrirex.honda.utils.ClickUtils;
import com.lorrirex.honda.utils.LoginHelper;
import com.lorrirex.honda.utils.ToastUtil;
import com.lorrirex.honda.webview.BaseWebViewActivity;
import com.lorrirex.honda.webview.RealNameWebActivity;
import com.lorrirex.honda.websocket.HondaWebSocket;

import java.util.Map;

public class BaseViewModel extends ViewModel implements LifecycleObserver {

    /** H5 link code of the real-name verification page. */
    public static final String REAL_NAME_H5_CODE = "7";

    /** Shared by every screen: while one session-ended dialog is up, no other is shown. */
    public static boolean elsewhereDialogShowing;

    public boolean needsObserve = true;
    public final ObservableBoolean loading = new ObservableBoolean(false);
    public final ObservableField<Class<?>> activityClass = new ObservableField<>();
    public Bundle extras;
    public int requestCode = Integer.MIN_VALUE;
    public final ObservableBoolean finishRequest = new ObservableBoolean(false);
    public final ObservableBoolean setResultRequest = new ObservableBoolean(false);
    public int resultCode;
    public Intent resultIntent;
    public final MutableLiveData<String> elsewhereMessage = new MutableLiveData<>();
    public final ObservableInt realNameStatus = new ObservableInt(-1);

    protected final RequestManager requestManager = new RequestManager();

    public BaseViewModel() {
        requestManager.loadingState.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                loading.set(Boolean.TRUE.equals(requestManager.loadingState.getValue()));
            }
        });
        requestManager.toastMessage.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                elsewhereMessage.setValue(requestManager.toastMessage.getValue());
            }
        });
    }

    /** Called by the screen once its callbacks are attached. */
    public void init() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    protected void onCreate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    protected void onResume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    protected void onPause() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    protected void onDestroy() {
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        requestManager.dispose();
    }

    public void request(Map<String, Object> params, BaseObserver observer) {
        requestManager.subscribe(params, observer);
    }

    public void startActivity(Class<?> target) {
        startActivity(target, null);
    }

    public void startActivity(Class<?> target, Bundle bundle) {
        startActivityForResult(target, bundle, Integer.MIN_VALUE);
    }

    public void startActivityForResult(Class<?> target, Bundle bundle, int requestCode) {
        this.extras = bundle;
        this.requestCode = requestCode;
        // The same class twice in a row must start it twice.
        if (target.equals(activityClass.get())) {
            activityClass.notifyChange();
        } else {
            activityClass.set(target);
        }
    }

    public void finish() {
        finishRequest.notifyChange();
    }

    public void setResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.resultIntent = data;
        setResultRequest.notifyChange();
    }

    public void setResultOk() {
        setResult(Activity.RESULT_OK, null);
    }

    public boolean isFastClick() {
        return ClickUtils.isFastClick();
    }

    public void showToast(int resId) {
        ToastUtil.showToast(resId);
    }

    public void showToast(String text) {
        ToastUtil.showToast(text);
    }

    /** Fetches the H5 page of the given link code and opens it in the web page screen. */
    public void openH5Link(String code) {
        openH5Link(code, null, BaseWebViewActivity.class);
    }

    /** As openH5Link(code), with a query string appended to the page's address. */
    public void openH5Link(String code, String query) {
        openH5Link(code, query, BaseWebViewActivity.class);
    }

    private void openH5Link(String code, String query, Class<?> page) {
        request(H5LinkApi.getH5LinkParams(code), new DialogObserver<GetLinkResponse>() {
            @Override
            protected void onSuccess(GetLinkResponse data) {
                if (data == null || data.getRows() == null || data.getRows().isEmpty()) {
                    ToastUtil.showToast("服务器数据为空");
                    return;
                }
                String url = ((GetLinkResponse.RowsBean) data.getRows().get(0)).getUrl();
                if (!TextUtils.isEmpty(query)) {
                    url += (url.contains("?") ? "&" : "?") + query;
                }
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                startActivity(page, bundle);
            }
        });
    }

    /**
     * The gate before a job that needs a bound, verified car: not logged in opens the login
     * screen, experience mode refuses, no bound car opens binding, an unverified car shows the
     * real-name prompt for its verify status (0 under review, 2 rejected, 3 expired, 4 cancelled).
     */
    public boolean checkVehiclePermission() {
        if (LoginHelper.isExperienceMode()) {
            ToastUtil.showToast(R.string.can_not_use_in_experience);
            return false;
        }
        if (!LoginHelper.isLoggedIn()) {
            startActivity(LoginActivity.class);
            return false;
        }
        if (!LoginHelper.isBindVehicle()) {
            startActivity(BindCarActivity.class);
            return false;
        }
        if (!LoginHelper.isVerified()) {
            int status = AppCache.cacheBean.loginResponse.user.verifyStatus;
            if (realNameStatus.get() == status) {
                realNameStatus.notifyChange();
            } else {
                realNameStatus.set(status);
            }
            return false;
        }
        return true;
    }

    public void goRealNameAuth() {
        openH5Link(REAL_NAME_H5_CODE, null, RealNameWebActivity.class);
    }

    /** The session ended elsewhere: its stored login no longer counts. */
    public void clearLoginFlag() {
        AppCache.cacheBean.loginResponse = null;
        AppCache.cacheBean.saveCache();
    }

    /** Confirmed from the session-ended dialog. */
    public void logout() {
        clearLoginState();
    }

    /**
     * Drops the session (the long-lived cache, such as user names and consent, stays), closes the
     * car socket, closes every screen and opens the login screen.
     */
    public void clearLoginState() {
        HondaWebSocket.getInstance().closeWebSocket();
        AppCache.cacheBean = new CacheBean();
        AppCache.cacheBean.saveCache();
        ActivityStack.getInstance().finishAll();
        startActivity(LoginActivity.class);
    }
}
