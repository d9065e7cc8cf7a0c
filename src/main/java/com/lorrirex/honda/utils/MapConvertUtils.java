/*
 * Static helpers that convert between the map-model LatLng and the search-SDK LatLonPoint, read a
 * stream fully into bytes, and scale a bitmap. The class is package-private, so only code in this
 * package can call it.
 */
package com.lorrirex.honda.utils;

import android.graphics.Bitmap;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 *  地理位置相关类型转换
 */

class MapConvertUtils {
    /**
     * Chunk size for readStream; it is public and not final, so changing it affects every later
     * read.
     */
    public static int BUFFER_SIZE = 2048;

    /**
     * 将输入流转化成字节数组。
     *
     * @param input 输入流
     * @return byte[] 字节数组
     * @throws IOException
     */
    public static byte[] readStream(InputStream input) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buffer = new byte[BUFFER_SIZE];
        int len = 0;
        // read returns -1 only at end of stream, and each chunk of len bytes is appended in order.
        // The input stream is left open for the caller to close.
        while ((len = input.read(buffer, 0, BUFFER_SIZE)) != -1) {
            bo.write(buffer, 0, len);
        }
        return bo.toByteArray();
    }


    public static LatLonPoint toLatLonPoint(LatLng point) {
        return new LatLonPoint(point.latitude, point.longitude);
    }

    public static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    /**
     * Order is kept one to one; an empty input gives an empty list, and a null input throws.
     */
    public static ArrayList<LatLng> toLatLngList(List<LatLonPoint> points) {
        ArrayList<LatLng> list = new ArrayList<>();
        for (LatLonPoint point : points) {
            list.add(toLatLng(point));
        }

        return list;
    }

    public static Bitmap scaleBitmap(Bitmap origin, float ratio){
        if(origin == null){
            return null;
        }
        int width = origin.getWidth();
        int height = origin.getHeight();
        // Scaled sizes are truncated toward zero, e.g. 101x50 at ratio 0.5 gives 50x25. Filtering
        // is on, so the scaled pixels are smoothed.
        Bitmap newBM = Bitmap.createScaledBitmap(origin, (int)(width*ratio),(int)(height*ratio), true);
        return newBM;
    }
}
