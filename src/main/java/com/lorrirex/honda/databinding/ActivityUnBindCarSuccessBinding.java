/*
 * Wires the unbind-success screen. The factories check the root tag and build the binding, which
 * maps the root, the home button and the title bar, and creates one click listener that calls back
 * into this object. The listener is attached to the home button only on a full refresh (bit 0x2).
 * On a click, _internalCallbackOnClick reads the view model at that moment and calls goToMain on
 * it. Setting a view model marks bit 0x1 but changes no view, because the click path looks up the
 * model at click time.
 */
package com.lorrirex.honda.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrirex.honda.R;
import com.lorrirex.honda.ui.home.bindverify.viewmodel.UnBindCarSuccessViewModel;
import com.lorrirex.honda.widget.TitleBar;

/**
 * Implements the callback interface so the click listener built in the constructor can route
 * clicks to _internalCallbackOnClick.
 */
public class ActivityUnBindCarSuccessBinding extends ViewDataBinding
        implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the title bar is mapped by id, to slot 2; the home button in slot 1 is found
        // through its layout tag.
        sViewsWithIds.put(R.id.titlebar, 2);
    }
    /**
     * Starts all-ones; the constructor's invalidateAll narrows it to the full-refresh bit 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView homeButton;
    @NonNull
    public final TitleBar titleBar;
    // variables
    @Nullable
    private UnBindCarSuccessViewModel viewModel;
    // listeners
    @Nullable
    private final View.OnClickListener clickListener;

    public ActivityUnBindCarSuccessBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 is the root layout, 1 the home button, 2 the title bar.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.homeButton = (TextView) bindings[1];
        this.homeButton.setTag(null);
        this.titleBar = (TitleBar) bindings[2];
        setRootTag(root);
        // listeners
        this.clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit that executeBindings acts on, so each full refresh re-attaches
            // the listener.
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
        // Only variable id 9 is handled; any other id returns false.
        if (9 == variableId) {
            setViewModel((UnBindCarSuccessViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable UnBindCarSuccessViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Sets bit 0x1, which triggers a pass that leaves views unchanged, since only 0x2 is
            // tested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public UnBindCarSuccessViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        long viewModelDirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared together under the lock, so later changes start a
            // fresh set of bits.
            viewModelDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UnBindCarSuccessViewModel viewModel = this.viewModel;
        // batch finished
        if ((viewModelDirtyFlags & 0x2L) != 0) {
            this.homeButton.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Copied to a local so the null check and the call use the same reference, even if
        // setViewModel runs between them.
        UnBindCarSuccessViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model set, a click on the home button does nothing.
        if (viewModelJavaLangObjectNull) {


            viewModel.goToMain();
        }
    }

    @NonNull
    public static ActivityUnBindCarSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUnBindCarSuccessBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then validates the root tag and wraps the view through bind.
        return bind(inflater.inflate(R.layout.activity_unbindcar_success, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityUnBindCarSuccessBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUnBindCarSuccessBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot,
                                                          @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_unbindcar_success, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityUnBindCarSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUnBindCarSuccessBinding bind(@NonNull View view,
                                                       @Nullable DataBindingComponent bindingComponent) {
        // Any root without this layout's default tag causes a RuntimeException that shows the tag
        // it found.
        if (!"layout/activity_unbindcar_success_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUnBindCarSuccessBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so every change notice returns false.
        switch (localFieldId) {
            default:
        }
        return false;
    }

}
