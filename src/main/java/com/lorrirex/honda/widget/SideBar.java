/*
 * The padded height is split into one equal slot per letter, and onDraw and dispatchTouchEvent use
 * the same slot arithmetic, so a touch selects the letter drawn under it. choose is shared between
 * touch handling and drawing: touch sets it and invalidates, and drawing highlights it. Touches
 * are taken in dispatchTouchEvent and always consumed, so the whole gesture stays with this view.
 */
package com.lorrirex.honda.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * The A–Z (and "#") index strip beside the contact list. Touching or sliding over it highlights
 * the letter under the finger and reports each new letter to the listener, which scrolls the list
 * to that section.
 */
public class SideBar extends View {
    /**
     * Array order is both the drawing order from top to bottom and the touch index.
     */
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index of the highlighted letter; -1 means none.
     */
    private int choose = -1;
    private OnTouchingLetterChangedListener listener;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (height <= 0) {
            return;
        }
        float slot = height / (float) LETTERS.length;
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Centres each glyph in its slot: ascent is negative and descent positive, so with slot
        // 20, ascent -10 and descent 3 the baseline lies 10 + 3.5 = 13.5 below the slot top.
        float baselineOffset = slot / 2 - (fm.ascent + fm.descent) / 2;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#00D863") : Color.parseColor("#666666"));
            paint.setFakeBoldText(i == choose);
            canvas.drawText(LETTERS[i], getWidth() / 2f, getPaddingTop() + slot * i + baselineOffset, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // With a padded height of 540, slots are 20 px; y = 65 with top padding 5 gives 60 / 540 ×
        // 27 = 3, so "D". Touches above or below the strip are clamped to the first or last
        // letter.
        int index = height <= 0 ? -1 : (int) ((event.getY() - getPaddingTop()) / height * LETTERS.length);
        if (index < 0) {
            index = 0;
        } else if (index >= LETTERS.length) {
            index = LETTERS.length - 1;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting the finger only clears the highlight; the listener is not told.
                choose = -1;
                invalidate();
                break;
            default:
                // Reports only when the slot changes, so sliding within one letter reports it
                // once. The height check keeps an unlaid-out view from reporting the clamped index
                // 0.
                if (height > 0 && index != choose) {
                    choose = index;
                    if (listener != null) {
                        listener.onLetterChanged(LETTERS[index]);
                    }
                    invalidate();
                }
                break;
        }
        // Every event is claimed, including DOWN, so the following moves and the UP arrive here.
        return true;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    public interface OnTouchingLetterChangedListener {
        void onLetterChanged(String letter);
    }
}
