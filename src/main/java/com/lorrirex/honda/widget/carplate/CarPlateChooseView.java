/*
 * A RecyclerView that lays out CarPlateAdapter's abbreviation buttons in a seven-column grid.
 * Every constructor calls initView, which creates and owns the adapter. A button click reaches
 * adapterListener, which passes the abbreviation to the PlateSelectListener and then moves the
 * highlight to the clicked position.
 */
package com.lorrirex.honda.widget.carplate;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class CarPlateChooseView extends RecyclerView {
    private PlateSelectListener listener;
    private CarPlateAdapter adapter;
    private CarPlateAdapter.ItemClickListener adapterListener = new CarPlateAdapter.ItemClickListener() {
        @Override
        public void onItemClick(String abbr, int position) {
            // With no PlateSelectListener set, a click does nothing: the listener is not called
            // and the highlight does not move.
            if (listener != null) {
                listener.onPlateSelected(abbr);
                adapter.setSelectedIndex(position);
            }
        }
    };

    public CarPlateChooseView(Context context) {
        super(context);
        initView(null, 0);
    }

    public CarPlateChooseView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(attrs, 0);
    }

    public CarPlateChooseView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(attrs, defStyle);
    }

    private void initView(AttributeSet attrs, int defStyle) {
        // Seven buttons per row; the number of rows grows with the number of abbreviations.
        setLayoutManager(new GridLayoutManager(getContext(), 7));
        adapter = new CarPlateAdapter();
        adapter.setItemListener(adapterListener);
        setAdapter(adapter);
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    public PlateSelectListener getListener() {
        return listener;
    }

    public void setListener(PlateSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Moves the highlight without calling the PlateSelectListener.
     */
    public void setSelection(int position) {
        adapter.setSelectedIndex(position);
    }

    public interface PlateSelectListener {
        void onPlateSelected(String abbr);
    }


}
