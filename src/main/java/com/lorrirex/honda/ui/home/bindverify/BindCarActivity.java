/*
 * Waits for the view model's scanRequested LiveData and, on each emission, asks for the camera
 * permission. Granting it opens ScanActivity; denying it shows a toast telling the user to enable
 * the camera in system settings.
 */
package com.lorrirex.honda.ui.home.bindverify;

import android.Manifest;
import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseActivity;
import com.lorrirex.honda.databinding.BindCarBinding;
import com.lorrirex.honda.ui.home.activity.ScanActivity;
import com.lorrirex.honda.ui.home.bindverify.viewmodel.BindCarViewModel;
import com.lorrirex.honda.utils.PermissionUtils;
import com.lorrirex.honda.utils.ToastUtil;

public class BindCarActivity extends BaseActivity<BindCarViewModel, BindCarBinding> {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel.scanRequested.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object value) {
                onScanRequested((Boolean) value);
            }

            public void onScanRequested(@Nullable Boolean requested) {
                // The emitted value is ignored, so true, false or null all trigger the permission
                // request.
                openScanner();
            }
        });
    }

    private void openScanner() {
        // Each emission runs a fresh request; the scan page opens only from onGranted.
        PermissionUtils.requestPermissions(this, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                openPage(ScanActivity.class);
            }

            @Override
            public void onDenied() {
                ToastUtil.showToast("相机权限未开启，请前往系统设置中打开相机权限开关");
            }
        }, Manifest.permission.CAMERA);
    }

    @Override
    public int getLayoutId() {
        // Layout bound as BindCarBinding.
        return R.layout.activity_bindcar;
    }
}
