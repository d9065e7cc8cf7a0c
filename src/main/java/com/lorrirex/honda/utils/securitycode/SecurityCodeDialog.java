package com.lorrirex.honda.utils.securitycode;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.gson.JsonObject;
import com.jungly.gridpasswordview.GridPasswordView;
import com.lorrirex.commonmodule.bus.DensityUtils;
import com.lorrirex.honda.R;
import com.lorrirex.honda.api.CmdPswRequest;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.databinding.DialogSecurityCodeBinding;
import com.lorrirex.honda.model.response.BaseResponse;
import com.lorrirex.honda.model.response.ValiCmdPswResponse;
import com.lorrirex.honda.network.DialogObserver;
import com.lorrirex.honda.utils.LoginHelper;
import com.lorrirex.honda.widget.fingerprint.FingerprintHelper;
import com.lorrirex.honda.widget.fingerprint.FingerprintIdentifyDialog;

/**
 * The 6-digit security code (command password) check in front of remote commands and car
 * switching (dialog_security_code). show() picks the way to check:
 * - fingerprint login on and usable: FingerprintIdentifyDialog; a recognised finger answers ""
 *   (no code needed, the command goes with a command token); falling back leads here;
 * - a code is set: one code row; the code is checked with the server ("ly.dbev.app.valiCmdPsw")
 *   and, when right, answered;
 * - no code set yet: the code is entered twice (the second row is the confirm step, shown while
 *   {@link #confirmed} is true), saved with "ly.dbev.app.addCmdPsw" and answered.
 * A full row submits by itself; the confirm button submits what has been typed.
 */
public class SecurityCodeDialog extends AppCompatDialog {
    private static final int CODE_LENGTH = 6;
    private static final String SET_TITLE = "请设置安全码";

    /** Prompt above the code row; empty hides it. */
    public final ObservableField<String> title = new ObservableField<>("");
    /** Result of the last check, e.g. a wrong code. */
    public final ObservableField<String> message = new ObservableField<>("");
    /** True in the confirm step of setting a new code. */
    public final ObservableBoolean confirmed = new ObservableBoolean(false);

    private final BaseViewModel viewModel;
    private final Callback callback;
    private final boolean settingCode;
    private final DialogSecurityCodeBinding binding;
    private String code = "";
    private String confirmCode = "";

    public SecurityCodeDialog(Activity activity, BaseViewModel viewModel, @DrawableRes int icon, String title, Callback callback) {
        super(activity, R.style.AutoSoftInputDialogStyle);
        this.viewModel = viewModel;
        this.callback = callback;
        this.settingCode = !LoginHelper.isCmdPswSet();
        this.title.set(settingCode ? SET_TITLE : title == null ? "" : title);

        binding = DialogSecurityCodeBinding.inflate(LayoutInflater.from(activity));
        binding.setDialog(this);
        setContentView(binding.getRoot());
        if (icon != 0) {
            binding.closeIcon.setImageResource(icon);
        } else {
            binding.closeIcon.setVisibility(View.GONE);
        }

        Window window = getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = DensityUtils.dp2px(300);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        setCanceledOnTouchOutside(false);

        binding.passwordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
                code = psw == null ? "" : psw;
                message.set("");
            }

            @Override
            public void onInputFinish(String psw) {
                code = psw == null ? "" : psw;
                confirm();
            }
        });
        binding.confirmPasswordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
                confirmCode = psw == null ? "" : psw;
                message.set("");
            }

            @Override
            public void onInputFinish(String psw) {
                confirmCode = psw == null ? "" : psw;
                confirm();
            }
        });
    }

    /**
     * Checks the security code the way the user has set up (see the class comment) and answers
     * the callback with the code, or with "" after a fingerprint.
     */
    public static void show(Activity activity, BaseViewModel viewModel, @DrawableRes int icon, String title, final Callback callback) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        FingerprintHelper fingerprintHelper = new FingerprintHelper(activity);
        if (LoginHelper.isFingerOpen() && fingerprintHelper.isHardwareAvailable() && fingerprintHelper.hasEnrolledFingerprints()) {
            new FingerprintIdentifyDialog(activity, new FingerprintIdentifyDialog.OnIdentifyListener() {
                @Override
                public void onIdentified() {
                    callback.onResult("");
                }

                @Override
                public void onFallback() {
                    if (!activity.isFinishing()) {
                        new SecurityCodeDialog(activity, viewModel, icon, title, callback).show();
                    }
                }
            }).show();
        } else {
            new SecurityCodeDialog(activity, viewModel, icon, title, callback).show();
        }
    }

    public void close() {
        dismiss();
    }

    /** Submits the current step: needs a full code row. */
    public void confirm() {
        if (!confirmed.get()) {
            if (code.length() < CODE_LENGTH) {
                message.set("请输入6位安全码");
                return;
            }
            if (settingCode) {
                confirmCode = "";
                binding.confirmPasswordView.clearPassword();
                // the confirm row brings its own prompt
                title.set("");
                confirmed.set(true);
            } else {
                validateCode(code);
            }
        } else {
            if (confirmCode.length() < CODE_LENGTH) {
                message.set("请再次输入6位安全码");
                return;
            }
            if (!confirmCode.equals(code)) {
                message.set("两次安全码不一致");
                restart();
                return;
            }
            saveCode(code);
        }
    }

    private void restart() {
        code = "";
        confirmCode = "";
        binding.passwordView.clearPassword();
        binding.confirmPasswordView.clearPassword();
        title.set(SET_TITLE);
        confirmed.set(false);
    }

    private void validateCode(final String secretCode) {
        viewModel.request(CmdPswRequest.validateCmdPsw(secretCode), new DialogObserver<ValiCmdPswResponse>() {
            @Override
            protected void onSuccess(ValiCmdPswResponse result) {
                dismiss();
                callback.onResult(secretCode);
            }

            @Override
            protected void onFailure(@Nullable ValiCmdPswResponse result, JsonObject json) {
                message.set(result != null && !TextUtils.isEmpty(result.msg) ? result.msg : "安全码错误");
                code = "";
                binding.passwordView.clearPassword();
            }
        });
    }

    private void saveCode(final String secretCode) {
        viewModel.request(CmdPswRequest.addCmdPsw(LoginHelper.getUserId(), secretCode), new DialogObserver<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse result) {
                LoginHelper.setCmdPswSet(true);
                dismiss();
                callback.onResult(secretCode);
            }

            @Override
            protected void onFailure(@Nullable BaseResponse result, JsonObject json) {
                message.set(result != null && !TextUtils.isEmpty(result.msg) ? result.msg : "安全码设置失败");
                restart();
            }
        });
    }

    public interface Callback {
        /** The checked security code, or "" when a fingerprint stood in for it. */
        void onResult(String secretCode);
    }
}
