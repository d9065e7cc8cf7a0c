package com.lorrirex.honda.utils.binding;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image binding adapters: load a URL with Glide (placeholder and error drawables when non-zero,
 * rounded corners when a radius is given) or show a drawable resource.
 */
public class ImageBindingAdapter {

    public static void loadImage(ImageView view, String url, int placeholderRes, int errorRes) {
        loadImage(view, url, placeholderRes, errorRes, 0);
    }

    /**
     * @param cornerRadius corner radius in dp; 0 or less for square corners
     */
    public static void loadImage(ImageView view, String url, int placeholderRes, int errorRes,
            int cornerRadius) {
        Glide.with(view).load(url).apply(options(view, placeholderRes, errorRes, cornerRadius)).into(view);
    }

    public static void setImageUri(ImageView view, String url, int placeholderRes, int errorRes) {
        loadImage(view, url, placeholderRes, errorRes, 0);
    }

    /** Shows a drawable resource; 0 (no resource) leaves the view as it is. */
    public static void setImageResource(ImageView view, int resId) {
        if (resId != 0) {
            view.setImageResource(resId);
        }
    }

    public static void bindImage(ImageView view, int resId) {
        setImageResource(view, resId);
    }

    public static RequestOptions options(ImageView view, int placeholderRes, int errorRes, int cornerRadius) {
        RequestOptions options = new RequestOptions();
        if (placeholderRes != 0) {
            options = options.placeholder(placeholderRes);
        }
        if (errorRes != 0) {
            options = options.error(errorRes);
        }
        if (cornerRadius > 0) {
            float density = view.getResources().getDisplayMetrics().density;
            options = options.transform(new RoundedCorners(Math.round(cornerRadius * density)));
        }
        return options;
    }
}
