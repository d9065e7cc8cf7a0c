// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout; the library is not served for
// this support-library app): a FrameLayout that holds its content child and an optional header.
// Pulling the content down from its top (or autoRefresh()) starts a refresh and calls the
// OnRefreshListener; pulling it up from its bottom, when load-more is enabled, calls the
// OnLoadMoreListener. The layout stays refreshing/loading until finishRefresh()/finishLoadMore().
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    /** Content moves half the finger's distance. */
    private static final float DRAG_RATE = 0.5f;
    /** The pull stops at 2.5 header heights. */
    private static final float MAX_DRAG_RATE = 2.5f;
    private static final int ANIMATION_MS = 250;

    private View content;
    private RefreshHeader refreshHeader;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    /** Set once setEnableLoadMore is called; until then a load-more listener enables load-more. */
    private boolean manualLoadMore = false;
    private boolean disableContentWhenRefresh = false;
    private boolean refreshing;
    private boolean loading;

    private final int touchSlop;
    private final int defaultHeaderHeight;
    private float downY;
    /** 1 while the content is pulled down, -1 while pulled up, 0 otherwise. */
    private int dragMode;
    /** Current vertical offset of the content. */
    private int spinner;
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultHeaderHeight = (int) (60 * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (refreshHeader != null) {
            removeView(refreshHeader.getView());
        }
        refreshHeader = header;
        if (header != null) {
            View headerView = header.getView();
            headerView.setVisibility(spinner > 0 ? VISIBLE : INVISIBLE);
            // Index 0 keeps the header behind the content, which slides down to uncover it.
            addView(headerView, 0, new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setDisableContentWhenRefresh(boolean disable) {
        disableContentWhenRefresh = disable;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore = enableLoadMore || (!manualLoadMore && listener != null);
        return this;
    }

    /**
     * Starts a refresh on the next frame, so a listener set right after this call still receives
     * it. Returns false when refreshing is disabled or a refresh or load is already running.
     */
    @Override
    public boolean autoRefresh() {
        if (refreshing || loading || !enableRefresh) {
            return false;
        }
        refreshing = true;
        post(new Runnable() {
            @Override
            public void run() {
                // A finishRefresh that came first cancels the pending start.
                if (refreshing) {
                    startRefresh();
                }
            }
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (refreshing) {
            refreshing = false;
            int delay = refreshHeader != null ? refreshHeader.onFinish(this, true) : 0;
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!refreshing && dragMode == 0) {
                        animateSpinner(0);
                    }
                }
            }, delay);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoading() {
        return loading;
    }

    private void startRefresh() {
        refreshing = true;
        int height = headerHeight();
        animateSpinner(refreshHeader != null ? height : 0);
        if (refreshHeader != null) {
            refreshHeader.onStartAnimator(this, height, (int) (height * MAX_DRAG_RATE));
        }
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        loading = true;
        // While loading, the library keeps the content raised over its footer until
        // finishLoadMore. This stub has no footer, and the content slides straight back to rest,
        // so finishLoadMore only clears the flag.
        animateSpinner(0);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    /** The first child that is not the header. */
    private View getContent() {
        if (content == null || content.getParent() != this) {
            content = null;
            View headerView = refreshHeader != null ? refreshHeader.getView() : null;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != headerView) {
                    content = child;
                    break;
                }
            }
        }
        return content;
    }

    private int headerHeight() {
        int height = refreshHeader != null ? refreshHeader.getView().getHeight() : 0;
        return height > 0 ? height : defaultHeaderHeight;
    }

    private void moveSpinner(int offset, boolean dragging) {
        spinner = offset;
        View view = getContent();
        if (view != null) {
            view.setTranslationY(offset);
        }
        if (refreshHeader != null) {
            int height = headerHeight();
            View headerView = refreshHeader.getView();
            headerView.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
            headerView.setTranslationY(offset - height);
            if (offset >= 0) {
                refreshHeader.onMoving(dragging, offset / (float) height, offset, height,
                        (int) (height * MAX_DRAG_RATE));
            }
        }
    }

    private void animateSpinner(int target) {
        if (animator != null) {
            animator.cancel();
        }
        if (spinner == target) {
            moveSpinner(target, false);
            return;
        }
        animator = ValueAnimator.ofInt(spinner, target);
        animator.setDuration(ANIMATION_MS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Integer) animation.getAnimatedValue(), false);
            }
        });
        animator.start();
    }

    /** 1 to pull down for a refresh, -1 to pull up for more, 0 to leave the gesture to the content. */
    private int dragModeFor(float dy) {
        if (refreshing || loading) {
            return 0;
        }
        View view = getContent();
        if (dy > touchSlop && enableRefresh && (view == null || !view.canScrollVertically(-1))) {
            return 1;
        }
        if (dy < -touchSlop && enableLoadMore && (view == null || !view.canScrollVertically(1))) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (refreshing && disableContentWhenRefresh) {
            return true;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragMode = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                dragMode = dragModeFor(ev.getY() - downY);
                if (dragMode != 0) {
                    downY = ev.getY();
                    if (animator != null) {
                        animator.cancel();
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (refreshing && disableContentWhenRefresh) {
            return true;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragMode = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragMode == 0) {
                    dragMode = dragModeFor(ev.getY() - downY);
                    if (dragMode != 0) {
                        downY = ev.getY();
                    }
                    return true;
                }
                float offset = (ev.getY() - downY) * DRAG_RATE;
                int max = (int) (headerHeight() * MAX_DRAG_RATE);
                if (dragMode > 0) {
                    moveSpinner((int) Math.max(0, Math.min(offset, max)), true);
                } else {
                    moveSpinner((int) Math.min(0, Math.max(offset, -max)), true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int mode = dragMode;
                dragMode = 0;
                boolean trigger = ev.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(spinner) >= headerHeight();
                if (mode > 0 && trigger) {
                    startRefresh();
                } else if (mode < 0 && trigger) {
                    startLoadMore();
                } else if (!refreshing && spinner != 0) {
                    animateSpinner(0);
                }
                return mode != 0;
            default:
                return dragMode != 0;
        }
    }
}
