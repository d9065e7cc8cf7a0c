package com.quatato.util;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

public class ImageDecoder {

    /**
     * Decodes a JPEG taken by the camera. The camera writes it in the sensor's landscape
     * orientation, so on a portrait display it is turned 90 degrees clockwise to stand upright, as
     * the preview does. Returns null when the bytes are not an image.
     */
    public static Bitmap decode(byte[] jpeg) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        if (bitmap == null
                || Resources.getSystem().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(90);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }
}
