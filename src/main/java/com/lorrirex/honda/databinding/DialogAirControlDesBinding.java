/*
 * Holds the views of a dialog layout, a LinearLayout root and a RecyclerView found by id, plus a
 * RemoteDesDialog reference set through variable id 9. No view reads that reference, so setting it
 * schedules nothing, and executeBindings only clears the single 0x2 refresh bit.
 */
package com.lorrirex.honda.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lorrirex.honda.R;
import com.lorrirex.honda.dialog.RemoteDesDialog;

public class DialogAirControlDesBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recyclerView, 1);
    }
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Kept for getDialog; executeBindings never reads it.
     */
    @Nullable
    private RemoteDesDialog dialog;
    /**
     * Starts with all bits set until the constructor's invalidateAll sets it to 0x2.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public DialogAirControlDesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observable slots; nothing in the layout watches a field.
        super(bindingComponent, root, 0);
        // Two slots: root at 0 and the RecyclerView at 1 from sViewsWithIds. The RecyclerView has
        // no lookup tag to clear.
        final Object[] bindings = mapBindings(bindingComponent, root, 2,
                sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static DialogAirControlDesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogAirControlDesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogAirControlDesBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_air_control_des, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogAirControlDesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogAirControlDesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_air_control_des, null, false), bindingComponent);
    }
    @NonNull
    public static DialogAirControlDesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogAirControlDesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from dialog_air_control_des passes; any other tag, null included,
        // throws.
        if (!"layout/dialog_air_control_des_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogAirControlDesBinding(bindingComponent, view);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this binding ever sets.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted; other ids return false. A value that is not a
        // RemoteDesDialog fails the cast.
        if (9 == variableId) {
            setDialog((RemoteDesDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the reference only. No dirty bit is set and no rebind is requested, so
     * hasPendingBindings is not changed by this call.
     */
    public void setDialog(@Nullable RemoteDesDialog dialog) {
        this.dialog = dialog;
    }
    @Nullable
    public RemoteDesDialog getDialog() {
        return dialog;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        // Reads and zeroes the mask under the lock; there are no views to update.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }



    }
}
