/*
 * Second-level message list for one message type. The title and type come from the intent extras
 * "title" and "type" (default 0). Pull-to-refresh and load-more call viewModel.refresh() and
 * loadMore(), and the view model's observable flags drive the refresh layout and the adapter.
 * Tapping a row with a nonzero pushtype opens a web page. Its URL comes from the row, or from a
 * link fetched with "10" when the row has none.
 */
package com.lorrirex.honda.ui.home.activity;

import android.databinding.Observable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorrirex.honda.R;
import com.lorrirex.honda.api.H5LinkApi;
import com.lorrirex.honda.base.BaseActivity;
import com.lorrirex.honda.databinding.MessageListBinding;
import com.lorrirex.honda.model.response.GetLinkResponse;
import com.lorrirex.honda.model.response.MessageListResponse;
import com.lorrirex.honda.network.DialogObserver;
import com.lorrirex.honda.ui.home.adapter.MessageListAdapter;
import com.lorrirex.honda.ui.home.viewmodel.MessageListViewModel;
import com.lorrirex.honda.webview.BaseWebViewActivity;

/**
 * 消息列表
 */
public class MessageListActivity extends BaseActivity<MessageListViewModel, MessageListBinding> {
    private MessageListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_list;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        // Set before initList triggers the first refresh.
        viewModel.messageType = getIntent().getIntExtra("type", 0);
        setupRefresh();
        // Property callbacks are registered before initList starts the first refresh.
        observeViewModel();
        initList();
    }

    private void initList() {
        // Starts the first load, then builds the adapter with itemClickListener and attaches it
        // with a vertical layout.
        viewModel.refresh();
        adapter = new MessageListAdapter(this, itemClickListener);
        binding.rcvMessages.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.rcvMessages.setAdapter(adapter);
    }

    private OnMessageRowClickListener itemClickListener = new OnMessageRowClickListener() {
        @Override
        public void onRowClick(final MessageListResponse.RowsBean row) {
            if (row == null) return;
            // A row with pushtype 0 opens nothing.
            if (row.pushtype != 0) {
                if (TextUtils.isEmpty(row.url)) {
                    // When the row has no URL, the link for "10" is fetched and the first returned
                    // URL is used. If the list is empty or the URL is blank, nothing opens.
                    viewModel.request(H5LinkApi.getH5LinkParams("10"), new DialogObserver<GetLinkResponse>() {
                        @Override
                        protected void onSuccess(GetLinkResponse result) {
                            if (result.getRows() != null && result.getRows().size() > 0) {
                                String url = result.getRows().get(0).getUrl();
                                if (!TextUtils.isEmpty(url)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("url", url + "?type=" + row.type + "&id=" + row.id);
                                    openPage(BaseWebViewActivity.class, bundle);
                                }
                            }
                        }
                    });
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", row.url + "?type=" + row.type + "&id=" + row.id);
                    openPage(BaseWebViewActivity.class, bundle);
                }
            }
        }
    };

    private void observeViewModel() {
        viewModel.hasMore.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                boolean hasMore = viewModel.hasMore.get();
                // hasMore is passed to srlRefresh.setEnableLoadMore, the same call setupRefresh makes with false
                // at the start.
                binding.srlRefresh.setEnableLoadMore(hasMore);
            }
        });
        viewModel.finishRefresh.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The view model's refreshing flag selects srlRefresh.finishRefresh() or finishLoadMore() when
                // finishRefresh changes.
                if (viewModel.refreshing) {
                    binding.srlRefresh.finishRefresh();
                } else {
                    binding.srlRefresh.finishLoadMore();
                }
            }
        });
        viewModel.finishLoadMore.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Each finishLoadMore hands the whole viewModel.messages list to the adapter, not
                // just the newest page.
                adapter.setData(viewModel.messages);
            }
        });
    }

    private void setupRefresh() {
        // Load-more starts off and is later set from hasMore; content touches stay off while
        // refreshing.
        binding.srlRefresh.setEnableLoadMore(false);
        binding.srlRefresh.setDisableContentWhenRefresh(true);
        // The refresh listener calls viewModel.refresh() and the load-more listener calls
        // viewModel.loadMore(), so all paging state stays in the view model.
        binding.srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                viewModel.refresh();
            }
        });

        binding.srlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                viewModel.loadMore();
            }
        });
    }

    private void setTitle(String title) {
        binding.titleBar.setTitle(title);
    }

    /**
     * Implemented by itemClickListener and passed to MessageListAdapter. A null row is ignored by
     * that implementation.
     */
    public interface OnMessageRowClickListener {
        void onRowClick(MessageListResponse.RowsBean row);
    }
}
