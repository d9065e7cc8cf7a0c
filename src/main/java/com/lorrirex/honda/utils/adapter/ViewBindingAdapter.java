/*
 * Every method forwards its view and BindingCommand unchanged to setOnClickCommand in
 * utils.binding.ViewBindingAdapter, so click behaviour, including a null command, is decided there
 * alone; the methods differ only in name and in whether the view must be a TextView.
 */
package com.lorrirex.honda.utils.adapter;

import android.view.View;
import android.widget.TextView;

import com.lorrirex.honda.utils.binding.BindingCommand;

/**
 * Click binding adapters (same behaviour as utils.binding.ViewBindingAdapter) under the names the
 * login, register, remote-control, address, contact and message layouts use.
 */
public class ViewBindingAdapter {

    public static void apply(View view, BindingCommand style) {
        com.lorrirex.honda.utils.binding.ViewBindingAdapter.setOnClickCommand(view, style);
    }

    public static void applyStyle(View view, BindingCommand style) {
        com.lorrirex.honda.utils.binding.ViewBindingAdapter.setOnClickCommand(view, style);
    }

    public static void bind(View view, BindingCommand style) {
        com.lorrirex.honda.utils.binding.ViewBindingAdapter.setOnClickCommand(view, style);
    }

    /**
     * Despite its name this sets no text style; it attaches the click command exactly as apply
     * does, only limited to a TextView.
     */
    public static void bindTextStyle(TextView view, BindingCommand style) {
        com.lorrirex.honda.utils.binding.ViewBindingAdapter.setOnClickCommand(view, style);
    }

    public static void setClickCommand(View view, BindingCommand command) {
        com.lorrirex.honda.utils.binding.ViewBindingAdapter.setOnClickCommand(view, command);
    }

    public static void setStyle(View view, BindingCommand style) {
        com.lorrirex.honda.utils.binding.ViewBindingAdapter.setOnClickCommand(view, style);
    }

    /**
     * Same forwarding as bindTextStyle; the parameter name style does not change what is attached.
     */
    public static void setTextStyle(TextView view, BindingCommand style) {
        com.lorrirex.honda.utils.binding.ViewBindingAdapter.setOnClickCommand(view, style);
    }
}
