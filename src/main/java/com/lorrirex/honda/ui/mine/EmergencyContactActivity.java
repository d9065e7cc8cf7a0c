/*
 * Shows the emergency contact, loading it on create. It loads again when a screen started with
 * request code 264 returns RESULT_OK, so the shown contact picks up any edit made there.
 */
package com.lorrirex.honda.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseActivity;
import com.lorrirex.honda.databinding.EmergencyContactBinding;
import com.lorrirex.honda.ui.mine.viewmodel.EmergencyContactViewModel;

public class EmergencyContactActivity extends BaseActivity<EmergencyContactViewModel,EmergencyContactBinding> {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel.loadContact();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(264 == requestCode && Activity.RESULT_OK == resultCode){
            viewModel.loadContact();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_emergency_contact;
    }
}
