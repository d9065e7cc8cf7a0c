package com.lorrirex.honda.ui.mine.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableBoolean;

import com.google.gson.JsonObject;
import com.lorrirex.honda.api.CmdPswRequest;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.model.response.ValiCmdPswResponse;
import com.lorrirex.honda.network.DialogObserver;
import com.lorrirex.honda.utils.ObservableValue;
import com.lorrirex.honda.utils.binding.TextStyle;

/**
 * Checks the command password to unverify and routes server errors to the matching field.
 */
public class UnVerifyViewModel extends BaseViewModel {

    public final ObservableBoolean submitting = new ObservableBoolean(false);
    public MutableLiveData<String> cmdPassword = new MutableLiveData<>();
    public ObservableValue<String> passwordError = new ObservableValue<>("");
    public ObservableValue<String> codeError = new ObservableValue<>("");
    public ObservableValue<Boolean> verifyFailedEvent = new ObservableValue<Boolean>();

    public TextStyle onConfirmClick = new TextStyle() {
        @Override
        public void onClick() {
            validateCmdPassword();
        }
    };

    private void validateCmdPassword() {
        request(CmdPswRequest.validateCmdPsw(cmdPassword.getValue()),
                new DialogObserver<ValiCmdPswResponse>() {
                    @Override
                    protected void onSuccess(ValiCmdPswResponse response) {
                        // Status "2" is passed to notifyVerifyStatus before the screen closes.
                        notifyVerifyStatus("2");
                        finish();
                    }

                    @Override
                    protected void onFailure(ValiCmdPswResponse response, JsonObject json) {
                        super.onFailure(response, json);
                        if (response != null) {
                            // Result "3003" sets the password error and "3004" sets the code
                            // error; any other failure sets neither field.
                            if ("3003".equals(response.result)) {
                                passwordError.setValue(response.msg);
                            } else if ("3004".equals(response.result)) {
                                codeError.setValue(response.msg);
                            }
                        }

                        // The failure event fires on every failure, even when the response is
                        // null.
                        verifyFailedEvent.setValue(true);
                    }
                });

    }
}
