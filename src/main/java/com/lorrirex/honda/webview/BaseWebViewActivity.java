/*
 * Hosts an H5 page in a WebView and bridges it to native features. onCreate builds the URL,
 * configures the WebView and its clients, registers WebJsInterface under the name "webkit" and
 * loads the page. The URL gets login parameters from appendParams, unless a ready full_url extra
 * is passed. Native code answers the page by loading javascript: URLs such as setAppUserInfo,
 * getLocationInfoResult and getShareScreenshot, and scheduleJsCall keeps delayed calls in map,
 * keyed by the call string. File inputs go through a PicturePopup, a permission request and a
 * picking activity, and onActivityResult answers or clears the pending chooser callback.
 */
package com.lorrirex.honda.webview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.amap.api.location.AMapLocation;
import com.lorrirex.commonmodule.bus.Logger;
import com.lorrirex.commonmodule.library.downloadlibrary.util.Md5Utils;
import com.lorrirex.honda.LanyouApp;
import com.lorrirex.honda.BR;
import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseActivity;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.databinding.BaseWebViewBinding;
import com.lorrirex.honda.dialog.TansDialog;
import com.lorrirex.honda.model.response.ShareUrlResponse;
import com.lorrirex.honda.ui.MainActivity;
import com.lorrirex.honda.ui.home.TakePhotoActivity;
import com.lorrirex.honda.ui.mine.UnVerifySuccessActivity;
import com.lorrirex.honda.utils.AppInfoHelper;
import com.lorrirex.honda.utils.CameraUtils;
import com.lorrirex.honda.utils.LocationHelper;
import com.lorrirex.honda.utils.LoginHelper;
import com.lorrirex.honda.utils.PermissionUtils;
import com.lorrirex.honda.utils.ScreenshotUtils;
import com.lorrirex.honda.utils.ToastUtil;
import com.lorrirex.honda.utils.share.ShareBuilder;
import com.lorrirex.honda.widget.popup.PicturePopup;
import com.umeng.socialize.ShareAction;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.zhihu.matisse.Matisse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Subclasses override the protected init hooks, which onCreate calls in a fixed order before the
 * first load; the base class is fixed to BaseWebViewViewModel and BaseWebViewBinding.
 */
public class BaseWebViewActivity<T extends BaseViewModel, K extends ViewDataBinding> extends
        BaseActivity<BaseWebViewViewModel, BaseWebViewBinding> {

    //网页标题，由网页链接返回时带过来
    private String pageTitle;
    //当前加载的url
    protected String currentUrl;
    //分享按钮点击
    private ShareAction shareAction;

    /**
     * Pending delayed JavaScript calls from scheduleJsCall, keyed by the exact call string; an
     * entry is removed when its timer fires or when cancelJsCall disposes it, and every remaining
     * entry is disposed in onDestroy.
     */
    HashMap<String, Disposable> map = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_webview;
    }

    /**
     * Passes only the raw "url" extra, so onCreate runs it through appendParams;
     * FLAG_ACTIVITY_NEW_TASK lets callers start it from a non-Activity context.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, BaseWebViewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //onCreate()之前调用
        enableSlowDraw();
        // super.onCreate creates the binding and with it the WebView, so enableSlowDraw has to run
        // first: WebView honours the whole-document-draw switch only when it is set before any
        // WebView exists.
        super.onCreate(savedInstanceState);
        // This layout names its view model variable "model", not "viewModel".
        binding.setVariable(BR.model, viewModel);
        // Without extras currentUrl stays unset. A "title" extra is only a starting value;
        // onReceivedTitle overwrites pageTitle once the page reports its own title.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("title")) {
                pageTitle = bundle.getString("title");
            }
            //URL已经处理过了，不需要再次处理
            if (bundle.containsKey("full_url")) {
                // full_url is taken as already carrying the login parameters, so only url goes
                // through appendParams; both then pass through appendVersion.
                currentUrl = bundle.getString("full_url");
            } else if (bundle.containsKey("url")) {
                currentUrl = appendParams(bundle.getString("url"));
            }

            currentUrl = WebViewUrlUtils.appendVersion(currentUrl);
        }
        // The hooks run in this order before loadUrl so that settings, clients and the "webkit"
        // bridge are all in place when the page starts.
        initTitleBarListeners();
        initViews();
        initDownloadListener();
        initWebSettings();
        initWebViewClient();
        initWebChromeClient();
        initJsBridge();
        com.lorrirex.commonmodule.bus.Logger.info("honda_WebView_Tag","webView加载的url:"+currentUrl);
        binding.webView.loadUrl(currentUrl);
    }

    protected void initTitleBarListeners() {
        // Both the title bar arrow and the hardware back key go through handleBack.
        binding.titleBar.setLeftClickListener(v -> handleBack());
        binding.titleBar.setRightClickListener(v -> {
            String shareText = BaseWebViewActivity.this.binding.titleBar.getRightText();
            // The right button shares only when its text is the label set by showShareButton, and
            // then it just invokes getShareUrl() in the page; any other right-button text does
            // nothing.
            if ("分享".equals(shareText)) {
                binding.webView.loadUrl("javascript:getShareUrl()");
            }
        });
    }

    private void initDownloadListener() {
        binding.webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                // contentDisposition 资源文件名
                // mimetype 资源格式(如 text/plain make file 标记为text/plain)
                // contentLength 资源长度
                Logger.error("honda_WebView_Tag","要下载文件的url" + url);
                // Downloads are not saved by the app; the URL is handed to whichever app handles
                // ACTION_VIEW for it.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        });
    }

    private void enableSlowDraw() {
        // The switch exists only from Lollipop on; older WebViews already draw the whole document.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwarded so the WebView pauses and resumes together with the activity.
        binding.webView.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
        binding.webView.onPause();
    }

    /**
     * Empty hook for subclasses, called in onCreate after the title bar listeners and before the
     * WebView is configured.
     */
    protected void initViews() {
    }

    protected void initWebChromeClient() {
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {//获取Web页中的标题
                // Kept so shareWebPage sends the page's own title rather than the intent's.
                pageTitle = title;
                BaseWebViewActivity.this.binding.titleBar.setTitle(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Example: at 45 the bar is shown and set to 45; from 80 on it is hidden, so the
                // last fifth of loading shows no bar.
                if (newProgress >= 80) {//网页基本加载完成时，隐藏进度条
                    BaseWebViewActivity.this.binding.progressBar.setVisibility(View.GONE);
                } else {
                    BaseWebViewActivity.this.binding.progressBar.setVisibility(View.VISIBLE);
                    BaseWebViewActivity.this.binding.progressBar.setProgress(newProgress);
                }
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final android.webkit.JsResult result) {
                // Confirming at once and returning true suppresses the dialog: the message is
                // dropped and the page script continues as if OK were tapped.
                result.confirm();
                return true;
            }

            // These overloads carry no @Override and are looked up by name by older WebViews. Each
            // shorter form forwards with null arguments, and all of them store the single-Uri
            // callback that deliverFileUri or cancelFileChooser must answer later.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                BaseWebViewActivity.this.uploadCallback = uploadMsg;
                showChooserDialog(acceptType);
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
                openFileChooser(valueCallback, acceptType, null);
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                openFileChooser(valueCallback, null);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // Storing the callback and returning true commits this activity to answering it
                // once, with a Uri array or with null, before the page can open another chooser.
                fileChooserCallback = filePathCallback;
                String[] acceptTypes = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    acceptTypes = fileChooserParams.getAcceptTypes();
                }
                String acceptType = null;
                if (acceptTypes != null && acceptTypes.length > 0) {
                    acceptType = acceptTypes[0];
                }
                showChooserDialog(acceptType);
                return true;
            }
        });
    }

    /**
     * The popup gets the media type together with chooserListener, and onPick hands the same type
     * back.
     */
    protected void showChooserDialog(String mediaType) {
        PicturePopup popup = new PicturePopup(this, mediaType, chooserListener);
        popup.showAtBottom(binding.getRoot());
    }

    /**
     * Routes each popup option through a runtime permission request; a denial or a popup cancel
     * calls cancelFileChooser so the waiting page callback is answered with null.
     */
    private PicturePopup.PictureChooseListener chooserListener = new PicturePopup.PictureChooseListener() {
        @Override
        public void onPick(View v, final String mediaType) {
            int i = v.getId();
            if (i == R.id.tv_photograph) {
                PermissionUtils.requestPermissions(BaseWebViewActivity.this, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        // The result returns to onActivityResult as REQUEST_IMAGE_CAPTURE, which
                        // passes the returned Uri to the page; recordVideo below comes back the
                        // same way as REQUEST_VIDEO_CAPTURE.
                        startActivityForResult(new Intent(BaseWebViewActivity.this, TakePhotoActivity.class), CameraUtils.REQUEST_IMAGE_CAPTURE);
                    }

                    @Override
                    public void onDenied() {
                        ToastUtil.showToast( "需要照相机与文件读写权限，请在本地设置中打开");
                        cancelFileChooser();
                    }
                }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else if (i == R.id.tv_choose_from_phone) {
                PermissionUtils.requestPermissions(BaseWebViewActivity.this, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        if ("video/*".equals(mediaType)) {
                            CameraUtils.pickVideo(BaseWebViewActivity.this);
                        } else {
                            CameraUtils.pickImage(BaseWebViewActivity.this);
                        }
                    }

                    @Override
                    public void onDenied() {
                        ToastUtil.showToast( "读写手机存储权限未开启，请前往系统设置中打开读写手机存储权限开关");
                        cancelFileChooser();
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else if (i == R.id.tv_video) {
                PermissionUtils.requestPermissions(BaseWebViewActivity.this, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        CameraUtils.recordVideo(BaseWebViewActivity.this);
                    }

                    @Override
                    public void onDenied() {
                        ToastUtil.showToast( "需要照相机与文件读写权限，请在本地设置中打开");
                        cancelFileChooser();
                    }
                }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }

        @Override
        public void onCancel() {
            cancelFileChooser();
        }
    };

    /**
     * uploadCallback is set by the older openFileChooser path and takes a single Uri;
     * fileChooserCallback is set by onShowFileChooser and takes a Uri array.
     */
    protected ValueCallback<Uri> uploadCallback;
    protected ValueCallback<Uri[]> fileChooserCallback;

    protected void initJsBridge() {
        // Exposes WebJsInterface to page scripts under the global name "webkit"; it is constructed
        // with this activity.
        binding.webView.addJavascriptInterface(new WebJsInterface(this), "webkit"); //一定要写这一句，否则js的函数不起作用
    }

    public void showShareButton() {
        // Setting this exact label is what enables the share branch in the right-button listener.
        binding.titleBar.setRightText("分享");
    }

    public void setRightTitle(String title) {
        // Sets the title bar's main title, the same field onReceivedTitle writes, so a later page
        // title replaces it.
        binding.titleBar.setTitle(title);
    }

    public void hideRightButton() {
        binding.titleBar.setRightVisibility(View.GONE);
    }

    protected void initWebViewClient() {
        // Decides per navigation whether the app handles the URL itself; the checks run in a fixed
        // order, and the first one that claims the URL returns true.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                Logger.info("honda_WebView_Tag","shouldOverrideUrlLoading加载的url:"+url);
                // Dial links go to the system via ACTION_VIEW instead of loading in the page.
                if (url != null && url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                // If no app accepts the Alipay scheme, the exception is printed and the URL falls
                // through to the payment interceptor and the checks below.
                if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                    try {
                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The Alipay SDK examines the URL and takes over when it recognises an H5 payment;
                // in that case true is returned so the WebView does not load it. The result
                // callback posts loadUrl of the return URL to the UI thread, because WebView
                // methods must run there.
                PayTask alipay = new PayTask(BaseWebViewActivity.this);
                boolean intercepted = alipay.payInterceptorWithUrl(url, true, new H5PayCallback() {
                    @Override
                    public void onPayResult(final com.alipay.sdk.util.H5PayResultModel result) {
                        // 支付结束返回
                        final String resultUrl = result.getReturnUrl();
                        // An empty return URL leaves the page where it is.
                        if (!TextUtils.isEmpty(resultUrl)) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    webView.loadUrl(resultUrl);
                                }
                            });
                        }
                    }
                });

                if (intercepted) {
                    return true;
                }

                // Below Android O an http(s) URL is loaded by an explicit loadUrl and claimed;
                // from O on false is returned so the WebView loads it itself. Any other scheme
                // that reaches this point is swallowed without loading.
                if (url.startsWith("http") || url.startsWith("https")) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        webView.loadUrl(url);
                        return true;
                    }
                } else {
                    return true;
                }

                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler sslErrorHandler, SslError sslError) {
                //证书校验失败时中止加载
                sslErrorHandler.cancel();

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, final String description, final String failingUrl) {
                // Errors are only logged; nothing is retried.
                super.onReceivedError(view, errorCode, description, failingUrl);
                Logger.error("honda_WebView_Tag","加载WebView出错误的url = " + failingUrl );
                Logger.error("honda_WebView_Tag","(错误码:" + errorCode + "  " + description + ")");
            }
        });
    }

    /**
     * Asks the page first: backTo() is evaluated, and only a result of null or the string "null"
     * leads to native back handling. evaluateJavascript reports "null" for a missing function or
     * an undefined return; any other value means the page handled back itself. Before KitKat there
     * is no evaluateJavascript, so native handling runs directly.
     */
    protected void handleBack() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            binding.webView.evaluateJavascript("javascript:backTo()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    handleBackResult(value);
                }

                private void handleBackResult(String result) {
                    if (result == null || "null".equals(result)) {
                        goBackOrFinish();
                    }
                }
            });
        } else {
            goBackOrFinish();
        }
    }

    public void goBackOrFinish() {
        // Walks the WebView history before closing: after two in-page navigations, two backs
        // return to the first page and a third finishes.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // BaseActivity finishes on BACK; here BACK goes through the page's history and backTo()
        if (keyCode != KeyEvent.KEYCODE_BACK) return super.onKeyUp(keyCode, event);
        handleBack();
        return true;
    }

    public void shareWebPage() {
        // Starts two independent timers, both kept in disposables. After 500 ms the storage
        // permission is requested; if it is granted, the WebView is captured and shared along with
        // currentUrl and pageTitle.
        disposables.add(Observable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) {
                AndPermission.with(BaseWebViewActivity.this).runtime().permission(Permission.Group.STORAGE).onGranted(new Action() {
                    @Override
                    public void onAction(Object data) {

                        // The capture runs on the main thread after the grant, so it shows the
                        // page as it is at that moment.
                        Bitmap bitmap = ScreenshotUtils.capture(binding.webView);
                        ShareUrlResponse shareUrlResponse = new ShareUrlResponse();
                        shareUrlResponse.url = currentUrl;
                        shareUrlResponse.title = pageTitle;
                        shareUrlResponse.bitmap = bitmap;

                        new ShareBuilder().setShareData(BaseWebViewActivity.this, shareUrlResponse).share();
                    }
                }).onDenied(new Action() {
                    @Override
                    public void onAction(Object data) {
                        ToastUtil.showToast("需要读写手机存储权限才能分享图片，请在本地设置中打开");
                    }
                }).start();
            }
        }));

        // Fires 2 s after the call whatever the permission outcome was, so the page's
        // getShareScreenshot() runs even when the native share was refused.
        disposables.add(Observable.timer(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) {
                //javascript:回调H5，getShareScreenshot()是H5提供的方法
                binding.webView.loadUrl("javascript:getShareScreenshot()");
            }
        }));
    }

    /**
     * The delay is a string of milliseconds; if it does not parse, the exception is printed and
     * nothing is scheduled. Scheduling the same call string again disposes the earlier timer, so
     * "f()" with "300" twice runs f() once, 300 ms after the second call.
     */
    public void scheduleJsCall(final String jsMethod, String delay) {
        try {
            long ldelay = Long.parseLong(delay);
            Observable<Long> timer = Observable.timer(ldelay, TimeUnit.MILLISECONDS);
            Disposable mDisposable = timer.observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) {
                    // Removing the entry before running the script keeps map to pending calls
                    // only, so a later cancelJsCall for this string does nothing.
                    BaseWebViewActivity.this.map.remove(jsMethod);
                    BaseWebViewActivity.this.binding.webView.loadUrl("javascript:" + jsMethod);
                }
            });
            // put returns the timer already stored under this call string, if any, which is then
            // disposed.
            Disposable previous = map.put(jsMethod, mDisposable);
            if (previous != null) {
                previous.dispose();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void cancelJsCall(String jsMethod) {
        // Unknown or already fired call strings are ignored.
        Disposable disposable = map.get(jsMethod);
        if (disposable != null) {
            disposable.dispose();
            map.remove(jsMethod);
        }
    }

    public void navigateToMain() {
        // MainActivity is opened and this page is finished, so back does not return here.
        openPage(MainActivity.class);
        finish();

    }

    @Override
    protected void onDestroy() {
        // Pending JavaScript timers are disposed first so that none of them calls loadUrl on a
        // destroyed WebView.
        for (Disposable d : map.values()) {
            d.dispose();
        }
        map.clear();
        try {
            // The WebView is detached from its parent before destroy(), the usual teardown order.
            binding.rootLayout.removeView(binding.webView);
            binding.webView.destroy();
            super.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 配置WebView的参数
     * 关闭缓存等模式
     */
    @SuppressLint("SetJavaScriptEnabled")
    protected void initWebSettings() {
        //隐藏水平滚动条
        binding.webView.setHorizontalScrollBarEnabled(false);
        //隐藏垂直滚动条
        binding.webView.setVerticalScrollBarEnabled(false);

        // These settings are in place before the first loadUrl in onCreate.
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAppCachePath(getCacheDir().getPath());
        webSettings.setJavaScriptEnabled(true);//打开js脚本解释功能
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false); //是否出现缩放工具
        // Pages are always fetched from the network rather than the HTTP cache, so changes on the
        // server show at the next load.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDefaultTextEncodingName("UTF-8");
        // DOM storage and databases let page scripts keep localStorage and Web SQL data.
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        //提高渲染的优先级
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        webSettings.setUseWideViewPort(true); // 设置此属性，可任意比例缩放。大视图模式
        webSettings.setLoadWithOverviewMode(true); // 和setUseWideViewPort(true)一起解决网页自适应问题

        //不阻塞网络赋值图像
        webSettings.setBlockNetworkImage(false);
        //支持自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        //支持JS打开标签页
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // Mixed-content modes exist from Lollipop on; older versions keep their default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //不允许混合模式：HTTPS 页面不加载 HTTP 资源
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (shareAction != null) {
            shareAction.close();
        }
    }
    /**
     * 加载H5的URL，在后面添加userId, vin, sign, timestamp, appCode, projectType 等信息
     * @param url 原始URL
     * @return 添加完信息的URL
     */
    protected String appendParams(String url) {
        // When the user is not logged in, timestamp and sign stay empty, so the URL still carries
        // those keys with empty values ("&sign=&timestamp=").
        String timestamp = "";//时间戳
        String userId = LoginHelper.getUserId();
        String sign = "";
        if (LoginHelper.isLoggedIn()) {
            timestamp = currentTimestamp();
            // The sign is the MD5 of userId, login token and the seconds timestamp joined in that
            // order, so the token itself never appears in the URL; sendUserInfo uses the same
            // recipe, so the two must change together.
            String source = userId + LoginHelper.getToken() + timestamp;
            sign = Md5Utils.md5(source);
        }

        StringBuilder builder = new StringBuilder();
        builder.append(url);
        // The joiner depends on whether the URL already contains a "?": "a" becomes "a?userId=…",
        // while "a?x=1" becomes "a?x=1&userId=…".
        if (builder.toString().contains("?")) {
            builder.append("&");
        } else {
            builder.append("?");
        }
        // appCode and projectType are fixed strings that sendUserInfo sends as well.
        builder.append("userId=" + userId);
        builder.append("&vin=" + LoginHelper.getVin());
        builder.append("&sign=" + sign);
        builder.append("&timestamp=" + timestamp);
        builder.append("&appCode=wdhac_ev");
        builder.append("&projectType=DE1");
        // dcmType is added only for a bound vehicle, while vin is always added.
        if (LoginHelper.isBindVehicle()) {
            builder.append("&dcmType=" + LoginHelper.getDcmType());
        }
        return builder.toString();
    }

    //----------------------------------------------------- 以下是H5的JS接口 -----------------------------------------------------
    /**
     *  js接口， 获取当前经纬度,在native进行定位后，返回经纬度给h5
     */
    public void fetchLocation() {
        // hasLocationPermission returns true when fine location is not granted, so this branch
        // requests it and the else branch locates at once; after a grant,
        // onRequestPermissionsResult starts the location.
        if (hasLocationPermission()) {
            requestLocationPermission();
        } else {
            startLocation();
        }
    }

    public void startLocation() {
        // The callback always reports to the page: on failure or a null location all four fields
        // are empty strings, and onLocationResult runs only when the error code is 0.
        LocationHelper.requestLocation(this, loc -> {
            String province = "";
            String city = "";
            String longitude = "";
            String latitude = "";

            if (loc != null && loc.getErrorCode() == 0) {
                province = loc.getProvince();
                city = loc.getCity();
                longitude = String.valueOf(loc.getLongitude());
                latitude = String.valueOf(loc.getLatitude());

                onLocationResult(loc);
            }

            sendLocationToJs(province, city, longitude, latitude);
        });
    }

    private void sendLocationToJs(String province, String city, String longitude, String latitude) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("city", city);
            jsonObject.put("longitude", longitude);
            jsonObject.put("latitude", latitude);
            jsonObject.put("province", province);
            // The JSON is wrapped in single quotes as a string literal, so getLocationInfoResult
            // receives text to parse rather than an object.
            binding.webView.loadUrl("javascript:getLocationInfoResult('" + jsonObject.toString() + "')");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 定位成功的回调函数，供子类重写
     */
    protected void onLocationResult(AMapLocation location) {

    }
    /**
     * Request code that ties requestLocationPermission to its branch in
     * onRequestPermissionsResult.
     */
    private static final int LOCATION_PERMISSION_REQUEST = 100;

    /**
     * True means ACCESS_FINE_LOCATION has not been granted yet.
     */
    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED;
    }

    private void requestLocationPermission() {
        // Checked again so the request is made only while the permission is still missing.
        if (hasLocationPermission()) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case LOCATION_PERMISSION_REQUEST:
                // An empty grantResults, as happens when the request is interrupted, counts as a
                // denial and shows the toast; other request codes are ignored here.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startLocation();
                } else {
                    ToastUtil.showToast("定位服务未开启，请前往系统设置中打开定位开关");
                }
                break;
        }
    }

    public void showExitDialog() {
        // The positive button carries the cancel label and the negative button the confirm label;
        // only the negative callback is set, and it finishes the activity.
        new TansDialog.Builder(this).setMessage("返回信息将被清理，确认返回？").setCanceledOnTouchOutside(false).setPositiveText("取消").setNegativeText("确定").setNegativeCallback(
                new TansDialog.ButtonCallback() {
                    @Override
                    public void onClick() {
                        finish();
                    }
                }).show();
    }

    public void sendUserInfo() {
        // A user who is not fully bound gets an empty JSON object, so setAppUserInfo is still
        // called, with '{}'.
        if (!LoginHelper.isFullyBound()) {
            binding.webView.loadUrl("javascript:setAppUserInfo('{}')");
            return;
        }

        try {
            // Signed the same way as in appendParams, with a fresh seconds timestamp.
            String timestamp = currentTimestamp();
            String userId = LoginHelper.getUserId();
            String source = userId + LoginHelper.getToken() + timestamp;
            String sign = Md5Utils.md5(source);

            // Unlike the URL parameters, this object always includes appversion and dcmType.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userId);
            jsonObject.put("sign", sign);
            jsonObject.put("timestamp", timestamp);
            jsonObject.put("appCode", "wdhac_ev");
            jsonObject.put("appversion", AppInfoHelper.getInstance().getVersionName(LanyouApp.getAppContext()));
            jsonObject.put("projectType", "DE1");
            jsonObject.put("vin", LoginHelper.getVin());
            jsonObject.put("dcmType", LoginHelper.getDcmType());

            Logger.error("honda_WebView_Tag","H5调用了方法:getAppUserInfo"  + ";   "  + "java回调setAppUserInfo："  + "参数：" + jsonObject.toString());
            binding.webView.loadUrl("javascript:setAppUserInfo('" + jsonObject.toString() + "')");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String currentTimestamp() {
        // Whole seconds since the epoch as a string; for example, 12345678 ms gives "12345".
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    public void loginOut() {
        viewModel.clearLoginState();
    }

    public void navigateToUnverifySuccess() {
        // Opens UnVerifySuccessActivity in a new task and closes this page.
        Intent intent = new Intent(this, UnVerifySuccessActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * 处理文件选择器的回调
     *
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A Uri is delivered only for RESULT_OK with usable data; each case without a Uri logs and
        // breaks. cancelFileChooser then runs after the switch in every case: after a delivery
        // both callbacks are already null, and otherwise it answers the page with null.
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case CameraUtils.REQUEST_IMAGE_CAPTURE:
                    if (data == null || data.getData() == null) {
                        Logger.info("honda_WebView_Tag","拍照返回的数据为空");
                        break;
                    }
                    deliverFileUri(data.getData());
                    break;

                case CameraUtils.REQUEST_ALBUM:
                    if (data == null) {
                        Logger.info("honda_WebView_Tag","从图库选择返回的数据为空");
                        break;
                    }
                    // Matisse returns a list of picked Uris, and only the first one goes to the
                    // page.
                    List<Uri> imageUriList = Matisse.obtainResult(data);
                    deliverFileUri(imageUriList.get(0));
                    break;

                case CameraUtils.REQUEST_VIDEO_CAPTURE:
                    if (data == null || data.getData() == null) {
                        Logger.info("honda_WebView_Tag","摄像返回的数据为空");
                        break;
                    }
                    deliverFileUri(data.getData());
                    break;
            }
        }
        // 重置文件选择的回调
        cancelFileChooser();
    }

    // 回传图片的 Uri 给 WebView
    private void deliverFileUri(Uri uri) {
        // The array callback takes priority when both are set, and each callback is cleared after
        // its single use so that cancelFileChooser cannot answer it again.
        if (fileChooserCallback != null) {
            fileChooserCallback.onReceiveValue(new Uri[]{uri});
            fileChooserCallback = null;
        } else if (uploadCallback != null) {
            uploadCallback.onReceiveValue(uri);
            uploadCallback = null;
        }
    }

    public void cancelFileChooser() {
        // Answers each pending chooser callback with null, which the WebView takes as a cancelled
        // pick, and clears it; with nothing pending it does nothing.
        if (fileChooserCallback != null) {
            fileChooserCallback.onReceiveValue(null);
            fileChooserCallback = null;
        }
        if (uploadCallback != null) {
            uploadCallback.onReceiveValue(null);
            uploadCallback = null;
        }
    }

}
