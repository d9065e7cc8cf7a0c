/*
 * Shows the page confirming that real-name verification was removed; beyond the base activity
 * setup it only supplies its layout.
 */
package com.lorrirex.honda.ui.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseActivity;
import com.lorrirex.honda.databinding.ActivityUnVerifySuccessBinding;
import com.lorrirex.honda.ui.mine.viewmodel.UnVerifySuccessViewModel;

/**
 * 实名认证解除成功
 */
public class UnVerifySuccessActivity extends
        BaseActivity<UnVerifySuccessViewModel, ActivityUnVerifySuccessBinding> {

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

  }

  @Override public int getLayoutId() {
    return R.layout.activity_unverify_success;
  }
}
