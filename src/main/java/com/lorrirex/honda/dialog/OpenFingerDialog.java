/*
 * Shows a confirm dialog from the dialog_confirm_open_finger layout: tv_left closes it, and
 * tv_right closes it and then calls the ConfirmListener. The listener-taking constructor chains to
 * the theme constructor, which sizes the window and wires both views, and stores the listener
 * afterwards. The click handler reads the listener only when tapped, so that late assignment still
 * takes effect.
 */
package com.lorrirex.honda.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorrirex.commonmodule.bus.DensityUtils;
import com.lorrirex.honda.R;

/**
 * Description:开通指纹登录的二次确认
 */

public class OpenFingerDialog extends Dialog {

    private ConfirmListener confirmListener;

    public OpenFingerDialog(Context context, ConfirmListener confirmListener) {
        this(context, R.style.TansDialogStyle);
        this.confirmListener = confirmListener;
    }

    /**
     * The window is sized before setContentView: no decor padding, 320dp wide and as tall as its
     * content.
     */
    public OpenFingerDialog(Context context, int themeResId) {
        super(context, themeResId);
        Window window = this.getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = DensityUtils.dp2px(320);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }

        setContentView(R.layout.dialog_confirm_open_finger);
        TextView tvLeft = (TextView) findViewById(R.id.tv_left);
        TextView tvRight = (TextView) findViewById(R.id.tv_right);
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener, as when built through the theme constructor directly, tapping
                // tv_right does nothing, not even dismiss.
                if (confirmListener != null) {
                    dismiss();
                    confirmListener.onConfirm();
                }
            }
        });
    }

    /**
     * 确认接口回调函数
     */
    public interface ConfirmListener {
        void onConfirm();
    }
}
