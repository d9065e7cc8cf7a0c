/*
 * Holds direct references to the charger-station fragment layout's views, including a
 * RecyclerView, with no bound variables or observed fields. A factory inflates or validates the
 * root view, and the constructor collects the six views from mapBindings. The base-class rebind
 * cycle only clears a single dirty bit, because no view is driven by data.
 */
package com.lorrirex.honda.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrirex.honda.R;

public class FragmentChargerStationBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * These ids map to array slots 1 to 5. Each slot here must equal the index the constructor
     * reads for that view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.bar, 1);
        sViewsWithIds.put(R.id.tv_charger, 2);
        sViewsWithIds.put(R.id.iv_charger_close, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }

    // views
    @NonNull
    public final View barView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final View lineView;
    @NonNull
    public final RecyclerView chargerRecyclerView;
    @NonNull
    public final TextView chargerTitleView;

    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x1.
     */
    private long dirtyFlags = -1;

    public FragmentChargerStationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable registrations, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // Six slots: the root at slot 0 plus the five views mapped by id.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.barView = (View) bindings[1];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Only the root has a tag to clear; the other views are found by id.
        this.rootLayout.setTag(null);
        this.closeIcon = (ImageView) bindings[3];
        this.lineView = (View) bindings[4];
        this.chargerRecyclerView = (RecyclerView) bindings[5];
        this.chargerTitleView = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 keeps hasPendingBindings true until executeBindings runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and clearing the flag is the whole pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentChargerStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentChargerStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_charger_station and returns it typed as this class.
        return (FragmentChargerStationBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_charger_station, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentChargerStationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentChargerStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then validates the root tag through bind.
        return bind(inflater.inflate(R.layout.fragment_charger_station, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentChargerStationBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentChargerStationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag is rejected with a RuntimeException that names the tag
        // found.
        if (!"layout/fragment_charger_station_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentChargerStationBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables were registered, so there is never a change to react to.
        return false;
    }
}
