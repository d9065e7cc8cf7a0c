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
 * Binds the modify phone layout two-way: edits in etPhone are written back to ViewModel.phone, and
 * the clear icon forwards to the view model.
 */
public class ModifyPhoneBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 4);
        sViewsWithIds.put(R.id.tv_phone_txt, 5);
        // Id-only views take indices 4 to 6, after root and the three bound views.
        sViewsWithIds.put(R.id.tv_pwd_txt, 6);
    }
    // views
    @NonNull
    public final ClearEditext etPhone;
    @NonNull
    public final ImageView ivClear;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView tvPhoneTitle;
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
    private android.databinding.InverseBindingListener mPhoneTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs on each text change in etPhone; a missing view model or phone field discards the
        // edit.
        @Override
        public void onChange() {
            // Inverse of ViewModel.phone.get()
            String phoneGet = android.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // ViewModel
            ModifyPhoneViewModel viewModel = mViewModel;
            if ((viewModel != null)) {
            // ViewModel.phone
            android.databinding.ObservableField<String> viewModelPhone = viewModel.phone;
            if ((viewModelPhone != null)) {
                // ViewModel.phone.set(phoneGet)
                viewModelPhone.set(phoneGet);
            }
            }
        }
    };
    /**
     * All-ones start marks every binding pending until the constructor's invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;

    public ModifyPhoneBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: 0 title, 1 phone.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.etPhone = (ClearEditext) bindings[2];
        this.etPhone.setTag(null);
        this.ivClear = (ImageView) bindings[3];
        this.ivClear.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvPhoneTitle = (TextView) bindings[1];
        this.tvPhoneTitle.setTag(null);
        this.titleBar = (TitleBar) bindings[4];
        this.tvPhoneText = (TextView) bindings[5];
        this.tvPwdText = (TextView) bindings[6];
        setRootTag(root);
        // listeners
        mCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Listeners bit 0x8 is part of both field masks (0xd, 0xe), so a full invalidation
            // refreshes title and phone as well.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the generated viewModel id; other ids return false.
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
            // Bit 0x4 is in both 0xd and 0xe, so a new view model re-reads title and phone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public ModifyPhoneViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((android.databinding.ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelPhone((android.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(android.databinding.ObservableField<String> ViewModelTitle, int fieldId) {
        // Only a whole-value change (field id 0) marks the field dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(android.databinding.ObservableField<String> ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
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
            // Read and clear together under the lock; updates during binding cause another pass
            // rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        com.lorrirex.honda.ui.mine.viewmodel.ModifyPhoneViewModel viewModel = mViewModel;
        java.lang.String viewModelPhoneGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {
                    android.databinding.ObservableField<String> viewModelTitle = null;

                    if (viewModel != null) {
                        // read ViewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    // Passing null unregisters the old title observable when the view model or its
                    // field goes away.
                    updateRegistration(0, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read ViewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    android.databinding.ObservableField<String> viewModelPhone = null;

                    if (viewModel != null) {
                        // read ViewModel.phone
                        viewModelPhone = viewModel.phone;
                    }
                    updateRegistration(1, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read ViewModel.phone.get()
                        viewModelPhoneGet = viewModelPhone.get();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Runs before the watcher is attached on the first pass, so the initial text does not
            // echo back through mPhoneTextAttrChanged.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Only the after-change hook is used; the three null callbacks leave those phases
            // unhandled.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mPhoneTextAttrChanged);
            this.ivClear.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhoneTitle, viewModelTitleGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        final com.lorrirex.honda.ui.mine.viewmodel.ModifyPhoneViewModel viewModel = mViewModel;
        // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Taps on the clear icon do nothing while no view model is set.
        if (viewModelJavaLangObjectNull) {



                viewModel.onClearClick();
        }
    }
    @NonNull
    public static ModifyPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ModifyPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ModifyPhoneBinding)DataBindingUtil.inflate(inflater, com.lorrirex.honda.R.layout.activity_modify_phone, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ModifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ModifyPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.lorrirex.honda.R.layout.activity_modify_phone, null, false), bindingComponent);
    }
    @NonNull
    public static ModifyPhoneBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ModifyPhoneBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only views inflated from activity_modify_phone through data binding carry this tag.
        if (!"layout/activity_modify_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ModifyPhoneBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): ViewModel.title
        flag 1 (0x2L): ViewModel.phone
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): listeners
    flag mapping end*/
}
