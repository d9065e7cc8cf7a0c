/*
 * Changes the password after local checks and maps two server result codes to per-field errors.
 * submit runs its checks in a fixed order and stops at the first failure; only when both passwords
 * pass and differ does changePassword send them with the user id. On success the server message is
 * shown and clearLoginState is called; failure code "3003" fills oldPasswordError and "3004" fills
 * newPasswordError.
 */
package com.lorrirex.honda.ui.mine.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.lorrirex.honda.api.PasswordApi;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.model.response.BaseResponse;
import com.lorrirex.honda.network.DialogObserver;
import com.lorrirex.honda.ui.home.login.ForgetPwdActivity;
import com.lorrirex.honda.utils.LoginHelper;
import com.lorrirex.honda.utils.ObservableValue;
import com.lorrirex.honda.utils.StringValidator;
import com.lorrirex.honda.utils.ToastUtil;

public class ModifyPwdViewModel extends BaseViewModel {
    public final ObservableField<String> oldPassword = new ObservableField<>("");
    public final ObservableBoolean oldPasswordVisible = new ObservableBoolean(false);
    public final ObservableField<String> newPassword = new ObservableField<>("");
    public final ObservableBoolean newPasswordVisible = new ObservableBoolean(false);

    /**
     * Both start as empty strings and are set only from changePassword's failure branch.
     */
    public ObservableValue<String> oldPasswordError = new ObservableValue<>("");
    public ObservableValue<String> newPasswordError = new ObservableValue<>("");

    public void toggleOldPasswordVisible() {
        oldPasswordVisible.set(!oldPasswordVisible.get());
    }

    public void toggleNewPasswordVisible() {
        newPasswordVisible.set(!newPasswordVisible.get());
    }

    public void submit() {
        // Order: both empty checks, then a minimum length of 6 for each, then both format checks
        // through StringValidator, then the equality check; for example, an old password "abc"
        // stops at the length check before its format is tested.
        if (TextUtils.isEmpty(oldPassword.get())) {
            ToastUtil.showToast("请输入密码");
            return;
        }

        if (TextUtils.isEmpty(newPassword.get())) {
            ToastUtil.showToast("请输入新密码");
            return;
        }

        if (oldPassword.get().length() < 6) {
            ToastUtil.showToast("请输入6-20位的密码");
            return;
        }

        if (newPassword.get().length() < 6) {
            ToastUtil.showToast("请输入6-20位的新密码");
            return;
        }

        if (!StringValidator.isAlphanumericWithDigitAndLetter(oldPassword.get())) {
            ToastUtil.showToast("请输入正确格式的密码");
            return;
        }

        if (!StringValidator.isAlphanumericWithDigitAndLetter(newPassword.get())) {
            ToastUtil.showToast("请输入正确格式的新密码");
            return;
        }

        if (oldPassword.get().equals(newPassword.get())) {
            ToastUtil.showToast("不能与原密码相同");
            return;
        }
        changePassword();
    }

    private void changePassword() {
        request(PasswordApi.updatePasswordParams(LoginHelper.getUserId(), oldPassword.get(), newPassword.get()), new DialogObserver<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse data) {
                ToastUtil.showToast(data.msg);
                clearLoginState();
            }

            @Override
            protected void onFailure(BaseResponse response, JsonObject failedObject) {
                // The superclass failure handling runs first; any result code other than "3003" or
                // "3004" sets no field error.
                super.onFailure(response, failedObject);
                if ("3003".equals(response.result)) {
                    oldPasswordError.setValue(response.msg);
                } else if ("3004".equals(response.result)) {
                    newPasswordError.setValue(response.msg);
                }
            }
        });
    }

    // 忘记密码点击事件
    public void onForgetPasswordClick() {
        startActivity(ForgetPwdActivity.class);
        // Finishing removes this screen, so returning from ForgetPwdActivity does not come back
        // here.
        finish();
    }

}
