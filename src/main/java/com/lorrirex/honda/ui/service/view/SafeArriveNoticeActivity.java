/*
 * Lists safe-arrival reminders with pull-to-refresh and switches the title bar between normal,
 * edit and no-button states. editState drives the title bar through updateTitleBar. It is
 * changed by the right button, by the count callback and by each refresh result, and an empty list
 * forces state 2. Rows can be deleted, switched on or off, or tapped to open the reminder settings
 * page; a result code of 256 from that page reloads the list.
 */
package com.lorrirex.honda.ui.service.view;

import android.content.Intent;
import android.databinding.Observable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.lorrirex.commonmodule.bus.DensityUtils;
import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseActivity;
import com.lorrirex.honda.databinding.ActivitySafeArriveNoticeBinding;
import com.lorrirex.honda.ui.location.view.SafeArriveNoticeSettingActivity;
import com.lorrirex.honda.ui.service.adapter.SafeArriveNoticeAdapter;
import com.lorrirex.honda.ui.service.viewmodel.SafeArriveNoticeViewModel;

/**
 * 安全到达提醒列表页，可编辑、删除和开关提醒，点击条目跳转至提醒设置页
 */
public class SafeArriveNoticeActivity extends BaseActivity<SafeArriveNoticeViewModel, ActivitySafeArriveNoticeBinding> {
    private SafeArriveNoticeAdapter adapter;
    private View emptyView;
    //0 正常模式，1 编辑模式，2 不显示右侧
    private int editState = 2;
    @Override
    public int getLayoutId() {
        return R.layout.activity_safe_arrive_notice;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRecycler();
        // initListeners registers callbacks on the adapter, so it must follow initRecycler, which
        // builds it.
        initListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.refreshLayout.autoRefresh();
    }

    /**
     * Applies editState to the title bar without reading any view-model data: 0 shows back and
     * "edit", 1 hides back and shows "done", and any other value hides the right button.
     */
    private void updateTitleBar() {
        if (editState == 0) {
            binding.titleBar.setRightVisibility(View.VISIBLE);
            binding.titleBar.setRightText(getString(R.string.edit));
            binding.titleBar.setLeftVisibility(View.VISIBLE);
            binding.titleBar.setLeftIcon(R.drawable.ic_left_back);
        } else if(1 == editState){
            binding.titleBar.setRightVisibility(View.VISIBLE);
            binding.titleBar.setLeftVisibility(View.GONE);
            binding.titleBar.setRightText(getString(R.string.done));
        } else {
            binding.titleBar.setRightVisibility(View.GONE);
            binding.titleBar.setLeftVisibility(View.VISIBLE);
            binding.titleBar.setLeftIcon(R.drawable.ic_left_back);
        }
    }

    private void initTitleBar() {
        updateTitleBar();
        // This overwrites the right text after state 2 is applied, so "edit" is already in place
        // when state 0 later shows the button.
        binding.titleBar.setRightText(getString(R.string.edit));
        binding.titleBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles between 0 and 1 and keeps the adapter's edit mode in step with the
                // state.
                if (editState == 0) {
                    editState = 1;
                    adapter.setEditMode(true);
                } else if(1 == editState){
                    editState = 0;
                    adapter.setEditMode(false);
                } else {
                    // In state 2 the button is hidden, so this branch leaves the state unchanged.
                    editState = 2;
                }

                updateTitleBar();
            }
        });
    }

    private void initRecycler() {
        // The title bar listener is set before the adapter exists, but it only reads adapter when
        // tapped, after onCreate has finished.
        initTitleBar();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SafeArriveNoticeAdapter(this, viewModel.safeArrivalList, true);
        // Gives the view model direct access to the adapter built on its safeArrivalList.
        viewModel.adapter = adapter;
        binding.recyclerView.setAdapter(adapter);
        TextView headerView = new TextView(this);
        headerView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        headerView.setPadding(DensityUtils.dp2px(15), DensityUtils.dp2px(7),
                DensityUtils.dp2px(15),0);
        headerView.setText("当车辆驶入您设定的位置时，将给您设定的手机发送到达提醒，让您和家人安心出行。");
        adapter.addHeaderView(headerView);
        // Inflated once with the recycler view as its layout parent but not attached; it is only
        // set when a refresh leaves the list empty.
        emptyView = LayoutInflater.from(this).inflate(R.layout.item_safe_arrive_notice_empty, binding.recyclerView, false);
        binding.refreshLayout.setRefreshHeader((RefreshHeader) new ClassicsHeader(this));
    }

    private void initListeners() {
        binding.refreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            viewModel.loadNotices();
        });
        adapter.setOnItemClickListener(safeArrivalBean -> {
            if (!isFastClick()) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("SafeArrivalBean", safeArrivalBean);
                bundle.putBoolean("isNew", false);
                // Opens the settings page for an existing reminder with request code 256, and only
                // when isFastClick() returns false.
                openPageForResult(SafeArriveNoticeSettingActivity.class, bundle, 256);
            }
        });
        // Runs on every change of refreshing without checking its value. The refresh indicator is
        // finished, then a non-empty list is redrawn, while an empty one sets state 2 and the
        // empty view. The title bar is reapplied either way.
        viewModel.refreshing.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                binding.refreshLayout.finishRefresh();
                if (viewModel.safeArrivalList.size() > 0) {
                    adapter.notifyDataSetChanged();
                } else {
                    editState = 2;
                    adapter.setEmptyView(emptyView);
                }
                updateTitleBar();
            }
        });
        viewModel.setCountListener(new SafeArriveNoticeViewModel.OnCountChangedListener() {
            @Override
            public void onCountChanged(int count) {
                // A count of 0 leaves the state alone, because the refreshing callback handles the
                // empty case. A positive count always returns to normal mode and ends edit mode.
                if (count > 0) {
                    editState = 0;
                    updateTitleBar();
                    adapter.setEditMode(false);
                }
            }
        });
        adapter.setOnDeleteListener((pos, safeArrivalBean) -> {
            viewModel.deleteNotice(safeArrivalBean.getSafeAddrId());
        });
        adapter.setOnSwitchListener((pos, safeArrivalBean) -> {
            // Sends the opposite of the row's current state, "0" when checked and "1" when not,
            // together with the row position.
            viewModel.toggleArrival(safeArrivalBean.getSafeAddrId(), safeArrivalBean.isCheck() ? "0" : "1", pos);
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is compared; the request code, which is also 256, is not checked.
        if (resultCode == 256){
            viewModel.loadNotices();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
