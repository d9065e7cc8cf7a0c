/*
 * Offers two choices from the dialog_distance layout. tv_cancel runs the CancelCallback and
 * tv_find_back runs the FindBackCallback, each before the dialog closes. Both callbacks are
 * supplied through setters after construction.
 */
package com.lorrirex.honda.dialog;

import android.content.Context;
import android.view.View;

import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseDialog;

/**
 * 描述：寻车：路程过远
 */
public class DistanceDialog extends BaseDialog {
    /**
     * The click listeners invoke these callbacks directly, so each must be set before its view can
     * be tapped.
     */
    CancelCallback cancelCallback;
    FindBackCallback findBackCallback;

    public DistanceDialog(Context context) {
        super(context, View.inflate(context, R.layout.dialog_distance, null), R.style.loadingDialogStyle);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs first, then dismiss, so the caller's handler runs while the
                // dialog is still showing.
                cancelCallback.onCancel();
                dismiss();
            }
        });
        findViewById(R.id.tv_find_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findBackCallback.onFindBack();
                dismiss();
            }
        });
    }

    public void setCancelCallback(CancelCallback cancelCallback) {
        this.cancelCallback = cancelCallback;
    }

    public void setFindBackCallback(FindBackCallback findBackCallback) {
        this.findBackCallback = findBackCallback;
    }

    public interface CancelCallback {
        void onCancel();
    }

    public interface FindBackCallback {
        void onFindBack();
    }

}
