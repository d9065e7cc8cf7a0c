/*
 * Draws a vertical strip of the letters A to Z and "#" and reports which one a finger is over.
 * onSizeChanged splits the view height into equal integer slots, which both onDraw and
 * onTouchEvent use. onDraw centres each letter in its slot, while touch down or move maps the y
 * coordinate to a slot, highlights it and notifies the listener once per change. Lifting or
 * cancelling clears the highlight without a callback.
 */
package com.lorrirex.honda.ui.service.selectCity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lorrirex.commonmodule.bus.DensityUtils;
import com.lorrirex.honda.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 侧边字母导航栏
 */

public class SideIndexBar extends View {
    // 分组字母组，使用内置的方式
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G",
            "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T",
            "U", "V", "W", "X", "Y", "Z", "#"};
    private List<String> letterList;
    private Paint normalPaint;
    private Paint selectedPaint;
    //每个字母的高度
    private float letterHeight;
    //字母绘制区域宽度
    private int viewWidth;
    private int viewHeight;
    //字母整体的垂直偏移，使字母在区域内居中
    private float topOffset;
    private OnLetterChangeListener listener;
    //当前选中的字母位置
    private int selectedIndex = -1;
    //导航栏高度，前后两次高度的差值等于该值时直接使用新高度
    private int navigationBarHeight;

    /**
     * This defaults to 0, so until it is set only an unchanged height counts as a match in
     * onSizeChanged.
     */
    public void setNavigationBarHeight(int navigationBarHeight) {
        this.navigationBarHeight = navigationBarHeight;
    }

    public SideIndexBar(Context context){
        this(context, null);
    }

    public SideIndexBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideIndexBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }

    private void initPaints(Context context) {
        letterList = new ArrayList<>();
        // Copied into a mutable list; the slot count and drawing order both come from letterList,
        // which holds 27 entries.
        letterList.addAll(Arrays.asList(LETTERS));
        int textSize = DensityUtils.dp2px(11);
        int normalTextColor = context.getResources().getColor(R.color.color_00AC4F);
        int selectedTextColor = context.getResources().getColor(R.color.color_00AC4F);
        //创建画笔，设置文字大小和颜色
        normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        normalPaint.setTextSize(textSize);
        normalPaint.setColor(normalTextColor);

        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setTextSize(textSize);
        selectedPaint.setColor(selectedTextColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //遍历所有字母
        for(int i = 0; i < letterList.size(); i++){
            String letter = letterList.get(i);
            //获取画笔FontMetrics等属性
            Paint.FontMetrics fontMetrics = normalPaint.getFontMetrics();
            //获取字母宽度
            float letterWidth = normalPaint.measureText(letter);
            //计算绘制字母基线
            float PaintDist = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
            float Y = letterHeight / 2 + PaintDist + letterHeight * i + topOffset;
            //开始绘制
            canvas.drawText(letter,(viewWidth - letterWidth) / 2,Y, i == selectedIndex ? selectedPaint : normalPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //获取字母绘制区域宽度
        viewWidth = getWidth();
        // A change exactly equal to navigationBarHeight takes the new height, and any other change
        // keeps the larger of the current and previous heights. With navigationBarHeight 120, 1800
        // to 1680 uses 1680, but 1800 to 1000 keeps 1800 and the spacing stays. On the first
        // layout oldh is 0, so h is used.
        if (Math.abs(h - oldh) == navigationBarHeight) {
            viewHeight = h;
        } else {
            viewHeight = Math.max(getHeight(), oldh);
        }
        // This is integer division: a height of 550 gives 550 / 27 = 20 per letter, and topOffset
        // splits the 10 leftover pixels as 5 above and 5 below.
        letterHeight = viewHeight / letterList.size();
        topOffset = (viewHeight - letterHeight * letterList.size()) / 2;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Called on every event, including each move.
        performClick();
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_DOWN:
                float y = event.getY();
                int size = letterList.size();
                int index = (int) ((y - topOffset) / letterHeight);
                // Clamping keeps touches above or below the strip on the first or last letter: y =
                // -10 gives 0, and a y past the bottom gives 26, which is "#".
                if (index < 0) {
                    index = 0;
                } else if (index >= size) {
                    index = size - 1;
                }
                if (listener != null && index >= 0 && index < size) {
                    // Repeated moves within the same slot produce no callback and no redraw.
                    if (index != selectedIndex){
                        selectedIndex = index;
                        listener.onIndexChanged(letterList.get(index), index);
                        invalidate();
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                selectedIndex = -1;
                invalidate();
                break;

            default:
                break;
        }
        // Consuming every event keeps MOVE and UP events arriving after DOWN.
        return true;
    }

    public interface OnLetterChangeListener {
        void onIndexChanged(String letter, int position);
    }

    /**
     * Returns this so calls can be chained.
     */
    public SideIndexBar setOnLetterChangeListener(OnLetterChangeListener listener) {
        this.listener = listener;
        return this;
    }
}
