/*
 * Shows the VIN location diagram for car models; it only supplies its layout, and everything else
 * comes from BaseActivity and VinSketchMapViewModel.
 */
package com.lorrirex.honda.ui.home.bindverify;

import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseActivity;
import com.lorrirex.honda.databinding.ActivityVinSketchMapBinding;
import com.lorrirex.honda.ui.home.bindverify.viewmodel.VinSketchMapViewModel;

/**
 * VIN码车型示意图
 */
public class VinSketchMapActivity extends BaseActivity<VinSketchMapViewModel, ActivityVinSketchMapBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_vin_sketch_map;
    }
}
