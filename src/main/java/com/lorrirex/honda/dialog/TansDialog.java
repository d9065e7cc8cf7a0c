/*
 * Builds an alert dialog entirely in code. The Builder collects the title, message, button texts,
 * callbacks and flags, and show() hands itself to the constructor. The constructor stacks an
 * optional title, an optional message, a 1dp divider and a button row in a vertical LinearLayout.
 * Each button closes the dialog before running its callback, and the Builder's dismiss listener is
 * attached last. Back-key closing is governed by onKeyUp through the cancelable flag, separately
 * from outside-touch cancelling.
 */
package com.lorrirex.honda.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.support.v7.app.AppCompatDialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrirex.commonmodule.bus.DensityUtils;
import com.lorrirex.honda.R;

/**
 * Description:提示对话框
 */


public class TansDialog extends AppCompatDialog {

    /**
     * Read by onKeyUp. Dialog.setCancelable is never called here, so blocking the back key depends
     * on this copy.
     */
    private boolean cancelable;

    /**
     * The click listeners keep a reference to the Builder, so callbacks set on it after show()
     * still take effect when a button is tapped.
     */
    @SuppressLint("InflateParams")
    protected TansDialog(final Builder builder) {
        super(builder.context, R.style.TansDialogStyle);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        cancelable = builder.cancelable;
        LinearLayout container = new LinearLayout(getContext());
        container.setLayoutParams(new ViewGroup.LayoutParams(
                DensityUtils.dp2px(300),
                builder.compact ? LinearLayout.LayoutParams.WRAP_CONTENT : DensityUtils.dp2px(200)));
        // Vertical stacking gives the order title, message, divider, button row, matching the
        // addView calls below.
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackground(getContext().getResources().getDrawable(R.drawable.bg_tans_dialog));
        setContentView(container);
        // Compact mode gives the title its natural height with 25dp above and 15dp below.
        // Otherwise it takes a weighted share of the height: weight 4 beside a message, or 1 when
        // alone.
        if (builder.title != null) {
            TextView title = new TextView(getContext());
            LinearLayout.LayoutParams layoutParams;
            if (builder.compact) {
                layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = DensityUtils.dp2px(25);
                layoutParams.bottomMargin = DensityUtils.dp2px(15);
            } else {
                layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        builder.message == null ? 1 : 4);
            }
            title.setLayoutParams(layoutParams);
            title.setText(builder.title);
            // Alone, the title is centred both ways. Above a message it sits at the bottom of its
            // area, centred horizontally, so it lies just over the message text.
            title.setGravity(builder.message == null ? Gravity.CENTER : Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f);
            title.setTextColor(getContext().getResources().getColor(android.R.color.black));
            container.addView(title);
        }
        // The message mirrors the title: compact mode adds 20dp below it, otherwise it gets weight
        // 3 beside a title or 1 alone.
        if (builder.message != null) {
            TextView message = new TextView(getContext());
            LinearLayout.LayoutParams layoutParams;
            if (builder.compact) {
                layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.bottomMargin = DensityUtils.dp2px(20);
            } else {
                layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        builder.title == null ? 1 : 3);
            }
            message.setLayoutParams(layoutParams);
            message.setText(builder.message);
            // Defaults to CENTER. For example, setMessageGravity(Gravity.START) left-aligns long
            // text.
            message.setGravity(builder.messageGravity);
            // Adds 10dp of extra line spacing at a normal multiplier, plus 20dp side padding so
            // the text keeps off the edges.
            message.setLineSpacing(DensityUtils.dp2px(10), 1f);
            message.setPadding(DensityUtils.dp2px(20), 0, DensityUtils.dp2px(20), 0);
            message.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
            message.setTextColor(getContext().getResources().getColor(android.R.color.black));
            container.addView(message);
        }
        // This 1dp full-width divider is added even when there is neither title nor message.
        View view = new View(getContext());
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(1)));
        view.setBackgroundColor(Color.parseColor("#F0F1F2"));
        container.addView(view);
        // The default horizontal orientation puts the buttons side by side in a 50dp row.
        // btPositive is always created but joins the row only when positiveText is non-null.
        LinearLayout buttonContainer = new LinearLayout(getContext());
        TextView btPositive = new TextView(getContext());
        buttonContainer.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(50)));
        container.addView(buttonContainer);
        // With equal weight 1, two buttons split the row into equal halves.
        if (builder.positiveText != null) {
            btPositive.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1));
            btPositive.setText(builder.positiveText);
            btPositive.setGravity(Gravity.CENTER);
            btPositive.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
            btPositive.setTextColor(getContext().getResources().getColor(android.R.color.black));
            buttonContainer.addView(btPositive);
            btPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // cancel() also notifies a cancel listener, which the negative button's
                    // dismiss() does not. Both paths reach the dismiss listener.
                    cancel();
                    if (builder.positiveCallback != null) {
                        builder.positiveCallback.onClick();
                    }
                }
            });
        }
        // The 1dp separator is added only when both buttons exist, so a single button spans the
        // whole row.
        if (builder.positiveText != null && builder.negativeText != null) {
            View line = new View(getContext());
            line.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dp2px(1), LinearLayout.LayoutParams.MATCH_PARENT));
            line.setBackgroundColor(Color.parseColor("#F0F1F2"));
            buttonContainer.addView(line);
        }
        if (builder.negativeText != null) {
            TextView btNegative = new TextView(getContext());
            btNegative.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1));
            btNegative.setText(builder.negativeText);
            btNegative.setGravity(Gravity.CENTER);
            btNegative.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
            // The negative label uses the color_00D863 resource rather than black, which sets it
            // apart from the positive label.
            btNegative.setTextColor(getContext().getResources().getColor(R.color.color_00D863));
            buttonContainer.addView(btNegative);
            btNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes first, then runs the optional callback. A null callback just closes
                    // the dialog.
                    dismiss();
                    if (builder.negativeCallback != null) {
                        builder.negativeCallback.onClick();
                    }
                }
            });
        }
        // When set, this listener fires however the dialog closes: either button, the back key or
        // an outside touch.
        setOnDismissListener(builder.dismissListener);
    }

    /**
     * When cancelable is false, consuming the back key-up skips Dialog's default handling, which
     * would cancel the dialog. Other keys, and back when cancelable is true, take the default
     * path.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && !cancelable) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Settings are read when show() runs, and the click listeners read the callback fields again
     * on each tap.
     */
    public static class Builder {

        protected CharSequence title;
        protected CharSequence message;
        /**
         * The default label is non-null, so a positive button appears even if setPositiveText is
         * never called.
         */
        protected String positiveText = "我知道了";
        protected String negativeText;
        protected ButtonCallback positiveCallback;
        protected ButtonCallback negativeCallback;
        private DialogInterface.OnDismissListener dismissListener;
        protected final Context context;
        /**
         * Both default to true, so outside touches and the back key close the dialog unless turned
         * off.
         */
        protected boolean canceledOnTouchOutside = true;
        protected boolean cancelable = true;
        /**
         * Switches the title and message from weighted sharing to wrap-content sizing with fixed
         * margins.
         */
        protected boolean compact = false;
        protected int messageGravity = Gravity.CENTER;

        /**
         * @param context the context the dialog is shown in.
         */
        public Builder(@NonNull Context context) {
            this.context = context;
        }

        /**
         * Shows the dialog.
         *
         * @return The built dialog, already shown.
         */
        @UiThread
        public TansDialog show() {
            // Each call builds a new dialog from the current settings, so one Builder can show
            // several dialogs.
            TansDialog dialog = new TansDialog(this);
            dialog.show();
            return dialog;
        }

        /**
         * A one-way switch: nothing resets compact to false.
         */
        public Builder setCompact() {
            this.compact = true;
            return this;
        }

        /**
         * Applies only to the message text, since the title's gravity is fixed in the constructor.
         */
        public Builder setMessageGravity(int messageGravity) {
            this.messageGravity = messageGravity;
            return this;
        }

        /**
         * @param message text view message
         * @return The Builder instance so you can chain calls to it.
         */
        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        /**
         * @param positiveText button positive text
         * @return The Builder instance so you can chain calls to it.
         */
        public Builder setPositiveText(@NonNull String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        /**
         * @param negativeText button negative text
         * @return The Builder instance so you can chain calls to it.
         */
        public Builder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        /**
         * @param title text view title
         * @return The Builder instance so you can chain calls to it.
         */
        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        /**
         * @param callback the positive button call back
         * @return The Builder instance so you can chain calls to it.
         */
        public Builder setPositiveCallback(ButtonCallback callback) {
            this.positiveCallback = callback;
            return this;
        }

        /**
         * @param callback the negative button call back
         * @return The Builder instance so you can chain calls to it.
         */
        public Builder setNegativeCallback(ButtonCallback callback) {
            this.negativeCallback = callback;
            return this;
        }

        /**
         * Sets whether the dialog is canceled when touched outside the window's bounds.
         *
         * @param canceledOnTouchOutside True if the dialog should be canceled if touched outside the window.
         * @return The Builder instance so you can chain calls to it.
         */
        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /**
         * Sets whether the dialog can be closed with the back key.
         *
         * @param cancelable It defaults to true.
         * @return The Builder instance so you can chain calls to it.
         */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Passed to setOnDismissListener as the constructor's last step.
         */
        public Builder setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

    }

    /**
     * Callbacks take no arguments and run after the button has already asked the dialog to close.
     */
    public static interface ButtonCallback {
        void onClick();
    }

}
