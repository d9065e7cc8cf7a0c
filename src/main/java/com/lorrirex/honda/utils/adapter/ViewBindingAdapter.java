package com.lorrirex.honda.utils.adapter;

import android.view.View;
import android.widget.TextView;

import com.lorrirex.honda.utils.binding.TextStyle;

/**
 * Click binding adapters (same behaviour as utils.binding.ViewBindingAdapter) under the names the
 * login, register, remote-control, address, contact and message layouts use.
 */
public class ViewBindingAdapter {

    public static void apply(View view, TextStyle style) {
        com.lorrirex.honda.utils.binding.ViewBindingAdapter.setOnClickCommand(view, style);
    }

    public static void applyStyle(View view, TextStyle style) {
        com.lorrirex.honda.utils.binding.ViewBindingAdapter.setOnClickCommand(view, style);
    }

    public static void bind(View view, TextStyle style) {
        com.lorrirex.honda.utils.binding.ViewBindingAdapter.setOnClickCommand(view, style);
    }

    public static void bindTextStyle(TextView view, TextStyle style) {
        com.lorrirex.honda.utils.binding.ViewBindingAdapter.setOnClickCommand(view, style);
    }

    public static void setClickCommand(View view, TextStyle command) {
        com.lorrirex.honda.utils.binding.ViewBindingAdapter.setOnClickCommand(view, command);
    }

    public static void setStyle(View view, TextStyle style) {
        com.lorrirex.honda.utils.binding.ViewBindingAdapter.setOnClickCommand(view, style);
    }

    public static void setTextStyle(TextView view, TextStyle style) {
        com.lorrirex.honda.utils.binding.ViewBindingAdapter.setOnClickCommand(view, style);
    }
}
