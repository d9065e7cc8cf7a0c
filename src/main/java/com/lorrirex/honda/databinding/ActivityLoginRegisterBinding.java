/*
 * Binds the login and register screen layout and exposes its tab layout and no-scroll view pager
 * to the caller. The layout has no binding expressions, so executeBindings only swaps out
 * dirtyFlags and writes no view from the LoginViewModel. setViewModel just stores the reference
 * for getViewModel; it sets no dirty bit and requests no rebind. The static inflate and bind
 * methods build the binding from the activity_login_register layout after checking the root view's
 * tag.
 */
package com.lorrirex.honda.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lorrirex.honda.R;
import com.lorrirex.honda.ui.home.login.viewmodel.LoginViewModel;
import com.lorrirex.honda.widget.NoScrollViewPager;

public class ActivityLoginRegisterBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TabLayout tabLayout;
    public final NoScrollViewPager viewPager;
    /**
     * Starts with every bit set; invalidateAll in the constructor sets it to 0x2.
     */
    private long dirtyFlags = -1L;

    static {
        // Both child views have ids but no expressions, so this map finds them at indices 1 and 2.
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    @Nullable
    private LoginViewModel viewModel;

    public ActivityLoginRegisterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots: nothing in this layout is registered for change events.
        super(bindingComponent, root, 0);
        // Three mapped views: the root at 0 and the two views with ids.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabLayout = (TabLayout) bindings[1];
        this.viewPager = (NoScrollViewPager) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit this binding sets; the bind it triggers only clears the flags.
            this.dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 9 is stored through setViewModel; other ids report false.
        if (9 == variableId) {
            setViewModel((LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable LoginViewModel viewModel) {
        // Only the reference is kept; no view depends on it, so no rebind follows.
        this.viewModel = viewModel;
    }

    @Nullable
    public LoginViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Resetting the flags under the lock is what makes hasPendingBindings return false
            // after a bind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityLoginRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates activity_login_register, and DataBindingUtil returns this binding type for it.
        return (ActivityLoginRegisterBinding) DataBindingUtil.inflate(inflater, R.layout.activity_login_register, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLoginRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_login_register, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLoginRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginRegisterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root view without this layout's tag is rejected before the constructor casts its
        // children.
        if (!"layout/activity_login_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginRegisterBinding(bindingComponent, view);
    }
}
