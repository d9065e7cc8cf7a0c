// Stand-in for GridPasswordView 0.3 (com.jungly.gridpasswordview; not served for this
// support-library app): a row of 6 boxes that takes digits from the soft keyboard (or key events),
// shows each entered digit as a dot, reports every change typed by the user through
// OnPasswordChangedListener.onTextChanged and, once all boxes are filled, onInputFinish.
// setPassword/clearPassword change the boxes without notifying the listener.
package com.jungly.gridpasswordview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

public class GridPasswordView extends LinearLayout {

    private static final int DEFAULT_PASSWORD_LENGTH = 6;
    private static final String PASSWORD_DOT = "\u25CF";

    public interface OnPasswordChangedListener {
        /** The entered digits changed (typed or deleted by the user). */
        void onTextChanged(String psw);

        /** All boxes are filled. */
        void onInputFinish(String psw);
    }

    private final int passwordLength = DEFAULT_PASSWORD_LENGTH;
    private final StringBuilder password = new StringBuilder();
    private final TextView[] cells = new TextView[passwordLength];
    private OnPasswordChangedListener listener;

    public GridPasswordView(Context context) {
        this(context, null);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only LinearLayout receives attrs. The library's own XML attributes, such as password length,
     * text and grid colours, line width and password type, are not read. So the stub always shows
     * 6 boxes with fixed black digits on a white, grey-bordered background, while the library
     * takes these from the layout.
     */
    public GridPasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setFocusable(true);
        setFocusableInTouchMode(true);
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < passwordLength; i++) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            cell.setTextColor(Color.BLACK);
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            border.setStroke(Math.max(1, (int) density), Color.parseColor("#CCCCCC"));
            cell.setBackground(border);
            LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
            cell.setLayoutParams(lp);
            cells[i] = cell;
            addView(cell);
        }
    }

    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        this.listener = listener;
    }

    /** Shows the digits of the given text (at most 6); the listener is not called. */
    public void setPassword(String text) {
        password.setLength(0);
        if (text != null) {
            for (int i = 0; i < text.length() && password.length() < passwordLength; i++) {
                char c = text.charAt(i);
                if (Character.isDigit(c)) {
                    password.append(c);
                }
            }
        }
        refreshCells();
    }

    /** Empties the boxes; the listener is not called. */
    public void clearPassword() {
        password.setLength(0);
        refreshCells();
    }

    private void refreshCells() {
        for (int i = 0; i < passwordLength; i++) {
            cells[i].setText(i < password.length() ? PASSWORD_DOT : "");
        }
    }

    private void appendDigit(char c) {
        if (!Character.isDigit(c) || password.length() >= passwordLength) {
            return;
        }
        password.append(c);
        onUserInput();
    }

    private void deleteLast() {
        if (password.length() == 0) {
            return;
        }
        password.deleteCharAt(password.length() - 1);
        onUserInput();
    }

    private void onUserInput() {
        refreshCells();
        if (listener != null) {
            String psw = password.toString();
            listener.onTextChanged(psw);
            if (psw.length() == passwordLength) {
                listener.onInputFinish(psw);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE | EditorInfo.IME_FLAG_NO_EXTRACT_UI;
        return new BaseInputConnection(this, false) {
            @Override
            public boolean commitText(CharSequence text, int newCursorPosition) {
                for (int i = 0; i < text.length(); i++) {
                    appendDigit(text.charAt(i));
                }
                return true;
            }

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                for (int i = 0; i < beforeLength; i++) {
                    deleteLast();
                }
                return true;
            }
        };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            deleteLast();
            return true;
        }
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            appendDigit((char) ('0' + keyCode - KeyEvent.KEYCODE_0));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
