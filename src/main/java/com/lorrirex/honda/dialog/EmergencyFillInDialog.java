/*
 * Collects an emergency contact's name and phone in a dialog 320 dp wide that cannot be cancelled.
 * The confirm button runs submit, which checks the trimmed input and shows a toast for the first
 * problem it finds. Only input that passes every check reaches the listener's onSubmit. The dialog
 * never dismisses itself, so the caller has to close it.
 */
package com.lorrirex.honda.dialog;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.lorrirex.commonmodule.bus.DensityUtils;
import com.lorrirex.honda.R;
import com.lorrirex.honda.utils.ToastUtil;

public class EmergencyFillInDialog extends AppCompatDialog {
    private EmergencyFillInListener listener;
    private EditText nameEdit;
    private EditText phoneEdit;

    public EmergencyFillInDialog(Context context, EmergencyFillInListener listener) {
        super(context, R.style.AutoSoftInputDialogStyle);
        this.listener = listener;
        initView(context);
    }

    private void initView(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_emergency_fill_in, null, false);
        nameEdit = root.findViewById(R.id.edit_name);
        phoneEdit = root.findViewById(R.id.edit_phone);

        root.findViewById(R.id.tv_confirm).setOnClickListener(v -> submit());

        Window window = getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = DensityUtils.dp2px(320);
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }

        setContentView(root);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * The checks run in order: empty name, empty phone, then phone length. Each one returns on
     * failure, so only one toast shows per tap.
     */
    private void submit() {
        String name = nameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast(R.string.please_fill_contact_name);
            return;
        }
        // trim strips only the ends, so inner spaces still count: "138 0000 000" is 12 characters.
        String phone = phoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(R.string.please_fill_contact_phone);
            return;
        }
        // Only the length is checked: exactly 11 characters are required, so "1380000000" (10
        // characters) is rejected.
        if (phone.length() != 11) {
            ToastUtil.showToast(R.string.please_input_correct_phone);
            return;
        }
        // The dialog stays open after a valid submit.
        if (listener != null) {
            listener.onSubmit(name, phone);
        }
    }

    public interface EmergencyFillInListener {
        void onSubmit(String name, String phone);
    }
}
