/*
 * Binds the settings screen's views to a SettingViewModel and keeps them in step with it. The
 * constructor picks nine views out of the layout by slot index, then calls invalidateAll so the
 * first pass pulls every value. onFieldChange reports changes in the observable label,
 * fingerprintOpen and fingerprintRowVisibility, and setViewModel reports a new model; each sets a
 * bit in mDirtyFlags and schedules a rebind. executeBindings takes and clears those bits, reads
 * only the model values whose masks match, and then writes them to the views in a second pass. All
 * access to the flag word is synchronized on the binding itself.
 */
package com.lorrirex.honda.databinding;

import android.view.View;

import com.lorrirex.honda.R;

public class ActivitySettingBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry no binding expression are found through this id table; iv_contact_enter is
     * placed at slot 8 of the array that mapBindings returns.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_contact_enter, 8);
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout accountSafeRow;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout emergencyContactRow;
    @android.support.annotation.NonNull
    public final android.widget.ImageView contactEnter;
    @android.support.annotation.NonNull
    private final android.widget.TextView labelText;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout fingerprintRow;
    @android.support.annotation.NonNull
    private final android.widget.ImageView ivFingerprintSwitch;
    @android.support.annotation.NonNull
    private final android.view.View divider;
    @android.support.annotation.NonNull
    private final android.widget.TextView tvLogout;
    // variables
    @android.support.annotation.Nullable
    private com.lorrirex.honda.ui.mine.viewmodel.SettingViewModel viewModel;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives during the pass
        // sets fresh bits and triggers another rebind, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLabelGet = null;
        android.databinding.ObservableInt viewModelFingerprintRowVisibility = null;
        android.graphics.drawable.Drawable viewModelFingerprintOpenSwitchDrawable = null;
        android.databinding.ObservableBoolean viewModelFingerprintOpen = null;
        android.databinding.ObservableField<java.lang.String> viewModelLabel = null;
        // The pass reads one local copy of the model, so a concurrent setViewModel cannot mix
        // values from two models.
        com.lorrirex.honda.ui.mine.viewmodel.SettingViewModel viewModel = this.viewModel;
        boolean viewModelFingerprintOpenGet = false;
        int viewModelFingerprintRowVisibilityGet = 0;

        com.lorrirex.honda.utils.binding.BindingCommand viewModelOnAccountSafeClick = null;
        com.lorrirex.honda.utils.binding.BindingCommand viewModelOnEmergencyContactClick = null;
        com.lorrirex.honda.utils.binding.BindingCommand viewModelOnFingerprintClick = null;
        com.lorrirex.honda.utils.binding.BindingCommand viewModelOnLogoutClick = null;

        // Each bit of dirtyFlags marks one input as changed: 0x1 label, 0x2 fingerprintOpen, 0x4
        // fingerprintRowVisibility, 0x8 viewModel, 0x10 full invalidation. A mask such as 0x19
        // (0x1|0x8|0x10) means "recompute if label, the view model or everything changed".
        if ((dirtyFlags & 0x1fL) != 0) {
            // The label text is refreshed when the label field itself fires or when the whole view
            // model or binding is invalidated; a change to fingerprintOpen or
            // fingerprintRowVisibility alone skips it.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.label
                    viewModelLabel = viewModel.label;
                }
                // Moves listener slot 0 onto the current label field, or drops it when the field
                // is null. Later label changes then reach onFieldChange case 0.
                updateRegistration(0, viewModelLabel);


                if (viewModelLabel != null) {
                    // read viewModel.label.get()
                    viewModelLabelGet = viewModelLabel.get();
                }
            }
            // 0x1a covers fingerprintOpen (0x2), viewModel (0x8) and full invalidation (0x10). With
            // a null view model or null fingerprintOpen field, viewModelFingerprintOpenGet stays false
            // and the close drawable is shown.
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.fingerprintOpen
                        viewModelFingerprintOpen = viewModel.fingerprintOpen;
                    }
                    // Slot 1 tracks fingerprintOpen. It must match case 1 in onFieldChange.
                    updateRegistration(1, viewModelFingerprintOpen);


                    if (viewModelFingerprintOpen != null) {
                        // read viewModel.fingerprintOpen.get()
                        viewModelFingerprintOpenGet = viewModelFingerprintOpen.get();
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelFingerprintOpenGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.fingerprintOpen.get() ? @drawable/bg_btn_open : @drawable/bg_btn_close
                    viewModelFingerprintOpenSwitchDrawable = viewModelFingerprintOpenGet ? getDrawableFromResource(ivFingerprintSwitch, R.drawable.bg_btn_open) : getDrawableFromResource(ivFingerprintSwitch, R.drawable.bg_btn_close);
            }
            // A change to fingerprintRowVisibility (0x4) alone re-reads only it, so label,
            // fingerprintOpen and click handlers are left untouched.
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.fingerprintRowVisibility
                        viewModelFingerprintRowVisibility = viewModel.fingerprintRowVisibility;
                    }
                    // Slot 2 tracks fingerprintRowVisibility. It must match case 2 in
                    // onFieldChange.
                    updateRegistration(2, viewModelFingerprintRowVisibility);


                    // With a null model or null field the value stays 0, which equals
                    // View.VISIBLE, so the row and the divider are shown.
                    if (viewModelFingerprintRowVisibility != null) {
                        // read viewModel.fingerprintRowVisibility.get()
                        viewModelFingerprintRowVisibilityGet = viewModelFingerprintRowVisibility.get();
                    }
            }
            // The click commands are plain fields, not observables, so nothing signals when they
            // change. They are re-read only when the model is replaced (0x8) or everything is
            // invalidated (0x10).
            if ((dirtyFlags & 0x18L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.onAccountSafeClick
                        viewModelOnAccountSafeClick = viewModel.onAccountSafeClick;
                    }


                    if (viewModel != null) {
                        // read viewModel.onEmergencyContactClick
                        viewModelOnEmergencyContactClick = viewModel.onEmergencyContactClick;
                    }
                    if((dirtyFlags & 0x18L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.onLogoutClick
                            viewModelOnLogoutClick = viewModel.onLogoutClick;
                        }


                        if (viewModel != null) {
                            // read viewModel.onFingerprintClick
                            viewModelOnFingerprintClick = viewModel.onFingerprintClick;
                        }
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            // Each row, the switch and the logout text get their matching command. With a null
            // model all four receive null.
            com.lorrirex.honda.utils.binding.ViewAdapter.setStyle(this.accountSafeRow, viewModelOnAccountSafeClick);
            com.lorrirex.honda.utils.binding.ViewAdapter.setStyle(this.emergencyContactRow, viewModelOnEmergencyContactClick);
            com.lorrirex.honda.utils.binding.ViewAdapter.setStyle(this.ivFingerprintSwitch, viewModelOnFingerprintClick);
            com.lorrirex.honda.utils.binding.ViewAdapter.setStyle(this.tvLogout, viewModelOnLogoutClick);
        }
        // This mask must equal the one used for reading. Otherwise viewModelLabelGet would still
        // be null here and the label would be blanked.
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, viewModelLabelGet);
        }
        // Same mask as the read step. Example: a lone visibility change (0x4) updates only the row
        // and the divider.
        if ((dirtyFlags & 0x1cL) != 0) {

            // the observed int is used directly as the visibility value
            this.fingerprintRow.setVisibility(viewModelFingerprintRowVisibilityGet);
            this.divider.setVisibility(viewModelFingerprintRowVisibilityGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The drawable is resolved in the first phase against ivFingerprintSwitch's context and
            // only applied here, so the view is updated after every value has been computed.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivFingerprintSwitch, viewModelFingerprintOpenSwitchDrawable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.label
        flag 1 (0x2L): viewModel.fingerprintOpen
        flag 2 (0x4L): viewModel.fingerprintRowVisibility
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.fingerprintOpen.get() ? @drawable/bg_btn_open : @drawable/bg_btn_close
        flag 6 (0x40L): viewModel.fingerprintOpen.get() ? @drawable/bg_btn_open : @drawable/bg_btn_close
    flag mapping end*/

    @Override
    public void invalidateAll() {
        // The flag word is overwritten rather than OR-ed. 0x10 falls inside every mask, so earlier
        // bits add nothing.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from any change until executeBindings clears the word.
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
        // Only variable id 9 is accepted; any other id returns false and changes nothing. A
        // non-SettingViewModel value passed with id 9 fails the cast with ClassCastException.
        if (9 == variableId) {
            setViewModel((com.lorrirex.honda.ui.mine.viewmodel.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@android.support.annotation.Nullable com.lorrirex.honda.ui.mine.viewmodel.SettingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Only 0x8 is set, but all of label, fingerprintOpen, fingerprintRowVisibility and the
            // handlers include 0x8 in their masks, so a new view model refreshes every bound view.
            mDirtyFlags |= 0x8L;
        }
        // Tells listeners on this binding that variable 9 changed, then schedules executeBindings.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.lorrirex.honda.ui.mine.viewmodel.SettingViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration. An unknown slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLabel((android.databinding.ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelFingerprintOpen((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelFingerprintRowVisibility((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLabel(android.databinding.ObservableField<java.lang.String> ViewModelLabel, int fieldId) {
        // Only fieldId 0 marks the label dirty. Any other id returns false and leaves the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFingerprintOpen(android.databinding.ObservableBoolean ViewModelFingerprintOpen, int fieldId) {
        // Sets only 0x2, so the next pass touches just the switch drawable.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFingerprintRowVisibility(android.databinding.ObservableInt ViewModelFingerprintRowVisibility, int fieldId) {
        // Sets only 0x4, so the next pass touches just the fingerprint row and the divider.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    @android.support.annotation.NonNull
    public static ActivitySettingBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivitySettingBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivitySettingBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivitySettingBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivitySettingBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent. bind then checks the root tag before the binding is built.
        return bind(inflater.inflate(R.layout.activity_setting, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivitySettingBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivitySettingBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly the tag "layout/activity_setting_0". A view from any other
        // layout throws RuntimeException.
        if (!"layout/activity_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingBinding(bindingComponent, view);
    }
    public ActivitySettingBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 is the number of observable slots used by updateRegistration: label,
        // fingerprintOpen and fingerprintRowVisibility.
        super(bindingComponent, root, 3);
        // Returns 9 slots. Slots 0 to 7 are the bound views and slot 8 is the id-table view.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.contactEnter = (android.widget.ImageView) bindings[8];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that was used to locate this view. The same is done for each bound view
        // below.
        this.rootLayout.setTag(null);
        this.accountSafeRow = (android.widget.RelativeLayout) bindings[1];
        this.accountSafeRow.setTag(null);
        this.emergencyContactRow = (android.widget.RelativeLayout) bindings[2];
        this.emergencyContactRow.setTag(null);
        this.labelText = (android.widget.TextView) bindings[3];
        this.labelText.setTag(null);
        this.fingerprintRow = (android.widget.RelativeLayout) bindings[4];
        this.fingerprintRow.setTag(null);
        this.ivFingerprintSwitch = (android.widget.ImageView) bindings[5];
        this.ivFingerprintSwitch.setTag(null);
        this.divider = (android.view.View) bindings[6];
        this.divider.setTag(null);
        this.tvLogout = (android.widget.TextView) bindings[7];
        this.tvLogout.setTag(null);
        // Stores this binding on the root, so DataBindingUtil.getBinding can find it from the
        // view.
        setRootTag(root);
        // Marks everything dirty, so the first pass fills every view even before a model is set.
        invalidateAll();
    }
}
