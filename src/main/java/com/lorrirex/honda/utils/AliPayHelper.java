/*
 * Runs an Alipay payment on a background thread and maps the SDK's result status to one of four
 * callback methods. The callback runs on the thread that called pay. The order JSON must hold an
 * "orderString" field, and that value is what payV2 receives.
 */
package com.lorrirex.honda.utils;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AliPayHelper {
    private PayTask payTask;

    public AliPayHelper(Activity activity) {
        payTask = new PayTask(activity);
    }

    public void pay(String orderString, AliPayCallback callback) {
        // The Handler binds to the calling thread's Looper, so pay must be called from a thread
        // that has one, and results are posted back there.
        Handler mHandler = new Handler();
        try {
            JSONObject jsonObject = new JSONObject(orderString);
            String payInfo = jsonObject.getString("orderString");
            Runnable payRunnable = () -> {
                    Map<String, String> result = payTask.payV2(payInfo, true);
                    if(null == callback){
                        return;
                    }
                    mHandler.post(() -> {
                                if (null == result) {
                                    callback.onFailure();
                                    return;
                                }

                                String resultStatus = result.get("resultStatus");
                                // "9000" goes to onSuccess with the full map, and any status not
                                // matched below, including a missing one, goes to onFailure.
                                if (TextUtils.equals(resultStatus, "9000")) {
                                    callback.onSuccess(result);
                                } else if (TextUtils.equals(resultStatus, "8000") || TextUtils.equals(resultStatus, "6004")) {
                                    // 支付结果未确定
                                    callback.onPending();
                                } else if (TextUtils.equals(resultStatus, "6001")) {
                                    // 用户取消支付
                                    callback.onCancel();
                                } else {
                                    callback.onFailure();
                                }
                            }
                    );

            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } catch (JSONException e) {
            // Malformed JSON or a missing orderString only prints the trace, and no callback
            // method is called.
            e.printStackTrace();
        }
    }

    public interface AliPayCallback{
        void onSuccess(Map<String, String> result);
        void onPending();
        void onCancel();
        void onFailure();
    }

}
