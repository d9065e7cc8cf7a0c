/*
 * Hosts the start screen's two ViewStubs and passes its StartViewModel on to whichever of them has
 * been inflated. The binding registers no observables, so setViewModel and invalidateAll are the
 * only sources of dirty bits. executeBindings pushes the model into each inflated stub's binding
 * as variable 9, and then runs that child binding's pending work.
 */
package com.lorrirex.honda.databinding;

import android.view.View;

import com.lorrirex.honda.R;

public class ActivityStartBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both stubs are found by id. The start stub goes to slot 1 and the protect stub to slot 2.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_start, 1);
        sViewsWithIds.put(R.id.layout_protect, 2);
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.FrameLayout rootLayout;
    @android.support.annotation.NonNull
    public final android.databinding.ViewStubProxy protectStub;
    @android.support.annotation.NonNull
    public final android.databinding.ViewStubProxy startStub;
    // variables
    @android.support.annotation.Nullable
    private com.lorrirex.honda.ui.home.viewmodel.StartViewModel viewModel;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrirex.honda.ui.home.viewmodel.StartViewModel viewModel = this.viewModel;

        // Mask 0x3 covers a new view model (0x1) and full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // A stub that is not inflated yet is skipped on this pass.
                if (this.protectStub.isInflated()) {
                    // set variable directly
                    this.protectStub.getBinding().setVariable(9, viewModel);
                }


                if (this.startStub.isInflated()) {
                    // set variable directly
                    this.startStub.getBinding().setVariable(9, viewModel);
                }
        }
        // batch finished
        if (this.protectStub.getBinding() != null) {
            // Runs on every pass, whether or not a flag was set, so each child's own pending
            // changes are applied together with this binding.
            executeBindingsOn(this.protectStub.getBinding());
        }
        if (this.startStub.getBinding() != null) {
            executeBindingsOn(this.startStub.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so the next pass pushes the model into both
                // stubs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 9 is accepted. It is the same id this binding uses when it passes the model on
        // to the stub bindings.
        if (9 == variableId) {
            setViewModel((com.lorrirex.honda.ui.home.viewmodel.StartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@android.support.annotation.Nullable com.lorrirex.honda.ui.home.viewmodel.StartViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Sets bit 0x1, which is inside the 0x3 mask, so the next pass forwards the new model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.lorrirex.honda.ui.home.viewmodel.StartViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots are registered, so no field change can make this binding dirty.
        return false;
    }
    @android.support.annotation.NonNull
    public static ActivityStartBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityStartBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityStartBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_start, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityStartBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityStartBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_start, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityStartBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityStartBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly the tag "layout/activity_start_0". Any other view throws
        // RuntimeException.
        if (!"layout/activity_start_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityStartBinding(bindingComponent, view);
    }
    public ActivityStartBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable slots are registered; the model is only forwarded, never observed here.
        super(bindingComponent, root, 0);
        // Returns 3 slots: the root FrameLayout at 0 and the two stubs at 1 and 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.protectStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[2]);
        // Links the proxy to this binding, so the binding it creates on inflation is tied to this
        // one.
        this.protectStub.setContainingBinding(this);
        this.startStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[1]);
        this.startStub.setContainingBinding(this);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass forwards the model to any stub that is already
        // inflated.
        invalidateAll();
    }
}
