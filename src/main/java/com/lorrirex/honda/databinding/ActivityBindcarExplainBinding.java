/*
 * Binds the bind-car explanation layout to a BindCarExplainViewModel. The static inflate and bind
 * methods check the root view's layout tag and then construct the binding. The constructor maps
 * the layout's views into fields and schedules a first binding pass. The view model can be stored
 * and read back, but no view reads from it. The binding pass therefore only clears the pending
 * flag.
 */
package com.lorrirex.honda.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lorrirex.honda.R;
import com.lorrirex.honda.ui.home.bindverify.viewmodel.BindCarExplainViewModel;
import com.lorrirex.honda.widget.TitleBar;

public class ActivityBindcarExplainBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;
    // 0x2: full rebind pending
    private long dirtyFlags;
    @Nullable
    private BindCarExplainViewModel viewModel;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TitleBar titleBar;

    static {
        // The map is built once for the class and shared by every instance; its one entry sends
        // the title bar, found by resource id, to slot 1.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.titlebar, 1);
    }

    public ActivityBindcarExplainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Every bit is set here only briefly, because invalidateAll at the end of the constructor
        // replaces the value with the single full-rebind bit 2.
        this.dirtyFlags = -1;
        // mapBindings walks the view tree and fills a two-slot array, with slot 0 for the root
        // layout and slot 1 for the title bar.
        Object[] bindings = mapBindings(bindingComponent, view, 2, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The layout tag on the root is cleared once mapping has used it, and setRootTag then
        // attaches this binding to the view under its own key.
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBar) bindings[1];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR, so any other pending bits are replaced by the
            // full-rebind bit.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 9 is the only variable id this binding accepts; any other id returns false so the caller
        // knows the layout has no such variable.
        if (9 == variableId) {
            setViewModel((BindCarExplainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable BindCarExplainViewModel viewModel) {
        // No dirty bit is set and no rebind is requested here, and executeBindings reads nothing
        // from the model.
        this.viewModel = viewModel;
    }

    @Nullable
    public BindCarExplainViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call reserved zero observable slots, so no field is ever registered and there
        // is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and cleared under the lock; with nothing to bind, this only ends the
        // pending state that hasPendingBindings reports.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityBindcarExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindcarExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBindcarExplainBinding) DataBindingUtil.inflate(inflater, R.layout.activity_bindcar_explain, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBindcarExplainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindcarExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then hands the detached root to bind, which checks its layout
        // tag.
        return bind(inflater.inflate(R.layout.activity_bindcar_explain, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBindcarExplainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindcarExplainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag; a view from any other layout makes bind
        // throw instead of mapping the wrong views.
        if ("layout/activity_bindcar_explain_0".equals(view.getTag())) {
            return new ActivityBindcarExplainBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
