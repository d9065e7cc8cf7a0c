package com.lorrirex.honda.utils.adapter;

import android.widget.TextView;

/**
 * Text binding adapter: sets the text colour (a colour value, not a resource id).
 */
public class TextViewAdapter {

    public static void setTextColor(TextView view, int color) {
        view.setTextColor(color);
    }
}
