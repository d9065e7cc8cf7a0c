/*
 * Screen shown after a successful bind: it shows the VIN passed in, then reacts to the emergency
 * contact loaded by the view model. With no usable contact it opens a fill-in dialog; with an
 * unconfirmed one it shows a masked confirm dialog. Either dialog calls saveEmergencyContact, and a
 * true contactSaved closes whichever dialog is showing. Back on the title bar returns to
 * MainActivity.
 */
package com.lorrirex.honda.ui.home.bindverify;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseActivity;
import com.lorrirex.honda.databinding.ActivityBindcarSuccessBinding;
import com.lorrirex.honda.dialog.EmergencyConfirmDialog;
import com.lorrirex.honda.dialog.EmergencyFillInDialog;
import com.lorrirex.honda.model.response.EmergencyContactResponse;
import com.lorrirex.honda.ui.MainActivity;
import com.lorrirex.honda.ui.home.bindverify.viewmodel.BindCarSuccessViewModel;
import com.lorrirex.honda.ui.mine.ModifyEmergencyContactActivity;
import com.lorrirex.honda.utils.KeyboardUtils;
import com.lorrirex.honda.utils.StringUtils;

/**
 * 绑定成功
 */
public class BindCarSuccessActivity extends BaseActivity<BindCarSuccessViewModel, ActivityBindcarSuccessBinding> {

    /**
     * The two dialog fields keep the last dialog created so the contactSaved observer and
     * onActivityResult can dismiss it.
     */
    private EmergencyFillInDialog fillInDialog;
    private EmergencyConfirmDialog confirmDialog;

    /**
     * Extra key the caller must use to pass the VIN.
     */
    public static final String VIN_CODE_KEY = "vinCode";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the extra is missing, and then passed on to vin unchanged.
        String vinCode = getIntent().getStringExtra(VIN_CODE_KEY);
        viewModel.vin.set(vinCode);
        binding.titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens MainActivity before finishing, so leaving this screen never drops back to
                // the bind flow.
                openPage(MainActivity.class);
                finish();
            }
        });
        viewModel.emergencyContact.observe(this, response -> {
            // A null response, missing rows, or an empty name or phone all lead to the fill-in
            // dialog.
            if (response == null
                    || response.getRows() == null
                    || TextUtils.isEmpty(response.getRows().getIce_name())
                    || TextUtils.isEmpty(response.getRows().getIce_tel())) {
                showFillInDialog();
                return;
            }
            // is_sure "1" means no dialog is shown at all.
            if ("1".equals(response.getRows().getIs_sure())) {
                return;
            }
            showConfirmDialog(response);
        });
        viewModel.contactSaved.observe(this, value -> {
            // Null or false results are ignored and leave any open dialog showing.
            if (value != null && value) {
                if (confirmDialog != null) {
                    confirmDialog.dismiss();
                }
                if (fillInDialog != null) {
                    fillInDialog.dismiss();
                    // The keyboard is hidden only when the fill-in dialog is closed, because that
                    // dialog is where name and phone are typed.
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
                // Request code 264 must match the check in onActivityResult.
                openPageForResult(ModifyEmergencyContactActivity.class, new Bundle(), 264);
            }
        });
        if (!TextUtils.isEmpty(name)) {
            // Masking is applied over the range 1 to name.length(); an empty name leaves the
            // dialog's name unset.
            confirmDialog.setName(StringUtils.maskRange(1, name.length(), name));
        }
        // Phones shorter than 11 characters, such as an 8-digit number, are not passed to the
        // dialog; for 11 digits, the range 3 to 8 is masked.
        if (!TextUtils.isEmpty(tel) && tel.length() >= 11) {
            confirmDialog.setPhone(StringUtils.maskRange(3, 8, tel));
        }
        confirmDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the modify page under code 264 closes the confirm dialog; a
        // cancel leaves it open.
        if (264 == requestCode
                && RESULT_OK == resultCode
                && confirmDialog != null) {
            confirmDialog.dismiss();
        }
    }

    @Override
    public int getLayoutId() {
        // Layout bound as ActivityBindcarSuccessBinding.
        return R.layout.activity_bindcar_success;
    }
}
