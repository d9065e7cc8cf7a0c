package com.lorrirex.honda.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

/**
 * Makes the activity's status bar translucent so the content (and the TitleBar, which reserves
 * the status bar height) is drawn under it, and sets the colour of the status bar icons.
 * Because a translucent status bar stops adjustResize from working, the helper also pads the
 * content above the soft keyboard while it is shown, unless disableKeyboardEnable() is called.
 * release() releases the helper (called from onDestroy).
 */
public class StatusBarHelper {
    private final Activity activity;
    private final Window window;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardListener;
    private View paddedView;
    private int originalPaddingBottom;

    public StatusBarHelper(Activity activity) {
        this.activity = activity;
        this.window = activity.getWindow();
        applyTranslucent();
        enableKeyboard();
    }

    private void applyTranslucent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View decorView = window.getDecorView();
            int flags = decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(flags);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /** White status bar icons and text, for dark pages. */
    public StatusBarHelper setLightFont() {
        setLightStatusBar(false);
        return this;
    }

    /** Dark status bar icons and text, for light pages. */
    public StatusBarHelper setDarkFont() {
        setLightStatusBar(true);
        return this;
    }

    private void setLightStatusBar(boolean darkIcons) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = window.getDecorView();
            int flags = decorView.getSystemUiVisibility();
            if (darkIcons) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(flags);
        }
    }

    /** Stops padding the content for the soft keyboard (pages that handle it themselves). */
    public StatusBarHelper disableKeyboardEnable() {
        removeKeyboardListener();
        return this;
    }

    /** Releases the helper: removes the keyboard listener from the window. */
    public void release() {
        removeKeyboardListener();
    }

    private void enableKeyboard() {
        final View decorView = window.getDecorView();
        keyboardListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
                if (content == null || content.getChildCount() == 0) {
                    return;
                }
                View child = content.getChildAt(0);
                if (child != paddedView) {
                    paddedView = child;
                    originalPaddingBottom = child.getPaddingBottom();
                }
                Rect visible = new Rect();
                decorView.getWindowVisibleDisplayFrame(visible);
                int keyboardHeight = decorView.getHeight() - visible.bottom;
                // Less than a fifth of the window is the navigation bar, not a keyboard.
                int padding = originalPaddingBottom + (keyboardHeight > decorView.getHeight() / 5 ? keyboardHeight : 0);
                if (child.getPaddingBottom() != padding) {
                    child.setPadding(child.getPaddingLeft(), child.getPaddingTop(), child.getPaddingRight(), padding);
                }
            }
        };
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
    }

    private void removeKeyboardListener() {
        if (keyboardListener != null) {
            window.getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
            keyboardListener = null;
        }
        if (paddedView != null) {
            paddedView.setPadding(paddedView.getPaddingLeft(), paddedView.getPaddingTop(), paddedView.getPaddingRight(), originalPaddingBottom);
            paddedView = null;
        }
    }
}
