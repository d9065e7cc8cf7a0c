/*
 * Backs the main bind page: openDialog raises dialogVisible so the view shows its dialog, and
 * openExplainActivity opens the explanation page.
 */
package com.lorrirex.honda.ui.home.bindverify.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.ui.home.bindverify.BindCarExplainActivity;

/**
 * 绑车主页面ViewModel
 */
public class BindCarViewModel extends BaseViewModel {

    public MutableLiveData<Boolean> dialogVisible = new MutableLiveData<>();

    public void openDialog() {
        dialogVisible.setValue(true);
    }

    public void openExplainActivity() {
        openPage(BindCarExplainActivity.class);
    }
}
