/*
 * Shows an emergency contact's name and phone in a dialog 320 dp wide that cannot be cancelled,
 * with confirm and modify actions. Both buttons only forward to the listener given at
 * construction, and neither closes the dialog, so the caller has to dismiss it. The text is filled
 * through setName and setPhone after the constructor has inflated the layout.
 */
package com.lorrirex.honda.dialog;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorrirex.commonmodule.bus.DensityUtils;
import com.lorrirex.honda.R;

public class EmergencyConfirmDialog extends AppCompatDialog {
    private EmergencyConfirmListener listener;
    private TextView nameView;
    private TextView phoneView;

    public EmergencyConfirmDialog(Context context, EmergencyConfirmListener listener) {
        super(context, R.style.TransparentBackgroundDialogStyle);
        this.listener = listener;
        initView(context);
    }

    private void initView(Context context) {
        // Inflation and view lookup happen in the constructor, so setName and setPhone work even
        // before show().
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_emergency_confirm, null, false);
        nameView = root.findViewById(R.id.tv_name);
        phoneView = root.findViewById(R.id.tv_phone);
        root.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm();
            }
        });
        root.findViewById(R.id.tv_need_modify).setOnClickListener(v -> {
            if (listener != null) {
                listener.onModify();
            }
        });


        // Before the content is set, the window gets zero decor padding and a fixed width of 320
        // dp; its height wraps the layout.
        Window window = getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = DensityUtils.dp2px(320);
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }

        setContentView(root);
        // Neither the back key nor an outside tap closes it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * The null check only matters if findViewById found no tv_name view; otherwise the text is
     * always set.
     */
    public void setName(String name) {
        if (nameView != null) {
            nameView.setText(name);
        }
    }

    public void setPhone(String phone) {
        if (phoneView != null) {
            phoneView.setText(phone);
        }
    }

    @Override
    public void show() {
        super.show();
    }

    public interface EmergencyConfirmListener {
        void onConfirm();

        void onModify();
    }
}
