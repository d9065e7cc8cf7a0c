/*
 * Shows the help page on finding the frame number; all behavior comes from BaseActivity,
 * BindCarExplainViewModel and the layout below.
 */
package com.lorrirex.honda.ui.home.bindverify;

import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseActivity;
import com.lorrirex.honda.databinding.ActivityBindcarExplainBinding;
import com.lorrirex.honda.ui.home.bindverify.viewmodel.BindCarExplainViewModel;

/**
 * 查找车架号说明
 */
public class BindCarExplainActivity extends BaseActivity<BindCarExplainViewModel, ActivityBindcarExplainBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_bindcar_explain;
    }
}
