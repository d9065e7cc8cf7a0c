/*
 * Backs the main bind page: onBindClick (the bind button) raises scanRequested so the view asks
 * for the camera and opens the scanner, and onExplainClick (the page's image button) opens the
 * explanation page.
 */
package com.lorrirex.honda.ui.home.bindverify.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.ui.home.bindverify.BindCarExplainActivity;

/**
 * 绑车主页面ViewModel
 */
public class BindCarViewModel extends BaseViewModel {

    public MutableLiveData<Boolean> scanRequested = new MutableLiveData<>();

    public void onBindClick() {
        scanRequested.setValue(true);
    }

    public void onExplainClick() {
        startActivity(BindCarExplainActivity.class);
    }
}
