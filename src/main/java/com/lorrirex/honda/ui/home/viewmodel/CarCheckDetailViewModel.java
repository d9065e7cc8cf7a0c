/*
 * Holds the header state of the car-check detail screen: the error and normal counts as text,
 * whether each count is shown, and an expanded flag that starts true.
 */
package com.lorrirex.honda.ui.home.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.lorrirex.honda.base.BaseViewModel;

public class CarCheckDetailViewModel extends BaseViewModel {


    public ObservableField<String> errorCountText = new ObservableField<>("");
    public ObservableField<String> normalCountText = new ObservableField<>("");
    public ObservableBoolean errorCountVisible = new ObservableBoolean(true);
    public ObservableBoolean normalCountVisible = new ObservableBoolean(true);
    public ObservableBoolean expanded = new ObservableBoolean(true);



    /**
     * The count is always written as text, but it is shown only when positive. For example, 3
     * shows "3", while 0 or a negative count keeps its text and is hidden.
     */
    public void updateErrorCount(int count) {
        errorCountText.set(String.valueOf(count));
        errorCountVisible.set(count > 0);
    }

    public void updateNormalCount(int count) {
        normalCountText.set(String.valueOf(count));
        normalCountVisible.set(count > 0);
    }



}
