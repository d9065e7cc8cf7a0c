/*
 * Draws a resource image clipped to a circle centered on the given point, as a label for
 * ArcProgressBar. The bitmap is decoded once in the constructor and scaled once, on the first
 * drawLabel call; every later draw masks a fresh copy of that scaled image inside a saved layer.
 */
package com.lorrirex.honda.widget.wheelView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

public class BitmapDrawer implements ArcProgressBar.ArcDrawer {

    private Bitmap bitmap, rbitmap;
    private Context context;
    private int resId;

    public BitmapDrawer(Context context, int resId) {
        this.context = context;
        this.resId = resId;
        this.bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
    }

    @Override
    public void drawLabel(Canvas canvas, RectF tRect, float startX, float startY, float sweepAngle, int targetValue) {
        if (this.rbitmap == null) {
            // The scaled square is cached, so its side comes from the first call only: tRect.right
            // 200 and sweepAngle 20 give 160 px, and later rect changes do not rescale it.
            rbitmap = Bitmap.createScaledBitmap(bitmap, (int) (tRect.right - sweepAngle * 2), (int) (tRect.right - sweepAngle * 2), false);
        }

        Bitmap bmp1 = Bitmap.createBitmap(this.rbitmap, 0, 0, rbitmap.getWidth(), rbitmap.getHeight());
        float left = startX - bmp1.getWidth() / 2;
        float top = startY - bmp1.getHeight() / 2;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float radius = (tRect.right - sweepAngle * 2) / 2f;
        // The circle is drawn into this layer first, SRC_IN then keeps only the bitmap pixels
        // inside it, and restoreToCount composites the round result onto the canvas.
        int layer = canvas.saveLayer(new RectF(startX - radius, startY - radius, startX + radius, startY + radius), null, Canvas.ALL_SAVE_FLAG);
        canvas.drawCircle(startX, startY, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        canvas.drawBitmap(bmp1, left, top, paint);
        canvas.restoreToCount(layer);
    }
}
