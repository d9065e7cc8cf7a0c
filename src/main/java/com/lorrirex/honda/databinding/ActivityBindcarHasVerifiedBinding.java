/*
 * Binds the verified bind-car success layout to a BindCarSuccessHasVerifiedViewModel, with
 * tvGoToMain as its only clickable view. The constructor maps six views into fields, wraps clicks
 * in a single listener numbered 1 and requests a full rebind. executeBindings then attaches that
 * listener to tvGoToMain. A click reaches _internalCallbackOnClick, which calls goToMain on the
 * view model held at that moment, or does nothing when none is set. Setting the model marks bit 1
 * and schedules a pass but changes no view.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrirex.honda.R;
import com.lorrirex.honda.ui.home.bindverify.viewmodel.BindCarSuccessHasVerifiedViewModel;
import com.lorrirex.honda.widget.TitleBar;

public class ActivityBindcarHasVerifiedBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;
    // 0x1: viewModel changed, 0x2: full rebind pending
    private long dirtyFlags;
    @Nullable
    private BindCarSuccessHasVerifiedViewModel viewModel;
    @NonNull
    public final ImageView ivBindHint;
    @NonNull
    public final ImageView ivSuccessful;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener goToMainClickListener;
    @NonNull
    private final TextView tvGoToMain;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tvBindHint;

    static {
        viewsWithIds = new SparseIntArray();
        // Slots 2 to 5 are found by resource id; slot 1, tvGoToMain, is found through its binding
        // tag.
        viewsWithIds.put(R.id.titlebar, 2);
        viewsWithIds.put(R.id.iv_successful, 3);
        viewsWithIds.put(R.id.tv_bind_hint, 4);
        viewsWithIds.put(R.id.iv_bind_hint, 5);
    }

    public ActivityBindcarHasVerifiedBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // All bits are set only until invalidateAll narrows them to 2.
        this.dirtyFlags = -1;
        // Six slots: the root, the go-to-main text, the title bar, the success image, the hint
        // text and the hint image.
        Object[] bindings = mapBindings(bindingComponent, view, 6, includes, viewsWithIds);
        this.ivBindHint = (ImageView) bindings[5];
        this.ivSuccessful = (ImageView) bindings[3];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvGoToMain = (TextView) bindings[1];
        // The binding tag is cleared once the view is mapped.
        this.tvGoToMain.setTag(null);
        this.titleBar = (TitleBar) bindings[2];
        this.tvBindHint = (TextView) bindings[4];
        setRootTag(view);
        // Number 1 is passed back on each click, but the callback does not check it because this
        // is the only wrapper.
        this.goToMainClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops a pending bit 1, which is harmless because bit 2 alone still leads
            // to the listener being set.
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
            setViewModel((BindCarSuccessHasVerifiedViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable BindCarSuccessHasVerifiedViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // ORed under the monitor so a pending full rebind is not lost.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public BindCarSuccessHasVerifiedViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // With the snapshot taken, the view work below runs outside the lock while new changes
            // mark fresh bits.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BindCarSuccessHasVerifiedViewModel viewModel = this.viewModel;
        // Only a full rebind sets the listener; since the handler reads this.viewModel at click
        // time, a later setViewModel, which sets only bit 1, needs no reattachment.
        if ((dirtyFlags & 2) != 0) {
            this.tvGoToMain.setOnClickListener(this.goToMainClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int _internalCallbackNumInvoked, View view) {
        boolean viewModelJavaLangObjectNull = false;
        // Read at click time, so whichever model was set most recently receives goToMain.
        BindCarSuccessHasVerifiedViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModelJavaLangObjectNull = true;
        }
        if (viewModelJavaLangObjectNull) {
            viewModel.goToMain();
        }
    }

    @NonNull
    public static ActivityBindcarHasVerifiedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindcarHasVerifiedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBindcarHasVerifiedBinding) DataBindingUtil.inflate(inflater, R.layout.activity_bindcar_has_verified, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBindcarHasVerifiedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindcarHasVerifiedBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then routes the detached root through bind and its tag check.
        return bind(inflater.inflate(R.layout.activity_bindcar_has_verified, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBindcarHasVerifiedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindcarHasVerifiedBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this layout's tag is rejected with an exception rather than mapped.
        if ("layout/activity_bindcar_has_verified_0".equals(view.getTag())) {
            return new ActivityBindcarHasVerifiedBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
