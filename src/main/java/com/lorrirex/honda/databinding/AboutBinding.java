/*
 * Connects the about screen layout to an AboutViewModel. A static bind or inflate call checks the
 * root tag and builds the binding, which maps the layout's views by index and wires four click
 * callbacks. Setting the view model, or any of its three observables (version, label, enabled),
 * ORs a bit into mDirtyFlags under the object lock and requests a rebind. executeBindings later
 * takes and clears those bits in one step, re-reads only the affected observables and pushes them
 * into tvVersion and tvCheckUpdate. Clicks go through _internalCallbackOnClick, which reads the
 * current view model at click time and routes each callback id to one view-model method.
 */
package com.lorrirex.honda.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrirex.honda.R;
import com.lorrirex.honda.ui.mine.viewmodel.AboutViewModel;
import com.lorrirex.honda.widget.TitleBar;

public class AboutBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no bound expression. The value is each view's slot in the
        // array that mapBindings builds, so 6, 7 and 8 must match the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titlebar, 6);
        sViewsWithIds.put(R.id.iv_logo, 7);
        sViewsWithIds.put(R.id.view_divider, 8);
    }
    // views
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView tvCheckUpdate;
    @NonNull
    private final TextView tvPrivacy;
    @NonNull
    private final TextView tvAgreement;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tvVersion;
    @NonNull
    public final TextView tvShare;
    @NonNull
    public final View viewDivider;
    // variables
    @Nullable
    private AboutViewModel mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Starts at -1, with every bit set, until the constructor's invalidateAll replaces it with
     * 0x10. The bits follow the flag mapping at the end of the class, and after construction every
     * read or write happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public AboutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of observable slots later registered through updateRegistration: 0 is
        // version, 1 is label and 2 is enabled. onFieldChange switches on the same numbers.
        super(bindingComponent, root, 3);
        // Fills a 9-entry array. Index 0 is the root, 1 to 5 are the bound views (version, check
        // update, privacy, agreement, share), and 6 to 8 come from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivLogo = (ImageView) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the bound views get setTag(null); titleBar, ivLogo and viewDivider keep their tags.
        this.rootLayout.setTag(null);
        this.tvCheckUpdate = (TextView) bindings[2];
        this.tvCheckUpdate.setTag(null);
        this.tvPrivacy = (TextView) bindings[3];
        this.tvPrivacy.setTag(null);
        this.tvAgreement = (TextView) bindings[4];
        this.tvAgreement.setTag(null);
        this.titleBar = (TitleBar) bindings[6];
        this.tvVersion = (TextView) bindings[1];
        this.tvVersion.setTag(null);
        this.tvShare = (TextView) bindings[5];
        this.tvShare.setTag(null);
        this.viewDivider = (View) bindings[8];
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Each callback carries the id that _internalCallbackOnClick switches on, and the field
        // numbers do not follow those ids: mCallback1 is 3 (agreement), mCallback2 is 1 (check
        // update), mCallback3 is 4 (share) and mCallback4 is 2 (privacy).
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Marks only the listeners bit, 0x10. Every observable mask (0x19, 0x1a, 0x1c) includes
        // 0x10, so the first executeBindings reads all three observables and attaches all click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR, so bits set earlier are replaced. Nothing is lost,
            // because 0x10 selects every branch in executeBindings.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the variable id for viewModel; any other id returns false without touching state.
        if (9 == variableId) {
            setViewModel((AboutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable AboutViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 lies in all three observable masks. A new view model, or null, therefore
            // re-reads version, label and enabled and moves each registration to the new object's
            // fields.
            mDirtyFlags |= 0x8L;
        }
        // Announces property id 9, the viewModel variable, to observers of this binding before the
        // rebind is scheduled.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public AboutViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. A return of
        // true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVersion((android.databinding.ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelLabel((android.databinding.ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelEnabled((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVersion(android.databinding.ObservableField<String> ViewModelVersion, int fieldId) {
        // fieldId 0 is what a whole-value set() on an ObservableField reports. Notifications for
        // other property ids are ignored and return false; the label and enabled handlers below
        // follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLabel(android.databinding.ObservableField<String> ViewModelLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(android.databinding.ObservableBoolean ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock. A change that arrives while bindings run then sets
            // fresh bits and requests another pass, instead of being wiped out here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelVersion = null;
        AboutViewModel viewModel = mViewModel;
        java.lang.String viewModelLabelGet = null;
        boolean viewModelEnabledGet = false;

        // 0x1f is the union of all five bits; nothing is read from the view model when no bit is
        // set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is version (0x1) | viewModel (0x8) | listeners (0x10). Example: only label
            // changes, so dirtyFlags is 0x2. Then 0x2 & 0x19 is 0 and this block is skipped, while
            // 0x2 & 0x1a is 0x2, so only label is read.
            if ((dirtyFlags & 0x19L) != 0) {
                    android.databinding.ObservableField<String> viewModelVersion1 = null;

                    if (viewModel != null) {
                        // read ViewModel.version
                        viewModelVersion1 = viewModel.version;
                    }
                    // Points slot 0 at the current version field, or releases it when that field
                    // is null, so later set() calls on it arrive as localFieldId 0.
                    updateRegistration(0, viewModelVersion1);


                    if (viewModelVersion1 != null) {
                        // read ViewModel.version.get()
                        viewModelVersion = viewModelVersion1.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    android.databinding.ObservableField<String> viewModelLabel = null;

                    if (viewModel != null) {
                        // read ViewModel.label
                        viewModelLabel = viewModel.label;
                    }
                    updateRegistration(1, viewModelLabel);


                    if (viewModelLabel != null) {
                        // read ViewModel.label.get()
                        viewModelLabelGet = viewModelLabel.get();
                    }
            }
            // With no view model or no enabled field, viewModelEnabledGet stays false, and the
            // setOnClick call below uses that value as the clickable flag.
            if ((dirtyFlags & 0x1cL) != 0) {
                    android.databinding.ObservableBoolean viewModelEnabled = null;

                    if (viewModel != null) {
                        // read ViewModel.enabled
                        viewModelEnabled = viewModel.enabled;
                    }
                    updateRegistration(2, viewModelEnabled);


                    if (viewModelEnabled != null) {
                        // read ViewModel.enabled.get()
                        viewModelEnabledGet = viewModelEnabled.get();
                    }
            }
        }
        // The outputs use the same masks as the reads, so a local that was not read in this pass,
        // and is still null or false, is never applied.
        if ((dirtyFlags & 0x1aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCheckUpdate, viewModelLabelGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // ViewBindingAdapter.setOnClick attaches mCallback2 and makes tvCheckUpdate clickable
            // only when enabled is true.
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.tvCheckUpdate, this.mCallback2, viewModelEnabledGet);
        }
        // Only invalidateAll sets 0x10, so the privacy, agreement and share listeners are attached
        // on that pass. Unlike check update, they do not depend on enabled.
        if ((dirtyFlags & 0x10L) != 0) {

            this.tvPrivacy.setOnClickListener(this.mCallback4);
            this.tvAgreement.setOnClickListener(this.mCallback1);
            this.tvShare.setOnClickListener(this.mCallback3);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersion, viewModelVersion);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The view model is read when the click happens, not when the listeners were attached, so
        // replacing it through setViewModel redirects clicks without a rebind. A null view model
        // or an unknown sourceId does nothing.
        final com.lorrirex.honda.ui.mine.viewmodel.AboutViewModel viewModel = mViewModel;
        // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        switch(sourceId) {
            case 1: {
                if (viewModelJavaLangObjectNull) {



                    viewModel.onCheckUpdateClick();
                }
                break;
            }
            case 2: {
                if (viewModelJavaLangObjectNull) {



                    viewModel.onPrivacyClick();
                }
                break;
            }
            case 3: {
                if (viewModelJavaLangObjectNull) {



                    viewModel.onAgreementClick();
                }
                break;
            }
            case 4: {
                if (viewModelJavaLangObjectNull) {



                    viewModel.onShareClick();
                }
                break;
            }
        }
    }
    @NonNull
    public static AboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates activity_about, optionally into root, and returns its binding through
        // DataBindingUtil.
        return (AboutBinding)DataBindingUtil.inflate(inflater, com.lorrirex.honda.R.layout.activity_about, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, so no container layout params apply, then checks
        // and binds the detached view.
        return bind(inflater.inflate(com.lorrirex.honda.R.layout.activity_about, null, false), bindingComponent);
    }
    @NonNull
    public static AboutBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AboutBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag differs from the activity_about root tag, including a null tag, fails
        // here before the constructor casts its children.
        if (!"layout/activity_about_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AboutBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): ViewModel.version
        flag 1 (0x2L): ViewModel.label
        flag 2 (0x4L): ViewModel.enabled
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): listeners
    flag mapping end*/
}
