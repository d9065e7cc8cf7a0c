// Stand-in for SmartRefreshLayout 1.1's RefreshHeader (the library is not served for this
// support-library app): a view the layout shows above its content while it is pulled or refreshing.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {

    /** The header's view, added by the layout above its content. */
    View getView();

    /** The header is pulled: percent is offset / height (1 or more means release refreshes). */
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    /** Refreshing has started. */
    void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight);

    /** Refreshing has ended; returns how long (ms) the finished state stays shown. */
    int onFinish(RefreshLayout refreshLayout, boolean success);
}
