/*
 * Shows the user's scheduling history as a paged list loaded through SchedulingHistoryViewModel.
 * onCreate wires the adapter and the observers once, and onResume resets pageIndex to 1 and
 * reloads the first page every time the screen comes back. Pull-to-refresh does the same and the
 * adapter's load-more callback advances it. Both feed the same listResponse observer, which
 * replaces the backing list for page 1 and appends for any later page. Cancel clicks pass the
 * row's route id to the view model, and item clicks open SchedulingDetailActivity with that id.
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
import com.lorrirex.honda.databinding.ActivitySchedulingHistoryBinding;
import com.lorrirex.honda.model.response.service.SchedulingListResponse;
import com.lorrirex.honda.ui.service.adapter.SchedulingAdapter;
import com.lorrirex.honda.ui.service.adapter.SchedulingHistoryAdapter;
import com.lorrirex.honda.ui.service.viewmodel.SchedulingHistoryViewModel;

import java.util.ArrayList;
import java.util.List;

public class SchedulingHistoryActivity extends BaseActivity<SchedulingHistoryViewModel, ActivitySchedulingHistoryBinding> {

    /**
     * Backing list that historyAdapter holds by reference; page-1 results are written into this
     * same instance so the adapter sees them without being handed a new list.
     */
    private List<SchedulingListResponse.RowsBean> schedulingList;
    private SchedulingHistoryAdapter historyAdapter;
    //缺省布局
    private View emptyView;
    /**
     * 1-based page number; reset to 1 on refresh and incremented by each load-more, so it names
     * the page the next response belongs to.
     */
    private int pageIndex = 1;
    /**
     * Rows requested per call; the same value is sent on the first load, on refresh and on
     * load-more.
     */
    private int pageSize = 20;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initList();
        bindEvents();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume and requests page 1 again, so the reply replaces the list.
        pageIndex = 1;
        loadHistory();
    }

    private void initList() {
        // Must exist before the adapter is built on the next lines, because the adapter keeps this
        // exact list and later updates must go into it.
        schedulingList = new ArrayList<>();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        //预约历史列表
        historyAdapter = new SchedulingHistoryAdapter(this, schedulingList, true);
        binding.recyclerView.setAdapter(historyAdapter);

        // Inflated with the recycler view as parent only for layout params (attach is false); it
        // is handed to the adapter when page 1 comes back empty, or when no rows arrive and the
        // networkError check is false.
        emptyView = LayoutInflater.from(this).inflate(R.layout.item_scheduling_history_empty, binding.recyclerView, false);

        historyAdapter.setLoadingLayout(R.layout.load_loading_list);

        //设置刷新组件的头
        binding.refreshLayout.setRefreshHeader((RefreshHeader) new ClassicsHeader(this));

    }

    private void loadHistory() {
        viewModel.loadHistory(pageIndex, pageSize);
    }


    private void bindEvents() {
        //历史列表数据查询完成
        viewModel.listResponse.observe(this, response -> {
            binding.refreshLayout.finishRefresh();
            historyAdapter.loadMoreComplete();
            if (response != null && response.getRows() != null) {
                // A short page is the last one; the footer (which asks for the next page as soon as
                // it shows) stays only while pages come back full.
                historyAdapter.setLoadMoreEnabled(response.getRows().size() >= pageSize);
                // Page 1 comes from the first load, a resume or a pull-to-refresh, so it replaces
                // the list: after three pages of 20, a refresh clears the 60 rows and shows only
                // the new ones.
                if (pageIndex == 1) {
                    if (response.getRows().size() == 0) {
                        historyAdapter.setEmptyView(emptyView);
                    }
                    // Cleared and refilled in place rather than reassigned, so the adapter's
                    // reference stays valid for notifyDataSetChanged.
                    schedulingList.clear();
                    schedulingList.addAll(response.getRows());
                    historyAdapter.notifyDataSetChanged();
                } else {
                    //加载更多
                    historyAdapter.addData(response.getRows());
                }
            } else {
                // A null response or null rows leads here; the empty layout is handed to the
                // adapter only when the check on viewModel.networkError is false.
                if (!viewModel.networkError.get()) {
                    historyAdapter.setEmptyView(emptyView);
                }
            }
        });

        //预约取消完成
        viewModel.cancelResult.observe(this, loading -> {
            // Only a true cancelResult acts on the refresh layout; a false value does nothing.
            if (loading) {
                binding.refreshLayout.autoRefresh();
            }
        });

        //取消预约
        historyAdapter.setOnDeleteListener((SchedulingHistoryAdapter.OnDeleteClickListener) (data, position) -> {
            // The cast selects the listener interface for the lambda; the cancel request is keyed
            // only by the row's route id, and position is unused.
            if (!isFastClick())
                viewModel.cancelSchedule(data.getRouteId());
        });

        //预约详情
        historyAdapter.setOnItemClickListener((SchedulingAdapter.OnLayoutClickListener) (data, position) -> {
            if (!isFastClick()) {
                // The detail page gets the route id and an isHistory flag, which is always true
                // from this screen.
                Bundle bundle = new Bundle();
                bundle.putString("routeId", data.getRouteId());
                bundle.putBoolean("isHistory", true);
                openPage(SchedulingDetailActivity.class, bundle);
            }
        });

        //重新加载
        binding.refreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            // Resetting to 1 before the request makes the observer take the replace branch for the
            // reply.
            pageIndex = 1;
            viewModel.loadHistory(pageIndex, pageSize);
        });

        //加载更多
        historyAdapter.setOnLoadMoreListener(loadMore -> {
            // Incremented before the request so the observer sees pageIndex above 1 and appends;
            // for example, going from 1 to 2 adds page 2's rows below the first 20.
            pageIndex += 1;
            viewModel.loadHistory(pageIndex, pageSize);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scheduling_history;
    }
}
