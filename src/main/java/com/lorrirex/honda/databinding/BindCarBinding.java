/*
 * Connects the activity_bindcar layout to a BindCarViewModel and routes two taps to it, without
 * observing any field or writing any value into views. Bit 0x1 of mDirtyFlags marks a new view
 * model and bit 0x2 a full invalidation. executeBindings consumes both, but only 0x2 leads to any
 * work. Clicks reach _internalCallbackOnClick with source id 1 for the explanation image and 2 for
 * the bind text, which calls the current view model if one is set.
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
import android.widget.TextView;

import com.lorrirex.honda.R;
import com.lorrirex.honda.ui.home.bindverify.viewmodel.BindCarViewModel;
import com.lorrirex.honda.widget.TitleBar;

/**
 * Binds activity_bindcar to a BindCarViewModel with no observed fields (0 is passed to the base
 * class); only the explanation image and the bind text get click listeners.
 */
public class BindCarBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titlebar, 3);
        sViewsWithIds.put(R.id.v_progress, 4);
        sViewsWithIds.put(R.id.tv_bind_hint, 5);
        sViewsWithIds.put(R.id.iv_bind_hint, 6);
        sViewsWithIds.put(R.id.tv_hint, 7);
    }
    // views
    @NonNull
    public final TextView tvBindHint;
    @NonNull
    public final ImageView ivBindHint;
    @NonNull
    public final View vProgress;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final ImageView ivExplain;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView tvBindButton;
    // variables
    @Nullable
    private BindCarViewModel viewModel;
    /**
     * All bits start set, so hasPendingBindings stays true until the first executeBindings runs.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener bindClickListener;
    @Nullable
    private final android.view.View.OnClickListener explainClickListener;

    public BindCarBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observable fields, so no registration ever leads to onFieldChange, and it always
        // returns false.
        super(bindingComponent, root, 0);
        // 8 slots; the indexes must match the sViewsWithIds values and the tagged views' positions
        // for the casts to hold.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivExplain = (ImageView) bindings[1];
        this.ivExplain.setTag(null);
        this.ivBindHint = (ImageView) bindings[6];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvBindButton = (TextView) bindings[2];
        this.tvBindButton.setTag(null);
        this.tvBindHint = (TextView) bindings[5];
        this.tvHint = (TextView) bindings[7];
        this.titleBar = (TitleBar) bindings[3];
        this.vProgress = (View) bindings[4];
        // Links the root view back to this binding for later lookups through DataBindingUtil.
        setRootTag(root);
        // listeners
        this.bindClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.explainClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-rebind bit, the only one executeBindings
                // acts on.
                this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 9 is accepted: it sets the view model and returns true. Every other id returns
        // false and changes nothing.
        if (9 == variableId) {
            this.setViewModel((BindCarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable BindCarViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Sets 0x1, which executeBindings does not test, so a new view model alone updates no
            // view. Clicks still reach the new model because the callback reads the field when
            // tapped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public BindCarViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared together under the lock, so a concurrent invalidation
            // is kept for the next pass.
            mDirtyFlags = 0;
        }
        com.lorrirex.honda.ui.home.bindverify.viewmodel.BindCarViewModel viewModel = this.viewModel;
        // Both listeners are attached only on a full rebind, as explainClickListener for the
        // explanation image and bindClickListener for bind.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivExplain.setOnClickListener(this.explainClickListener);
            this.tvBindButton.setOnClickListener(this.bindClickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int __sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.lorrirex.honda.ui.home.bindverify.viewmodel.BindCarViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // A click with a null view model does nothing, so taps before setViewModel are ignored.
        switch(__sourceId) {
            case 1: {
                // viewModel
                viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onExplainClick();
                }
                break;
            }
            case 2: {
                // viewModel
                viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onBindClick();
                }
                break;
            }
        }
    }
    @NonNull
    public static BindCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BindCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Creates the binding through DataBindingUtil for activity_bindcar, attaching it to root
        // only when attachToRoot is true.
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_bindcar, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BindCarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BindCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent is passed, so no container's layout params apply; the new view goes straight
        // to bind.
        return bind(inflater.inflate(R.layout.activity_bindcar, null, false), bindingComponent);
    }
    @NonNull
    public static BindCarBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BindCarBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects views not inflated from activity_bindcar by checking the root tag; a mismatch
        // throws a RuntimeException with the tag seen.
        if (!"layout/activity_bindcar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BindCarBinding(bindingComponent, view);
    }
}
