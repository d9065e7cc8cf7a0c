/*
 * Handles the change-password form. Two visibility flags each toggle masking on one password field
 * and keep its cursor in place, and the title bar action submits through the view model. Two error
 * properties open a TansDialog showing their message whenever they change to a non-empty value.
 */
package com.lorrirex.honda.ui.mine;

import android.databinding.Observable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseActivity;
import com.lorrirex.honda.databinding.ActivityModifyPwdBinding;
import com.lorrirex.honda.dialog.TansDialog;
import com.lorrirex.honda.ui.mine.viewmodel.ModifyPwdViewModel;

/**
 * 修改密码
 */
public class ModifyPwdActivity extends BaseActivity<ModifyPwdViewModel, ActivityModifyPwdBinding> {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // oldPasswordVisible drives etOldPwd and its eye icon ivEyeOldPwd.
        viewModel.oldPasswordVisible.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // The cursor position is saved because setInputType can move it, and it is
                // restored after the switch.
                int position = binding.etOldPwd.getSelectionStart();
                if (viewModel.oldPasswordVisible.get()) {
                    binding.ivEyeOldPwd.setImageResource(R.drawable.icon_eyes_open);
                    binding.etOldPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    binding.ivEyeOldPwd.setImageResource(R.drawable.icon_eyes_close);
                    binding.etOldPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                binding.etOldPwd.setSelection(position);
            }
        });

        // newPasswordVisible drives etNewPwd and its eye icon ivEyeNewPwd, using the same cursor
        // save-and-restore step.
        viewModel.newPasswordVisible.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                int position = binding.etNewPwd.getSelectionStart();
                if (viewModel.newPasswordVisible.get()) {
                    binding.ivEyeNewPwd.setImageResource(R.drawable.icon_eyes_open);
                    binding.etNewPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    binding.ivEyeNewPwd.setImageResource(R.drawable.icon_eyes_close);
                    binding.etNewPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                binding.etNewPwd.setSelection(position);
            }
        });

        // 提交修改
        binding.titleBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.submit();
            }
        });

        viewModel.oldPasswordError.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
               // Setting the error back to empty shows nothing, so the view model can clear it
               // without opening a dialog. This dialog carries the title 密码不正确.
               if(!TextUtils.isEmpty(viewModel.oldPasswordError.getValue())){

                   new TansDialog.Builder(ModifyPwdActivity.this).setTitle("密码不正确")
                           .setPositiveText("知道了")
                           .setMessage(viewModel.oldPasswordError.getValue())
                           .setCancelable(true)
                           .show();
               }
            }
        });
        viewModel.newPasswordError.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Same rule as the old-password error, but this dialog has no title and shows only
                // the message with a 知道了 button.
                if(!TextUtils.isEmpty(viewModel.newPasswordError.getValue())){

                    new TansDialog.Builder(ModifyPwdActivity.this)
                            .setPositiveText("知道了")
                            .setMessage(viewModel.newPasswordError.getValue())
                            .setCancelable(true)
                            .show();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_pwd;
    }
}
