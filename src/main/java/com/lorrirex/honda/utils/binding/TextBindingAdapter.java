package com.lorrirex.honda.utils.binding;

import android.support.v4.content.ContextCompat;
import android.widget.TextView;

/**
 * Text binding adapter: colours the text with a colour resource (the item view models hold R.color
 * ids); 0 (no resource) leaves the colour as it is.
 */
public class TextBindingAdapter {

    public static void bindTextView(TextView view, int colorRes) {
        if (colorRes != 0) {
            view.setTextColor(ContextCompat.getColor(view.getContext(), colorRes));
        }
    }
}
