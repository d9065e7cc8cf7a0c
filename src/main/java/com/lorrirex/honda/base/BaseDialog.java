package com.lorrirex.honda.base;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * A dialog in the given style whose content is the given view.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, View content, int styleRes) {
        super(context, styleRes);
        setContentView(content);
    }
}
