package com.lorrirex.honda.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads the banner's images with Glide (a URL, resource id, file or Uri as the path), showing
 * each with the scale type given to the builder.
 */
public class GlideImageLoader extends ImageLoader {
    private final ImageView.ScaleType scaleType;

    private GlideImageLoader(Builder builder) {
        this.scaleType = builder.scaleType;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        if (scaleType != null) {
            imageView.setScaleType(scaleType);
        }
        Glide.with(context).load(path).into(imageView);
    }

    public static class Builder {
        private ImageView.ScaleType scaleType;

        public Builder setScaleType(ImageView.ScaleType scaleType) {
            this.scaleType = scaleType;
            return this;
        }

        public GlideImageLoader build() {
            return new GlideImageLoader(this);
        }
    }
}
