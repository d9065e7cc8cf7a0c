/*
 * Edit text with a clear button drawn as its right compound drawable, shown only while the field
 * has focus and holds text. Focus changes and text changes both go through setClearIconVisible,
 * which swaps only the right drawable and keeps the other three. A tap released over the
 * right-padding area where the icon sits empties the text, which, while focused, hides the icon
 * again through onTextChanged. The class also offers a horizontal shake animation and forwards
 * focus changes to an optional listener.
 */
package com.lorrirex.honda.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import com.lorrirex.commonmodule.bus.DensityUtils;
import com.lorrirex.honda.R;

/**
 * 带有删除已经输入内容的控件
 */
public class ClearEditext extends AppCompatEditText implements TextWatcher, View.OnFocusChangeListener {

    private Drawable clearDrawable;
    private OnMyFocusChangeListener focusChangeListener;

    /**
     * Resource that onTextChanged reloads on every focused text change. A value set with
     * setDrawbleRes therefore shows from the next keystroke, not immediately.
     */
    private int drawableRes;

    public void setDrawbleRes(int drawableRes) {
        this.drawableRes = drawableRes;
    }

    /**
     * Mirrors focus as reported to onFocusChange. onTextChanged leaves the icon alone while this
     * is false, for example when text is set from code on an unfocused field.
     */
    private boolean hasFocus;

    public ClearEditext(Context context) {
        this(context, null);
    }

    public ClearEditext(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    //初始化
    private void initView() {
        drawableRes = R.drawable.icon_input_delete;
        // Index 2 is the right drawable. One set in layout XML is kept as the icon until the first
        // focused text change replaces it with drawableRes.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = getResources().getDrawable(drawableRes);
        }
        // setCompoundDrawables draws with the bounds as given, so the 15dp square must be set
        // before the icon is attached.
        clearDrawable.setBounds(0, 0, DensityUtils.dp2px(15),
                DensityUtils.dp2px(15));
        setCompoundDrawablePadding(DensityUtils.dp2px(10));
        // Starts hidden; the icon first appears when the field gains focus with text in it.
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    /**
     * @param event
     * 因为我们不能直接给EditText设置点击事件，
     * 所以我们用记住我们按下的位置来模拟点击事件  当我们按下的位置 在  EditText的宽度 -，图标到控件右边的间距 -，图标的宽度 和
     * EditText的宽度 - 图标到控件右边的间距之间我们就算点击了图标
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (getCompoundDrawables()[2] != null) {
                // The hit zone runs from where the right padding, icon and icon gap begin to where
                // the plain right padding starts. For example, with width 300px, right padding
                // 10px, and 75px of icon plus gap, a release counts when 215 < x < 290.
                boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                        && (event.getX() < ((getWidth() - getPaddingRight())));
                if (touchable) {
                    this.setText("");
                }
            }
        }
        // The event still reaches the base class, so cursor placement and focus handling go on as
        // usual after clearing.
        return super.onTouchEvent(event);
    }

    /**
     * 设置清除图标的显示与隐藏
     */

    private void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        // Gaining focus shows the icon only if text is present; losing focus always hides it.
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
        if (focusChangeListener != null) {
            focusChangeListener.onFocusChanged(v, hasFocus);
        }
    }

    /**
     * 设置晃动动画 左右晃动
     */
    public void shake() {
        this.setAnimation(shakeAnimation(5));
    }

    /**
     * 根据动画的次数出发晃动，先右后左
     *
     * @param conut(counts 动画次数，1秒完成)
     */
    private Animation shakeAnimation(int conut) {
        // Moves from 0 to 10px along x. CycleInterpolator with conut cycles turns this into a sine
        // wave between -10 and +10px, so 5 gives five right-then-left swings within 1000 ms.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(conut));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }


    /**
     * 设置焦点改变的监听
     */
    public void setOnMyFocusChangeListener(OnMyFocusChangeListener onFocusChangeListener) {
        this.focusChangeListener = onFocusChangeListener;
    }


    /**
     * 定义焦点改变的接口
     */
    public interface OnMyFocusChangeListener {

        void onFocusChanged(View v, boolean hasFocus);

    }

    /**
     * 输入框改变
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (hasFocus) {
            // The drawable is reloaded and resized before showing, so its bounds are always set
            // when setCompoundDrawables uses it.
            clearDrawable = getResources().getDrawable(drawableRes);
            clearDrawable.setBounds(0, 0, DensityUtils.dp2px(15),
                    DensityUtils.dp2px(15));
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
