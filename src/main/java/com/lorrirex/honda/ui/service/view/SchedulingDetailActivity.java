/*
 * Shows one appointment's details and opens the edit page for it from the title bar's right
 * button. On every onResume, the "isHistory" and "routeId" extras are copied to the view model and
 * loadDetail runs, so the details are fetched again after returning from the edit page.
 */
package com.lorrirex.honda.ui.service.view;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseActivity;
import com.lorrirex.honda.databinding.ActivitySchedulingDetailBinding;
import com.lorrirex.honda.ui.location.view.AddSchedulingActivity;
import com.lorrirex.honda.ui.service.viewmodel.SchedulingDetailViewModel;

/**
 * 预约详情页，可跳转至编辑预约页
 * 入参：预约单ID routeId，是否为历史预约 isHistory
 */
public class SchedulingDetailActivity extends BaseActivity<SchedulingDetailViewModel, ActivitySchedulingDetailBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_scheduling_detail;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadDetail();
    }

    private void loadDetail() {
        viewModel.isFromHistory = getIntent().getBooleanExtra("isHistory", false);
        viewModel.appointmentId = getIntent().getStringExtra("routeId");
        viewModel.loadDetail();
    }

    private void initListeners() {
        binding.titleBar.setRightClickListener(view -> {
            if (!isFastClick()){
                Bundle bundle = new Bundle();
                bundle.putBoolean("editScheduling", true);
                // Runs only when isFastClick() returns false, and passes detailResponse's current
                // value, which is the latest loadDetail result that has arrived.
                bundle.putSerializable("scheduling", viewModel.detailResponse.getValue());
                openPage(AddSchedulingActivity.class, bundle);
            }

        });
    }
}
