package com.lorrirex.honda.ui.home.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.lorrirex.honda.base.BaseViewModel;

/**
 * Holds two counters for a check-detail screen; each count's text and visibility are set together.
 */
public class CarCheckDetailViewModel extends BaseViewModel {


    public ObservableField<String> countText = new ObservableField<>("");
    public ObservableField<String> secondCountText = new ObservableField<>("");
    public ObservableBoolean countVisible = new ObservableBoolean(true);
    public ObservableBoolean secondCountVisible = new ObservableBoolean(true);
    public ObservableBoolean expanded = new ObservableBoolean(true);



    /**
     * The text is always set, but the count is shown only when it is above zero, so zero and
     * negative values hide it.
     */
    public void updateFirstCount(int count) {
        countText.set(String.valueOf(count));
        countVisible.set(count > 0);
    }

    public void updateSecondCount(int count) {
        secondCountText.set(String.valueOf(count));
        secondCountVisible.set(count > 0);
    }



}
