/*
 * Four-icon bottom navigation bar that inflates its own layout and reports tab changes. Taps are
 * mapped to TAB_* numbers 1 to 4 and go through selectTab, the same path setCurrentSelectItem
 * uses. selectTab ignores a repeat of the current tab, notifies the listener, then marks only the
 * matching icon as selected. currentIndex starts at 0, which matches no tab.
 */
package com.lorrirex.honda.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lorrirex.honda.R;

public class BottomBar extends FrameLayout implements View.OnClickListener{

    public static final int TAB_HOME = 1;
    public static final int TAB_LOCATION = 2;
    public static final int TAB_SERVICE = 3;
    public static final int TAB_MINE = 4;

    private ImageView homeIcon;
    private ImageView locationIcon;
    private ImageView serviceIcon;
    private ImageView mineIcon;

    private OnItemSelectedListener itemClickListener;

    public interface OnItemSelectedListener {
        public void onItemSelected(int index);
    }

    /**
     * Starts at 0. Since no TAB_* value is 0, the first real selection always passes the equality
     * check.
     */
    private int currentIndex ;

    public BottomBar(Context context) {
        this(context,null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public BottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }



    private void initViews() {
        // Inflating with this as the root attaches the layout's children directly to this
        // FrameLayout, and the call returns this, so the lookups below find them.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.widget_bottom_bar,this);

        homeIcon = view.findViewById(R.id.iv_home);
        locationIcon = view.findViewById(R.id.iv_location);
        serviceIcon = view.findViewById(R.id.iv_service);
        mineIcon = view.findViewById(R.id.iv_mine);

        homeIcon.setOnClickListener(this);
        locationIcon.setOnClickListener(this);
        serviceIcon.setOnClickListener(this);
        mineIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Stays 0 for an unknown view id. selectTab then clears every icon without notifying the
        // listener.
        int index = 0;
        switch (v.getId()){
            case R.id.iv_home:index = TAB_HOME;
                break;
            case R.id.iv_location:index = TAB_LOCATION;
                break;
            case R.id.iv_service:index = TAB_SERVICE;
                break;
            case R.id.iv_mine:index = TAB_MINE;
                break;
        }
        selectTab(index);
    }

    private void selectTab(int index) {
        if(currentIndex == index){
            return;
        }
        currentIndex = index;
        // Fires for setCurrentSelectItem calls as well as taps, and runs before the icons update.
        // Index 0 is never reported.
        if (itemClickListener != null && index != 0){
            itemClickListener.onItemSelected(index);
        }
        // Exactly one icon ends up selected for indices 1 to 4, and none for 0.
        homeIcon.setSelected(index == TAB_HOME);
        locationIcon.setSelected(index == TAB_LOCATION);
        serviceIcon.setSelected(index == TAB_SERVICE );
        mineIcon.setSelected(index == TAB_MINE );
    }

    public void setCurrentSelectItem(int index){
        selectTab(index);
    }

    public void setOnItemClickListener(OnItemSelectedListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
