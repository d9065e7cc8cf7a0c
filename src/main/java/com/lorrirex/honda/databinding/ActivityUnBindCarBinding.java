/*
 * Wires the unbind-car screen to its view model. The factories verify the root's layout tag and
 * build the binding, which maps the root layout, the confirm TextView and the title bar. Setting
 * the view model marks bit 0x1 and requests a rebind. executeBindings then reads the model's
 * unbindListener command and hands it to ViewBindingAdapter.onClickCommand for the confirm text.
 * Bit 0x2 is the full-refresh bit set by invalidateAll.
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
import android.widget.TextView;

import com.lorrirex.honda.R;
import com.lorrirex.honda.ui.home.bindverify.viewmodel.UnBindCarViewModel;
import com.lorrirex.honda.utils.binding.ViewBindingAdapter;
import com.lorrirex.honda.utils.binding.BindingCommand;
import com.lorrirex.honda.widget.TitleBar;

public class ActivityUnBindCarBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the title bar is found by id, in slot 2; slot 1, the confirm text, is located by
        // mapBindings through its layout tag.
        sViewsWithIds.put(R.id.titlebar, 2);
    }
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView tvConfirmUnbind;
    @NonNull
    public final TitleBar titleBar;
    // variables
    @Nullable
    private UnBindCarViewModel viewModel;
    /**
     * Starts all-ones; the constructor's invalidateAll reduces it to 0x2 before the first pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityUnBindCarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 is the root layout, 1 the confirm text, 2 the title bar.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvConfirmUnbind = (TextView) bindings[1];
        // Clears the layout tag used to locate the confirm text during mapping.
        this.tvConfirmUnbind.setTag(null);
        this.titleBar = (TitleBar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full refresh; together with the view-model bit 0x1 it forms the 0x3 mask
            // that executeBindings tests.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((UnBindCarViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable UnBindCarViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // The OR keeps any pending full refresh: for example, 0x2 followed by setViewModel
            // gives 0x3, and one pass serves both.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 9 before the rebind is scheduled.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public UnBindCarViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        long viewModelDirtyFlags = 0;
        BindingCommand viewModelUnbindListener = null;
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock, so bits set while the pass
            // runs survive for the next one.
            viewModelDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UnBindCarViewModel viewModel = this.viewModel;

        // Either bit 0x1 or 0x2 triggers the read; with a null view model, the command stays null.
        if ((viewModelDirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                // read viewModel.unbindListener
                viewModelUnbindListener = viewModel.unbindListener;
            }
        }
        // batch finished
        if ((viewModelDirtyFlags & 0x3L) != 0) {
            // Uses the same 0x3 mask, so a null view model passes a null command to the adapter
            // for the confirm text.
            ViewBindingAdapter.onClickCommand(this.tvConfirmUnbind, viewModelUnbindListener);
        }
    }

    @NonNull
    public static ActivityUnBindCarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUnBindCarBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the root tag and builds the binding.
        return bind(inflater.inflate(R.layout.activity_unbindcar, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityUnBindCarBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUnBindCarBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot,
                                                   @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_unbindcar, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityUnBindCarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUnBindCarBinding bind(@NonNull View view,
                                                @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root that does not carry this layout's default tag, reporting the tag it
        // found in a RuntimeException.
        if (!"layout/activity_unbindcar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUnBindCarBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so every change notice returns false.
        switch (localFieldId) {
            default:
        }
        return false;
    }
}
