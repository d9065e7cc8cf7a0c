package com.lorrirex.honda.utils.adapter;

import android.widget.ImageView;

/**
 * Image binding adapters under the names the safe-arrival, message and remote-control layouts use
 * (same behaviour as utils.binding.ImageBindingAdapter).
 */
public class ImageBindingAdapter {

    public static void loadImage(ImageView view, String url, int placeholderRes, int errorRes) {
        com.lorrirex.honda.utils.binding.ImageBindingAdapter.loadImage(view, url, placeholderRes, errorRes);
    }

    public static void setImageResource(ImageView view, int resId) {
        com.lorrirex.honda.utils.binding.ImageBindingAdapter.setImageResource(view, resId);
    }

    public static void setImage(ImageView view, int resId) {
        com.lorrirex.honda.utils.binding.ImageBindingAdapter.setImageResource(view, resId);
    }
}
