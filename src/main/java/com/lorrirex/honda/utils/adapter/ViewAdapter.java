package com.lorrirex.honda.utils.adapter;

import android.view.View;

import com.lorrirex.honda.utils.binding.BindingCommand;

/**
 * Attaches a view model's click callback to a view (see utils.binding.ViewBindingAdapter).
 */
public class ViewAdapter {

    public static void bind(View view, BindingCommand style) {
        com.lorrirex.honda.utils.binding.ViewBindingAdapter.setOnClickCommand(view, style);
    }
}
