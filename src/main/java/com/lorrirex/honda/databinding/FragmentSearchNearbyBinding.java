/*
 * Holds typed references to the views of the fragment_search_nearby layout: a close icon, a nearby
 * heading and nine category labels inside a ConstraintLayout group, all under a FrameLayout root.
 * The constructor fills a 13-slot array through mapBindings, casts each slot into its field and
 * clears the root's tag. The bind methods check the layout tag before building an instance. There
 * are no variables or observed fields, so a binding pass only resets the dirty flag, and any text
 * or listeners must be set by the code that owns the fields.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrirex.honda.R;

public class FragmentSearchNearbyBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.group, 1);
        sViewsWithIds.put(R.id.iv_nearby_location_close, 2);
        sViewsWithIds.put(R.id.tv_nearby, 3);
        sViewsWithIds.put(R.id.tv_charger, 4);
        sViewsWithIds.put(R.id.tv_hotel, 5);
        sViewsWithIds.put(R.id.tv_food, 6);
        sViewsWithIds.put(R.id.tv_scenic, 7);
        sViewsWithIds.put(R.id.tv_4_s, 8);
        sViewsWithIds.put(R.id.tv_parking_lot, 9);
        sViewsWithIds.put(R.id.tv_shopping, 10);
        sViewsWithIds.put(R.id.tv_government, 11);
        sViewsWithIds.put(R.id.tv_hospital, 12);
    }

    /**
     * All bits are set at the start, so a new instance counts as having pending bindings.
     * invalidateAll replaces this with 1, and executeBindings with 0.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout group;
    @NonNull
    public final ImageView ivNearbyLocationClose;
    @NonNull
    private final FrameLayout root;
    @NonNull
    public final TextView tv4S;
    @NonNull
    public final TextView tvCharger;
    @NonNull
    public final TextView tvFood;
    @NonNull
    public final TextView tvGovernment;
    @NonNull
    public final TextView tvHospital;
    @NonNull
    public final TextView tvHotel;
    @NonNull
    public final TextView tvNearby;
    @NonNull
    public final TextView tvParkingLot;
    @NonNull
    public final TextView tvScenic;
    @NonNull
    public final TextView tvShopping;

    public FragmentSearchNearbyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // The 0 is the number of observed local fields, which matches onFieldChange never
        // reporting a change.
        super(bindingComponent, view, 0);
        Object[] os = mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds);

        group = (ConstraintLayout) os[1];
        ivNearbyLocationClose = (ImageView) os[2];
        root = (FrameLayout) os[0];
        // With the root's tag cleared once mapping is done, passing this view to bind again fails
        // the tag check.
        root.setTag(null);

        tv4S = (TextView) os[8];
        tvCharger = (TextView) os[4];
        tvFood = (TextView) os[6];
        tvGovernment = (TextView) os[11];
        tvHospital = (TextView) os[12];
        tvHotel = (TextView) os[5];
        tvNearby = (TextView) os[3];
        tvParkingLot = (TextView) os[9];
        tvScenic = (TextView) os[7];
        tvShopping = (TextView) os[10];

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every call here, including the one from the constructor, marks the binding dirty and
            // asks for a rebind pass.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true until executeBindings has cleared the flag. With no bound data, this is the
        // only state tracked.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing happen under one lock, so a concurrent invalidateAll is either
            // seen now or left set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }


    @NonNull
    public static FragmentSearchNearbyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSearchNearbyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentSearchNearbyBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_search_nearby, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentSearchNearbyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSearchNearbyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent, so the layout's root is built without layout params from a
        // container and is never attached. The result still goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_search_nearby, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentSearchNearbyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSearchNearbyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must read exactly layout/fragment_search_nearby_0. A null tag, or one from
        // another layout, throws a RuntimeException.
        if (!"layout/fragment_search_nearby_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new FragmentSearchNearbyBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
