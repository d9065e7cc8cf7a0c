package com.lorrirex.honda.utils.adapter;

import android.widget.TextView;

import com.lorrirex.honda.utils.binding.BindingCommand;

/**
 * Attaches a view model's click callback to a text view (see utils.binding.ViewBindingAdapter).
 */
public class TextStyleAdapter {

    public static void setTextStyle(TextView view, BindingCommand style) {
        com.lorrirex.honda.utils.binding.ViewBindingAdapter.setOnClickCommand(view, style);
    }
}
