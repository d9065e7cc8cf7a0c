/*
 * Binds the bind-car failure layout to a BindCarFailViewModel and routes its two button clicks to
 * the model. The constructor maps six views, creates two click wrappers numbered 1 and 2, and
 * schedules a full rebind. executeBindings attaches those wrappers only when the full-rebind bit
 * is set. Each wrapper calls _internalCallbackOnClick with its number, which reads the current
 * view model at click time and calls goToMain or onForceUnbindClick. When no model is set, the
 * click does nothing. dirtyFlags is read and written only under the binding's own monitor.
 */
package com.lorrirex.honda.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrirex.honda.R;
import com.lorrirex.honda.ui.home.bindverify.viewmodel.BindCarFailViewModel;
import com.lorrirex.honda.widget.TitleBar;

public class ActivityBindcarFailBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;
    // 0x1: viewModel changed, 0x2: full rebind pending
    private long dirtyFlags;
    @Nullable
    private BindCarFailViewModel viewModel;
    @NonNull
    public final TextView tvForceUnbind;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener confirmClickListener;
    @Nullable
    private final View.OnClickListener forceUnbindClickListener;
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvHasBindHint;

    static {
        // The title bar, hint text and tips are found by resource id into slots 3 to 5; slots 1
        // and 2 are views that mapBindings finds through their binding tags.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.titlebar, 3);
        viewsWithIds.put(R.id.tv_has_bind_hint, 4);
        viewsWithIds.put(R.id.tips, 5);
    }

    public ActivityBindcarFailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // All bits are set only until invalidateAll at the end of the constructor narrows them to
        // bit 2.
        this.dirtyFlags = -1;
        // Six slots: root, confirm, force-unbind, title bar, hint and tips.
        Object[] bindings = mapBindings(bindingComponent, view, 6, includes, viewsWithIds);
        this.tvForceUnbind = (TextView) bindings[2];
        // The confirm and force-unbind views carry a binding tag used during mapping; it is
        // cleared afterwards, as on the root.
        this.tvForceUnbind.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTips = (TextView) bindings[5];
        this.titleBar = (TitleBar) bindings[3];
        this.tvConfirm = (TextView) bindings[1];
        this.tvConfirm.setTag(null);
        this.tvHasBindHint = (TextView) bindings[4];
        setRootTag(view);
        // The numbers 1 and 2 are what _internalCallbackOnClick switches on, so renumbering a
        // wrapper means changing its case too.
        this.confirmClickListener = new OnClickListener(this, 1);
        this.forceUnbindClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 2, the bit that makes executeBindings attach both
            // click listeners.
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
        if (9 == variableId) {
            setViewModel((BindCarFailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable BindCarFailViewModel viewModel) {
        this.viewModel = viewModel;
        // ORed in under the lock so a full-rebind bit that is already pending is kept.
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Observers of this binding are notified with the same id 9 that setVariable accepts, and
        // then a pass is scheduled.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public BindCarFailViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear in one locked step; bits set while the views are being updated start
        // another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BindCarFailViewModel viewModel = this.viewModel;
        // Listeners are set only on a full rebind, and a model change needs none because the click
        // handler reads this.viewModel when clicked. For example, setViewModel alone leaves flags
        // at 1, 1 & 2 is 0, and nothing is reattached.
        if ((dirtyFlags & 2) != 0) {
            this.tvForceUnbind.setOnClickListener(this.forceUnbindClickListener);
            this.tvConfirm.setOnClickListener(this.confirmClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int _internalCallbackNumInvoked, View view) {
        boolean viewModelJavaLangObjectNull = false;
        BindCarFailViewModel viewModel;
        // The number is the one given to the OnClickListener wrapper that received the click.
        switch (_internalCallbackNumInvoked) {
            case 1:
                viewModel = this.viewModel;
                // A click before any model is set, or after it was set to null, returns without
                // effect.
                if (viewModel != null) {
                    viewModelJavaLangObjectNull = true;
                }
                if (viewModelJavaLangObjectNull) {
                    // Id 1 is the confirm button and leads to goToMain; id 2 is force-unbind and
                    // leads to onForceUnbindClick.
                    viewModel.goToMain();
                    return;
                }
                return;
            case 2:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModelJavaLangObjectNull = true;
                }
                if (viewModelJavaLangObjectNull) {
                    viewModel.onForceUnbindClick();
                    return;
                }
                return;
            // The constructor creates only wrappers 1 and 2, so this branch just ignores any other
            // number.
            default:
                return;
        }
    }

    @NonNull
    public static ActivityBindcarFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindcarFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under the given parent and returns the binding it
        // creates for that layout.
        return (ActivityBindcarFailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_bindcar_fail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBindcarFailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindcarFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_bindcar_fail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBindcarFailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindcarFailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check keeps a view from another layout from being cast into these six fields; a
        // mismatch throws.
        if ("layout/activity_bindcar_fail_0".equals(view.getTag())) {
            return new ActivityBindcarFailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
