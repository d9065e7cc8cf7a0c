/*
 * Checks a user-entered insurance company name and phone number and saves them through
 * TelInfoApi.saveCustomSafeParams. The name is checked before the phone, so only one prompt shows
 * at a time, and the request goes out only when both are non-empty. On success it shows the save
 * toast and finishes the page.
 */
package com.lorrirex.honda.ui.service.viewmodel;

import android.text.TextUtils;

import com.lorrirex.honda.R;
import com.lorrirex.honda.api.TelInfoApi;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.model.response.BaseResponse;
import com.lorrirex.honda.network.DialogObserver;
import com.lorrirex.honda.utils.ToastUtil;

public class DiyInsuranceViewModel extends BaseViewModel {

    public void saveInsurance(String name, String phone) {
        // TextUtils.isEmpty treats null and "" the same; a value made only of spaces passes both
        // checks.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast("请输入保险公司名称");
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请输入保险公司电话");
        } else {
            request(TelInfoApi
                            .saveCustomSafeParams(name, phone),
                    new DialogObserver<BaseResponse>() {
                        // Only onSuccess is overridden, so the page closes only after the server
                        // accepts the entry.
                        @Override
                        protected void onSuccess(BaseResponse response) {
                            ToastUtil.showToast(R.string.save_success);
                            finish();
                        }
                    });
        }
    }
}
