/*
 * A popup that lists tip strings as tappable rows in a LinearLayout and passes the tapped text to
 * a HomeFragment.TipClickListener. Unlike BasePopup, it does not dim the host window. showItems
 * appends rows, so a caller that wants to replace the list must call clearItems first; otherwise
 * the rows accumulate.
 */
package com.lorrirex.honda.widget.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorrirex.honda.R;
import com.lorrirex.honda.ui.home.HomeFragment;

import java.util.List;

public class HomeRemindPopup extends PopupWindow {
    private Activity activity;
    private HomeFragment.TipClickListener listener;
    private final LinearLayout container;

    public HomeRemindPopup(Activity activity, HomeFragment.TipClickListener listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;

        // The layout is inflated without a parent, and its root must be a LinearLayout for this
        // cast to succeed.
        container = (LinearLayout) LayoutInflater.from(this.activity).inflate(R.layout.popup_home_remind, null);
        setFocusable(true);
        setBackgroundDrawable(this.activity.getResources().getDrawable(R.color.transparent));
        setContentView(container);
        setOutsideTouchable(false);
        setTouchable(true);
    }

    public void clearItems() {
        container.removeAllViews();
    }

    public void showItems(List<String> textList) {
        addItems(textList);
    }

    private void addItems(List<String> textList) {
        // A null or empty list adds nothing and leaves any existing rows in place.
        if (textList != null && textList.size() > 0) {
            // Each row gets its own click listener, bound to that row's text.
            for (final String item : textList) {
                View view = LayoutInflater.from(activity).inflate(R.layout.item_home_remind_popup, null);
                TextView textView = (TextView)view.findViewById(R.id.tv_text);
                textView.setText(item);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener may be null, in which case a tap does nothing.
                        if (listener != null) {
                            listener.onTipClick(item);
                        }
                    }
                });
                container.addView(view);
            }
        }
    }

}
