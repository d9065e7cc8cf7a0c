// Stand-in for SmartRefreshLayout 1.1's OnLoadMoreListener (the library is not served for this
// support-library app).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
