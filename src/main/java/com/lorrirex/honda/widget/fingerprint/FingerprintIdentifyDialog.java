package com.lorrirex.honda.widget.fingerprint;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.support.v4.os.CancellationSignal;
import android.support.v7.app.AppCompatDialog;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import com.lorrirex.commonmodule.bus.DensityUtils;
import com.lorrirex.honda.R;
import com.lorrirex.honda.databinding.DialogFingerprintIdentifyBinding;
import com.lorrirex.honda.utils.ToastUtil;

/**
 * Asks for the user's fingerprint (dialog_fingerprint_identify) in place of the security code.
 * A recognised finger closes the dialog and reports onIdentified; a finger that does not match
 * only changes the prompt. When the sensor gives up (too many tries, no sensor) the dialog closes
 * and reports onFallback, so the caller can ask for the security code instead. The dialog's
 * button cancels: it closes the dialog and reports nothing.
 */
public class FingerprintIdentifyDialog extends AppCompatDialog {
    private final DialogFingerprintIdentifyBinding binding;
    private final OnIdentifyListener listener;
    private CancellationSignal cancellationSignal;

    public FingerprintIdentifyDialog(Context context, OnIdentifyListener listener) {
        super(context, R.style.TansDialogStyle);
        this.listener = listener;
        binding = DialogFingerprintIdentifyBinding.inflate(LayoutInflater.from(context));
        binding.setDialog(this);
        setContentView(binding.getRoot());

        Window window = getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = DensityUtils.dp2px(300);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        setCanceledOnTouchOutside(false);
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                stopIdentify();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        binding.tvTitle.setText("请验证指纹");
        startIdentify();
    }

    /** The dialog's cancel button: stop listening for a finger and close. */
    public void onLayoutClick() {
        dismiss();
    }

    private void startIdentify() {
        stopIdentify();
        cancellationSignal = new CancellationSignal();
        final CancellationSignal signal = cancellationSignal;
        FingerprintManagerCompat.from(getContext()).authenticate(null, 0, signal,
                new FingerprintManagerCompat.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                        cancellationSignal = null;
                        dismiss();
                        if (listener != null) {
                            listener.onIdentified();
                        }
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        binding.tvTitle.setText("指纹不匹配，请重试");
                    }

                    @Override
                    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                        if (helpString != null) {
                            binding.tvTitle.setText(helpString);
                        }
                    }

                    @Override
                    public void onAuthenticationError(int errorCode, CharSequence errString) {
                        // Cancelling our own request reports an error too; only a real one
                        // closes the dialog.
                        if (signal.isCanceled()) {
                            return;
                        }
                        cancellationSignal = null;
                        if (errString != null) {
                            ToastUtil.showToast(errString.toString());
                        }
                        dismiss();
                        if (listener != null) {
                            listener.onFallback();
                        }
                    }
                }, null);
    }

    private void stopIdentify() {
        if (cancellationSignal != null && !cancellationSignal.isCanceled()) {
            cancellationSignal.cancel();
        }
        cancellationSignal = null;
    }

    public interface OnIdentifyListener {
        /** The fingerprint was recognised. */
        void onIdentified();

        /** The sensor gave up: ask for the security code instead. */
        void onFallback();
    }
}
