package com.lorrirex.honda.utils.binding;

import android.view.View;

/**
 * Binding adapters that attach a view model's click callback to a view; a null callback removes the
 * click listener.
 */
public class ViewBindingAdapter {

    public static void setOnClickCommand(View view, BindingCommand command) {
        view.setOnClickListener(command == null ? null : v -> command.execute());
    }

    public static void setStyle(View view, BindingCommand style) {
        setOnClickCommand(view, style);
    }

    public static void setTextStyle(View view, BindingCommand style) {
        setOnClickCommand(view, style);
    }

    public static void onClickCommand(View view, BindingCommand command) {
        setOnClickCommand(view, command);
    }

    public static void setClickAction(View view, BindingCommand action) {
        setOnClickCommand(view, action);
    }
}
