/*
 * Exposes the views of the city-selection layout: title bar, filter field, divider, list and side
 * index bar. It also holds a SelectCityViewModel reference that no expression reads. The super
 * constructor gets 0 observable slots, so nothing is registered, and executeBindings only clears
 * mDirtyFlags; the screen works with the views directly. setVariable with id 9 and setViewModel
 * store the model, and getViewModel returns it.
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

import com.lorrirex.honda.R;
import com.lorrirex.honda.ui.service.selectCity.SelectCityViewModel;
import com.lorrirex.honda.ui.service.selectCity.SideIndexBar;
import com.lorrirex.honda.widget.ClearEditext;
import com.lorrirex.honda.widget.TitleBar;

public class SelectCityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to bindings-array slots 1 to 5. Slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.filter_edit, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.rcv_stores, 4);
        sViewsWithIds.put(R.id.slide_bar, 5);
    }

    @NonNull
    public final View divider;
    @NonNull
    public final ClearEditext filterEdit;
    @NonNull
    public final RecyclerView rcvStores;
    @NonNull
    public final SideIndexBar slideBar;
    @NonNull
    public final TitleBar titleBar;
    @Nullable
    private SelectCityViewModel viewModel;
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    public SelectCityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 slots: the root plus five id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.divider = (View) bindings[3];
        this.filterEdit = (ClearEditext) bindings[2];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's binding tag after mapBindings has used it.
        this.rootLayout.setTag(null);
        this.rcvStores = (RecyclerView) bindings[4];
        this.slideBar = (SideIndexBar) bindings[5];
        this.titleBar = (TitleBar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full pass. No other method in this class sets bits, so after the first
            // pass hasPendingBindings stays false.
            this.mDirtyFlags = 2;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 9 is the only variable. Other ids return false, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (9 == variableId) {
            setViewModel((SelectCityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SelectCityViewModel ViewModel) {
        // Only stores the reference. No view depends on it, so there is no dirty bit or rebind
        // request here.
        this.viewModel = ViewModel;
    }

    @Nullable
    public SelectCityViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static SelectCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelectCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate builds this binding for activity_select_city. The view is
        // attached to root only when attachToRoot is true and root is non-null.
        return (SelectCityBinding) DataBindingUtil.inflate(inflater, R.layout.activity_select_city, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SelectCityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelectCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_select_city, null, false), bindingComponent);
    }

    @NonNull
    public static SelectCityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelectCityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view without the activity_select_city root tag by throwing a
        // RuntimeException that names the tag found.
        if ("layout/activity_select_city_0".equals(view.getTag())) {
            return new SelectCityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
