package com.lorrirex.honda.widget.wheelView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Arc progress bar. Only its label-drawing contract is used in this app: ArcDrawer, implemented
 * by BitmapDrawer (a round image) and TextLabelDrawer (the value as text).
 */
public class ArcProgressBar extends View {

    public ArcProgressBar(Context context) {
        super(context);
    }

    public ArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ArcProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Draws the label of the bar centred on (startX, startY) inside tRect, for the current
     * sweep angle and target value.
     */
    public interface ArcDrawer {
        void drawLabel(Canvas canvas, RectF tRect, float startX, float startY, float sweepAngle, int targetValue);
    }
}
