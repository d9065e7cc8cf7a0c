/*
 * Shows the user's appointments in pages of 20, with pull-to-refresh and load-more. pageIndex
 * holds the page last requested: a pull resets it to 1 and load-more increments it. The
 * listResponse observer then uses it to decide whether the rows replace the list or are appended.
 * Cancelling an appointment triggers a refresh when the view model reports it is needed, and other
 * actions open the detail, history or new-appointment pages.
 */
package com.lorrirex.honda.ui.service.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseActivity;
import com.lorrirex.honda.databinding.ActivitySchedulingBinding;
import com.lorrirex.honda.model.response.service.SchedulingListResponse;
import com.lorrirex.honda.ui.location.view.AddSchedulingActivity;
import com.lorrirex.honda.ui.service.adapter.SchedulingAdapter;
import com.lorrirex.honda.ui.service.viewmodel.SchedulingViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约列表页，支持下拉刷新、加载更多、取消预约，可跳转至预约详情、预约历史和新增预约页
 */
public class SchedulingActivity extends BaseActivity<SchedulingViewModel, ActivitySchedulingBinding> {
    private SchedulingAdapter adapter;
    private List<SchedulingListResponse.RowsBean> scheduleList;
    private View emptyView;
    private int pageIndex = 1;
    private int pageSize = 20;
    @Override
    public int getLayoutId() {
        return R.layout.activity_scheduling;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initList();
        // initObservers registers adapter listeners, so it must follow initList, which
        // builds the adapter.
        initObservers();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.refreshLayout.autoRefresh();
    }

    private void initList() {
        scheduleList = new ArrayList<>();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SchedulingAdapter(this, scheduleList, true);
        binding.recyclerView.setAdapter(adapter);
        emptyView = LayoutInflater.from(this).inflate(R.layout.item_scheduling_empty, binding.recyclerView, false);
        adapter.setLoadingLayout(R.layout.load_loading_list);
        binding.refreshLayout.setRefreshHeader((RefreshHeader) new ClassicsHeader(this));
    }

    private void initObservers() {
        viewModel.listResponse.observe(this, response -> {
            // Both the pull indicator and the load-more footer are finished on every emission,
            // whichever one started the request.
            binding.refreshLayout.finishRefresh();
            adapter.loadMoreComplete();
            if (response != null && response.getRows() != null){
                // A short page is the last one; the footer (which asks for the next page as soon as
                // it shows) stays only while pages come back full.
                adapter.setLoadMoreEnabled(response.getRows().size() >= pageSize);
                // Page 1 replaces everything: 20 rows followed by a pull that returns 5 rows
                // leaves 5. An empty first page also shows the empty view.
                if (pageIndex == 1){
                    if (response.getRows().size() == 0) {
                        adapter.setEmptyView(emptyView);
                    }
                    scheduleList.clear();
                    scheduleList.addAll(response.getRows());
                    adapter.notifyDataSetChanged();
                } else {
                    // Later pages go through the adapter's addData rather than through
                    // scheduleList.
                    adapter.addData(response.getRows());
                }
            } else {
                // When the response or its rows are null, the empty view is shown unless
                // networkError.get() is true, in which case the current list stays as it is.
                if (!viewModel.networkError.get()){
                    adapter.setEmptyView(emptyView);
                }
            }
        });

        viewModel.cancelResult.observe(this, needRefresh -> {
            if (needRefresh){
                binding.refreshLayout.autoRefresh();
            }
        });

        adapter.setOnItemClickListener((data, position) -> {
            if (!isFastClick()){
                Bundle bundle = new Bundle();
                bundle.putString("routeId", data.getRouteId()); //预约单ID
                openPage(SchedulingDetailActivity.class, bundle);
            }
        });

        adapter.setOnDeleteListener((data, position) -> {
            viewModel.cancelSchedule(data.getRouteId());
        });

        binding.addButton.setOnClickListener(view -> {
            if (!isFastClick()){
                Bundle bundle = new Bundle();
                // Passes editScheduling false, while SchedulingDetailActivity opens the same page
                // with true and the appointment.
                bundle.putBoolean("editScheduling", false);
                openPage(AddSchedulingActivity.class, bundle);
            }
        });

        binding.titleBar.setRightClickListener(view -> {
            if (!isFastClick()){
                openPage(SchedulingHistoryActivity.class);
            }
        });
        binding.refreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            // A pull always restarts at page 1, so the next response replaces the list.
            pageIndex = 1;
            viewModel.loadScheduling(pageIndex, pageSize);
        });
        adapter.setOnLoadMoreListener(view -> {
            // pageIndex advances before the request: after the first page, the next call is
            // loadScheduling(2, 20), and its rows are appended.
            pageIndex ++;
            viewModel.loadScheduling(pageIndex, pageSize);
        });
    }
}
