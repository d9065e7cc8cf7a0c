/*
 * Cancels real-name verification after a command password check. The confirm tap sends the
 * password. If it is accepted, the status "2" is sent to the backend, then stored locally, written
 * into the socket manager's shared status, posted on the bus and the screen closes. If the check
 * is rejected, result codes 3003 and 3004 route the server message to the password or code error,
 * and a failure event is raised in every failure case.
 */
package com.lorrirex.honda.ui.mine.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableBoolean;

import com.google.gson.JsonObject;
import com.lorrirex.commonmodule.bus.LiveEventBus;
import com.lorrirex.honda.api.CmdPswRequest;
import com.lorrirex.honda.api.OwnerInfoApi;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.model.response.BaseResponse;
import com.lorrirex.honda.model.response.ValiCmdPswResponse;
import com.lorrirex.honda.network.DialogObserver;
import com.lorrirex.honda.utils.LoginHelper;
import com.lorrirex.honda.utils.ObservableValue;
import com.lorrirex.honda.utils.binding.BindingCommand;
import com.lorrirex.honda.websocket.VerifySocketManager;
import com.lorrirex.honda.websocket.VerifySocketStatus;

public class UnVerifyViewModel extends BaseViewModel {

    public final ObservableBoolean submitting = new ObservableBoolean(false);
    /**
     * Filled by the screen. If it was never set, getValue returns null and that is what gets sent.
     */
    public MutableLiveData<String> cmdPassword = new MutableLiveData<>();
    public ObservableValue<String> passwordError = new ObservableValue<>("");
    public ObservableValue<String> codeError = new ObservableValue<>("");
    public ObservableValue<Boolean> verifyFailedEvent = new ObservableValue<Boolean>();

    public BindingCommand onConfirmClick = new BindingCommand() {
        @Override
        public void execute() {
            validateCmdPassword();
        }
    };

    private void validateCmdPassword() {
        request(CmdPswRequest.validateCmdPsw(cmdPassword.getValue()),
                new DialogObserver<ValiCmdPswResponse>() {
                    @Override
                    protected void onSuccess(ValiCmdPswResponse response) {
                        // Status "2" is passed to notifyVerifyStatus, which closes the screen.
                        notifyVerifyStatus("2");
                    }

                    @Override
                    protected void onFailure(ValiCmdPswResponse response, JsonObject json) {
                        super.onFailure(response, json);
                        // A null reply skips both error fields but still raises verifyFailedEvent
                        // below.
                        if (response != null) {
                            // 3003 puts the message on the password field and 3004 on the code
                            // field. Any other result sets neither.
                            if ("3003".equals(response.result)) {
                                passwordError.setValue(response.msg);
                            } else if ("3004".equals(response.result)) {
                                codeError.setValue(response.msg);
                            }
                        }

                        // Raised for every failure, after any field error has been set.
                        verifyFailedEvent.setValue(true);
                    }
                });

    }

    /**
     * Sends the new real-name status to the backend; once it is stored there, keeps it on the
     * phone, tells the screens that follow it, the way a verify push from the car socket does, and
     * closes the screen.
     */
    private void notifyVerifyStatus(String verifyStatus) {
        request(OwnerInfoApi.updateVerifyStatusParams(verifyStatus), new DialogObserver<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse response) {
                // The only caller passes "2", which parses to 2.
                LoginHelper.setVerifyStatus(Integer.parseInt(verifyStatus));
                VerifySocketManager.getInstance(); // creates the held status when there is none yet
                // The static status object is changed in place, so later readers of
                // VerifySocketManager.status see the new value.
                VerifySocketManager.status.getRows().setVerifyStatus(verifyStatus);
                LiveEventBus.getInstance().with("WEBSOCKET_VERIFY_DATA", VerifySocketStatus.class).setValue(VerifySocketManager.status);
                // The screen closes last, after the local and shared state are updated. If the
                // status request fails, it stays open.
                finish();
            }
        });
    }
}
