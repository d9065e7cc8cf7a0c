/*
 * Shows the verification notice page and forwards taps on the title bar action to the view model's
 * onNextClick; the rest comes from the base activity and the layout that getLayoutId returns.
 */
package com.lorrirex.honda.ui.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseActivity;
import com.lorrirex.honda.databinding.ActivityVerifyInformationBinding;
import com.lorrirex.honda.ui.mine.viewmodel.VerifyInformationViewModel;

/**
 * 实名认证 => 认证须知
 */
public class VerifyInformationActivity extends
        BaseActivity<VerifyInformationViewModel, ActivityVerifyInformationBinding> {

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The title bar action is the only control wired in code here.
    binding.titleBar.setRightClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        viewModel.onNextClick();
      }
    });
  }

  @Override public int getLayoutId() {
    return R.layout.activity_verify_information;
  }
}
