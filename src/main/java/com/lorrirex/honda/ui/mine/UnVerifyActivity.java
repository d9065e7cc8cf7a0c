/*
 * Collects the security code for removing real-name verification through a grid password view and
 * reacts to the view model's results. Each keystroke copies the code into cmdPassword and clears
 * submitting; a full grid sets submitting and hides the keyboard. A wrong-password message, a
 * failure message in codeError and verifyFailedEvent become dialogs or a cleared grid.
 */
package com.lorrirex.honda.ui.mine;

import android.databinding.Observable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.jungly.gridpasswordview.GridPasswordView;
import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseActivity;
import com.lorrirex.honda.databinding.ActivityUnVerifyBinding;
import com.lorrirex.honda.dialog.TansDialog;
import com.lorrirex.honda.ui.mine.viewmodel.UnVerifyViewModel;
import com.lorrirex.honda.utils.KeyboardUtils;

/**
 * 解绑车辆 => 解除实名认证界面
 */
public class UnVerifyActivity extends BaseActivity<UnVerifyViewModel, ActivityUnVerifyBinding> {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //设置密码输入监听
        binding.passwordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
                viewModel.cmdPassword.setValue(psw);
                // Any edit after a full entry resets submitting, so it stays true only while the
                // grid is full and untouched.
                if(viewModel.submitting.get()) {
                    viewModel.submitting.set(false);
                }
            }

            @Override
            public void onInputFinish(String psw) {
                // submitting stays true until the next keystroke.
                viewModel.submitting.set(true);
                //关闭键盘
                KeyboardUtils.hideSoftInput(binding.passwordView);
            }
        });

        //安全码错误
        viewModel.passwordError.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Empty messages are ignored, so resetting the field to empty shows no dialog.
                if (!TextUtils.isEmpty(viewModel.passwordError.getValue())) {
                    showPasswordError();
                }
            }
        });

        //解除实名认证失败
        viewModel.codeError.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (!TextUtils.isEmpty(viewModel.codeError.getValue())) {
                    showCodeError();
                }
            }
        });

        //清理输入框
        viewModel.verifyFailedEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Any change of this event clears the grid for a new entry.
                binding.passwordView.clearPassword();
            }
        });
    }

    /**
     * Shows the codeError text in a one-button dialog that an outside tap can close.
     */
    private void showCodeError() {
        new TansDialog.Builder(this).setPositiveText("知道了")
                .setMessage(viewModel.codeError.getValue())
                .setCanceledOnTouchOutside(true).show();
    }

    private void showPasswordError() {
            new TansDialog.Builder(this)
                .setTitle("密码不正确")
                .setPositiveText("知道了")
                .setMessage(viewModel.passwordError.getValue())
                .setCanceledOnTouchOutside(true).show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_un_verify;
    }
}
