/*
 * Starts a WeChat payment. It first checks that WeChat is installed and supports a high enough API
 * level, then checks that the pay bean's seven fields are non-empty. It then copies those fields
 * into a PayReq and sends it through the SDK. Either failed check reports at once through
 * onFailure with an error code, and otherwise pay returns right after sending.
 */
package com.lorrirex.honda.utils;

import android.text.TextUtils;

import com.lorrirex.honda.LanyouApp;
import com.lorrirex.honda.model.bean.WXPayBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayHelper {

    /**
     * 未安装微信或版本不支持支付
     */
    public static final int ERROR_WX_NOT_INSTALLED = 1;

    /**
     * 参数错误
     */
    public static final int ERROR_INVALID_PARAMS = 2;

    public static final int ERROR_SEND_FAILED = 3;

    /**
     * This is created during field initialisation, before the constructor body registers the app
     * ID.
     */
    final IWXAPI api = WXAPIFactory.createWXAPI(LanyouApp.instance, null);

    private WXPayCallback callback;


    private static WXPayHelper instance;

    private WXPayHelper(String appId) {
        api.registerApp(appId);
    }

    /**
     * Only the first call's appId is registered, and later calls get the same instance whatever
     * appId they pass.
     */
    public static WXPayHelper getInstance(String appId) {
        if (instance == null) {
            instance = new WXPayHelper(appId);
        }
        return instance;
    }

    public void pay(WXPayBean payBean, WXPayCallback callback) {
        // Each call replaces the callback kept from the previous one, so only the latest caller is
        // held.
        this.callback = callback;

        // 判断是否可以支付
        if (!isPayAvailable()) {
            if(this.callback != null){
                this.callback.onFailure(ERROR_WX_NOT_INSTALLED);
            }
            return;
        }

        // payBean must be non-null. A null or empty value in any field reports
        // ERROR_INVALID_PARAMS, and nothing is sent.
        if (!(!TextUtils.isEmpty(payBean.getAppid())
                && !TextUtils.isEmpty(payBean.getPartnerid())
                && !TextUtils.isEmpty(payBean.getPrepayid())
                && !TextUtils.isEmpty(payBean.getPackageX())
                && !TextUtils.isEmpty(payBean.getNoncestr())
                && !TextUtils.isEmpty(payBean.getTimestamp())
                && !TextUtils.isEmpty(payBean.getSign()))) {
            if(this.callback != null){
                this.callback.onFailure(ERROR_INVALID_PARAMS);
            }
            return;
        }

        PayReq request = new PayReq();
        request.appId = payBean.getAppid();
        request.partnerId = payBean.getPartnerid();
        request.prepayId = payBean.getPrepayid();
        request.packageValue = payBean.getPackageX();
        request.nonceStr = payBean.getNoncestr();
        request.timeStamp = payBean.getTimestamp();
        request.sign = payBean.getSign();
        api.sendReq(request);
    }

    private boolean isPayAvailable() {
        // 已安装微信，且支持的 API 版本不低于支付所需版本
        return api.isWXAppInstalled() && api.getWXAppSupportAPI() >= 570425345;
    }

    public interface WXPayCallback {
        void onSuccess();

        void onFailure(int error);

        void onCancel();
    }

}
