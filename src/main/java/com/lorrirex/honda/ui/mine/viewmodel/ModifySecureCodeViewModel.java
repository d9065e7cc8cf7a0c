/*
 * Runs the two-step screen that sets a secure code. The first submit checks the new code and
 * switches the screen to the confirm stage through step and titleRes. The second submit checks
 * that the confirmation matches. It then sends the code with the cached user id and closes the
 * screen once the server accepts it. A separate tap leaves for the identity check screen and
 * closes this one. Of the fields, only step, titleRes, newSecureCode and confirmSecureCode take
 * part in that flow here.
 */
package com.lorrirex.honda.ui.mine.viewmodel;

import android.databinding.ObservableField;

import com.google.gson.JsonObject;
import com.lorrirex.honda.api.CmdPswRequest;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.config.AppCache;
import com.lorrirex.honda.network.DialogObserver;
import com.lorrirex.honda.ui.mine.VerifyInformationActivity;
import com.lorrirex.honda.utils.ToastUtil;

public class ModifySecureCodeViewModel extends BaseViewModel {
    public ObservableField<Integer> mode = new ObservableField<>(1);
    public ObservableField<Integer> step = new ObservableField<>(1);
    public ObservableField<Boolean> submitting = new ObservableField<>(false);
    public ObservableField<String> newSecureCode = new ObservableField<>("");
    public ObservableField<String> confirmSecureCode = new ObservableField<>("");
    public ObservableField<Integer> titleRes = new ObservableField<>(1);
    public ObservableField<String> hintText = new ObservableField<>("");
    public ObservableField<String> errorMessage = new ObservableField<>("");
    public ObservableField<String> tipText = new ObservableField<>("");
    public ObservableField<Integer> buttonVisibility = new ObservableField<>(1);
    public ObservableField<String> ownerName = new ObservableField<>();
    public ObservableField<String> idNumber = new ObservableField<>();
    public ObservableField<Integer> submitVisibility = new ObservableField<>(1);
    // step of the change flow (mode 2): 1 old code, 2 new code, 3 confirmation
    public ObservableField<Integer> changeStep = new ObservableField<>(1);


    @Override
    protected void onCreate() {
        super.onCreate();


    }

    // Step 1 takes the new code, step 2 confirms it and submits
    public void submitSecureCode() {
        // step starts at 1, so the first tap validates newSecureCode. The Integer is unboxed for
        // the comparison.
        if (1 == step.get()) {
            // Only the length is checked, with a minimum of 6. The initial empty string gives 0
            // and shows the toast, while 6 or 7 characters both pass.
            if (newSecureCode.get().length() < 6) {
                ToastUtil.showToast("请输入6位安全码");
                return;
            }

            submitting.set(false);

            // title and step change together, so the screen shows the confirm stage. newSecureCode
            // keeps its value for the comparison in step 2.
            titleRes.set(2);
            step.set(2);
        } else if (2 == step.get()) {
            if (confirmSecureCode.get().length() < 6) {
                ToastUtil.showToast("请输入6位安全码");
                return;
            }

            // The match is exact. For example, 123456 against 123465 stops here and no request is
            // sent.
            if (!newSecureCode.get().equals(confirmSecureCode.get())) {
                ToastUtil.showToast("两次安全码不一致");
                return;
            }

            // With no cached login response or user, nothing is sent and no message is shown, so
            // the screen stays on step 2.
            if (AppCache.cacheBean.loginResponse != null && AppCache.cacheBean.loginResponse.user != null)
                request(CmdPswRequest.addCmdPsw(String.valueOf(AppCache.cacheBean.loginResponse.user.userId), confirmSecureCode.get()), new DialogObserver<JsonObject>() {
                    @Override
                    protected void onSuccess(JsonObject json) {
                        ToastUtil.showToast("设置成功");
                        // The screen closes only after the server has accepted the code.
                        finish();
                    }
                });
        }
    }

    public void onVerifyClick() {
        // Taps that isFastClick reports are dropped, so a double tap opens the verify screen once.
        if (isFastClick()) return;

        // A successful check on the verify screen opens the secure code screen again with
        // secureType 3. This screen is closed first so it is not left behind.
        startActivity(VerifyInformationActivity.class);
        finish();
    }
}
