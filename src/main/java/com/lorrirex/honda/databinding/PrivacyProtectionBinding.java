/*
 * Wires the four clickable views of layout_privacy_protection to a StartViewModel: the user
 * agreement, disagree and privacy policy texts and the agree button each forward to the matching
 * view model method. No field of the model is observed, and no text or state is pushed into views.
 * The only binding work is attaching the four listeners when a full invalidation (bit 0x2) is
 * pending. The callback numbers 1 to 4 fixed in the constructor decide which method a tap calls,
 * and each tap reads the view model at that moment.
 */
package com.lorrirex.honda.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrirex.honda.R;
import com.lorrirex.honda.ui.home.viewmodel.StartViewModel;
import com.lorrirex.honda.widget.TitleBar;

public class PrivacyProtectionBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 5);
    }
    // views
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    private final Button btnAgree;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView tvDisagree;
    @NonNull
    private final TextView tvPrivacyPolicy;
    @NonNull
    private final TextView tvUserAgreement;
    // variables
    @Nullable
    private StartViewModel viewModel;
    /**
     * Every bit stays set until the constructor's invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener disagreeClickListener;
    @Nullable
    private final android.view.View.OnClickListener privacyPolicyClickListener;
    @Nullable
    private final android.view.View.OnClickListener agreeClickListener;
    @Nullable
    private final android.view.View.OnClickListener userAgreementClickListener;

    public PrivacyProtectionBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0, user agreement 1, disagree 2, agree button 3, privacy policy 4
        // and title bar 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnAgree = (Button) bindings[3];
        this.btnAgree.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDisagree = (TextView) bindings[2];
        this.tvDisagree.setTag(null);
        this.tvPrivacyPolicy = (TextView) bindings[4];
        this.tvPrivacyPolicy.setTag(null);
        this.tvUserAgreement = (TextView) bindings[1];
        this.tvUserAgreement.setTag(null);
        this.titleBar = (TitleBar) bindings[5];
        setRootTag(root);
        // listeners
        this.disagreeClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.privacyPolicyClickListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        this.agreeClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.userAgreementClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Queues the first executeBindings, which is where the listeners get attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything, and it is the bit that makes executeBindings
                // attach the listeners.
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
        // Variable id 9 is the view model; StartBinding uses the same id for its StartViewModel.
        if (9 == variableId) {
            this.setViewModel((StartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable StartViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is recorded, but executeBindings checks only 0x2, so a new view model
            // changes no view state. Taps still find it because the callback reads this.viewModel.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that variable 9 changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public StartViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (0 in the constructor), so there is never a change
        // to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrirex.honda.ui.home.viewmodel.StartViewModel viewModel = this.viewModel;
        // Each view gets its own callback instance; all four share this binding as Listener and
        // differ only by source id.
        if ((dirtyFlags & 0x2L) != 0) {
            this.tvUserAgreement.setOnClickListener(this.userAgreementClickListener);
            this.tvDisagree.setOnClickListener(this.disagreeClickListener);
            this.btnAgree.setOnClickListener(this.agreeClickListener);
            this.tvPrivacyPolicy.setOnClickListener(this.privacyPolicyClickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int __sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.lorrirex.honda.ui.home.viewmodel.StartViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Example: tapping the agree button runs case 3 and calls onAgreeClick. With no view model
        // set, the tap has no effect.
        switch(__sourceId) {
            case 1: {
                // viewModel
                viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onUserAgreementClick();
                }
                break;
            }
            case 2: {
                // viewModel
                viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onDisagreeClick();
                }
                break;
            }
            case 3: {
                // viewModel
                viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onAgreeClick();
                }
                break;
            }
            case 4: {
                // viewModel
                viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onPrivacyPolicyClick();
                }
                break;
            }
        }
    }
    @NonNull
    public static PrivacyProtectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PrivacyProtectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil with layout_privacy_protection, which constructs this class
        // for that layout.
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.layout_privacy_protection, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PrivacyProtectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PrivacyProtectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and validates the root through bind.
        return bind(inflater.inflate(R.layout.layout_privacy_protection, null, false), bindingComponent);
    }
    @NonNull
    public static PrivacyProtectionBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PrivacyProtectionBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with the layout_privacy_protection marker is accepted; any other view
        // throws a RuntimeException.
        if (!"layout/layout_privacy_protection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PrivacyProtectionBinding(bindingComponent, view);
    }
}
