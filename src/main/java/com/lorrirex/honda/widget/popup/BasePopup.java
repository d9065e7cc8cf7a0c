/*
 * A base class for popups: each subclass supplies the content view and may wire its click
 * handlers. The base makes the window full width, wrap-content in height and focusable. It dims
 * the host Activity while the popup is shown. createContentView is called from the base
 * constructor, so it runs before the subclass constructor body and can only rely on context and
 * inflater. Both showAtLocation and showAsDropDown lower the host alpha to 0.5, and the dismiss
 * listener sets it back to 1.
 */
package com.lorrirex.honda.widget.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.lorrirex.honda.widget.wheelView.WheelView;

public abstract class BasePopup extends PopupWindow {

    /**
     * The six wheel fields are slots that a subclass may fill and expose through the accessors;
     * the base class itself never reads them.
     */
    protected WheelView secondWheel;
    protected WheelView thirdWheel;
    protected WheelView fourthWheel;
    protected WheelView firstWheel;
    protected WheelView fifthWheel;
    protected WheelView sixthWheel;

    protected View contentView;

    protected Context context;

    protected LayoutInflater inflater;

    /**
     * The context must be an Activity, because showing and dismissing cast it to change the
     * window alpha.
     */
    public BasePopup(Context context, View.OnClickListener listener) {
        this.context = context;
        // The inflater is set before createContentView because subclasses inflate their layout
        // with it.
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = createContentView();
        setupWindow(context);
        // Only this constructor calls bindClickListener. Subclasses that use the one-argument
        // constructor must wire their clicks inside createContentView.
        bindClickListener(listener);
    }

    public BasePopup(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = createContentView();
        setupWindow(context);
    }

    private void setupWindow(Context context) {
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // A fully transparent background, so only the inflated layout's own drawing is visible.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // The host is dimmed each time the popup is shown, not when it is constructed.

        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                // Casting to Activity requires the construction context to be an Activity; setting
                // 1f undoes the dimming applied when the popup was shown.
                setWindowAlpha((Activity) BasePopup.this.context, 1f);
            }
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The host is dimmed before the window appears.
        setWindowAlpha((Activity) context, 0.5f);
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        setWindowAlpha((Activity) context, 0.5f);
        super.showAsDropDown(anchor, xoff, yoff);
    }

    public WheelView getFirstWheel() {
        return firstWheel;
    }

    public void setFirstWheel(WheelView firstWheel) {
        this.firstWheel = firstWheel;
    }

    public WheelView getSecondWheel() {
        return secondWheel;
    }

    public void setSecondWheel(WheelView secondWheel) {
        this.secondWheel = secondWheel;
    }

    public WheelView getThirdWheel() {
        return thirdWheel;
    }

    public void setThirdWheel(WheelView thirdWheel) {
        this.thirdWheel = thirdWheel;
    }

    public WheelView getFourthWheel() {
        return fourthWheel;
    }

    public WheelView getFifthWheel() {
        return fifthWheel;
    }

    public void setFifthWheel(WheelView fifthWheel) {
        this.fifthWheel = fifthWheel;
    }

    public void setFourthWheel(WheelView fourthWheel) {
        this.fourthWheel = fourthWheel;
    }

    public WheelView getSixthWheel() {
        return sixthWheel;
    }

    public void setSixthWheel(WheelView sixthWheel) {
        this.sixthWheel = sixthWheel;
    }

    /**
     * Called from both constructors before setupWindow. The view it returns becomes contentView
     * and the popup's content.
     */
    public abstract View createContentView();

    /**
     * Called after contentView is assigned, so an implementation can look up child views in it.
     */
    public abstract void bindClickListener(View.OnClickListener listener);

    // 此方法用于设置popwindow的背景的透明度
    public void setWindowAlpha(Activity context, float alpha) {
        // A lower alpha makes the whole host window translucent. FLAG_DIM_BEHIND is added on every
        // call, including the call that restores alpha to 1. setAttributes applies the changed
        // alpha.
        WindowManager.LayoutParams layoutParams = context.getWindow()
                .getAttributes();
        layoutParams.alpha = alpha;
        context.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(layoutParams);
    }
}
