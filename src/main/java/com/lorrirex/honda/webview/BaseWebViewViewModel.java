package com.lorrirex.honda.webview;

import android.databinding.ObservableBoolean;

import com.lorrirex.honda.base.BaseViewModel;

public class BaseWebViewViewModel extends BaseViewModel {

    public final ObservableBoolean loading = new ObservableBoolean(false);

    public void onResume() {

    }

    public void onRetry() {
    }
}
