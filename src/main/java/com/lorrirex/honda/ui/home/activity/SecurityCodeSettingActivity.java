/*
 * Runs a two-step security-code entry: step 1 takes the code and step 2 asks for it again. Every
 * change of stepIndex clears the password grid, passwordInput and passwordSet. passwordSet becomes
 * true when the grid reports a full entry and drops back on the next edit. Back in step 2 returns
 * to step 1; from any other step it closes the screen.
 */
package com.lorrirex.honda.ui.home.activity;

import android.databinding.Observable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;

import com.jungly.gridpasswordview.GridPasswordView;
import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseActivity;
import com.lorrirex.honda.databinding.ActivitySecurityCodeSettingBinding;
import com.lorrirex.honda.ui.home.viewmodel.SecurityCodeSettingViewModel;
import com.lorrirex.honda.utils.KeyboardUtils;

public class SecurityCodeSettingActivity
    extends BaseActivity<SecurityCodeSettingViewModel, ActivitySecurityCodeSettingBinding> {

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    observeViewModel();
  }

  @Override public int getLayoutId() {
    return R.layout.activity_security_code_setting;
  }

  public void observeViewModel() {
    binding.titleBar.setLeftClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        handleBack();
      }
    });
    viewModel.stepIndex.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
      @Override public void onPropertyChanged(Observable sender, int propertyId) {
        // Step 1 blanks the button text and hint, and any other step shows the re-enter hint. The
        // reset below runs on every step change, so returning to step 1 discards what was typed.
        if (viewModel.stepIndex.get() == 1) {
          binding.confirmButton.setText("");
          viewModel.hintText.set("");
        } else {
          binding.confirmButton.setText("");
          viewModel.hintText.set("请再次输入以确认");
        }
        binding.passwordView.setPassword("");
        viewModel.passwordInput.setValue("");
        viewModel.passwordSet.set(false);
      }
    });
    binding.passwordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
      @Override public void onTextChanged(String psw) {
        viewModel.passwordInput.setValue(psw);
        // Editing after a finished entry clears passwordSet, so it is true only while the grid
        // holds a complete code.
        if (viewModel.passwordSet.get()) {
          viewModel.passwordSet.set(false);
        }
      }

      @Override public void onInputFinish(String psw) {
        viewModel.passwordSet.set(true);
        KeyboardUtils.hideSoftInput(binding.passwordView);
      }
    });
  }

  @Override public boolean onKeyUp(int keyCode, KeyEvent event) {
    if (event.KEYCODE_BACK == keyCode) {
      handleBack();
      return true;
    }
    return super.onKeyUp(keyCode, event);
  }

  private void handleBack() {
    // Setting step 1 fires the stepIndex callback, which clears the entry, instead of leaving the
    // screen.
    if (viewModel.stepIndex.get() == 2) {
      viewModel.stepIndex.set(1);
    } else {
      finish();
    }
  }
}
