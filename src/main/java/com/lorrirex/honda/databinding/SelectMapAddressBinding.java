/*
 * Exposes the views of a map-based address picker: a map view, a ripple view, a center marker, a
 * position button, a title bar, the address panel with address and distance text, and a confirm
 * button. There are no binding expressions or observed fields. The constructor fills the public
 * view fields from mapBindings, and executeBindings only clears the dirty flag, so the screen code
 * drives each view itself. inflate and bind are the entry points from the
 * activity_select_map_address layout.
 */
package com.lorrirex.honda.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.lorrirex.honda.R;
import com.lorrirex.honda.widget.RippleView;
import com.lorrirex.honda.widget.TitleBar;

public class SelectMapAddressBinding extends ViewDataBinding {
    /**
     * No included sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ten view ids to bindings-array slots 1 to 10. Slot 0 is the root, found by its binding
     * tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.map_view, 1);
        sViewsWithIds.put(R.id.rpv, 2);
        sViewsWithIds.put(R.id.point, 3);
        sViewsWithIds.put(R.id.select_position, 4);
        sViewsWithIds.put(R.id.guideline, 5);
        sViewsWithIds.put(R.id.title_bar, 6);
        sViewsWithIds.put(R.id.address_group, 7);
        sViewsWithIds.put(R.id.tv_address, 8);
        sViewsWithIds.put(R.id.tv_distance, 9);
        sViewsWithIds.put(R.id.btn_confirm, 10);
    }

    @NonNull
    public final ConstraintLayout addressGroup;
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ImageView ivPoint;
    @NonNull
    public final ImageView ivSelectPosition;
    @NonNull
    public final MapView mapView;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvDistance;
    @NonNull
    public final RippleView rpv;
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    public SelectMapAddressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 11 slots: the root plus ten id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.addressGroup = (ConstraintLayout) bindings[7];
        this.btnConfirm = (Button) bindings[10];
        this.guideline = (Guideline) bindings[5];
        this.mapView = (MapView) bindings[1];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Only the root carries a binding tag, so it is the only view whose tag is cleared.
        this.rootLayout.setTag(null);
        // ivPoint is the view with id point, at slot 3. ivSelectPosition, set below, is the view
        // with id select_position, at slot 4.
        this.ivPoint = (ImageView) bindings[3];
        this.rpv = (RippleView) bindings[2];
        this.ivSelectPosition = (ImageView) bindings[4];
        this.titleBar = (TitleBar) bindings[6];
        this.tvAddress = (TextView) bindings[8];
        this.tvDistance = (TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks a pending pass. executeBindings clears it, and only another
            // invalidateAll sets it again.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only between an invalidateAll and the next executeBindings.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so nothing asks for a rebind after a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expression to evaluate; the pass only resets the flag so hasPendingBindings
            // becomes false.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static SelectMapAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelectMapAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate builds this binding for activity_select_map_address. The view is
        // attached to root only when attachToRoot is true and root is non-null.
        return (SelectMapAddressBinding) DataBindingUtil.inflate(inflater, R.layout.activity_select_map_address, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SelectMapAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelectMapAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_select_map_address, null, false), bindingComponent);
    }

    @NonNull
    public static SelectMapAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelectMapAddressBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view without the activity_select_map_address root tag by throwing a
        // RuntimeException that names the tag found.
        if ("layout/activity_select_map_address_0".equals(view.getTag())) {
            return new SelectMapAddressBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
