/*
 * A popup that holds a CarPlateChooseView with cancel and confirm text views. Cancel dismisses the
 * popup. Confirm is exposed as the public tvSure for the caller to wire. The class uses the
 * one-argument base constructor, so bindClickListener is never called; every view lookup happens
 * in createContentView.
 */
package com.lorrirex.honda.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lorrirex.honda.R;
import com.lorrirex.honda.widget.carplate.CarPlateChooseView;

public class CarPlateChoosePopup extends BasePopup {
    private TextView cancelView;
    public TextView tvSure;
    private CarPlateChooseView plateChooseView;

    public CarPlateChoosePopup(Context context) {
        // The base constructor calls createContentView, so plateChooseView is set by the time this
        // constructor returns.
        super(context);
    }

    @Override
    public View createContentView() {
        View contentView = inflater.inflate(R.layout.popup_window_choose_car_plate, null);
        plateChooseView = (CarPlateChooseView) contentView.findViewById(R.id.carPlateChooseView);
        cancelView = (TextView) contentView.findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvSure = (TextView) contentView.findViewById(R.id.tv_sure);
        return contentView;
    }

    @Override
    public void bindClickListener(View.OnClickListener listener) {

    }

    public void setPlateListener(CarPlateChooseView.PlateSelectListener listener) {
        if (plateChooseView != null) {
            plateChooseView.setListener(listener);
        }
    }

    /**
     * Highlights the given index without calling the plate listener.
     */
    public void selectPlate(int index) {
        if (plateChooseView != null) {
            plateChooseView.setSelection(index);
        }
    }
}
