/*
 * Gives typed access to the main location layout's views and binds no data: there are no variables
 * and no observable slots, and executeBindings writes nothing to any view. All eighteen child
 * views are found by id through sViewsWithIds, and the root RelativeLayout fills slot 0. Callers
 * get the binding from inflate or bind and set up the views themselves.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrirex.honda.R;

public class MainLocationFragmentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps ids to slots 1 to 18 of the bindings array; slot 0 is the root, which is why the
     * constructor asks for 19 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.status_bar, 1);
        sViewsWithIds.put(R.id.tv_experience, 2);
        sViewsWithIds.put(R.id.group, 3);
        sViewsWithIds.put(R.id.iv_my_location, 4);
        sViewsWithIds.put(R.id.iv_car_location, 5);
        sViewsWithIds.put(R.id.iv_charger_location, 6);
        sViewsWithIds.put(R.id.tv_favor, 7);
        sViewsWithIds.put(R.id.tv_fence, 8);
        sViewsWithIds.put(R.id.container, 9);
        sViewsWithIds.put(R.id.tv_search, 10);
        sViewsWithIds.put(R.id.line_horizontal, 11);
        sViewsWithIds.put(R.id.tv_back_home, 12);
        sViewsWithIds.put(R.id.set_home_address, 13);
        sViewsWithIds.put(R.id.view_home, 14);
        sViewsWithIds.put(R.id.line_vertical, 15);
        sViewsWithIds.put(R.id.tv_to_company, 16);
        sViewsWithIds.put(R.id.set_company_address, 17);
        sViewsWithIds.put(R.id.view_company, 18);
    }
    /**
     * Stays -1 until invalidateAll sets it to 0x1, the only bit this class uses.
     */
    private long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout clContainer;
    @NonNull
    public final ConstraintLayout clGroup;
    @NonNull
    public final ImageView ivCarLocation;
    @NonNull
    public final ImageView ivChargerLocation;
    @NonNull
    public final ImageView ivMyLocation;
    @NonNull
    public final View lineHorizontal;
    @NonNull
    public final View lineVertical;
    @NonNull
    private final RelativeLayout rlRoot;
    @NonNull
    public final TextView tvSetCompanyAddress;
    @NonNull
    public final TextView tvSetHomeAddress;
    @NonNull
    public final View statusBar;
    @NonNull
    public final TextView tvBackHome;
    @NonNull
    public final TextView tvExperience;
    @NonNull
    public final TextView tvFavor;
    @NonNull
    public final TextView tvFence;
    @NonNull
    public final TextView tvSearch;
    @NonNull
    public final TextView tvToCompany;
    @NonNull
    public final View viewCompany;
    @NonNull
    public final View viewHome;

    public MainLocationFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, so onFieldChange below has no cases and always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.clContainer = (ConstraintLayout) bindings[9];
        this.clGroup = (ConstraintLayout) bindings[3];
        this.ivCarLocation = (ImageView) bindings[5];
        this.ivChargerLocation = (ImageView) bindings[6];
        this.ivMyLocation = (ImageView) bindings[4];
        this.lineHorizontal = (View) bindings[11];
        this.lineVertical = (View) bindings[15];
        this.rlRoot = (RelativeLayout) bindings[0];
        // Clears the root's layout tag, so a second bind on the same view fails the tag check in
        // bind.
        this.rlRoot.setTag(null);
        this.tvSetCompanyAddress = (TextView) bindings[17];
        this.tvSetHomeAddress = (TextView) bindings[13];
        this.statusBar = (View) bindings[1];
        this.tvBackHome = (TextView) bindings[12];
        this.tvExperience = (TextView) bindings[2];
        this.tvFavor = (TextView) bindings[7];
        this.tvFence = (TextView) bindings[8];
        this.tvSearch = (TextView) bindings[10];
        this.tvToCompany = (TextView) bindings[16];
        this.viewCompany = (View) bindings[18];
        this.viewHome = (View) bindings[14];
        setRootTag(root);
        // Schedules a pass whose only effect is to clear the pending bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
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
        // Returns true for every id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock turns hasPendingBindings false once this pass runs.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static MainLocationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainLocationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class from the layout, so the cast holds for
        // fragment_main_location.
        return (MainLocationFragmentBinding)android.databinding.DataBindingUtil.inflate(inflater, com.lorrirex.honda.R.layout.fragment_main_location, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MainLocationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainLocationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and so without a container's layout params, then binds the new
        // root.
        return bind(inflater.inflate(com.lorrirex.honda.R.layout.fragment_main_location, null, false), bindingComponent);
    }
    @NonNull
    public static MainLocationFragmentBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainLocationFragmentBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must name this layout, or a RuntimeException reports the tag it found.
        if (!"layout/fragment_main_location_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainLocationFragmentBinding(bindingComponent, view);
    }
}
