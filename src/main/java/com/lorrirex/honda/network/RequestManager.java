/*
 * Wraps the shared ApiService. subscribe sends one form request, delivers the reply to a
 * BaseObserver on the main thread, and relays that observer's loading flag and logout message into
 * this manager's own loadingState and toastMessage. Each subscription's disposable goes to a
 * per-instance CompositeDisposable, which dispose() ends when the owner goes away.
 */
package com.lorrirex.honda.network;

import android.databinding.Observable;

import com.google.gson.JsonObject;
import com.lorrirex.honda.utils.ObservableValue;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * Description: 用于把 ApiService 的定义进行管理
 */
public class RequestManager {
    private CompositeDisposable disposables;
    /**
     * Static, so the first RequestManager creates the Retrofit service and every later instance
     * reuses it.
     */
    private static ApiService apiService;

    /**
     * 请求时候加载状态(加载动画)
     */
    public ObservableValue<Boolean> loadingState = new ObservableValue<>();

    /**
     * 需要显示的登录失效提示
     */
    public ObservableValue<String> toastMessage = new ObservableValue<>();

    public RequestManager() {
        if (apiService == null) {
            apiService = RetrofitClient.createService(ApiService.class);
        }
        disposables = new CompositeDisposable();
    }

    /**
     * 销毁网络请求, 一般在 Vm 或者 RequestManager 所在的生命周期销毁的时候调用
     */
    public void dispose() {
        // Acts on the disposables collected by subscribe on this instance; observables returned
        // by request() are not tracked here.
        disposables.dispose();
    }

    /**
     * Rxjava 转换
     */
    public void subscribe(Map<String, Object> data,
                           final BaseObserver observer) {
        // 把一次请求需要处理的事件绑定，如果登录失效提示和全局加载事件有变更，那么将被推送给对应的观察者
        observer.showLoadingDialog.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Each subscribe call registers a new callback on the given observer and copies
                // every change straight into this manager's field, so when requests overlap,
                // whichever changed last wins.
                loadingState.setValue((Boolean) observer.showLoadingDialog.getValue());
            }
        });
        observer.showPushLogoutDialog.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                toastMessage.setValue((String) observer.showPushLogoutDialog.getValue());
            }
        });

        // Because of observeOn, the observer's callbacks, and the ObservableValue changes they
        // trigger, arrive on the Android main thread.
        apiService.postForm(data).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Only a non-null disposable is handed to this manager's disposables,
                        // which is what dispose() acts on.
                        if (disposable != null)
                            RequestManager.this.disposables.add(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 直接返回请求的 Observable
     */
    public io.reactivex.Observable<JsonObject> request(Map<String, Object> data) {
        // No scheduler, disposal tracking or observer wiring is applied here; the caller must
        // handle all three.
        io.reactivex.Observable<JsonObject> observable = apiService.postForm(data);
        return observable;
    }
}
