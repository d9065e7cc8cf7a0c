/*
 * A vertical picker that draws text items in rows around a marked center row and scrolls them by
 * touch, optionally wrapping around. scrollOffset is the shared state: touch moves change it
 * directly, settle starts an OverScroller whose position computeScroll copies back each frame, and
 * onDraw turns it into which items appear where. setCenterItem only stores a pending index that
 * the next onDraw converts to an offset, and updateLayout recomputes geometry lazily while
 * needsLayout is set. getCenterItem and getSelectItem map the offset back to an item, and the
 * scroll callback fires once when a scroll animation ends.
 */
package com.lorrirex.honda.widget.wheelView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.lorrirex.commonmodule.bus.DensityUtils;

import java.util.ArrayList;

public class WheelView extends View {

    private ArrayList<Item> items;
    private OverScroller scroller;

    private float downY;

    private int viewWidth;
    private int centerX;
    /**
     * In sp; init and setTextSize convert it to pixels for the paint.
     */
    private float textSize = 16; //SP
    private boolean circular = false;
    /**
     * Multiplier for fling distance in settle: pixels dragged times rate, divided by the drag's
     * milliseconds.
     */
    private int rate = 120; //滑动速率

    private long downTime;

    private int textColor = Color.BLACK;
    private int lineColor = Color.GRAY;

    private Paint textPaint;

    private int viewHeight;
    private int itemHeight; //单个Item容器高度
    private float itemHeightF;
    private float topLineY;
    private float bottomLineY;
    /**
     * init adds one when this is even, so one row sits exactly in the middle.
     */
    private int visibleCount = 5; //显示个数(必须奇数)
    private int totalHeight;
    private int minScrollY;
    private int maxScrollY;

    private Shader fadeShader; //渐变
    private Paint fadePaint; //上下覆盖

    /**
     * Positive values move the list down; at maxScrollY item 0 sits in the center row, and each
     * itemHeight lower brings the next item there.
     */
    private float scrollOffset = 0; //滚动偏移量
    private int startIndex = 0;
    private int pendingCenterIndex = -1;
    private int pendingIndex = -1;
    /**
     * Kept apart from items.size(): reset, clearItems and addItem change it, and draw and index
     * maths follow this count.
     */
    private int itemCount = 0;
    /**
     * When true the next onDraw recomputes sizes, scroll bounds and the fade shader; reset and
     * refreshLayout set it.
     */
    public boolean needsLayout = true;
    private float lastY;
    private ScrollCallback callBack;
    private boolean needCallBack;
    /**
     * Set while the scroller is animating, so computeScroll reports the end of each animation just
     * once.
     */
    private boolean scrollActive;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        scroller = new OverScroller(getContext());
        items = new ArrayList<Item>();
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(DensityUtils.spToPx(textSize));
        textPaint.setTextAlign(Paint.Align.CENTER);

        fadePaint = new Paint();
        if (visibleCount % 2 == 0) {
            visibleCount += 1; //显示条目为奇数
        }
    }

    public void addItem(String text, Object data) {
        items.add(new Item(text, data));
        itemCount++;
    }

    public void addItem(String str) {
        this.addItem(str, str);
    }

    /**
     * Empties the list and its count; unlike reset, the scroll offset and layout stay.
     */
    public void clearItems() {
        items.clear();
        itemCount = 0;
    }

    /**
     * Also clears the offset and forces a layout pass, so totalHeight and the scroll bounds follow
     * the new item count.
     */
    public void reset() {
        needsLayout = true;
        itemCount = 0;
        scrollOffset = 0;
        items.clear();
    }

    public void setCircle(boolean circle) {
        circular = circle;
    }

    public void setTextColor(int color) {
        textColor = color;
        invalidate();
    }

    public void setLineColor(int color) {
        lineColor = color;
        invalidate();
    }

    public void setTextSize(float size) {
        textPaint.setTextSize(DensityUtils.spToPx(textSize = size));
        invalidate();
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public void refreshLayout() {
        this.needsLayout = true;
        invalidate();
    }

    private void updateLayout() {
        if (!needsLayout) {
            return;
        }
        this.viewWidth = getWidth();
        this.centerX = viewWidth / 2;

        this.viewHeight = getHeight();
        // Integer division: a 250 px tall view without padding and five rows gives 50 px rows.
        this.itemHeight = (viewHeight - getPaddingTop() - getPaddingBottom()) / visibleCount;

        this.totalHeight = itemCount * itemHeight; //整体高度

        // For 12 items of 50 px with five rows, maxScrollY is 100 and minScrollY is -(600 - 150) =
        // -450, the offsets that center item 0 and item 11.
        this.minScrollY = -(getRealHeight() - (visibleCount + 1) / 2 * itemHeight);
        this.maxScrollY = (visibleCount - 1) / 2 * itemHeight;

        this.itemHeightF = itemHeight;
        this.topLineY = (viewHeight - getPaddingTop() - getPaddingBottom()) / 2 + getPaddingTop() - itemHeightF / 2f;
        this.bottomLineY = (viewHeight - getPaddingTop() - getPaddingBottom()) / 2 + getPaddingTop() + itemHeightF / 2f;

        // The gradient's inner stops sit at the two line positions, so the band between topLineY
        // and bottomLineY takes the middle pair of colors while the rest blends between the outer
        // pairs.
        this.fadeShader = new LinearGradient(0, 0, 0, viewHeight,
                new int[]{0xFFFFFFFF, 0xAAFFFFFF, 0x00FFFFFF, 0x00FFFFFF, 0xAAFFFFFF, 0xFFFFFFFF}, //gradient colors
                new float[]{0.0f, topLineY / viewHeight, topLineY / viewHeight, bottomLineY / viewHeight,
                        bottomLineY / viewHeight, 1.0f}, //gradient color stop positions
                Shader.TileMode.REPEAT // repeat pattern along gradient axis
        );
        fadePaint.setShader(fadeShader);
        needsLayout = false;
    }

    public boolean isNeedCallBack() {
        return needCallBack;
    }

    public void setNeedCallBack(boolean needCallBack) {
        this.needCallBack = needCallBack;
    }

    @Override
    public void computeScroll() {
        // While the animation runs, its current y becomes the offset and another frame is
        // requested; the first check after it finishes clears scrollActive and runs the callback
        // if needCallBack is set.
        if (scroller.computeScrollOffset()) {
            scrollOffset = scroller.getCurrY();
            scrollActive = true;
            invalidate();
        } else if (scroller.isFinished() && scrollActive) {
            scrollActive = false;
            if (needCallBack && callBack != null) {
                this.callBack.onScrollFinished();
            }
        }
        super.computeScroll();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        updateLayout();
        if (pendingCenterIndex >= 0) {
            // Converts a pending index to the offset that puts it in the middle row: index 4 with
            // five 50 px rows gives -(4 - 2) * 50 = -100.
            scrollOffset = -(pendingCenterIndex - (visibleCount - 1) / 2) * itemHeight;
            pendingCenterIndex = -1;
        }

        Item item = null;
        // First item whose row can show: offset -130 with 50 px rows gives item 2, and the loop
        // draws visibleCount plus two rows so partial rows at both edges are covered.
        int start = (int) (-scrollOffset) / itemHeight;

        //绘制选项
        textPaint.setColor(textColor);
        for (int i = 0, k = start; k < visibleCount + start + 2; i++, k++) {
            // The remainder shifts every row by the partial scroll, e.g. -130 % 50 = -30 puts the
            // first row 30 px above the top.
            float y = i * itemHeight + scrollOffset % itemHeight;
            if (k < 0 || k >= itemCount) {
                if (circular && itemCount > 0) {
                    // The double modulo maps negative positions too: k = -1 with 12 items picks
                    // item 11.
                    item = items.get(((k % itemCount) + itemCount) % itemCount);
                } else {
                    continue;
                }
            } else {
                item = items.get(k);
            }
            canvas.drawText(item.text, centerX, baselineFor(textPaint, y, itemHeight), textPaint);
        }

        //顶部下划线
        textPaint.setColor(lineColor);
        canvas.drawLine(getPaddingLeft(), topLineY, viewWidth - getPaddingRight(), topLineY, textPaint);
        //底部上划线
        canvas.drawLine(getPaddingLeft(), bottomLineY, viewWidth - getPaddingRight(), bottomLineY, textPaint);

        //上下渐变
        fadePaint.setShader(fadeShader);
        canvas.drawRect(0, 0, viewWidth, viewHeight, fadePaint);
    }

    /**
     * With pull false it only reports the list size; with true it first copies that size into
     * itemCount.
     */
    public int syncItemCount(boolean pull) {
        if (pull) {
            itemCount = items.size();
        }
        return items.size();
    }

    /**
     * Out-of-range indexes leave any pending index as it is; the move takes effect at the next
     * draw.
     */
    public void setCenterItem(int index) {
        if (index >= 0 && index < itemCount) {
            pendingCenterIndex = index;
        }
        invalidate();
    }

    /**
     * Matches by display text and centers the first hit; no match leaves the wheel unchanged.
     */
    public void setCenterItem(String item) {
        int size = items.size();
        for (int i = 0; i < size; i++) {
            if (item.equals(items.get(i).text)) {
                pendingCenterIndex = i;
                invalidate();
                return;
            }
        }
    }

    /**
     * Snaps the offset to a whole row, stops any animation and returns the data of the row then in
     * the middle, or null when there are no items.
     */
    public Object getCenterItem() {
        int index = 0;
        // A pending index wins because the offset still holds the old position until the next draw
        // applies it.
        if (pendingCenterIndex >= 0) {
            return items.get(pendingCenterIndex).data;
        }
        // Rounds to the nearest row with a threshold of half a row: with 50 px rows, -130 leaves
        // -30, which is past 25, so the offset becomes -150 and index 5; -120 leaves -20 and
        // becomes -100, index 4.
        int offset = (int) scrollOffset % itemHeight;
        if (Math.abs(offset) > itemHeight / 2) {
            if (scrollOffset < 0) {
                scrollOffset = scrollOffset - itemHeight - offset;
            } else {
                scrollOffset = scrollOffset + itemHeight - offset;
            }
        } else {
            scrollOffset = scrollOffset - offset;
        }
        scroller.forceFinished(true);
        invalidate();
        // Outside the bounds, a straight list returns the nearest end item.
        if (!circular) {
            if (scrollOffset < minScrollY) {
                index = itemCount - 1;
            } else if (scrollOffset > maxScrollY) {
                index = 0;
            } else {
                index = (int) (-scrollOffset / itemHeight + (visibleCount - 1) / 2);
            }
        } else {
            // circular mode
            if (scrollOffset < minScrollY || scrollOffset >= maxScrollY) {
                // In circular mode the offset is folded back into one lap starting at minScrollY,
                // with negative remainders lifted by totalHeight.
                int extra = (int) ((scrollOffset - minScrollY) % totalHeight);
                if (extra < 0) {
                    extra += totalHeight;
                }
                scrollOffset = minScrollY + extra;
            }
            index = (int) (-scrollOffset / itemHeight + (visibleCount - 1) / 2);
        }
        return itemCount > 0 ? items.get(index).data : null;
    }


    public ScrollCallback getCallBack() {
        return callBack;
    }

    public void setCallBack(ScrollCallback callBack) {
        this.callBack = callBack;
    }

    // Like getCenterItem, but leaves the wheel position untouched
    public Object getSelectItem() {
        if (pendingCenterIndex >= 0) {
            return items.get(pendingCenterIndex).data;
        }
        int offset = (int) scrollOffset % itemHeight;
        float settledOffset;
        if (Math.abs(offset) > itemHeight / 2) {
            if (scrollOffset < 0) {
                settledOffset = scrollOffset - itemHeight - offset;
            } else {
                settledOffset = scrollOffset + itemHeight - offset;
            }
        } else {
            settledOffset = scrollOffset - offset;
        }
        int index;
        if (!circular) {
            if (settledOffset < minScrollY) {
                index = itemCount - 1;
            } else if (settledOffset > maxScrollY) {
                index = 0;
            } else {
                index = (int) (-settledOffset / itemHeight + (visibleCount - 1) / 2);
            }
        } else {
            // circular mode
            if (settledOffset < minScrollY || settledOffset >= maxScrollY) {
                // Folds into one lap as in getCenterItem; the folded value only feeds the index.
                int extra = (int) ((settledOffset - minScrollY) % totalHeight);
                if (extra < 0) {
                    extra += totalHeight;
                }
                settledOffset = minScrollY + extra;
            }
            index = (int) (-settledOffset / itemHeight + (visibleCount - 1) / 2);
        }
        return itemCount > 0 ? items.get(index).data : null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Uses raw screen y, so the view's own position does not matter; each MOVE shifts by the
        // change since the previous event.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Touching down stops any running fling so the drag starts from the current
                // offset.
                scroller.forceFinished(true);
                downTime = System.currentTimeMillis();
                downY = event.getRawY();
                lastY = downY;
                break;
            case MotionEvent.ACTION_MOVE:
                float rawY = event.getRawY();
                moveBy(rawY - lastY);
                lastY = rawY;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                invalidate();
                break;
        }
        return true;
    }

    /**
     * Computes totalHeight on demand while it is still zero.
     */
    private int getRealHeight() {
        if (totalHeight == 0) {
            totalHeight = itemCount * itemHeight;
        }
        return totalHeight;
    }

    private void settle() {
        // A straight list dragged past either bound animates back to that bound over 400 ms and
        // skips the snapping below.
        if (!circular) {
            if (scrollOffset < -(getRealHeight() - (visibleCount + 1) / 2 * itemHeight)) {
                //越界,回归
                scroller.startScroll(0, (int) scrollOffset, 0, (visibleCount + 1) / 2 * itemHeight - getRealHeight() - (int) scrollOffset, 400);
                return;
            }
            if (scrollOffset > (visibleCount - 1) / 2 * itemHeight) {
                //越界,回归
                scroller.startScroll(0, (int) scrollOffset, 0, (visibleCount - 1) / 2 * itemHeight - (int) scrollOffset, 400);
                return;
            }
        }
        long currentTime = System.currentTimeMillis();

        long moveT = currentTime - downTime;
        // Slow drags over 250 ms, or drags under half a row, snap to the nearest row with the same
        // rounding as getCenterItem.
        if (moveT > 250 || Math.abs(lastY - downY) < itemHeight / 2) {
            int offset = (int) scrollOffset % itemHeight;
            if (Math.abs(offset) > itemHeight / 2) {
                if (scrollOffset < 0) {
                    scroller.startScroll(0, (int) scrollOffset, 0, -itemHeight - offset);
                } else {
                    scroller.startScroll(0, (int) scrollOffset, 0, itemHeight - offset);
                }
            } else {
                scroller.startScroll(0, (int) scrollOffset, 0, -offset);
            }

        } else {
            float moveY = (lastY - downY);
            // Fast drags project further: 100 px in 200 ms at rate 120 adds 60 px; the target is
            // then cut to a whole row toward zero and, for straight lists, kept inside the bounds.
            moveY = rate * moveY / moveT;
            int scrollDistance = (int) (scrollOffset + moveY);
            int extra = (int) scrollDistance / itemHeight * itemHeight;
            if (!circular) {
                if (extra < minScrollY) {
                    extra = minScrollY;
                } else if (extra > maxScrollY) {
                    extra = maxScrollY;
                }
            }
            scroller.startScroll(0, (int) scrollOffset, 0, (int) (extra - scrollOffset), 400);

        }
    }

    private void moveBy(float deltaYF) {
        scrollOffset += deltaYF;
        invalidate();
    }

    /**
     * Centers text vertically in a row: the row top plus half its height, moved by half of the
     * font's top and bottom metrics.
     */
    private float baselineFor(Paint paint, float top, float height) {
        final Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        return (top * 2 + height - metrics.bottom - metrics.top) / 2f;
    }

    private float itemY(int index) {
        return baselineFor(textPaint, itemHeight * index, itemHeight);
    }

    /**
     * data is what getCenterItem and getSelectItem return; text is what is drawn and what
     * setCenterItem(String) matches.
     */
    private class Item {

        public String text;
        public Object data;

        public Item(String text, Object data) {
            this.text = text;
            this.data = data;
        }
    }

    public interface ScrollCallback {
        public void onScrollFinished();
    }

}
