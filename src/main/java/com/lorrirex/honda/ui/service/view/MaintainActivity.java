/*
 * Shows the vehicle maintenance page, supplying only its layout id to BaseActivity with
 * MaintainViewModel and ActivityMaintainBinding as its types.
 */
package com.lorrirex.honda.ui.service.view;

import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseActivity;
import com.lorrirex.honda.databinding.ActivityMaintainBinding;
import com.lorrirex.honda.ui.service.viewmodel.MaintainViewModel;

/**
 * 车辆保养页
 */
public class MaintainActivity extends BaseActivity<MaintainViewModel, ActivityMaintainBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_maintain;
    }
}
