/*
 * Collects a security code in two entries and saves it when they match. The first confirm stores
 * the input and moves stepIndex to 2. The second confirm compares the new input with the stored
 * one and, on a match, sends it to the server with the user id. After a successful save the local
 * flag is set and the screen closes.
 */
package com.lorrirex.honda.ui.home.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;

import com.lorrirex.honda.api.CmdPswRequest;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.model.response.BaseResponse;
import com.lorrirex.honda.network.DialogObserver;
import com.lorrirex.honda.utils.LoginHelper;
import com.lorrirex.honda.utils.ToastUtil;

public class SecurityCodeSettingViewModel extends BaseViewModel {
    public final ObservableBoolean passwordSet = new ObservableBoolean(false);
    public MutableLiveData<String> passwordInput = new MutableLiveData<>();
    public ObservableField<String> hintText = new ObservableField<>("请设置安全码");
    public ObservableInt stepIndex = new ObservableInt(1);
    private String firstPassword;

    @Override
    protected void onCreate() {
        super.onCreate();
    }

    public void onConfirmClicked() {
        if (stepIndex.get() == 1) {
            firstPassword = passwordInput.getValue();
            stepIndex.set(2);
        } else {
            // firstPassword comes from step 1; a null (nothing typed) is refused like a mismatch.
            if (firstPassword == null || !firstPassword.equals(passwordInput.getValue()) || passwordInput.getValue().isEmpty()) {
                ToastUtil.showToast("两次密码不一致");
                return;
            }
            savePassword(passwordInput.getValue());
        }
    }

    private void savePassword(String value) {
        // Only a successful save sets the local flag and closes the screen; a failed one leaves
        // both unchanged.
        request(CmdPswRequest.addCmdPsw(LoginHelper.getUserId(), value), new DialogObserver<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse data) {
                ToastUtil.showToast("设置成功");
                LoginHelper.setCmdPswSet(true);
                finish();
            }
        });
    }
}
