/*
 * View model for web pages: exposes a loading flag for data binding and closes the screen when
 * back is clicked.
 */
package com.lorrirex.honda.webview;

import android.databinding.ObservableBoolean;

import com.lorrirex.honda.base.BaseViewModel;

public class BaseWebViewViewModel extends BaseViewModel {

    public final ObservableBoolean isLoading = new ObservableBoolean(false);

    public void onResume() {

    }

    public void onReloadClick() {
    }

    public void onBackClick() {
        finish();
    }
}
