/*
 * start() runs a one-shot decelerating animator whose value becomes fraction, and onDraw turns
 * fraction into the disc's radius and alpha. fraction starts at 1 and the animator ends at 1, both
 * of which onDraw treats as nothing to draw, so the view is blank before the first start and after
 * each ripple.
 */
package com.lorrirex.honda.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * A ripple under the map pin: each start() sends one ring out from the centre, growing to the
 * edge of the view while it fades. Starting again restarts the ring.
 */
public class RippleView extends View {
    private static final long DURATION = 1000;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    /**
     * 1 means idle; onDraw then draws nothing.
     */
    private float fraction = 1f;

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#00D863"));
    }

    public void start() {
        if (animator != null) {
            // Cancels the previous run so only the new animator writes fraction.
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                fraction = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The animator finishes at exactly 1, so its last frame clears the disc.
        if (fraction >= 1f) {
            return;
        }
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        // setAlpha after setColor changes only the alpha: it falls from 0x66 to 0 while the radius
        // grows, e.g. fraction 0.5 gives alpha 51 and half the maximum radius.
        paint.setAlpha((int) (0x66 * (1f - fraction)));
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * fraction, paint);
    }
}
