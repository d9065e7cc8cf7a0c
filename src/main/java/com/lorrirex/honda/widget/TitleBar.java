/*
 * Builds a title bar entirely in code as a vertical LinearLayout. Its first child is a blank
 * spacer as tall as the system status bar, and its second is a 40dp RelativeLayout holding a left
 * slot, a right slot and a centred single-line title. Each slot is a FrameLayout stacking an icon,
 * a text and a transparent click area on top, so taps land on that area. XML attributes set the
 * initial colours, sizes, text and icons; the chainable setters then switch a slot between icon
 * and text and attach listeners. The status bar height lives in a static field shared by every
 * instance.
 */
package com.lorrirex.honda.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrirex.commonmodule.bus.DensityUtils;
import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseActivity;

/**
 * 自定义标题布局，可以设置左右文本图标，但是图标不会同时出现
 * 可以设置标题
 */
public final class TitleBar extends LinearLayout
{
    private ImageView leftIcon;
    private ImageView rightIcon;
    private TextView leftText;
    private TextView rightText;
    private TextView titleText;
    private View leftClickArea;
    private View rightClickArea;
    /**
     * Pixel height of the spacer, read by the first instance and reused by all later ones; zero
     * means it has not been read yet.
     */
    public static int statusBarHeight;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //透明状态栏
        if (statusBarHeight == 0)
        {
            // Must run before the spacer below is sized, since the spacer takes its height from
            // this field.
            getStatuBarHeight();
        }
        // With the one- and two-argument constructors defStyleAttr is 0, so only the XML
        // attributes and the defaults given below apply.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TitleBar, defStyleAttr, 0);
        // Default size for when the bar is added without layout params of its own.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setBackgroundColor(array.getColor(R.styleable.TitleBar_bgColor, Color.parseColor("#0F0E1B")));
        setOrientation(LinearLayout.VERTICAL);
        View statuView = new View(context);
        statuView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight));
        addView(statuView);
        RelativeLayout titleRoot = new RelativeLayout(context);
        titleRoot.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(40)));
        titleRoot.setPadding(DensityUtils.dp2px(10), 0, DensityUtils.dp2px(10), 0);
        //左标题容器
        FrameLayout leftRoot = new FrameLayout(context);
        RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        leftParams.addRule(RelativeLayout.CENTER_VERTICAL);
        leftRoot.setLayoutParams(leftParams);
        titleRoot.addView(leftRoot);
        ImageView leftImg = new ImageView(context);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, array.getDimensionPixelOffset(R.styleable.TitleBar_leftIconHeight, DensityUtils.dp2px(18)));
        lp.gravity = Gravity.CENTER_VERTICAL;
        leftImg.setLayoutParams(lp);
        leftImg.setAdjustViewBounds(true);
        leftImg.setImageResource(array.getResourceId(R.styleable.TitleBar_leftIcon, R.drawable.ic_left_back));
        leftRoot.addView(leftImg);
        leftIcon = leftImg;
        TextView leftText = new TextView(context);
        FrameLayout.LayoutParams ltp = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ltp.gravity = Gravity.CENTER_VERTICAL;
        leftText.setLayoutParams(ltp);
        leftText.setTextColor(array.getColor(R.styleable.TitleBar_leftTextColor, getResources().getColor(android.R.color.white)));
        // getDimensionPixelOffset already returns pixels, so the size is set in COMPLEX_UNIT_PX to
        // keep it from being scaled a second time.
        leftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, array.getDimensionPixelOffset(R.styleable.TitleBar_leftTextSize, DensityUtils.dp2px(14)));
        leftText.setVisibility(GONE);
        leftRoot.addView(leftText);
        this.leftText = leftText;
        // A non-empty leftText attribute replaces the default back icon; otherwise the icon shows
        // and the text stays hidden.
        String leftTextStr = array.getString(R.styleable.TitleBar_leftText);
        if (!TextUtils.isEmpty(leftTextStr)) {
            this.leftText.setText(leftTextStr);
            this.leftText.setVisibility(VISIBLE);
            this.leftIcon.setVisibility(GONE);
        }
        // Added last, so it sits above the icon and text in the FrameLayout; this 40x30dp area,
        // not the icon or text, receives left-side clicks.
        View leftClick = new View(context);
        FrameLayout.LayoutParams cftp = new FrameLayout.LayoutParams(DensityUtils.dp2px(40), DensityUtils.dp2px(30));
        cftp.gravity = Gravity.CENTER_VERTICAL;
        leftClick.setLayoutParams(cftp);
        leftRoot.addView(leftClick);
        leftClickArea = leftClick;
        // back_enable defaults to true; false hides icon, text and click area, but the default
        // close listener set at the end is still attached.
        boolean isBack = array.getBoolean(R.styleable.TitleBar_back_enable, true);
        if (!isBack) {
            setLeftVisibility(GONE);
        }
        //右侧布局容器
        FrameLayout rightRoot = new FrameLayout(context);
        RelativeLayout.LayoutParams rparams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rparams.addRule(RelativeLayout.CENTER_VERTICAL);
        rparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightRoot.setLayoutParams(rparams);
        titleRoot.addView(rightRoot);
        ImageView rightImg = new ImageView(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, array.getDimensionPixelOffset(R.styleable.TitleBar_rightIconHeight, DensityUtils.dp2px(18)));
        // RIGHT gravity keeps the icon against the slot's right edge, where the click area is also
        // anchored.
        layoutParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        rightImg.setLayoutParams(layoutParams);
        rightImg.setAdjustViewBounds(true);
        rightImg.setVisibility(GONE);
        rightRoot.addView(rightImg);
        rightIcon = rightImg;
        TextView rightText = new TextView(context);
        FrameLayout.LayoutParams rtp = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rtp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        rightText.setLayoutParams(rtp);
        rightText.setTextColor(array.getColor(R.styleable.TitleBar_rightTextColor, getResources().getColor(android.R.color.white)));
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, array.getDimensionPixelOffset(R.styleable.TitleBar_rightTextSize, DensityUtils.dp2px(14)));
        rightText.setVisibility(GONE);
        rightRoot.addView(rightText);
        this.rightText = rightText;
        // Text wins over icon: the rightIcon attribute is read only when rightText is empty, and a
        // zero resource id leaves the icon hidden; with neither set, only the invisible click area
        // remains.
        String str = array.getString(R.styleable.TitleBar_rightText);
        if (TextUtils.isEmpty(str)) {
            int rres = array.getResourceId(R.styleable.TitleBar_rightIcon, 0);
            if (rres != 0) {
                rightIcon.setImageResource(rres);
                rightIcon.setVisibility(View.VISIBLE);
            }
        } else {
            rightText.setText(str);
            rightText.setVisibility(View.VISIBLE);
        }
        View clickArea = new View(context);
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(DensityUtils.dp2px(40), DensityUtils.dp2px(30));
        layoutParams2.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        clickArea.setLayoutParams(layoutParams2);
        rightRoot.addView(clickArea);
        rightClickArea = clickArea;
        //标题
        TextView textView = new TextView(context);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Margins of 40dp on each side match the click-area width, keeping a long centred title
        // off the slots before it is ellipsized at the end.
        textParams.leftMargin = DensityUtils.dp2px(40);
        textParams.rightMargin = DensityUtils.dp2px(40);
        textView.setLayoutParams(textParams);
        str = array.getString(R.styleable.TitleBar_titleText);
        if (!TextUtils.isEmpty(str)) {
            textView.setText(str);
        }
        textView.setTextColor(array.getColor(R.styleable.TitleBar_textColor, getResources().getColor(android.R.color.white)));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, array.getDimensionPixelOffset(R.styleable.TitleBar_titleTextSize, DensityUtils.dp2px(17)));
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setSingleLine();
        titleRoot.addView(textView);
        this.titleText = textView;
        addView(titleRoot);
        // Recycled only after the last attribute read, since a TypedArray must not be read after
        // recycle.
        array.recycle();
        // 默认返回事件
        setLeftClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                ((BaseActivity) context).closeActivity();
            }
        });
    }

    /**
     * Looks up the platform status_bar_height dimension by name; a non-positive id means it was
     * not found, and a fixed 88 px is stored instead. Writes the static field rather than
     * returning a value.
     */
    private void getStatuBarHeight()
    {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        } else
        {
            statusBarHeight = 88;
        }
    }

    /**
     * Listeners go on the transparent click areas, so they fire only while that area is visible;
     * each setter returns this for chaining.
     */
    public TitleBar setLeftClickListener(View.OnClickListener listener) {
        leftClickArea.setOnClickListener(listener);
        return this;
    }

    public TitleBar setRightClickListener(View.OnClickListener listener) {
        rightClickArea.setOnClickListener(listener);
        return this;
    }

    public TitleBar setOnTitleClickListener(View.OnClickListener listener) {
        titleText.setOnClickListener(listener);
        return this;
    }

    public TitleBar setTitle(String titleStr) {
        titleText.setText(titleStr);
        return this;
    }

    /**
     * Applies one visibility to icon, text and click area alike, so passing VISIBLE shows icon and
     * text together; setLeftText or setLeftIcon bring back the one-of-two state.
     */
    public TitleBar setLeftVisibility(int visible) {
        leftIcon.setVisibility(visible);
        leftText.setVisibility(visible);
        leftClickArea.setVisibility(visible);
        return this;
    }

    public TitleBar setRightVisibility(int visible) {
        rightText.setVisibility(visible);
        rightIcon.setVisibility(visible);
        rightClickArea.setVisibility(visible);
        return this;
    }

    /**
     * Shows the text and its click area and hides the icon, so only one of the two is on screen.
     */
    public TitleBar setRightText(String text) {
        rightText.setText(text);
        rightText.setVisibility(VISIBLE);
        rightClickArea.setVisibility(VISIBLE);
        rightIcon.setVisibility(GONE);
        return this;
    }

    public TitleBar setRightIcon(@DrawableRes int res) {
        rightIcon.setImageResource(res);
        rightIcon.setVisibility(VISIBLE);
        rightClickArea.setVisibility(VISIBLE);
        rightText.setVisibility(GONE);
        return this;
    }

    /**
     * Same switch as setRightText, on the left slot; it also re-shows the click area in case
     * setLeftVisibility or back_enable hid it.
     */
    public TitleBar setLeftText(String text) {
        leftText.setText(text);
        leftText.setVisibility(VISIBLE);
        leftClickArea.setVisibility(VISIBLE);
        leftIcon.setVisibility(GONE);
        return this;
    }

    public TitleBar setLeftIcon(@DrawableRes int res) {
        leftIcon.setImageResource(res);
        leftIcon.setVisibility(VISIBLE);
        leftClickArea.setVisibility(VISIBLE);
        leftText.setVisibility(GONE);
        return this;
    }

    /**
     * Returns the current text even while its view is hidden, and an empty string when none was
     * set.
     */
    public String getRightText() {
        return rightText.getText().toString();
    }

    public String getLeftText() {
        return leftText.getText().toString();
    }
}
