/*
 * Holds typed references to the views of the current-city row: the root ConstraintLayout, the
 * location icon, the city texts and a TagLayout of common cities. No variables or observable
 * fields are bound, so setVariable, onFieldChange and executeBindings do no view work. The only
 * state is the invalidate-all bit, which invalidateAll sets and executeBindings clears. Callers
 * reach the views through the public fields after inflate or bind.
 */
package com.lorrirex.honda.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrirex.honda.R;
import com.lorrirex.honda.widget.TagLayout;

public class ItemSelectCityCurrentCityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Every child is found by id, in slots 1 to 5 of the bindings array, with slot 0 for the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_current_city_txt, 1);
        sViewsWithIds.put(R.id.iv_location, 2);
        sViewsWithIds.put(R.id.tv_current_city, 3);
        sViewsWithIds.put(R.id.tv_common_city_txt, 4);
        sViewsWithIds.put(R.id.tag_common_cities, 5);
    }
    @NonNull
    public final ImageView ivLocation;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TagLayout tagCommonCities;
    @NonNull
    public final TextView tvCommonCityTxt;
    @NonNull
    public final TextView tvCurrentCity;
    @NonNull
    public final TextView tvCurrentCityTxt;
    /**
     * Starts at all ones until the constructor's invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ItemSelectCityCurrentCityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, so this layout registers no listeners.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivLocation = (ImageView) bindings[2];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Once mapping is done, the layout tag that bind checks is cleared from the root.
        this.rootLayout.setTag(null);
        this.tagCommonCities = (TagLayout) bindings[5];
        this.tvCommonCityTxt = (TextView) bindings[4];
        this.tvCurrentCity = (TextView) bindings[3];
        this.tvCurrentCityTxt = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x1 is the only flag. It keeps hasPendingBindings true until the next
                // executeBindings.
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
            // Returns true for any id and value, and stores nothing.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is ever registered, so no change can need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Only consumes the pending bit, since there are no bound views to update.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemSelectCityCurrentCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSelectCityCurrentCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemSelectCityCurrentCityBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_select_city_current_city, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSelectCityCurrentCityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSelectCityCurrentCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then checks the tag through bind.
        return bind(inflater.inflate(R.layout.item_select_city_current_city, null, false), bindingComponent);
    }

    @NonNull
    public static ItemSelectCityCurrentCityBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSelectCityCurrentCityBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any view other than the root of R.layout.item_select_city_current_city is refused with a
        // RuntimeException.
        if (!"layout/item_select_city_current_city_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSelectCityCurrentCityBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
