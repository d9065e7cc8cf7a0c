/*
 * Screen shown after an unbind succeeds; it adds nothing to BaseActivity, so its content comes
 * from UnBindCarSuccessViewModel and the layout.
 */
package com.lorrirex.honda.ui.home.bindverify;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseActivity;
import com.lorrirex.honda.databinding.ActivityUnBindCarSuccessBinding;
import com.lorrirex.honda.ui.home.bindverify.viewmodel.UnBindCarSuccessViewModel;

/**
 * 车辆解绑成功
 */
public class UnBindCarSuccessActivity extends BaseActivity<UnBindCarSuccessViewModel, ActivityUnBindCarSuccessBinding> {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Only the base setup runs here.
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        // Layout bound as ActivityUnBindCarSuccessBinding.
        return R.layout.activity_unbindcar_success;
    }
}
