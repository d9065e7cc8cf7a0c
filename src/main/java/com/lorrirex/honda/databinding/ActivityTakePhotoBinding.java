/*
 * Wires the take-photo layout to a view-model holder. The static inflate and bind factories check
 * the root view's layout tag and then build the binding, whose constructor maps the root
 * FrameLayout and the SurfaceView preview and schedules a first rebind. The view model is only
 * stored. executeBindings clears the dirty flags without touching any view, so no view here is
 * updated through binding.
 */
package com.lorrirex.honda.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lorrirex.honda.R;
import com.lorrirex.honda.ui.home.viewmodel.TakePhotoViewModel;

public class ActivityTakePhotoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // preview_view goes to slot 1 of the array that mapBindings fills; slot 0 is always the
        // root container.
        sViewsWithIds.put(R.id.preview_view, 1);
    }
    @NonNull
    private final FrameLayout previewContainer;
    @NonNull
    public final SurfaceView previewView;
    // variables
    @Nullable
    private TakePhotoViewModel viewModel;
    /**
     * Starts with every bit set; the invalidateAll call in the constructor then narrows it to 0x2,
     * the full-refresh bit.
     */
    private long mDirtyFlags = -1L;

    public ActivityTakePhotoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the inflated tree into a 2-slot array: index 0 is the root, index 1 is the view
        // found through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.previewContainer = (FrameLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root, so the tag is free again.
        this.previewContainer.setTag(null);
        this.previewView = (SurfaceView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any partial flags are replaced by the full-refresh bit
            // before the rebind is queued.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means a change has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 9 is accepted; any other id returns false, so the caller knows nothing
        // was set.
        if (9 == variableId) {
            setViewModel((TakePhotoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable TakePhotoViewModel viewModel) {
        // Only stores the reference: no dirty bit is set, no rebind is requested, and
        // executeBindings never reads it.
        this.viewModel = viewModel;
    }

    @Nullable
    public TakePhotoViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        long viewModelDirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared under one lock, so a change arriving during the pass
            // sets fresh bits for the next pass.
            viewModelDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }

    @NonNull
    public static ActivityTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params apply, then validates and wraps
        // the view through bind.
        return bind(inflater.inflate(R.layout.activity_take_photo, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot,
                                                   @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_take_photo, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityTakePhotoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTakePhotoBinding bind(@NonNull View view,
                                                @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag of this layout's default variant; a view from any other
        // layout throws a RuntimeException that names the tag it found.
        if (!"layout/activity_take_photo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTakePhotoBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so every change notice is reported as unhandled.
        switch (localFieldId) {
            default:
        }
        return false;
    }

}
