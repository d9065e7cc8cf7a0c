/*
 * Runs the settings screen. A SHOW_LOG_OUT_DIALOG bus event shows the logout confirmation, and
 * fingerprintClickEvent runs the checks that guard the fingerprint toggle. The toggle needs a normal
 * session, a bound vehicle, a security code and enrolled fingerprints; a missing vehicle opens
 * BindCarActivity and a missing code opens a security-code dialog. On every resume the fingerprint
 * state is checked again, so a switch left on without enrolled fingerprints is turned off.
 */
package com.lorrirex.honda.ui.mine;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.lorrirex.commonmodule.bus.LiveEventBus;
import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseActivity;
import com.lorrirex.honda.databinding.ActivitySettingBinding;
import com.lorrirex.honda.dialog.TansDialog;
import com.lorrirex.honda.ui.home.activity.SecurityCodeSettingActivity;
import com.lorrirex.honda.ui.home.bindverify.BindCarActivity;
import com.lorrirex.honda.ui.mine.viewmodel.SettingViewModel;
import com.lorrirex.honda.utils.LoginHelper;
import com.lorrirex.honda.utils.ToastUtil;
import com.lorrirex.honda.widget.fingerprint.FingerprintHelper;

/**
 *设置界面
 */
public class SettingActivity extends BaseActivity<SettingViewModel, ActivitySettingBinding> {
    /**
     * Created again in onResume as well as in onCreate, so each return to the screen uses a fresh
     * instance.
     */
    private FingerprintHelper fingerprintHelper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fingerprintHelper = new FingerprintHelper(this);
        // Observed with this activity as lifecycle owner, so the dialog is only requested while
        // the screen is active.
        LiveEventBus.getInstance().with("SHOW_LOG_OUT_DIALOG").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object o) {
                showLogoutDialog();
            }
        });
        // Made visible only on devices with fingerprint hardware; otherwise it keeps the view
        // model's default.
        if (fingerprintHelper.isHardwareAvailable()) {
            viewModel.fingerprintRowVisibility.set(View.VISIBLE);
        }

        viewModel.fingerprintClickEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                onFingerprintSwitchClick();
            }
        });
    }

    /**
     * 退出登录
     */
    private void showLogoutDialog() {
        new TansDialog.Builder(this).setTitle("确定要退出登录?").setPositiveText("取消").setNegativeText("确定").setNegativeCallback(
                () -> {
                    // An experience session is left locally before logoutExperience runs; a normal
                    // session uses logout instead.
                    if (LoginHelper.isExperienceMode()) {
                        LoginHelper.exitExperienceMode();
                        viewModel.logoutExperience();
                    } else {
                        viewModel.logout();
                    }
                }).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        fingerprintHelper = new FingerprintHelper(this);

        // If fingerprints were removed in system settings while the switch was on, both the switch
        // and the stored flag are cleared.
        if (fingerprintHelper.isHardwareAvailable()
            && !fingerprintHelper.hasEnrolledFingerprints()
            && viewModel.fingerprintOpen.get()) {
            viewModel.fingerprintOpen.set(false);
            LoginHelper.setFingerOpen(false);
        }
    }

    /**
     * 指纹登录设置
     */
    public void onFingerprintSwitchClick() {
        // Checks run in order and stop at the first failure: experience mode, vehicle binding,
        // security code, then enrolled fingerprints. The verified and unverified branches apply
        // the same checks.
        if (LoginHelper.isExperienceMode()) {
            ToastUtil.showToast(R.string.can_not_use_in_experience);
            return;
        }

        if (LoginHelper.isBindVehicle()) {
            if (LoginHelper.isVerified()) {
                if (LoginHelper.isCmdPswSet()) {
                    if (!fingerprintHelper.hasEnrolledFingerprints()) {
                        ToastUtil.showToast("请先在手机系统设置中录入指纹");
                    } else {
                        viewModel.toggleFingerprintLogin();
                    }
                } else {
                    showSetSecurityCodeDialog();
                }
            } else {
                if (LoginHelper.isCmdPswSet()) {
                    if (!fingerprintHelper.hasEnrolledFingerprints()) {
                        ToastUtil.showToast("请先在手机系统设置中录入指纹");
                    }else {
                        viewModel.toggleFingerprintLogin();
                    }
                } else {
                    showSetSecurityCodeDialog();
                }
            }
        } else {
            openPage(BindCarActivity.class);
        }
    }

    /**
     * 设置安全码
     */
    private void showSetSecurityCodeDialog() {
        // Only a positive button is set, and both cancel options are off, so back presses and
        // outside taps do not close it.
        new TansDialog.Builder(this).setTitle("设置安全码").setMessage("因涉及到远程控制车辆等功能，请设置安全码以保障您的爱车安全。")
                .setPositiveText("立即设置").setPositiveCallback(
                () -> viewModel.startActivity(SecurityCodeSettingActivity.class)
        ).setCanceledOnTouchOutside(false)
        .setCancelable(false).show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }
}
