package com.lorrirex.honda.utils.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Image loading for list items: a bitmap already in memory, or a URL (same behaviour as
 * utils.binding.ImageBindingAdapter). The placeholder also stands in when the bitmap is missing.
 */
public class ImageBindingAdapter {

    public static void loadBitmap(ImageView view, Bitmap bitmap, int placeholderRes) {
        Glide.with(view).load(bitmap)
                .apply(com.lorrirex.honda.utils.binding.ImageBindingAdapter.options(view, placeholderRes, placeholderRes, 0))
                .into(view);
    }

    public static void loadImage(ImageView view, String url, int placeholderRes, int errorRes) {
        com.lorrirex.honda.utils.binding.ImageBindingAdapter.loadImage(view, url, placeholderRes, errorRes);
    }
}
