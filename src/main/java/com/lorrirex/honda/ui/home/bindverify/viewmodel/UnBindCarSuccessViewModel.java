/*
 * Returns from the unbind-success screen to the main page, requests page 1 there, and closes
 * itself.
 */
package com.lorrirex.honda.ui.home.bindverify.viewmodel;

import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.ui.MainActivity;
import com.lorrirex.honda.widget.BottomBar;

/**
 * 解绑成功ViewModel
 */
public class UnBindCarSuccessViewModel extends BaseViewModel {

    public void goToMain() {
        startActivity(MainActivity.class);
        MainActivity.requestPageChange(BottomBar.TAB_HOME);
        finish();
    }
}
