/*
 * Gives typed access to the views of the fragment_walk_to_car layout under a ConstraintLayout
 * root: my-location and car-location icons and labels, a line image, walking info, a close icon
 * and a nav label. The constructor asks mapBindings for an 11-slot array, in which slot 0 is the
 * root and slots 1 to 10 follow the id map, then casts each slot into its field. There are no
 * bound variables, so each binding pass only clears the dirty flag, and callers set text and
 * listeners on the fields themselves.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrirex.honda.R;

public class FragmentWalkToCarBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.group, 1);
        sViewsWithIds.put(R.id.iv_my_location, 2);
        sViewsWithIds.put(R.id.tv_my_location, 3);
        sViewsWithIds.put(R.id.my_location, 4);
        sViewsWithIds.put(R.id.iv_line, 5);
        sViewsWithIds.put(R.id.iv_car_location, 6);
        sViewsWithIds.put(R.id.tv_car_location, 7);
        sViewsWithIds.put(R.id.tv_walk_info, 8);
        sViewsWithIds.put(R.id.iv_walk_to_car_close, 9);
        sViewsWithIds.put(R.id.tv_nav, 10);
    }

    /**
     * Begins with all bits set, so the binding reports pending work before its first pass.
     * invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout group;
    @NonNull
    public final ImageView ivCarLocation;
    @NonNull
    public final ImageView ivLine;
    @NonNull
    public final ImageView ivMyLocation;
    @NonNull
    public final ImageView ivWalkToCarClose;
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final TextView myLocation;
    @NonNull
    public final TextView tvCarLocation;
    @NonNull
    public final TextView tvMyLocation;
    @NonNull
    public final TextView tvNav;
    @NonNull
    public final TextView tvWalkInfo;

    public FragmentWalkToCarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Eleven slots hold the root at index 0 plus the ten ids mapped above. A count smaller
        // than the highest slot plus one would leave the later casts without their views.
        Object[] os = mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds);

        group = (ConstraintLayout) os[1];
        ivCarLocation = (ImageView) os[6];
        ivLine = (ImageView) os[5];
        ivMyLocation = (ImageView) os[2];
        ivWalkToCarClose = (ImageView) os[9];
        root = (ConstraintLayout) os[0];
        // With the root's tag cleared, calling bind on this view a second time fails the tag check
        // and throws.
        root.setTag(null);

        myLocation = (TextView) os[4];
        tvCarLocation = (TextView) os[7];
        tvMyLocation = (TextView) os[3];
        tvNav = (TextView) os[10];
        tvWalkInfo = (TextView) os[8];

        setRootTag(view);
        // Marks the binding dirty and schedules a pass, which here only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // The flag is read and zeroed under the same lock that invalidateAll uses, so an
        // invalidation arriving meanwhile is kept for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }


    @NonNull
    public static FragmentWalkToCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWalkToCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentWalkToCarBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_walk_to_car, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentWalkToCarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWalkToCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent, so the root gets no layout params from a container and is never
        // attached. The view then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_walk_to_car, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentWalkToCarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWalkToCarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not inflated from fragment_walk_to_car, or already bound through this class and
        // so left with a null tag, throws a RuntimeException here.
        if (!"layout/fragment_walk_to_car_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new FragmentWalkToCarBinding(bindingComponent, view);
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
