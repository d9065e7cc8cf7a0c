/*
 * Loads a paged message list of one messageType, with pull-to-refresh and load-more. refresh
 * resets paging and loadMore continues from currentPage; both go through retry, whose observer
 * appends rows to messages and updates empty, hasMore and the finish signals. The refreshing flag
 * decides whether a success replaces or extends the list. It is read when the response arrives,
 * not when the request is sent.
 */
package com.lorrirex.honda.ui.home.viewmodel;

import android.databinding.ObservableBoolean;

import com.google.gson.JsonObject;
import com.lorrirex.honda.api.VehicleApi;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.model.response.MessageListResponse;
import com.lorrirex.honda.network.DialogObserver;
import com.lorrirex.honda.utils.LoginHelper;
import com.lorrirex.honda.utils.ObservableValue;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public class MessageListViewModel extends BaseViewModel {
    /**
     * Set by the caller before refresh, and sent with every page request.
     */
    public int messageType;

    public ObservableBoolean empty = new ObservableBoolean(true);
    public ObservableBoolean hasMore = new ObservableBoolean(false);
    public ObservableValue<Boolean> finishRefresh = new ObservableValue<>();
    public ObservableValue<Boolean> finishLoadMore = new ObservableValue<>();
    public ObservableBoolean noNet = new ObservableBoolean(false);

    public List<MessageListResponse.RowsBean> messages = new ArrayList<>();

    /**
     * Counts the pages loaded so far. Because retry asks for page + 1, loadMore after one loaded
     * page requests page 2.
     */
    private int currentPage;
    public boolean refreshing = true; // 是否为下拉刷新

    public void refresh() {
        if (LoginHelper.isExperienceMode()) {
            // 体验模式直接显示空，不请求后端
            finishRefresh.setValue(true);
            empty.set(true);
            return;
        }
        refreshing = true;
        // Experience mode returns before this reset, leaving messages and paging as they were.
        currentPage = 0;
        retry(0);
    }

    public void loadMore() {
        refreshing = false;
        retry(currentPage);
    }

    public void retry(int page) {
        // The requested page is page + 1, so refresh's retry(0) fetches page 1.
        request(VehicleApi.getMessageListParams(messageType, page + 1), new DialogObserver<MessageListResponse>() {
            @Override
            protected void onLoadingFinished() {
                super.onLoadingFinished();
                finishRefresh.setValue(true);
            }

            @Override
            protected void onSuccess(MessageListResponse response) {
                noNet.set(false);
                // A refresh success clears the old rows and sets empty from the new page.
                // Load-more successes leave empty unchanged, and response.rows must be non-null
                // here.
                if (refreshing) {
                    currentPage = 0;
                    messages.clear();
                    if (response.rows.size() == 0) {
                        empty.set(true);
                    } else {
                        empty.set(false);
                    }
                }
                // For example, with pages = 3, currentPage is 1 and hasMore true after refresh, 2
                // after one loadMore, and 3 with hasMore false after the second.
                currentPage++;
                if (currentPage >= response.pages) {
                    hasMore.set(false);
                } else {
                    hasMore.set(true);
                }
                messages.addAll(response.rows);
                finishLoadMore.setValue(true);
            }

            @Override
            protected void onFailure(MessageListResponse response, JsonObject jsonObject) {
                // Failures leave messages and currentPage untouched, so a later loadMore asks for
                // the same page again. empty is set even when a load-more request fails.
                super.onFailure(response, jsonObject);
                noNet.set(false);
                empty.set(true);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Unreachable-network errors show the no-network view and hide the empty view;
                // other errors show the empty view.
                if (e instanceof UnknownHostException || e instanceof ConnectException) {
                    noNet.set(true);
                    empty.set(false);
                } else {
                    noNet.set(false);
                    empty.set(true);
                }
            }
        });
    }
}
