/*
 * Security settings screen. Whenever the view model posts secureCodeRequired, it shows a dialog
 * whose positive button asks the view model to open SecurityCodeSettingActivity.
 */
package com.lorrirex.honda.ui.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseActivity;
import com.lorrirex.honda.databinding.AccountSafeActivityBinding;
import com.lorrirex.honda.dialog.TansDialog;
import com.lorrirex.honda.ui.home.activity.SecurityCodeSettingActivity;
import com.lorrirex.honda.ui.mine.viewmodel.AccountSafeViewModel;

public class AccountSafeActivity extends BaseActivity<AccountSafeViewModel, AccountSafeActivityBinding> {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel.secureCodeRequired.observe(this, v -> showSecurityCodeDialog());
    }

    private void showSecurityCodeDialog() {
        new TansDialog.Builder(this)
                .setTitle("")
                .setMessage("因涉及到远程控制车辆等功能，请设置安全码以保障您的爱车安全。")
                .setPositiveText("")
                .setPositiveCallback(() -> viewModel.startActivity(SecurityCodeSettingActivity.class))
                .setCanceledOnTouchOutside(false)    //点击空白区域不取消Dialog
                .setCancelable(false)
                .show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_safe;
    }

}
