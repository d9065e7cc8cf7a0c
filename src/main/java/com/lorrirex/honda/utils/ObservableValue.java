/*
 * Wraps one value as a data-binding observable: setValue stores the value and notifies listeners.
 * The varargs constructor instead leaves the value null and re-notifies whenever any given
 * observable changes, so bound expressions refresh with those dependencies.
 */
package com.lorrirex.honda.utils;

import android.databinding.BaseObservable;
import android.databinding.Observable;
import android.support.annotation.Nullable;

import java.io.Serializable;

public class ObservableValue<T> extends BaseObservable implements Serializable {

    static final long serialVersionUID = 1L;
    private T mValue;

    public ObservableValue(T defaultValue) {
        this.mValue = defaultValue;
    }

    public ObservableValue() {

    }

    public ObservableValue(Observable... items) {
        if(items != null && items.length !=0) {
            ValueChangeCallback callback = new ValueChangeCallback();
            for (int i = 0; i < items.length; i++) {
                items[i].addOnPropertyChangedCallback(callback);
            }
        }
    }

    @Nullable
    public T getValue() {
        return mValue;
    }

    public void setValue(T value) {
        this.mValue = value;
        notifyChange();
    }

    /**
     * This is an inner class, not a static one, so each dependency holding this callback also
     * keeps this ObservableValue reachable.
     */
    class ValueChangeCallback extends Observable.OnPropertyChangedCallback {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            notifyChange();
        }
    }
}
