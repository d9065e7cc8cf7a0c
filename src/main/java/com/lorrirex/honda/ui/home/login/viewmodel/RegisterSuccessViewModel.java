/*
 * Backs the post-registration screen: the explain click opens BindCarExplainActivity, the
 * enter-home click opens MainActivity and finishes, and the scan click only posts true to
 * scanRequested for an observer to handle.
 */
package com.lorrirex.honda.ui.home.login.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.ui.MainActivity;
import com.lorrirex.honda.ui.home.bindverify.BindCarExplainActivity;

public class RegisterSuccessViewModel extends BaseViewModel {

    public MutableLiveData<Boolean> scanRequested = new MutableLiveData<>();

    public void onExplainClick() {
        startActivity(BindCarExplainActivity.class);
    }

    public void onScanClick() {
        scanRequested.setValue(true);
    }

    public void onEnterHomeClick() {
        startActivity(MainActivity.class);
        finish();
    }

}
