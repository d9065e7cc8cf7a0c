/*
 * The row scrolls its own children: scrollX 0 is closed, and scrollX equal to the total menu width
 * is open. open holds the intended state, and onLayout re-applies it whenever no scroll animation
 * is running, so a re-layout leaves the row where that state says. Drags set scrollX directly
 * within 0..menu width, while releases and openMenu hand off to the Scroller, which computeScroll
 * advances one frame at a time. onInterceptTouchEvent takes a gesture away from the children only
 * on a clear horizontal drag; onTouchEvent then moves and settles the row.
 */
package com.lorrirex.honda.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * A list row that slides left to show its menu (e.g. a delete button). The first child is the
 * content and fills the row; the following children are the menu, laid out to the right of it.
 * Dragging left or right moves the row; on release it settles open when more than half the menu
 * is showing, otherwise closed. A change of open/closed state made by the user's swipe is
 * reported to the OnStatusChangeListener. Swiping can be switched off with setSwipeEnable(false);
 * openMenu() and closeMenuImmediately() work either way.
 */
public class SwipeMenuView extends ViewGroup {
    private final Scroller scroller;
    private final int touchSlop;
    private boolean swipeEnable = true;
    private boolean open;
    private OnStatusChangeListener statusChangeListener;

    /**
     * Position at the latest ACTION_DOWN, used to detect a drag; lastX is the previous move's x,
     * used for incremental scrolling.
     */
    private float downX;
    private float downY;
    private float lastX;
    /**
     * Set once horizontal movement in the current gesture passes the touch slop.
     */
    private boolean dragging;

    public SwipeMenuView(Context context) {
        this(context, null);
    }

    public SwipeMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        int count = getChildCount();
        if (count > 0) {
            View content = getChildAt(0);
            // The content is measured exactly as wide as the row; its height becomes the row
            // height and the height of every menu child.
            measureChild(content, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
            height = content.getMeasuredHeight();
            // When the parent leaves the width unspecified, the row takes the content's own width.
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                width = content.getMeasuredWidth();
            }
        }
        int menuHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 1; i < count; i++) {
            View menu = getChildAt(i);
            LayoutParams lp = menu.getLayoutParams();
            // A menu child with a fixed layout width gets exactly that; match or wrap values are
            // measured unconstrained, which gives its natural width.
            int menuWidthSpec = lp.width >= 0
                    ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            menu.measure(menuWidthSpec, menuHeightSpec);
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children are placed side by side from x = 0: the content spans the row, and the
            // menus start at its right edge, off screen until scrolled. For a 360 row with two 80
            // menus, the content is at 0–360 and the menus at 360–440 and 440–520; open means
            // scrollX 160.
            int childWidth = i == 0 ? r - l : child.getMeasuredWidth();
            child.layout(x, 0, x + childWidth, child.getMeasuredHeight());
            x += childWidth;
        }
        // Skipped while animating, so a layout during a slide does not jump it to the end.
        if (scroller.isFinished()) {
            scrollTo(open ? getMenuWidth() : 0, 0);
        }
    }

    /**
     * Sum of measured widths of the non-GONE menu children; 0 before the first measure or when
     * there is no menu.
     */
    private int getMenuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            if (getChildAt(i).getVisibility() != GONE) {
                width += getChildAt(i).getMeasuredWidth();
            }
        }
        return width;
    }

    /** Slides the menu fully into view. */
    public void openMenu() {
        open = true;
        // Before the first layout the menu has no width yet; onLayout then shows it open.
        if (getMenuWidth() > 0) {
            smoothScrollTo(getMenuWidth());
        }
    }

    /** Hides the menu at once, without animation. */
    public void closeMenuImmediately() {
        open = false;
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        // Neither this nor openMenu calls the status listener; only a swipe release does.
        scrollTo(0, 0);
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
    }

    public void setOnStatusChangeListener(OnStatusChangeListener listener) {
        this.statusChangeListener = listener;
    }

    private void smoothScrollTo(int targetX) {
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        int startX = getScrollX();
        // Animates over 250 ms from the current position, so a half-dragged row continues from
        // where it was let go; invalidate() triggers computeScroll.
        scroller.startScroll(startX, 0, targetX - startX, 0, 250);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Runs during drawing: each step scrolls and invalidates again until the scroller reports
        // it is finished.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            invalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnable) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                // Takes over only when horizontal movement beats both the slop and the vertical
                // movement, so taps reach the children and vertical scrolls reach the list; the
                // parent is then barred from stealing the gesture.
                if (dx > touchSlop && dx > dy) {
                    dragging = true;
                    lastX = ev.getX();
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnable) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A DOWN reaches here when no child consumed it; returning true keeps the rest of
                // the gesture coming here.
                downX = lastX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    // A finger moving left raises scrollX: scrollX 40, lastX 200 and x 180 give a
                    // target of 60, clamped to 0..menu width.
                    int target = (int) (getScrollX() + lastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(getMenuWidth(), target)), 0);
                }
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Strictly more than half: with a 160 menu, scrollX 81 settles open and 80
                    // settles closed.
                    boolean nowOpen = getScrollX() > getMenuWidth() / 2;
                    smoothScrollTo(nowOpen ? getMenuWidth() : 0);
                    // The listener fires only when the settled state differs from the state before
                    // the drag.
                    if (nowOpen != open) {
                        open = nowOpen;
                        if (statusChangeListener != null) {
                            statusChangeListener.onStatusChanged();
                        }
                    }
                    return true;
                }
                // A release without a drag falls through to the default View handling, such as a
                // click.
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    public interface OnStatusChangeListener {
        void onStatusChanged();
    }
}
