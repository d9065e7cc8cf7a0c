/*
 * Car unbind screen; the unbind itself comes from UnBindCarViewModel and the layout. When the
 * server refuses the unbind with result "2" (the car is still under a real-name verification),
 * it offers the way to lift the verification first, as the personal centre does.
 */
package com.lorrirex.honda.ui.home.bindverify;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseActivity;
import com.lorrirex.honda.databinding.ActivityUnBindCarBinding;
import com.lorrirex.honda.dialog.TansDialog;
import com.lorrirex.honda.ui.home.bindverify.viewmodel.UnBindCarViewModel;
import com.lorrirex.honda.ui.mine.UnVerifyActivity;

/**
 * 车辆解绑
 */
public class UnBindCarActivity extends BaseActivity<UnBindCarViewModel, ActivityUnBindCarBinding> {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel.dialogVisible.observe(this, value -> new TansDialog.Builder(this).setTitle("解绑提醒")
                .setMessage("您需要先解除实名认证后再解绑车辆.")
                .setPositiveText("取消").setNegativeText("前往解除")
                .setNegativeCallback(() -> openPage(UnVerifyActivity.class))
                .show());
    }

    @Override
    public int getLayoutId() {
        // Layout bound as ActivityUnBindCarBinding.
        return R.layout.activity_unbindcar;
    }
}
