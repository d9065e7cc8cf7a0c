// Stand-in for Banner 1.4's ImageLoader (com.youth.banner; not served for this support-library app):
// the banner asks it for one ImageView per image and has it load the image into that view.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }

    /** Loads path (a URL, resource id, file, ...) into imageView. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
