/*
 * Draws the integer value as text centered on the given point for ArcProgressBar, using a gray, 50
 * px default that the second constructor replaces.
 */
package com.lorrirex.honda.widget.wheelView;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * 带文字的ArcProgressBar标签绘制
 */

public class TextLabelDrawer implements ArcProgressBar.ArcDrawer {
    private int labelColor = Color.GRAY;
    private int labelTextSize = 50;

    public TextLabelDrawer() {

    }

    public TextLabelDrawer(int labelColor, int textSize) {
        this.labelColor = labelColor;
        this.labelTextSize = textSize;
    }

    @Override
    public void drawLabel(Canvas canvas, RectF tRect, float startX, float startY, float sweepAngle, int targetValue) {
        Paint tcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tcPaint.setStrokeWidth(35);
        tcPaint.setTextSize(labelTextSize);
        tcPaint.setColor(labelColor);
        String text = String.valueOf(targetValue);
        float strWidth = tcPaint.measureText(text);
        float strCenterX = startX - strWidth / 2;
        // Ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // to center the glyphs: ascent -40 and descent 10 put it 15 px below startY.
        float strBaseLineY = startY - (tcPaint.descent() + tcPaint.ascent()) / 2;
        canvas.drawText(
                text,
                strCenterX,
                strBaseLineY,
                tcPaint);
    }
}
