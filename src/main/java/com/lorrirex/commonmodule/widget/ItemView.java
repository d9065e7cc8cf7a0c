/*
 * Builds its three children in code rather than inflating a layout: a title, a value text that
 * takes the remaining width, and an arrow icon. They are laid out left to right and centred
 * vertically. Styled attributes are read once in the constructor, and afterwards only the value
 * text can change.
 */
package com.lorrirex.commonmodule.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrirex.honda.R;

/**
 * One row of a settings/profile list: a title on the left, a value on the right and an arrow.
 * Layout attributes (styleable ItemView): itemTitle, itemRightText, itemShowArrow (default true).
 * The value is set with setRightText (bound from the view model).
 */
public class ItemView extends LinearLayout {
    private final TextView titleView;
    private final TextView rightTextView;

    public ItemView(Context context) {
        this(context, null);
    }

    public ItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(15);
        // The 15dp side padding applies only when no left or right padding was given, so padding
        // set in XML wins. In that case any top and bottom padding is reset to zero.
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            setPadding(padding, 0, padding, 0);
        }
        setMinimumHeight(dp(50));

        // The typed array is recycled right after the three reads, so it must not be used later.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ItemView, defStyleAttr, 0);
        String title = array.getString(R.styleable.ItemView_itemTitle);
        String rightText = array.getString(R.styleable.ItemView_itemRightText);
        boolean showArrow = array.getBoolean(R.styleable.ItemView_itemShowArrow, true);
        array.recycle();

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setSingleLine();
        titleView.setText(title);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        rightTextView = new TextView(context);
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        rightTextView.setTextColor(Color.parseColor("#999999"));
        rightTextView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        rightTextView.setSingleLine();
        rightTextView.setEllipsize(TextUtils.TruncateAt.END);
        rightTextView.setText(rightText);
        // Width 0 with weight 1 gives the value text all the space the title and arrow leave over.
        // A long value ends in an ellipsis instead of pushing the arrow off the row.
        LayoutParams rightParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        rightParams.leftMargin = dp(10);
        addView(rightTextView, rightParams);

        ImageView arrowView = new ImageView(context);
        arrowView.setImageResource(R.drawable.icon_arrow_right);
        // GONE rather than INVISIBLE frees the arrow's space and margin, so the value can run to
        // the right padding.
        arrowView.setVisibility(showArrow ? VISIBLE : GONE);
        LayoutParams arrowParams = new LayoutParams(dp(16), dp(16));
        arrowParams.leftMargin = dp(6);
        addView(arrowView, arrowParams);
    }

    public void setRightText(String text) {
        rightTextView.setText(text);
    }

    /**
     * This truncates, unlike DensityUtils.dp2px, which rounds: 15dp at density 1.5 is 22.5 and
     * becomes 22.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
