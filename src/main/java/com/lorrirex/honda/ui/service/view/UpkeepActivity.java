/*
 * Saves an image of the upkeep content layout when btnSave is tapped. The tap acts only when the
 * isFastClick check is false, and then runs a permission chain for WRITE_EXTERNAL_STORAGE. When
 * permission is granted, ScreenshotHelper captures contentLayout and saves the image; when it is
 * refused, denied_storage_permision is shown.
 */
package com.lorrirex.honda.ui.service.view;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseActivity;
import com.lorrirex.honda.databinding.ActivityUpkeepBinding;
import com.lorrirex.honda.ui.service.viewmodel.UpkeepViewModel;
import com.lorrirex.honda.utils.ScreenshotHelper;
import com.lorrirex.honda.utils.ToastUtil;
import com.yanzhenjie.permission.AndPermission;

public class UpkeepActivity extends BaseActivity<UpkeepViewModel, ActivityUpkeepBinding> {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.btnSave.setOnClickListener(v -> {
            if (!isFastClick()) {
                // Each tap starts a new permission chain, so the capture runs once per granted
                // tap.
                AndPermission.with(this)
                        .runtime()
                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .onGranted(permissions -> {
                            //截屏，保存
                            binding.btnSave.setVisibility(View.GONE);
                            ScreenshotHelper screenshotHelper = new ScreenshotHelper(binding.contentLayout);
                            // The button is hidden before the capture, and it is shown again,
                            // together with the success toast, only when saveScreenshot returns a
                            // non-null result.
                            if (screenshotHelper.saveScreenshot(this, screenshotHelper.captureView()) != null) {
                                ToastUtil.showToast(R.string.save_success);
                                binding.btnSave.setVisibility(View.VISIBLE);
                            }
                        })
                        .onDenied(permissions -> ToastUtil.showToast(R.string.denied_storage_permision))
                        .start();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_upkeep;
    }
}
