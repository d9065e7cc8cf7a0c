/*
 * Saves the nickname typed on its screen. An empty name is rejected with a toast. The submitting
 * flag keeps a second request from starting while one is in flight, and it is cleared on success
 * or failure. On success the name is also stored through LoginHelper before the screen closes.
 */
package com.lorrirex.honda.ui.mine.viewmodel;

import android.databinding.ObservableField;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.lorrirex.honda.R;
import com.lorrirex.honda.api.OwnerInfoApi;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.network.DialogObserver;
import com.lorrirex.honda.utils.ToastUtil;
import com.lorrirex.honda.utils.LoginHelper;

public class SetNickNameViewModel extends BaseViewModel {

    public ObservableField<String> nickName = new ObservableField<>("");
    /**
     * Set before each request and cleared in both callbacks.
     */
    private boolean submitting;

    public void saveNickName() {
        if (TextUtils.isEmpty(nickName.get())) {
            ToastUtil.showToast(R.string.nick_name_can_not_empty);
            return;
        }

        // The empty check runs first, so a blank name always gets its toast. After that, the flag
        // drops further taps until the pending request returns.
        if (submitting) return;
        submitting = true;
        request(OwnerInfoApi.setNickNameParams(nickName.get()),
                new DialogObserver<Object>() {
                    @Override
                    protected void onSuccess(Object json) {
                        submitting = false;
                        // The name is read again from the field, so it is whatever the field holds
                        // when the reply arrives.
                        LoginHelper.setNickName(nickName.get());
                        ToastUtil.showToast(R.string.set_success);
                        finish();
                    }

                    @Override
                    protected void onFailure(Object baseResponse, JsonObject json) {
                        super.onFailure(baseResponse, json);
                        // The flag is cleared after the base failure handling, so the user can tap
                        // save again.
                        submitting = false;
                    }
                });

    }
}
