/*
 * Success screen for a car that was already verified; it follows the same emergency contact flow
 * as the plain success screen but shows no VIN. The view model's emergencyContact decides between
 * a fill-in dialog and a masked confirm dialog, both end in saveEmergencyContact, and a true
 * contactSaved closes them. Back on the title bar opens MainActivity and finishes.
 */
package com.lorrirex.honda.ui.home.bindverify;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseActivity;
import com.lorrirex.honda.databinding.ActivityBindcarHasVerifiedBinding;
import com.lorrirex.honda.dialog.EmergencyConfirmDialog;
import com.lorrirex.honda.dialog.EmergencyFillInDialog;
import com.lorrirex.honda.model.response.EmergencyContactResponse;
import com.lorrirex.honda.ui.MainActivity;
import com.lorrirex.honda.ui.home.bindverify.viewmodel.BindCarSuccessHasVerifiedViewModel;
import com.lorrirex.honda.ui.mine.ModifyEmergencyContactActivity;
import com.lorrirex.honda.utils.KeyboardUtils;
import com.lorrirex.honda.utils.StringUtils;

/**
 * 已经绑定 绑定成功
 */
public class BindCarSuccessHasVerifiedActivity extends BaseActivity<BindCarSuccessHasVerifiedViewModel, ActivityBindcarHasVerifiedBinding> {

    /**
     * Kept so contactSaved and onActivityResult can dismiss the dialog opened last.
     */
    private EmergencyFillInDialog fillInDialog;
    private EmergencyConfirmDialog confirmDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPage(MainActivity.class);
                finish();
            }
        });

        viewModel.emergencyContact.observe(this, response -> {
            // Any missing piece (response, rows, name or phone) opens the fill-in dialog instead
            // of the confirm dialog.
            if (response == null
                    || response.getRows() == null
                    || TextUtils.isEmpty(response.getRows().getIce_name())
                    || TextUtils.isEmpty(response.getRows().getIce_tel())) {
                showFillInDialog();
                return;
            }
            // A contact with is_sure "1" needs no dialog.
            if ("1".equals(response.getRows().getIs_sure())) {
                return;
            }
            showConfirmDialog(response);
        });

        viewModel.contactSaved.observe(this, value -> {
            // Only a true result closes the dialogs; null or false keeps them open so the user can
            // retry.
            if (value != null && value) {
                if (confirmDialog != null) {
                    confirmDialog.dismiss();
                }
                if (fillInDialog != null) {
                    fillInDialog.dismiss();
                    // The keyboard is hidden together with the fill-in dialog, whose fields may
                    // still hold focus.
                    KeyboardUtils.hideSoftInput(this);
                }
            }
        });
    }

    private void showFillInDialog() {
        fillInDialog = new EmergencyFillInDialog(this, new EmergencyFillInDialog.EmergencyFillInListener() {
            @Override
            public void onSubmit(String name, String tel) {
                viewModel.saveEmergencyContact(name, tel);
            }
        });
        fillInDialog.show();
    }

    private void showConfirmDialog(EmergencyContactResponse response) {
        final String name = response.getRows().getIce_name();
        final String tel = response.getRows().getIce_tel();

        confirmDialog = new EmergencyConfirmDialog(this, new EmergencyConfirmDialog.EmergencyConfirmListener() {
            @Override
            public void onConfirm() {
                viewModel.saveEmergencyContact(name, tel);
            }

            @Override
            public void onModify() {
                // Uses the same request code, 264, that onActivityResult checks.
                openPageForResult(ModifyEmergencyContactActivity.class, new Bundle(), 264);
            }
        });
        if (!TextUtils.isEmpty(name)) {
            // The range 1 to name.length() is passed for masking; an empty name is skipped.
            confirmDialog.setName(StringUtils.maskRange(1, name.length(), name));
        }
        // Only phones of at least 11 characters are set, with the range 3 to 8 masked.
        if (!TextUtils.isEmpty(tel) && tel.length() >= 11) {
            confirmDialog.setPhone(StringUtils.maskRange(3, 8, tel));
        }
        confirmDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The confirm dialog is closed only after a successful return from the modify page under
        // code 264.
        if (264 == requestCode
                && RESULT_OK == resultCode
                && confirmDialog != null) {
            confirmDialog.dismiss();
        }
    }

    @Override
    public int getLayoutId() {
        // Layout bound as ActivityBindcarHasVerifiedBinding.
        return R.layout.activity_bindcar_has_verified;
    }
}
