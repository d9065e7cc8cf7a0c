package com.lorrirex.honda.utils.binding;

import android.widget.TextView;

/**
 * Attaches a view model's click callback to a text view (see {@link ViewBindingAdapter}).
 */
public class TextStyleAdapter {

    public static void setTextStyle(TextView view, BindingCommand style) {
        ViewBindingAdapter.setOnClickCommand(view, style);
    }
}
