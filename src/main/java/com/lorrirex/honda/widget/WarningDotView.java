/*
 * Draws a filled dot centred in the view, with a pulsing double ring around it. startPulse runs
 * two infinite one-second animators in step: one moves outRadius from innerRadius to maxRadius,
 * the other fades ring alpha from 255 to 49. Each radius step invalidates the view, and onDraw
 * reads both values to paint the ring and then the dot.
 */
package com.lorrirex.honda.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lorrirex.commonmodule.bus.DensityUtils;
import com.lorrirex.honda.R;

/**
 * 告警按钮
 */
public class WarningDotView extends View {

    private int dotColor;
    private Paint ringPaint;
    private Paint dotPaint;
    /**
     * Both radii come from XML and default to 0; with both at 0, neither the dot nor the ring is
     * ever drawn.
     */
    private float innerRadius;
    private float maxRadius;
    private int currentAlpha;
    private float outRadius;
    private float viewWidth;
    private float viewHeight;
    private AnimatorSet animatorSet;

    public WarningDotView(Context context) {
        this(context, null);
    }

    public WarningDotView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WarningDotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.WarningDotView);
        dotColor = ta.getColor(R.styleable.WarningDotView_dotColor, Color.RED);
        innerRadius = ta.getDimension(R.styleable.WarningDotView_innerRadius, 0);
        maxRadius = ta.getDimension(R.styleable.WarningDotView_maxRadius, 0);
        ta.recycle();
        initPaints();
    }

    private void initPaints() {
        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setColor(dotColor);
        ringPaint.setStrokeWidth(DensityUtils.dp2px(1));
        ringPaint.setStyle(Paint.Style.STROKE);
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(dotColor);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Cached for onDraw, which centres every circle at half of these values.
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Two concentric circles, 3dp apart, form the ring. With STROKE each circle is drawn as a
        // thin outline, so the two do not overlap.
        if(outRadius > 0){
            ringPaint.setAlpha(currentAlpha);
            canvas.drawCircle(viewWidth/2, viewHeight/2, outRadius, ringPaint);
            canvas.drawCircle(viewWidth/2, viewHeight/2, outRadius-DensityUtils.dp2pxFloat(3), ringPaint);
        }
        // Drawn after the ring, so the dot covers the ring wherever the two meet.
        if(innerRadius > 0){
            canvas.drawCircle(viewWidth/2, viewHeight/2, innerRadius, dotPaint);
        }
    }


    private void createAnimators(){
        animatorSet = new AnimatorSet();
        // The animators find their properties by name through setCurrentAlpha and setOutRadius, so
        // renaming those setters stops the pulse.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofInt(this, "currentAlpha", 255, 49);
        alphaAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        alphaAnimator.setRepeatMode(ObjectAnimator.RESTART);
        alphaAnimator.setDuration(1000);

        // Example: with innerRadius 4dp and maxRadius 12dp, halfway through a cycle the ring is at
        // 8dp with alpha about 152, then jumps back to 4dp at full alpha.
        ObjectAnimator radiaAnimator = ObjectAnimator.ofFloat(this, "outRadius", innerRadius, maxRadius);
        radiaAnimator.setRepeatCount(ValueAnimator.INFINITE);
        radiaAnimator.setRepeatMode(ObjectAnimator.RESTART);
        radiaAnimator.setDuration(1000);
        animatorSet.setDuration(1000);
        animatorSet.playTogether(alphaAnimator,radiaAnimator);

    }

    /**
     * The animators are built once, with the radii at that moment; each later call restarts the
     * cycle.
     */
    public void startPulse(){
        if(animatorSet == null){
            createAnimators();
        }
        animatorSet.start();
    }

    /**
     * Cancelling leaves the ring drawn at its last radius and alpha; this does nothing before the
     * first startPulse.
     */
    public void stopPulse(){
        if(animatorSet != null){
            animatorSet.cancel();
        }
    }

    /**
     * Does not invalidate; each frame's redraw comes from setOutRadius, which runs in the same
     * frame.
     */
    public void setCurrentAlpha(int alpha) {
        currentAlpha = alpha;
    }

    public int getCurrentAlpha() {
        return currentAlpha;
    }

    public void setOutRadius(float radius){
        outRadius = radius;
        invalidate();
    }

    public float getOutRadius(){
        return outRadius;
    }
}
