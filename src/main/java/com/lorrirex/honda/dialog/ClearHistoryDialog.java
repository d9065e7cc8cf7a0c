/*
 * Shows a confirm dialog built from the dialog_clear_history layout. The tv_cancel view only
 * closes it, while tv_find_back runs the caller's ConfirmCallback and then closes it.
 */
package com.lorrirex.honda.dialog;

import android.content.Context;
import android.view.View;

import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseDialog;

public class ClearHistoryDialog extends BaseDialog {
    private ConfirmCallback confirmCallback;

    public ClearHistoryDialog(Context context) {
        super(context, View.inflate(context, R.layout.dialog_clear_history, null), R.style.loadingDialogStyle);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_find_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setConfirmCallback must have been called before this view can be tapped, because
                // the callback is invoked directly. It runs before dismiss().
                confirmCallback.onConfirm();
                dismiss();
            }
        });
    }

    public void setConfirmCallback(ConfirmCallback confirmCallback) {
        this.confirmCallback = confirmCallback;
    }

    public interface ConfirmCallback {
        void onConfirm();
    }

}
