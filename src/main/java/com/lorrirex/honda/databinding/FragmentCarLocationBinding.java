/*
 * Holds direct references to the views of the car-location fragment layout; it has no bound
 * variables or observed fields. The inflate and bind factories create an instance, and its
 * constructor fills the view fields from mapBindings. Apart from the root, every view is located
 * by its R.id through sViewsWithIds. The dirty-flag and rebind methods follow the base class
 * protocol, but executeBindings only clears the flag, since no view takes values from data.
 */
package com.lorrirex.honda.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrirex.honda.R;

public class FragmentCarLocationBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Each id here fixes the array index the constructor reads for that view, so an entry here and
     * its read in the constructor must change together.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.status_bar, 1);
        sViewsWithIds.put(R.id.share_group, 2);
        sViewsWithIds.put(R.id.iv_share, 3);
        sViewsWithIds.put(R.id.iv_collect, 4);
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.tv_car_location, 6);
        sViewsWithIds.put(R.id.tv_car_address, 7);
        sViewsWithIds.put(R.id.iv_car_location_close, 8);
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.tv_nearby, 10);
        sViewsWithIds.put(R.id.iv_walk_to_car, 11);
    }

    // views
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final ImageView closeCarLocationIcon;
    @NonNull
    public final ImageView collectIcon;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final ImageView walkToCarIcon;
    @NonNull
    public final View lineView;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final ConstraintLayout shareGroup;
    @NonNull
    public final View statusBarView;
    @NonNull
    public final TextView carAddressView;
    @NonNull
    public final TextView carLocationView;
    @NonNull
    public final TextView nearbyView;

    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x1.
     */
    private long dirtyFlags = -1;

    public FragmentCarLocationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable registrations: nothing in this layout is watched, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0);
        // Twelve slots: slot 0 holds the root and slots 1 to 11 hold the ids assigned above.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        // Views mapped by id carry no binding tag, so unlike the root they need no setTag(null).
        this.containerLayout = (ConstraintLayout) bindings[5];
        this.closeCarLocationIcon = (ImageView) bindings[8];
        this.collectIcon = (ImageView) bindings[4];
        this.shareIcon = (ImageView) bindings[3];
        this.walkToCarIcon = (ImageView) bindings[11];
        this.lineView = (View) bindings[9];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's layout tag after bind has already checked it. setRootTag then attaches
        // this binding to the root.
        this.rootLayout.setTag(null);
        this.shareGroup = (ConstraintLayout) bindings[2];
        this.statusBarView = (View) bindings[1];
        this.carAddressView = (TextView) bindings[7];
        this.carLocationView = (TextView) bindings[6];
        this.nearbyView = (TextView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 only makes hasPendingBindings report true until the next executeBindings
            // clears it.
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
        // Clearing the flag under the lock is all this pass does; no view is written.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentCarLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCarLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout name is spelled fragment_car_locatin, and the tag checked in bind uses the
        // same spelling, so the two must change together.
        return (FragmentCarLocationBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_car_locatin, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentCarLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCarLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then validates the root tag through bind.
        return bind(inflater.inflate(R.layout.fragment_car_locatin, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentCarLocationBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCarLocationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from this layout fails here with a RuntimeException that shows the
        // tag it found.
        if (!"layout/fragment_car_locatin_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCarLocationBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables were registered, so there is never a change to react to.
        return false;
    }
}
