/*
 * Turns one JSON reply from the server into a callback on the subclass. onSubscribe calls onStart,
 * then onNext parses the reply into the subclass's T and routes it by its "result" code to
 * commonError, onSuccess or onFailure, while onError turns transport errors into a toast. Both
 * onNext and onError call onLoadingFinished first and onFinished last, so subclasses can pair
 * their start and end work. The two ObservableValue fields are the only outward channel, and
 * RequestManager listens to them.
 */
package com.lorrirex.honda.network;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorrirex.honda.utils.ObservableValue;
import com.lorrirex.honda.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.UnknownHostException;

/**
 * Description: 自定义的基础观察者类
 */
public abstract class BaseObserver<T> implements Observer<JsonObject> {
    public Gson gson = new Gson();

    /**
     * 加载状态和登录失效提示的可观察值
     * 请求开始和结束时会发生变化，RequestManager 根据它的变化显示隐藏加载框等
     */
    public ObservableValue<Boolean> showLoadingDialog = new ObservableValue<>();
    /**
     * Receives the server message, or the fallback text, from commonError; a callback added by
     * RequestManager copies each change onward.
     */
    public ObservableValue<String> showPushLogoutDialog = new ObservableValue<>();


    @Override
    public void onSubscribe(Disposable d) {
        onStart();
    }

    /**
     * Rxjava 请求返回后调用此方法
     *
     * @param result 请求返回的 json 结果
     */
    @Override
    public void onNext(JsonObject result) {
        onLoadingFinished();
        // The concrete class must bind T in its direct superclass: new
        // NoToastObserver<CityListResponse>() {} yields CityListResponse. A subclass without a
        // type argument fails the ParameterizedType cast and ends in the catch with the generic
        // toast.
        try {
            // 获取当前类对象的带有泛型的父类。
            Type superType = this.getClass().getGenericSuperclass();
            // 获取泛型类型的数组
            Type[] types = ((ParameterizedType) superType).getActualTypeArguments();
            // types 数组中的第一个就是实体 T
            T mBean = (T) gson.fromJson(result, types[0]);
            // A reply without "result" makes get return null and this call throw, which also ends
            // in the catch. The body is parsed into T before the code is checked, so a reply that
            // does not fit T fails even for error codes.
            String code = result.get("result").getAsString();
            // Codes 1001 and 1008 skip both onSuccess and onFailure and go to the logout message
            // instead.
            if ("1001".equals(code) || "1008".equals(code)) {
                commonError(result);
            } else if ("1".equals(code)) {//1 表示成功
                onSuccess(mBean);
            } else {
                onFailure(mBean, result);
            }
        } catch (Exception e) {
            showToast("数据请求异常");
        } finally {
            // Runs after success, failure and exceptions alike.
            onFinished();
        }
    }

    /**
     * 通用错误入口， code 为 1001，1008 统一调用这个方法
     * msg 用来显示提示.
     */
    protected void commonError(JsonObject json) {
        String msg = json.has("msg") && !json.get("msg").isJsonNull() ? json.get("msg").getAsString() : "";
        if (TextUtils.isEmpty(msg)) {
            msg = "登录失效，请重新登录";
        }
        showPushLogoutDialog.setValue(msg);
    }

    /**
     * 接口请求成功，但是服务器返回的结果码不为 1
     */
    protected void onFailure(T result, JsonObject json) {
        if (json.has("msg")) {
            showToast(json.get("msg").getAsString());
        }
    }

    /**
     * 网络请求异常
     */
    @Override
    public void onError(Throwable e) {
        onLoadingFinished();
        onFinished();
        // An unknown host or a refused connection counts as offline; any other error, such as a
        // timeout, gets the retry message.
        if (e instanceof UnknownHostException || e instanceof ConnectException) {
            showToast("咦，断网了，检查下网络吧");
        } else {
            showToast("网络不给力，请稍后再试吧");
        }
    }

    @Override
    public void onComplete() {
    }

    /**
     * 返回正确，且 code 是 1
     */
    protected abstract void onSuccess(T result);

    /**
     * 请求开始时调用
     */
    protected void onStart() {
    }

    /**
     * 加载状态结束
     * onNext 和 onError 都会调用此方法
     */
    protected void onLoadingFinished() {
    }

    /**
     * 整个网络流程 (成功, 失败) 结束
     * onNext 和 onError 都会调用此方法
     */
    protected void onFinished() {
    }

    /**
     * NoToastObserver overrides only this String overload, so calls with an int still reach
     * ToastUtil there.
     */
    protected void showToast(String msg) {
        ToastUtil.showToast(msg);
    }

    protected void showToast(int msg) {
        ToastUtil.showToast(msg);
    }
}
