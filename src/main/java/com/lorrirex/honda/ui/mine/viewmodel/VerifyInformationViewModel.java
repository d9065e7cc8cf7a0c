/*
 * Checks the owner's name and ID number before the secure code can be set. onNextClick rejects an
 * empty name, an empty ID or a missing cached login, in that order, each with its own toast.
 * verifyInformation then sends both values with the user id from LoginHelper. On success it opens
 * the secure code screen with secureType 3 and closes itself.
 */
package com.lorrirex.honda.ui.mine.viewmodel;

import android.databinding.ObservableField;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.lorrirex.honda.api.CmdPswRequest;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.config.AppCache;
import com.lorrirex.honda.network.DialogObserver;
import com.lorrirex.honda.ui.mine.ModifySecureCodeActivity;
import com.lorrirex.honda.utils.ToastUtil;
import com.lorrirex.honda.utils.LoginHelper;

public class VerifyInformationViewModel extends BaseViewModel {

    public final ObservableField<String> ownerName = new ObservableField<>("");
    public final ObservableField<String> idNumber = new ObservableField<>("");

    public void onNextClick() {
        // Only the first failing check shows its toast, because each one returns.
        if (TextUtils.isEmpty(ownerName.get())) {
            ToastUtil.showToast("请输入姓名");
            return;
        }

        if (TextUtils.isEmpty(idNumber.get())) {
            ToastUtil.showToast("请输入身份证号");
            return;
        }

        // Only the cached login response is checked here. The user id itself comes from
        // LoginHelper.
        if (AppCache.cacheBean.loginResponse == null) {
            ToastUtil.showToast("您没有登录");
            return;
        }

        verifyInformation();
    }

    public void verifyInformation() {
        // Can be called directly, which skips the empty and login checks in onNextClick.
        request(CmdPswRequest.validateIdCard(LoginHelper.getUserId(), ownerName.get(), idNumber.get()),
                new DialogObserver<JsonObject>() {
                    @Override
                    protected void onSuccess(JsonObject json) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("secureType", 3);
                        startActivity(ModifySecureCodeActivity.class, bundle);
                        // Closing here means going back from the secure code screen does not
                        // return to this form.
                        finish();
                    }
                });
    }
}
