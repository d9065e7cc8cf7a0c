/*
 * Car unbind screen; onCreate adds nothing to BaseActivity, so all behavior comes from
 * UnBindCarViewModel and the layout.
 */
package com.lorrirex.honda.ui.home.bindverify;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseActivity;
import com.lorrirex.honda.databinding.ActivityUnBindCarBinding;
import com.lorrirex.honda.ui.home.bindverify.viewmodel.UnBindCarViewModel;

/**
 * 车辆解绑
 */
public class UnBindCarActivity extends BaseActivity<UnBindCarViewModel, ActivityUnBindCarBinding> {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Only the base setup runs here.
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        // Layout bound as ActivityUnBindCarBinding.
        return R.layout.activity_unbindcar;
    }
}
