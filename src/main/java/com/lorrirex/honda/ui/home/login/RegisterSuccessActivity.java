/*
 * Registration success screen. Both the title-bar back arrow and the hardware back key open the
 * main page and close this one. Any change of the view model's scanRequested triggers a camera
 * permission request, and the scan page opens once permission is granted.
 */
package com.lorrirex.honda.ui.home.login;

import android.Manifest;
import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;

import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseActivity;
import com.lorrirex.honda.databinding.RegisterSuccessBinding;
import com.lorrirex.honda.ui.MainActivity;
import com.lorrirex.honda.ui.home.activity.ScanActivity;
import com.lorrirex.honda.ui.home.login.viewmodel.RegisterSuccessViewModel;
import com.lorrirex.honda.utils.PermissionUtils;
import com.lorrirex.honda.utils.ToastUtil;

/**
 * 注册成功界面
 */
public class RegisterSuccessActivity extends BaseActivity<RegisterSuccessViewModel, RegisterSuccessBinding> {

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

        // The emitted value is not checked, so even false starts the permission flow.
        viewModel.scanRequested.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean requested) {
                openScanner();
            }
        });
    }

    private void openScanner() {
        // A denial only shows a toast asking the user to enable the camera in system settings; no
        // retry is made.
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
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Handled on key up and consumed, so the default back behaviour does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            openPage(MainActivity.class);
            finish();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_sucess;
    }

}
