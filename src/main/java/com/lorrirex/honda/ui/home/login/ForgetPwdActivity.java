/*
 * Forgot-password screen: it prefills the phone field from the long-term cached user name and
 * keeps the password field's masking and eye icon in step with passwordVisible. The first time the
 * window gains focus, it moves the cursor to the end of the prefilled phone number.
 */
package com.lorrirex.honda.ui.home.login;

import android.databinding.Observable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;

import com.lorrirex.commonmodule.bus.CacheManager;
import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseActivity;
import com.lorrirex.honda.databinding.ActivityForgetPwdBinding;
import com.lorrirex.honda.model.bean.LongCacheBean;
import com.lorrirex.honda.ui.home.login.viewmodel.ForgetPwdViewModel;

/**
 * 忘记密码
 */
public class ForgetPwdActivity extends BaseActivity<ForgetPwdViewModel, ActivityForgetPwdBinding> {
    private boolean firstFocus;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusBarHelper.setDarkFont();
        LongCacheBean userInfo = CacheManager.getInstance().getBean(LongCacheBean.class);
        // Expects a LongCacheBean to be cached; its userName is handed to phone.set.
        viewModel.phone.set(userInfo.userName);
        viewModel.passwordVisible.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override public void onPropertyChanged(Observable sender, int propertyId) {
                // setInputType can move the cursor, so its start is saved here and restored
                // afterwards; both states add TYPE_CLASS_TEXT alongside their password
                // variation.
                int selection = binding.pwdInput.getSelectionStart();
                if (viewModel.passwordVisible.get()) {
                    binding.ivTogglePassword.setImageResource(R.drawable.icon_eyes_open);
                    binding.pwdInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    binding.ivTogglePassword.setImageResource(R.drawable.icon_eyes_close);
                    binding.pwdInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                binding.pwdInput.setSelection(selection);
            }
        });
        firstFocus = true;
    }

    @Override public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // firstFocus makes this run once; later focus changes leave the cursor where the user put
        // it.
        if (hasFocus && firstFocus) {
            firstFocus = false;
            if (binding.phoneInput.getText().toString().length() > 0) {
                binding.phoneInput.setSelection(binding.phoneInput.getText().toString().length());
            }
        }
    }

    @Override public int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }
}
