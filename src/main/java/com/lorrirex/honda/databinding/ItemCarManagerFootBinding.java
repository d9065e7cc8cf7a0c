/*
 * Footer row binding with no variables or expressions. It maps the root RelativeLayout and
 * ivAddEmpty so callers can reach them, and its rebind cycle only clears the dirty flags.
 * Instances come from inflate or bind, and bind checks the root's layout tag.
 */
package com.lorrirex.honda.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorrirex.honda.R;

public class ItemCarManagerFootBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // ivAddEmpty is found by id into slot 1 rather than by a binding tag, so its tag is not
        // cleared below.
        sViewsWithIds.put(R.id.ivAddEmpty, 1);
    }

    private long mDirtyFlags = -1L;
    public final ImageView ivAddEmpty;
    public final RelativeLayout rootLayout;

    public ItemCarManagerFootBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 0 observable slots, since nothing here is watched.
        super(bindingComponent, root, 0);
        // 2 views are mapped into bindings[0..1], and slot 0 is the root.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);

        this.ivAddEmpty = (ImageView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the root's layout tag means a second call to bind on this same root throws,
        // because the tag check no longer matches.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x1 is the only bit this binding uses; it just keeps hasPendingBindings true
                // until the next pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the whole pass. No view depends on data, so hasPendingBindings
            // turns false afterward.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemCarManagerFootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCarManagerFootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemCarManagerFootBinding)DataBindingUtil
            .inflate(inflater, R.layout.item_car_manager_foot, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCarManagerFootBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCarManagerFootBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, and bind then checks the result like a view from any other
        // source.
        return bind(inflater.inflate(R.layout.item_car_manager_foot, null, false), bindingComponent);
    }
    @NonNull
    public static ItemCarManagerFootBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCarManagerFootBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the item_car_manager_foot layout tag; otherwise a RuntimeException
        // reports the tag it found.
        if (!"layout/item_car_manager_foot_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCarManagerFootBinding(bindingComponent, view);
    }
}
