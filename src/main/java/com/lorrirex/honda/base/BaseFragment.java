/*
 * Fragment counterpart of BaseActivity. onCreateView inflates the layout, creates the ViewModel
 * from the subclass's first type argument, binds it and hooks its observable fields before calling
 * init. Loading, the login-elsewhere dialog and the real-name dialog are forwarded to the host,
 * which must therefore be a BaseActivity. Navigation starts from the Fragment itself, and a finish
 * request closes the host Activity.
 */
package com.lorrirex.honda.base;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.lorrirex.honda.BR;
import com.lorrirex.honda.utils.ClickUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.ParameterizedType;

public abstract class BaseFragment<T extends BaseViewModel, K extends ViewDataBinding> extends Fragment {
    public T viewModel;
    public K binding;

    protected CompositeDisposable disposables;

    private Observable.OnPropertyChangedCallback loadingCallback, activityClassCallback, finishCallback, realNameCallback;

    @LayoutRes
    public abstract int getLayoutId();

    /**
     * Inflates with attachToParent false because the Fragment manager adds the returned root to
     * the container itself. The ViewModel is observed before init so that changes made during init
     * reach the callbacks.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //将dataBinding和Fragment关联起来
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        viewModel = createViewModel();
        //注册Lifecycle, 可在生命周期变化时,自动触发
        getLifecycle().addObserver(viewModel);
        binding.setVariable(BR.viewModel, viewModel);//绑定 viewModel到 布局中
        disposables = new CompositeDisposable();
        observeViewModel();
        viewModel.init();
        return binding.getRoot();
    }

    protected void observeViewModel() {
        if (!viewModel.needsObserve) {
            return;
        }
        // Cleared first, so callbacks are registered at most once until onDestroy removes them.
        viewModel.needsObserve = false;

        viewModel.loading.addOnPropertyChangedCallback(loadingCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showLoading(viewModel.loading.get());
            }
        });

        viewModel.activityClass.addOnPropertyChangedCallback(activityClassCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                Intent intent = new Intent(getActivity(), viewModel.activityClass.get());
                if (viewModel.extras != null) {
                    intent.putExtras(viewModel.extras);
                    viewModel.extras = null;
                }
                if (viewModel.requestCode != Integer.MIN_VALUE) {
                    // Started from the Fragment, so the result is delivered to this Fragment's
                    // onActivityResult.
                    startActivityForResult(intent, viewModel.requestCode);
                    viewModel.requestCode = Integer.MIN_VALUE; // 跳转后只有一次性, 下次请求默认不用转Result
                } else {
                    startActivity(intent);
                }
            }
        });

        viewModel.finishRequest.addOnPropertyChangedCallback(finishCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Closes the whole host Activity, not just this Fragment.
                getActivity().finish();
            }
        });

        // Observed with this Fragment as lifecycle owner. The dialog and its shared showing flag
        // live in BaseActivity.showLoginElsewhereDialog.
        viewModel.elsewhereMessage.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                handleMessage(s);
            }

            public void handleMessage(@Nullable String message) {
                viewModel.clearLoginFlag();
                ((BaseActivity) getActivity()).showLoginElsewhereDialog(message);
            }
        });

        // The cast of getActivity to BaseActivity requires that host type, and the Fragment must
        // be attached when the status changes.
        viewModel.realNameStatus.addOnPropertyChangedCallback(realNameCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                ((BaseActivity) getActivity()).showRealNameStatus(viewModel.realNameStatus.get());
            }
        });

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
        // Only the fragment that registered the callbacks removes them; one that shares its
        // parent's ViewModel leaves the parent's in place.
        if (loadingCallback != null) {
            viewModel.loading.removeOnPropertyChangedCallback(loadingCallback);
            viewModel.activityClass.removeOnPropertyChangedCallback(activityClassCallback);
            viewModel.finishRequest.removeOnPropertyChangedCallback(finishCallback);
            viewModel.realNameStatus.removeOnPropertyChangedCallback(realNameCallback);
            viewModel.needsObserve = true;
        }
    }

    public void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the host Activity's focused view, so the Fragment must be attached; with no focused
        // view it does nothing.
        if (getActivity().getCurrentFocus() != null && getActivity().getCurrentFocus().getWindowToken() != null) {
            inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }
    }

    public T createViewModel() {
        // Uses the same reflection as BaseActivity.createViewModel, so the subclass must extend
        // BaseFragment directly with concrete type arguments. ViewModelProviders.of(this) scopes
        // the instance to this Fragment, so it is not shared with the host Activity.
        return ViewModelProviders.of(this).get((Class<T>) ((ParameterizedType) getClass()
                .getGenericSuperclass()).getActualTypeArguments()[0]);
    }

    /**
     * Forwards to the host's loading dialog; the Fragment has no dialog of its own.
     */
    protected void showLoading(boolean show) {
        ((BaseActivity) getActivity()).showLoading(show);
    }


    /**
     * @param target 没有参数打开指定Activity的快捷方式
     */
    protected void openPage(Class<?> target) {
        // getContext() serves as the Intent's context, so the Fragment must be attached.
        startActivity(new Intent(getContext(), target));
    }

    /**
     * @param target 有参数打开指定页面的
     * @param params 快捷方式, 补充Intent 添加参数 比如spring mvc 拦截器
     */
    protected void openPage(Class<?> target, Bundle params) {
        Intent intent = new Intent(getContext(), target);
        intent.putExtras(params);
        startActivity(intent);
    }


    /**
     * The result comes back to this Fragment's onActivityResult under requestCode.
     */
    protected void openPageForResult(Class<?> target, Bundle params, int requestCode) {
        Intent intent = new Intent(getContext(), target);
        intent.putExtras(params);

        startActivityForResult(intent, requestCode);
    }

    public boolean isFastClick() {
        return ClickUtils.isFastClick();
    }

}
