/*
 * Screen shown after a failed bind: it hands the scanned code to the view model and, whenever
 * showForceUnbindDialog emits, asks whether to force an unbind.
 */
package com.lorrirex.honda.ui.home.bindverify;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;

import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseActivity;
import com.lorrirex.honda.databinding.ActivityBindcarFailBinding;
import com.lorrirex.honda.dialog.TansDialog;
import com.lorrirex.honda.ui.home.bindverify.viewmodel.BindCarFailViewModel;

/**
 * 绑定失败
 */
public class BindCarFailActivity extends BaseActivity<BindCarFailViewModel, ActivityBindcarFailBinding> {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //获取上一界面的扫描结果
        viewModel.bindCode = getIntent().getStringExtra("scan_result");

        viewModel.showForceUnbindDialog.observe(this, value -> {
            // Only the negative button ("确认解绑") has a callback, which calls forceUnbind; the
            // positive "暂不解绑" button makes no view-model call.
            new TansDialog.Builder(this)
                    .setCompact()
                    .setMessageGravity(Gravity.CENTER)
                    .setTitle("强制解绑")
                    .setPositiveText("暂不解绑")
                    .setNegativeText("确认解绑")
                    .setMessage("强制解绑将导致原绑定账号无法使用，请确认是否解绑")
                    .setNegativeCallback(() -> {
                        viewModel.forceUnbind();
                    })
                    .show();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bindcar_fail;
    }
}
