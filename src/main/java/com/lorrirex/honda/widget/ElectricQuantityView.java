/*
 * setCurrentElectric and the animator both call invalidate(), and onDraw reads the stored level
 * and chargeFraction each time. The start methods go through stopAnimation first, so at most one
 * animator runs and its fraction starts from 0. The band is drawn only while an animator is
 * running and the level is below 100. Detaching the view stops the animator, since it repeats
 * forever otherwise.
 */
package com.lorrirex.honda.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The battery level bar on the home page: a rounded track filled to the current charge (0–100,
 * red at 20 and below). While the car charges a lighter band keeps sweeping from the charge level
 * up to full: slowly for an AC charger, quickly for a DC (fast) charger.
 */
public class ElectricQuantityView extends View {
    /**
     * Milliseconds for one sweep from the level to full; the AC sweep is slower than the DC one.
     */
    private static final long AC_DURATION = 2400;
    private static final long DC_DURATION = 1000;
    /**
     * Levels at or below this value paint the fill red instead of green.
     */
    private static final int LOW_LEVEL = 20;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint chargePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private int currentElectric;
    private ValueAnimator animator;
    /**
     * Progress 0..1 of the sweep across the empty part of the track; reset to 0 when stopped.
     */
    private float chargeFraction;

    public ElectricQuantityView(Context context) {
        this(context, null);
    }

    public ElectricQuantityView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ElectricQuantityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Track is translucent white; the band is a half-transparent green under the solid fill.
        trackPaint.setColor(Color.parseColor("#33FFFFFF"));
        chargePaint.setColor(Color.parseColor("#8000D863"));
    }

    /** Sets the charge level in percent; values outside 0–100 are clamped. */
    public void setCurrentElectric(int electric) {
        currentElectric = Math.max(0, Math.min(100, electric));
        invalidate();
    }

    public boolean isAnimating() {
        return animator != null && animator.isRunning();
    }

    public void startAcAnimation() {
        startChargeAnimation(AC_DURATION);
    }

    public void startDcAnimation() {
        startChargeAnimation(DC_DURATION);
    }

    public void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        chargeFraction = 0;
        invalidate();
    }

    private void startChargeAnimation(long duration) {
        stopAnimation();
        // An infinite linear 0→1 run restarts from 0 each repeat, so the band keeps growing from
        // the level to full.
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                chargeFraction = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopped before detaching so the endless animator does not keep invalidating a view that
        // is off screen.
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        // A radius of half the height turns both ends of each bar into semicircles.
        float radius = height / 2f;
        rect.set(left, top, left + width, top + height);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);

        // With width 200 and level 45, levelRight is left + 90.
        float levelRight = left + width * currentElectric / 100f;
        if (isAnimating() && currentElectric < 100) {
            // The band runs from the left edge to a point between the level and the right edge:
            // level 45 at fraction 0.5 gives 90 + 110 × 0.5 = 145. It is drawn before the fill, so
            // the fill covers its first part.
            float chargeRight = levelRight + (left + width - levelRight) * chargeFraction;
            rect.set(left, top, chargeRight, top + height);
            canvas.drawRoundRect(rect, radius, radius, chargePaint);
        }
        if (currentElectric > 0) {
            fillPaint.setColor(currentElectric <= LOW_LEVEL ? Color.parseColor("#FE2042") : Color.parseColor("#00D863"));
            // The fill is never narrower than the height, so a low level still shows as a rounded
            // pill: with height 20, width 200 and level 1, the 2 px fill is drawn 20 px wide.
            rect.set(left, top, Math.max(levelRight, left + height), top + height);
            canvas.drawRoundRect(rect, radius, radius, fillPaint);
        }
    }
}
