package com.lorrirex.honda.utils.binding;

import android.view.View;

/**
 * Click binding adapters (same behaviour as {@link ViewBindingAdapter}) under the names the start,
 * account-safety, 4S-store and setting layouts use.
 */
public class ViewAdapter {

    public static void bindCommand(View view, BindingCommand command) {
        ViewBindingAdapter.setOnClickCommand(view, command);
    }

    public static void onClickCommand(View view, BindingCommand command) {
        ViewBindingAdapter.setOnClickCommand(view, command);
    }

    public static void setCommand(View view, BindingCommand command) {
        ViewBindingAdapter.setOnClickCommand(view, command);
    }

    public static void setStyle(View view, BindingCommand style) {
        ViewBindingAdapter.setOnClickCommand(view, style);
    }
}
