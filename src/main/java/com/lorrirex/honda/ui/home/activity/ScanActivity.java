/*
 * Connects a ScanHelper on the preview surface to the activity lifecycle and passes each decoded
 * value to the view model. The scanner is created in onCreate, started in onResume, stopped in
 * onPause and released in onDestroy. On each result, decoding is halted before the value is handed
 * on.
 */
package com.lorrirex.honda.ui.home.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseActivity;
import com.lorrirex.honda.databinding.ActivityScanBinding;
import com.lorrirex.honda.ui.home.viewmodel.ScanViewModel;
import com.quatato.tansscanmachine.OnScanListener;
import com.quatato.tansscanmachine.ScanHelper;

public class ScanActivity extends BaseActivity<ScanViewModel, ActivityScanBinding>
    implements OnScanListener {

  private ScanHelper scanner;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    scanner = new ScanHelper(this, this,
        binding.previewSurface.getHolder());
  }

  @Override public void onResume() {
    super.onResume();
    if (scanner != null) {
      scanner.start();
    }
  }

  @Override public void onPause() {
    super.onPause();
    if (scanner != null) {
      scanner.stop();
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    if (scanner != null) {
      scanner.release();
    }
  }

  @Override public void onScanned(String value) {
    if (scanner != null) {
      scanner.stopDecode();
    }
    viewModel.onScanResult(value);
  }

  @Override public int getLayoutId() {
    return R.layout.activity_scan;
  }
}
