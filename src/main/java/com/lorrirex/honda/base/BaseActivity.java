/*
 * Base for data-bound screens. onCreate inflates the layout from getLayoutId, creates the
 * ViewModel named by the subclass's first type argument, binds it into the layout and hooks its
 * observable fields to Activity actions. The ViewModel drives the screen by changing those fields,
 * and each change becomes a dialog, a navigation, a setResult or a finish. Every instance sits on
 * ActivityStack from creation until onDestroy.
 */
package com.lorrirex.honda.base;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

import com.lorrirex.commonmodule.bus.Logger;
import com.lorrirex.honda.BR;
import com.lorrirex.honda.R;
import com.lorrirex.honda.dialog.LoadingDialog;
import com.lorrirex.honda.dialog.TansDialog;
import com.lorrirex.honda.utils.ActivityStack;
import com.lorrirex.honda.utils.ClickUtils;
import com.lorrirex.honda.utils.KeyboardUtils;
import com.lorrirex.honda.utils.StatusBarHelper;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.ParameterizedType;

public abstract class BaseActivity<T extends BaseViewModel, K extends ViewDataBinding> extends AppCompatActivity {

    protected T viewModel;
    protected K binding;
    protected StatusBarHelper statusBarHelper;
    protected CompositeDisposable disposables;
    private LoadingDialog loadingDialog;
    private Observable.OnPropertyChangedCallback loadingCallback, activityClassCallback, finishCallback, setResultCallback, realNameCallback;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is set before setContentView below, because a theme only affects views
        // inflated after it is set.
        setTheme(R.style.ActivityTheme);
        Logger.log("currentActivity", getClass().getSimpleName());
        loadingDialog = new LoadingDialog(this);

        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        binding = DataBindingUtil.setContentView(this, getLayoutId());
        viewModel = createViewModel();
        getLifecycle().addObserver(viewModel);
        binding.setVariable(BR.viewModel, viewModel); //绑定 viewModel到 布局中
        disposables = new CompositeDisposable();
        // Callbacks are attached before viewModel.init, so loading or navigation changes made
        // during init already reach the Activity.
        observeViewModel();
        viewModel.init();

        initStatusBarHelper();

        ActivityStack.getInstance().push(this);

    }

    /**
     * 同Fragment基类
     */
    private void observeViewModel() {
        // needsObserve is cleared before anything is registered, so callbacks are attached at most
        // once until onDestroy removes them.
        if (!viewModel.needsObserve) {
            return;
        }

        viewModel.needsObserve = false;

        viewModel.loading.addOnPropertyChangedCallback(loadingCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showLoading(viewModel.loading.get());
            }
        });
        // Setting activityClass triggers navigation. Extras are attached once and then nulled, so
        // they cannot ride along on a later navigation.
        viewModel.activityClass.addOnPropertyChangedCallback(activityClassCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                Intent intent = new Intent(BaseActivity.this, viewModel.activityClass.get());
                if (viewModel.extras != null) {
                    intent.putExtras(viewModel.extras);
                    viewModel.extras = null;
                }
                // Integer.MIN_VALUE is the "no result wanted" marker. Any other value, such as
                // 100, leads to startActivityForResult(intent, 100).
                if (viewModel.requestCode != Integer.MIN_VALUE) {
                    startActivityForResult(intent, viewModel.requestCode);
                    viewModel.requestCode = Integer.MIN_VALUE; // 跳转后只有一次性, 下次请求默认不用转Result
                } else {
                    startActivity(intent);
                }
            }
        });
        // Any change to finishRequest finishes the Activity; the new value itself is ignored.
        viewModel.finishRequest.addOnPropertyChangedCallback(finishCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                finish();
            }
        });
        viewModel.setResultRequest.addOnPropertyChangedCallback(setResultCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Only sets the result; the Activity stays open until a finish is triggered
                // separately.
                setResult(viewModel.resultCode, viewModel.resultIntent);
            }
        });
        // Observed with this Activity as lifecycle owner. Each new message clears the login flag
        // and then shows the login-elsewhere dialog.
        viewModel.elsewhereMessage.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                handleMessage(s);
            }

            public void handleMessage(@Nullable String message) {
                viewModel.clearLoginFlag();
                showLoginElsewhereDialog(message);
            }
        });

        // The new status value chooses the dialog in showRealNameStatus.
        viewModel.realNameStatus.addOnPropertyChangedCallback(realNameCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showRealNameStatus(viewModel.realNameStatus.get());
            }
        });
    }

    /**
     * Status 0 shows a one-button notice. Statuses 2, 3 and 4 show a prompt whose negative button
     * calls viewModel.goRealNameAuth. Any other value, such as 1, shows nothing. Neither dialog
     * closes on an outside touch.
     */
    public void showRealNameStatus(int status) {
        switch (status) {
            case 0:
                new TansDialog.Builder(this)
                        .setMessage("您的实名认证信息正在审核,审核通过后可远程控制车辆,请耐心等待。")
                        .setCanceledOnTouchOutside(false)
                        .setPositiveText("知道了")
                        .show();
                break;
            case 2:
            case 3:
            case 4:
                new TansDialog.Builder(this)
                        .setTitle("实名认证")
                        .setMessage("根据国家相关法律规定，车联网账号均需要实名认证才能使用")
                        .setCanceledOnTouchOutside(false)
                        .setPositiveText("取消")
                        .setNegativeText("立即实名认证")
                        .setNegativeCallback(() -> viewModel.goRealNameAuth())
                        .show();
                break;
        }
    }
    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Acts only when some view has focus and is attached to a window; otherwise nothing
        // happens.
        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.dispose();
        if (loadingCallback != null) {
            viewModel.loading.removeOnPropertyChangedCallback(loadingCallback);
            viewModel.activityClass.removeOnPropertyChangedCallback(activityClassCallback);
            viewModel.finishRequest.removeOnPropertyChangedCallback(finishCallback);
            viewModel.setResultRequest.removeOnPropertyChangedCallback(setResultCallback);
            viewModel.realNameStatus.removeOnPropertyChangedCallback(realNameCallback);
            viewModel.needsObserve = true;
        }
        if (statusBarHelper != null){
            statusBarHelper.release();
        }
        ActivityStack.getInstance().remove(this);
    }

    @LayoutRes
    public abstract int getLayoutId();

    /**
     * 按子类声明的泛型参数创建ViewModel
     */
    public T createViewModel() {
        // Reads the first actual type argument of the direct superclass. For a subclass declared
        // as extending BaseActivity<LoginViewModel, ActivityLoginBinding>, it yields
        // LoginViewModel.class. The subclass must extend BaseActivity directly with concrete type
        // arguments, or a cast here fails.
        return ViewModelProviders.of(this).get((Class<T>) ((ParameterizedType) getClass()
                .getGenericSuperclass()).getActualTypeArguments()[0]);
    }

    protected void showLoading(boolean show) {
        if (show) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
    }


    /**
     * 异地登录 远程重新登录弹框
     */
    protected void showLoginElsewhereDialog(String message) {
        // A null or empty message falls back to the default text.
        if (TextUtils.isEmpty(message)) {
            message = "账号已在另一设备上登录，\n若非本人操作请尽快修改密码";
        }
        // elsewhereDialogShowing is static on BaseViewModel, so it is shared by every screen.
        // While one dialog is up, further messages from any Activity or Fragment show nothing.
        // Only the confirm button clears the flag, and it then calls viewModel.logout.
        if (!BaseViewModel.elsewhereDialogShowing) {
            BaseViewModel.elsewhereDialogShowing = true;
            new TansDialog.Builder(BaseActivity.this)
                    .setPositiveText("确定")
                    .setMessage(message)
                    .setCanceledOnTouchOutside(false)
                    .setPositiveCallback(new TansDialog.ButtonCallback() {
                        @Override
                        public void onClick() {
                            BaseViewModel.elsewhereDialogShowing = false;
                            viewModel.logout();
                        }
                    })
                    .show();
        }
    }

    protected void initStatusBarHelper() {
        statusBarHelper = new StatusBarHelper(this).setLightFont();
    }

    /**
     * @param target 没有参数打开指定Activity的快捷方式
     */
    protected void openPage(Class<?> target) {
        startActivity(new Intent(this, target));
    }

    /**
     * @param target 有参数打开指定页面的
     * @param params 快捷方式, 补充Intent 添加参数 比如spring mvc 拦截器
     */
    protected void openPage(Class<?> target, Bundle params) {
        Intent intent = new Intent(this, target);
        intent.putExtras(params);
        startActivity(intent);
    }

    /**
     * Like openPage with params, but the result comes back to this Activity's onActivityResult
     * under requestCode.
     */
    protected void openPageForResult(Class<?> target, Bundle params, int requestCode) {
        Intent intent = new Intent(this, target);
        intent.putExtras(params);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 表示关闭该页面的快捷方式
     */
    public final void closeActivity() {
        finish();
    }

    public boolean isFastClick() {
        return ClickUtils.isFastClick();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key is handled on key up: it finishes the Activity and returns true, so the
        // default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void finish() {
        // Every finish, whether from the back key, closeActivity or finishRequest, hides the soft
        // keyboard first.
        KeyboardUtils.hideSoftInput(this);
        super.finish();
    }
}
