/*
 * Runs the second step of changing the phone number. The only wiring here is the title bar action,
 * which calls viewModel.submit(); the form itself is handled by the layout and the view model.
 */
package com.lorrirex.honda.ui.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseActivity;
import com.lorrirex.honda.databinding.ActivityModifyPhoneNextBinding;
import com.lorrirex.honda.ui.mine.viewmodel.ModifyPhoneNextViewModel;

public class ModifyPhoneNextActivity extends BaseActivity<ModifyPhoneNextViewModel, ActivityModifyPhoneNextBinding> {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every press submits again, because nothing here blocks repeated clicks.
        binding.titleBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.submit();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_phone_next;
    }
}
