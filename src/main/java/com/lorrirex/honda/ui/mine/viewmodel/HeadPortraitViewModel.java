/*
 * Uploads a new profile picture and keeps the shown avatar address in step with it. onCreate seeds
 * avatarUrl from LoginHelper. uploadAvatar builds a signed multipart request and sends it through
 * the nested Retrofit interface on an IO thread, then handles the reply on the main thread. A
 * successful reply writes the returned image path both to avatarUrl and back through LoginHelper,
 * while a login-expiry result code clears the cache and posts a message through elsewhereMessage.
 * The loading flag goes up when an upload starts and comes down on an error or when a reply
 * arrives.
 */
package com.lorrirex.honda.ui.mine.viewmodel;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.TextUtils;

import com.lorrirex.commonmodule.bus.CacheManager;
import com.lorrirex.honda.LanyouApp;
import com.lorrirex.honda.R;
import com.lorrirex.honda.api.BaseApi;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.config.AppCache;
import com.lorrirex.honda.model.bean.CacheBean;
import com.lorrirex.honda.model.bean.LongCacheBean;
import com.lorrirex.honda.model.response.PersonalImageResponse;
import com.lorrirex.honda.network.RetrofitClient;
import com.lorrirex.honda.utils.AppInfoHelper;
import com.lorrirex.honda.utils.LoginHelper;
import com.lorrirex.honda.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public class HeadPortraitViewModel extends BaseViewModel {
    /**
     * Bound avatar address; it starts empty, is replaced in onCreate, and is replaced again after
     * each successful upload.
     */
    public final ObservableField<String> avatarUrl = new ObservableField<>("");
    /**
     * Drawable resource id, set at first to the default image background, that the layout can use
     * as a placeholder.
     */
    public ObservableInt observableInt = new ObservableInt(R.drawable.bg_default_img);

    @Override
    protected void onCreate() {
        super.onCreate();
        avatarUrl.set(LoginHelper.getPicUrl());
    }

    /**
     * 上传头像到服务器
     * @param file 头像文件
     */
    public void uploadAvatar(File file) {
        // Raised before any work so the view shows progress; in this class only onError and
        // handleResponse set it back to false.
        loading.set(true);

        // 构建请求参数
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        // The signature input is userId, then token, then the timestamp in seconds, joined with no
        // separator, so reordering them changes the MD5 digest; for example 12345678 ms becomes
        // "12345". The same three values are also sent as separate parts.
        String stringToEncrypt = LoginHelper.getUserId() + LoginHelper.getToken() + timestamp;
        String sign = BaseApi.md5(stringToEncrypt);

        // 构建Multipart请求
        RequestBody userId = RequestBody.create(MediaType.parse("text/plain"), LoginHelper.getUserId());
        RequestBody signBody = RequestBody.create(MediaType.parse("text/plain"), sign);
        RequestBody token = RequestBody.create(MediaType.parse("text/plain"), LoginHelper.getToken());
        RequestBody timestampBody = RequestBody.create(MediaType.parse("text/plain"), timestamp);
        RequestBody api = RequestBody.create(MediaType.parse("text/plain"), "ly.dbev.app.owninfo.setimage");
        RequestBody appCode = RequestBody.create(MediaType.parse("text/plain"), "wdhac_ev");
        RequestBody appVersion = RequestBody.create(MediaType.parse("text/plain"), AppInfoHelper.getInstance().getVersionName(LanyouApp.getAppContext()));

        // 构建文件部分
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part imageFile = MultipartBody.Part.createFormData("imageFile", file.getName(), requestFile);

        // 创建用于文件上传的特殊服务
        AvatarUploadApi avatarUploadApi = RetrofitClient.createService(AvatarUploadApi.class);
        // Subscribed on the IO scheduler for the network call and observed on the main thread, so
        // the field, toast and LiveData updates in the callbacks run on the UI thread.
        avatarUploadApi.uploadAvatar(imageFile, userId, signBody, token, timestampBody, api, appCode, appVersion)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Observer<PersonalImageResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // 上传请求被订阅
                    }

                    @Override
                    public void onNext(PersonalImageResponse response) {
                        // All reply handling, including resetting loading, happens in
                        // handleResponse.
                        handleResponse(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading.set(false);
                        ToastUtil.showToast("服务器错误");
                    }

                    @Override
                    public void onComplete() {
                        // 上传完成
                    }

                    /**
                     * 处理上传头像的响应
                     * @param response API响应
                     */
                    public void handleResponse(PersonalImageResponse response) {
                        // Cleared first so that every branch below, including a null reply, ends
                        // the progress state.
                        loading.set(false);

                        if (response != null) {
                            // Only result "1" counts as success; "1001" and "1008" go to
                            // onLoginInvalid, and any other result shows the server's msg.
                            if ("1".equals(response.result)) {
                                // 上传成功
                                if (response.getRows() != null) {
                                    avatarUrl.set(response.getRows().getImagePath());
                                    ToastUtil.showToast("头像上传成功");
                                    // Stores the value just placed in avatarUrl, so later reads of
                                    // LoginHelper.getPicUrl return the new image.
                                    LoginHelper.setPicUrl(avatarUrl.get());
                                } else {
                                    ToastUtil.showToast("服务器返回数据为空");
                                }

                            } else if ("1001".equals(response.result) || "1008".equals(response.result)) {
                                // 处理登录失效/过期
                                onLoginInvalid(response.msg);
                            } else {
                                // 上传失败
                                ToastUtil.showToast(response.msg);
                            }
                        } else {
                            ToastUtil.showToast("服务器返回数据为空");
                        }
                    }
                });
    }

    /**
     * 处理登录失效的情况
     * @param msg 错误消息
     */
    protected void onLoginInvalid(String msg) {
        // 登录失效时清空缓存，仅保留长期缓存
        LongCacheBean cacheBean = CacheManager.getInstance().getBean(LongCacheBean.class);
        // The long-term bean is read before clear and written back after it, which makes it the
        // only bean that survives; reading it after clear would lose it.
        CacheManager.getInstance().clear();
        CacheManager.getInstance().putBean(cacheBean);
        // Refreshes the in-memory AppCache copy from the emptied cache so it no longer holds the
        // old session's data.
        AppCache.cacheBean = CacheManager.getInstance().getBean(CacheBean.class);

        // Falls back to a fixed re-login prompt when the server sent no message.
        String message = TextUtils.isEmpty(msg) ? "登录失效，请重新登录" : msg;
        elsewhereMessage.setValue(message);
    }

    public interface AvatarUploadApi {
        @Multipart
        @POST("iov_gw/api")
        Observable<PersonalImageResponse> uploadAvatar(
                @Part MultipartBody.Part imageFile,
                @Part("userId") RequestBody userId,
                @Part("sign") RequestBody sign,
                @Part("token") RequestBody token,
                @Part("timestamp") RequestBody timestamp,
                @Part("api") RequestBody api,
                @Part("appCode") RequestBody appCode,
                @Part("appversion") RequestBody appVersion
        );
    }
}
