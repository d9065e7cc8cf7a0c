/*
 * Connects the phone-change layout to a ModifyPhoneViewModel: maskedPhone goes into tvMaskedPhone,
 * password goes into etPassword, and eye-icon taps go to onTogglePasswordClick. Dirty bits in
 * mDirtyFlags, guarded by the object lock, record whether maskedPhone, password, the view model or
 * the listeners changed. setViewModel, invalidateAll and the observable callbacks only set bits
 * and request a rebind, and executeBindings consumes those bits. Text typed into etPassword
 * reaches ViewModel.password through mPasswordTextAttrChanged, and that field's own notification
 * then brings the value back around through executeBindings.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrirex.honda.R;
import com.lorrirex.honda.ui.mine.viewmodel.ModifyPhoneViewModel;
import com.lorrirex.honda.widget.ClearEditext;
import com.lorrirex.honda.widget.TitleBar;

/**
 * Binds the modify phone layout two-way: edits in etPassword are written back to ViewModel.password,
 * and the eye icon forwards to the view model.
 */
public class ModifyPhoneBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views that have an id but no bound expression, keyed to slots 4, 5 and 6 of the array
        // that the constructor reads.
        sViewsWithIds.put(R.id.title_view, 4);
        sViewsWithIds.put(R.id.tv_phone_txt, 5);
        sViewsWithIds.put(R.id.tv_pwd_txt, 6);
    }
    // views
    @NonNull
    public final ClearEditext etPassword;
    @NonNull
    public final ImageView ivTogglePassword;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView tvMaskedPhone;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tvPhoneText;
    @NonNull
    public final TextView tvPwdText;
    // variables
    @Nullable
    private ModifyPhoneViewModel mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener mPasswordTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs on each text change in etPassword; a missing view model or password field discards the
        // edit.
        @Override
        public void onChange() {
            // Inverse of ViewModel.password.get()
            String passwordGet = android.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // ViewModel
            ModifyPhoneViewModel viewModel = mViewModel;
            if ((viewModel != null)) {
            // ViewModel.password
            android.databinding.ObservableField<String> viewModelPassword = viewModel.password;
            // set() reports fieldId 0 through the slot-1 registration, so
            // onChangeViewModelPassword marks 0x2 and a rebind writes the same string back to
            // etPassword. TextViewBindingAdapter.setText leaves a TextView alone when its text
            // already matches, which ends the round trip.
            if ((viewModelPassword != null)) {
                // ViewModel.password.set(passwordGet)
                viewModelPassword.set(passwordGet);
            }
            }
        }
    };
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x8. The
     * bits follow the flag mapping at the end of the class.
     */
    private long mDirtyFlags = -1L;

    public ModifyPhoneBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: 0 maskedPhone, 1 password.
        super(bindingComponent, root, 2);
        // The array has 7 entries: 0 is the root, 1 is tvMaskedPhone, 2 is etPassword, 3 is
        // ivTogglePassword, and 4 to 6 come from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.etPassword = (ClearEditext) bindings[2];
        // Only views with bound expressions have their tags cleared; titleBar, tvPhoneText and
        // tvPwdText keep theirs.
        this.etPassword.setTag(null);
        this.ivTogglePassword = (ImageView) bindings[3];
        this.ivTogglePassword.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvMaskedPhone = (TextView) bindings[1];
        this.tvMaskedPhone.setTag(null);
        this.titleBar = (TitleBar) bindings[4];
        this.tvPhoneText = (TextView) bindings[5];
        this.tvPwdText = (TextView) bindings[6];
        setRootTag(root);
        // listeners
        mCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass. Until it runs, etPassword has no watcher, so edits made before
        // then never reach the view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Listeners bit 0x8 is part of both field masks (0xd, 0xe), so a full invalidation
            // refreshes maskedPhone and password as well.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit still waits for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the viewModel variable id; other ids return false without touching state.
        if (9 == variableId) {
            setViewModel((ModifyPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ModifyPhoneViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both 0xd and 0xe, so a new view model re-reads maskedPhone and password.
            mDirtyFlags |= 0x4L;
        }
        // Announces property id 9 to observers of this binding before the rebind is requested.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public ModifyPhoneViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot numbers used with updateRegistration. A return of true
        // makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMaskedPhone((android.databinding.ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelPassword((android.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMaskedPhone(android.databinding.ObservableField<String> ViewModelMaskedPhone, int fieldId) {
        // Only a whole-value change (fieldId 0, as ObservableField.set reports) marks 0x1; other
        // property ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(android.databinding.ObservableField<String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Also reached when the inverse listener writes typed text into password,
                    // which marks 0x2 and leads to another executeBindings pass.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared in one locked step, so a text change that arrives during this pass
            // sets new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMaskedPhoneGet = null;
        com.lorrirex.honda.ui.mine.viewmodel.ModifyPhoneViewModel viewModel = mViewModel;
        java.lang.String viewModelPasswordGet = null;

        // 0xf covers all four bits, so no field is read when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {


            // Example: the view model sets maskedPhone, so dirtyFlags is 0x1. Then 0x1 & 0xd is
            // 0x1 and 0x1 & 0xe is 0, so only maskedPhone is read and only tvMaskedPhone is
            // updated.
            if ((dirtyFlags & 0xdL) != 0) {
                    android.databinding.ObservableField<String> viewModelMaskedPhone = null;

                    if (viewModel != null) {
                        // read ViewModel.maskedPhone
                        viewModelMaskedPhone = viewModel.maskedPhone;
                    }
                    // Passing null unregisters the old maskedPhone observable when the view model or its
                    // field goes away.
                    updateRegistration(0, viewModelMaskedPhone);


                    if (viewModelMaskedPhone != null) {
                        // read ViewModel.maskedPhone.get()
                        viewModelMaskedPhoneGet = viewModelMaskedPhone.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    android.databinding.ObservableField<String> viewModelPassword = null;

                    if (viewModel != null) {
                        // read ViewModel.password
                        viewModelPassword = viewModel.password;
                    }
                    // Slot 1 tracks whichever password field is current, so set() on it, including
                    // set() from the inverse listener, reports localFieldId 1.
                    updateRegistration(1, viewModelPassword);


                    // When there is no password field, viewModelPasswordGet stays null and the
                    // setText below leaves etPassword empty.
                    if (viewModelPassword != null) {
                        // read ViewModel.password.get()
                        viewModelPasswordGet = viewModelPassword.get();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Runs before the watcher is attached on the first pass, so the initial text does not
            // echo back through mPasswordTextAttrChanged.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, viewModelPasswordGet);
        }
        // Only invalidateAll sets 0x8, so the watcher and the eye-icon listener are attached on
        // that pass and are not replaced when the view model changes.
        if ((dirtyFlags & 0x8L) != 0) {

            // The three null callbacks leave only the inverse listener, so each text change calls
            // mPasswordTextAttrChanged.onChange.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mPasswordTextAttrChanged);
            this.ivTogglePassword.setOnClickListener(mCallback);
        }
        // Uses the same 0xd mask as the read, so viewModelMaskedPhoneGet is never applied while it
        // is still unread.
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMaskedPhone, viewModelMaskedPhoneGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Read at tap time, so a view model set later receives taps without mCallback being
        // reattached. sourceId is not checked because mCallback, with id 1, is the only callback.
        final com.lorrirex.honda.ui.mine.viewmodel.ModifyPhoneViewModel viewModel = mViewModel;
        // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Taps on the eye icon do nothing while no view model is set.
        if (viewModelJavaLangObjectNull) {



                viewModel.onTogglePasswordClick();
        }
    }
    @NonNull
    public static ModifyPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent supplies the component when the caller gives none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ModifyPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates activity_modify_phone, optionally into root, and returns its binding through
        // DataBindingUtil.
        return (ModifyPhoneBinding)DataBindingUtil.inflate(inflater, com.lorrirex.honda.R.layout.activity_modify_phone, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ModifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ModifyPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view stays detached, then checks and binds it.
        return bind(inflater.inflate(com.lorrirex.honda.R.layout.activity_modify_phone, null, false), bindingComponent);
    }
    @NonNull
    public static ModifyPhoneBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ModifyPhoneBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is not the activity_modify_phone root tag, including a null tag, is
        // rejected before the constructor casts its children.
        if (!"layout/activity_modify_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ModifyPhoneBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): ViewModel.maskedPhone
        flag 1 (0x2L): ViewModel.password
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): listeners
    flag mapping end*/
}
