/*
 * Bridge object exposed to page JavaScript. It maps each named call onto an action of the hosting
 * BaseWebViewActivity or onto a native screen. The WebView invokes these methods on a background
 * thread, so most of them post their work with runOnUiThread before touching views, dialogs or the
 * activity. Arguments arrive as raw strings, several of them JSON text parsed here with org.json
 * or Gson. Parse failures are caught and printed rather than thrown back into the page. The only
 * state kept is the host activity and a loading dialog created on first use.
 */
package com.lorrirex.honda.webview;

import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.lorrirex.commonmodule.bus.Logger;
import com.lorrirex.honda.dialog.LoadingDialog;
import com.lorrirex.honda.model.response.ShareUrlResponse;
import com.lorrirex.honda.ui.MainActivity;
import com.lorrirex.honda.ui.home.bindverify.UnBindCarActivity;
import com.lorrirex.honda.ui.mine.AboutActivity;
import com.lorrirex.honda.utils.LoginHelper;
import com.lorrirex.honda.utils.ToastUtil;
import com.lorrirex.honda.utils.share.ShareBuilder;
import com.lorrirex.honda.widget.BottomBar;

import org.json.JSONException;
import org.json.JSONObject;

public class WebJsInterface {
    protected BaseWebViewActivity activity;
    public static final String TAG = "WebView_331";
    /**
     * Created on the first showLoading and reused afterwards. It is read and written only inside
     * runOnUiThread blocks, so showLoading and hideLoading never race on it.
     */
    LoadingDialog loadingDialog;

    public WebJsInterface(BaseWebViewActivity activity) {
        this.activity = activity;
    }

    /**
     * Lets page script ask the activity to run the named JS function after a delay. Both values
     * pass through as strings, and any parsing of delay is left to scheduleJsCall.
     */
    @JavascriptInterface
    public void setTimeOut(final String function, final String delay) {
        Logger.log("BaseWebKit", "setTimeOut, function:" + function + ", delay:" + delay);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.scheduleJsCall(function, delay);
            }
        });
    }

    /**
     * Counterpart of setTimeOut: cancels a pending call by the same function name.
     */
    @JavascriptInterface
    public void clearTimeout(final String function) {
        Logger.log("BaseWebKit", "clearTimeout, function:" + function);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.cancelJsCall(function);
            }
        });
    }

    @JavascriptInterface
    public void pushVc() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logger.log(TAG, "跳转到客服帮助...");

            }
        });

    }

    @JavascriptInterface
    public void getLocationInfo() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.fetchLocation();
            }
        });
    }

    @JavascriptInterface
    public void toHelpAndFeedback() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });

    }

    @JavascriptInterface
    public void unicombundBackToPage() {
    }

    /**
     * Asks the host activity to show its exit dialog instead of leaving directly.
     */
    @JavascriptInterface
    public void unicombundBackToBottom() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.showExitDialog();
            }
        });
    }

    /**
     * Starts MainActivity straight from the bridge thread, without posting to the UI thread as the
     * other navigation calls do.
     */
    @JavascriptInterface
    public void unicombundSuccessBackToBottom() {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Handled like a back press. The activity's goBackOrFinish decides what happens, so subclasses
     * such as RealNameWebActivity can run their own checks before closing.
     */
    @JavascriptInterface
    public void backToBottom() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.goBackOrFinish();
            }
        });
    }

    /**
     * Opens the unbind screen with the current VIN only when LoginHelper reports a bound vehicle.
     * Otherwise the call has no visible effect.
     */
    @JavascriptInterface
    public void toUntyingVehicles() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (LoginHelper.hasBoundVehicle()) {
                    Intent intent = new Intent(activity, UnBindCarActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("vin", LoginHelper.getVin());
                    activity.startActivity(intent);
                }
            }
        });
    }

    @JavascriptInterface
    public void BackToToot() {
        activity.runOnUiThread(() -> activity.navigateToMain());
    }

    /**
     * Shows the share button in the host's title bar.
     */
    @JavascriptInterface
    public void setNeedShare() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.showShareButton();
            }
        });
    }

    /**
     * Hides the right-hand title button through the host activity.
     */
    @JavascriptInterface
    public void setShareHidden() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.hideRightButton();
            }
        });
    }

    /**
     * Despite its name, the argument is JSON text that Gson maps onto ShareUrlResponse and shares
     * at once. Malformed JSON is caught and only printed, so the page gets no error back.
     */
    @JavascriptInterface
    public void setShareUrl(final String url) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Logger.log(WebViewUrlUtils.TAG, "setShareUrl:" + url);
                    ShareUrlResponse shareInfo = new Gson().fromJson(url, ShareUrlResponse.class);
                    new ShareBuilder().setShareData(activity, shareInfo).share();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shares the current web page through the host activity.
     */
    @JavascriptInterface
    public void setSharePic() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.shareWebPage();
            }
        });
    }

    /**
     * The fixed toast sits after the try block, so it shows whether or not carInfo parses as JSON.
     */
    @JavascriptInterface
    public void toQueryViolation(final String carInfo) {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                try {
                    JSONObject jsonObject = new JSONObject(carInfo);
                    String carNo = jsonObject.optString("carNo");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ToastUtil.showToast("查询车牌号");

            }
        });
    }

    /**
     * Hands the URL to whichever app handles ACTION_VIEW for it. Uri.parse does no validation, so
     * what opens depends entirely on the scheme the page sends.
     */
    @JavascriptInterface
    public void downLoadApp(String url) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logger.log("url", "下载的app url:" + url);
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);

            }
        });
    }

    /**
     * The page-supplied title is passed to the host's setRightTitle.
     */
    @JavascriptInterface
    public void setAppTitle(final String title) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.setRightTitle(title);
            }
        });
    }

    /**
     * Delegates logout to the host activity on the UI thread.
     */
    @JavascriptInterface
    public void loginOut() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.loginOut();
            }
        });
    }

    /**
     * ACTION_VIEW on a tel: URI opens the dialer with the number filled in. It does not place the
     * call, so no call permission is involved.
     */
    @JavascriptInterface
    public void callPhone(final String phone) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + phone));
                activity.startActivity(intent);
            }
        });
    }

    /**
     * Type "1" appends the url field to a fixed base URL and opens it in a new web screen; for
     * example, url "news/1" opens the base followed by "news/1". Type "4" only shows a toast. Any
     * other type, or bad JSON, does nothing beyond a printed stack trace.
     */
    @JavascriptInterface
    public void WebViewPageJump(final String jsonText) {//{"type":"参数类型（1加载网页url，4原声页面跳转）","url":"加载截取的url"}}
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(jsonText);
                    String type = jsonObject.optString("type");
                    if ("1".equals(type)) {
                        String url = "https://h5.example/" + jsonObject.optString("url");
                        BaseWebViewActivity.start(activity, url);
                    } else if ("4".equals(type)) {
                        ToastUtil.showToast("车辆信息中心");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Reuses one dialog across calls. Because outside taps dismiss it, hideLoading checks
     * isShowing before dismissing.
     */
    @JavascriptInterface
    public void showLoading(final String page) {
        activity.runOnUiThread(() -> {
        try {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(activity);
                loadingDialog.setCanceledOnTouchOutside(true);
            }
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        });
    }

    @JavascriptInterface
    public void hideLoading() {
        activity.runOnUiThread(() -> {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        });
    }

    /**
     * Asks the host to pass the logged-in user's info back to the page; how the reply reaches the
     * page is up to sendUserInfo.
     */
    @JavascriptInterface
    public void getAppUserInfo() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.sendUserInfo();
            }
        });
    }

    /**
     * NEW_TASK lets the about screen start through the same path as the other jumps.
     */
    @JavascriptInterface
    public void jumpAboutPage() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(activity, AboutActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
        });
    }

    @JavascriptInterface
    public void jumpCarDetectHistory() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showToast("跳转车辆检测历史");
            }
        });
    }

    /**
     * requestPageChange with TAB_HOME is called before MainActivity is started, so the home tab is
     * already requested when the main screen comes forward.
     */
    @JavascriptInterface
    public void submitVerifyBackHome() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MainActivity.requestPageChange(BottomBar.TAB_HOME);
                Intent intent = new Intent(activity, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * Lets the host navigate to its unverify-success screen.
     */
    @JavascriptInterface
    public void unVerifySuccess() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.navigateToUnverifySuccess();
            }
        });
    }
}
