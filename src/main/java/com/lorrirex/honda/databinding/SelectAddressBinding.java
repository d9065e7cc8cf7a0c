/*
 * Gives typed access to the views of the address-selection layout, with no expressions or observed
 * fields: the super constructor gets 0 observable slots and executeBindings only clears the dirty
 * flag. The constructor locates nine views through mapBindings and keeps eight as public fields,
 * so the screen wires listeners and data to them directly. inflate and bind build an instance from
 * the activity_select_address layout.
 */
package com.lorrirex.honda.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorrirex.honda.R;
import com.lorrirex.honda.widget.ClearEditext;
import com.lorrirex.honda.widget.TitleBar;

public class SelectAddressBinding extends ViewDataBinding {
    /**
     * No included sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.ce_bg, 2);
        sViewsWithIds.put(R.id.ce_search, 3);
        sViewsWithIds.put(R.id.tv_map_address, 4);
        sViewsWithIds.put(R.id.line1, 5);
        sViewsWithIds.put(R.id.tv_collect, 6);
        sViewsWithIds.put(R.id.line2, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
    }

    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final ClearEditext ceSearch;
    @NonNull
    public final View line1;
    @NonNull
    public final View line2;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tvCollect;
    @NonNull
    public final TextView tvMapAddress;
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    public SelectAddressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 9 slots: the root at 0 and the eight id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // flContainer is the view with id ce_bg, at slot 2.
        this.flContainer = (FrameLayout) bindings[2];
        this.ceSearch = (ClearEditext) bindings[3];
        this.line1 = (View) bindings[5];
        this.line2 = (View) bindings[7];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Only the root had a binding tag to clear; the other views were found by id.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[8];
        this.titleBar = (TitleBar) bindings[1];
        this.tvCollect = (TextView) bindings[6];
        this.tvMapAddress = (TextView) bindings[4];
        setRootTag(root);
        // Sets bit 1, so hasPendingBindings reports true until the first executeBindings pass
        // clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        // No view reads any value, so a pass only resets the flag.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static SelectAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelectAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Returns the binding that DataBindingUtil builds for activity_select_address. The view is
        // attached to root only when attachToRoot is true and root is non-null.
        return (SelectAddressBinding) DataBindingUtil.inflate(inflater, R.layout.activity_select_address, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelectAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.activity_select_address, null, false), bindingComponent);
    }

    @NonNull
    public static SelectAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelectAddressBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry the activity_select_address root tag. Otherwise a RuntimeException
        // naming the tag found is thrown.
        if ("layout/activity_select_address_0".equals(view.getTag())) {
            return new SelectAddressBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change ever asks for a rebind.
        return false;
    }
}
