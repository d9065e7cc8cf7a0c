package com.lorrirex.honda.utils;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Soft keyboard helpers.
 */
public class KeyboardUtils {

    /** Hides the keyboard of the activity's focused view, or of its window when nothing has focus. */
    public static void hideSoftInput(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        hideSoftInput(view);
    }

    public static void hideSoftInput(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * True when the focused view is an EditText and the touch lies outside its bounds on screen,
     * i.e. a tap elsewhere that should close the keyboard.
     */
    public static boolean isTouchOutsideEditText(View focusedView, MotionEvent event) {
        if (!(focusedView instanceof EditText)) {
            return false;
        }
        int[] location = {0, 0};
        focusedView.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + focusedView.getWidth();
        int bottom = top + focusedView.getHeight();
        return !(event.getRawX() > left && event.getRawX() < right
                && event.getRawY() > top && event.getRawY() < bottom);
    }
}
