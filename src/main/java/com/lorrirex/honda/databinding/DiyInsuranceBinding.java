/*
 * Gives typed handles to the views of the activity_diy_insurance layout: a title bar, a tips text,
 * company and phone labels with their ClearEditext inputs, and two dividers. Each inflate and bind
 * path ends in the constructor, which resolves all views in one mapBindings pass and then
 * schedules a first rebind. No model is held here. mDirtyFlags only records whether that rebind
 * has run, and executeBindings clears it without touching any view.
 */
package com.lorrirex.honda.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrirex.honda.R;
import com.lorrirex.honda.widget.ClearEditext;
import com.lorrirex.honda.widget.TitleBar;

public class DiyInsuranceBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Slots 1 to 8 hold the eight id-bearing views; with the root in slot 0, mapBindings needs an
     * array of 9.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.tv_tips, 2);
        sViewsWithIds.put(R.id.tv_company, 3);
        sViewsWithIds.put(R.id.et_company, 4);
        sViewsWithIds.put(R.id.divider1, 5);
        sViewsWithIds.put(R.id.tv_phone, 6);
        sViewsWithIds.put(R.id.et_phone, 7);
        sViewsWithIds.put(R.id.divider2, 8);
    }

    // views
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final ClearEditext etCompany;
    @NonNull
    public final ClearEditext etPhone;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tvCompany;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvTips;

    /**
     * -1 leaves all bits set until invalidateAll replaces it with 1L, the only flag in the mapping
     * below.
     */
    private long mDirtyFlags = -1;

    public DiyInsuranceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills the array in one traversal; the slot numbers read below must match sViewsWithIds,
        // for example et_phone was put at 7, so bindings[7] is cast to ClearEditext.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includes, sViewsWithIds);
        this.divider1 = (View) bindings[5];
        this.divider2 = (View) bindings[8];
        this.etCompany = (ClearEditext) bindings[4];
        this.etPhone = (ClearEditext) bindings[7];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Drops the root's layout marker tag once mapping has consumed it, before setRootTag
        // attaches this binding to the root.
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBar) bindings[1];
        this.tvCompany = (TextView) bindings[3];
        this.tvPhone = (TextView) bindings[6];
        this.tvTips = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because there is only one flag and nothing else to keep.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings pass clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because the constructor registered zero observable fields, so nothing
        // arriving here can mark the binding dirty.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and then zeroes the flags under the lock, so a flag set during the pass waits
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DiyInsuranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DiyInsuranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast is valid because DataBindingUtil maps activity_diy_insurance to this class;
        // when attachToRoot is true the inflated view is added to root.
        return (DiyInsuranceBinding) DataBindingUtil.inflate(inflater, R.layout.activity_diy_insurance, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DiyInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DiyInsuranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Bypasses DataBindingUtil and calls bind directly, so the tag check below is what guards
        // this path.
        return bind(inflater.inflate(R.layout.activity_diy_insurance, null, false), bindingComponent);
    }

    @NonNull
    public static DiyInsuranceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DiyInsuranceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged as the root of activity_diy_insurance is accepted; anything else, a
        // null tag included, throws before construction.
        if (!"layout/activity_diy_insurance_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DiyInsuranceBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;

    }
}
