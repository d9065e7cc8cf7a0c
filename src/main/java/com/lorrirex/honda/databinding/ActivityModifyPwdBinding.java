/*
 * Connects the modify-password screen's views to a ModifyPwdViewModel. The two ClearEditext fields
 * are bound both ways. Changes to oldPassword and newPassword set bits 0x1 and 0x2 in mDirtyFlags
 * through onFieldChange, and executeBindings writes their text into etOldPwd and etNewPwd. Text
 * watchers send user edits back through the inverse-binding listeners. Clicks on the two eye icons
 * and the forgot-password text go through OnClickListener objects tagged with source ids 1 to 3,
 * and _internalCallbackOnClick forwards them to the view model when one is set. The watchers and
 * click listeners are attached only on a full refresh (bit 0x8), which the constructor requests
 * through invalidateAll.
 */
package com.lorrirex.honda.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrirex.honda.R;
import com.lorrirex.honda.ui.mine.viewmodel.ModifyPwdViewModel;
import com.lorrirex.honda.widget.ClearEditext;
import com.lorrirex.honda.widget.TitleBar;

/**
 * Implements the callback listener interface so each OnClickListener created in the constructor
 * can report its source id back to this object.
 */
public class ActivityModifyPwdBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the title bar is found through this table, at slot 6. Slots 0 to 5 are tagged views, so
     * mapBindings is asked for 7 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_view, 6);
    }
    @NonNull
    public final ClearEditext etNewPwd;
    @NonNull
    public final ClearEditext etOldPwd;
    @NonNull
    public final ImageView ivEyeNewPwd;
    @NonNull
    public final ImageView ivEyeOldPwd;
    @NonNull
    private final LinearLayout llRoot;
    @NonNull
    private final TextView tvForgetPwd;
    @NonNull
    public final TitleBar titleBar;
    // inverse binding
    private android.databinding.InverseBindingListener mEtNewPwdAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when the user edits etNewPwd and copies the text into viewModel.newPassword.
        // Nothing is stored while the view model or that field is null.
        @Override
        public void onChange() {
            // viewModel.newPassword.set(text of etNewPwd)
            String newPasswordValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(etNewPwd);
            ModifyPwdViewModel viewModel = mViewModel;
            android.databinding.ObservableField<String> viewModelNewPassword = null;

            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelNewPassword = viewModel.newPassword;

                boolean viewModelNewPasswordJavaLangObjectNull = (viewModelNewPassword) != (null);
                if (viewModelNewPasswordJavaLangObjectNull) {

                    // This set fires onNewPasswordChanged, which sets bit 0x2 and schedules a
                    // rebind of etNewPwd.
                    viewModelNewPassword.set(newPasswordValue);
                }
            }
        }
    };
    private android.databinding.InverseBindingListener mEtOldPwdAttrChanged = new android.databinding.InverseBindingListener() {
        // Mirror of the new-password listener: edits in etOldPwd go into viewModel.oldPassword,
        // and nothing is stored while the view model or that field is null.
        @Override
        public void onChange() {
            // viewModel.oldPassword.set(text of etOldPwd)
            String oldPasswordValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(etOldPwd);
            ModifyPwdViewModel viewModel = mViewModel;
            android.databinding.ObservableField<String> viewModelOldPassword = null;

            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelOldPassword = viewModel.oldPassword;

                boolean viewModelOldPasswordJavaLangObjectNull = (viewModelOldPassword) != (null);
                if (viewModelOldPasswordJavaLangObjectNull) {

                    viewModelOldPassword.set(oldPasswordValue);
                }
            }
        }
    };
    // 0x1 oldPassword, 0x2 newPassword, 0x4 viewModel, 0x8 everything
    private long mDirtyFlags = -1L;
    /**
     * Read into a local by the listeners, the click dispatcher and executeBindings, so each works
     * against one instance.
     */
    @Nullable
    private ModifyPwdViewModel mViewModel;


    public ActivityModifyPwdBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots are reserved: 0 for oldPassword and 1 for newPassword, matching
        // onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.etNewPwd = (ClearEditext) bindings[3];
        this.etNewPwd.setTag(null);
        this.etOldPwd = (ClearEditext) bindings[1];
        this.etOldPwd.setTag(null);
        this.ivEyeNewPwd = (ImageView) bindings[4];
        this.ivEyeNewPwd.setTag(null);
        this.ivEyeOldPwd = (ImageView) bindings[2];
        this.ivEyeOldPwd.setTag(null);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvForgetPwd = (TextView) bindings[5];
        this.tvForgetPwd.setTag(null);
        // The title bar comes from sViewsWithIds, so its tag is left as it is.
        this.titleBar = (TitleBar) bindings[6];
        setRootTag(root);
        // Each source id matches a branch in _internalCallbackOnClick: 1 is the old-password eye,
        // 2 the new-password eye, 3 forgot password. The listeners are assigned here, before
        // invalidateAll, so they exist when the full refresh attaches them.
        mForgetPwdListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        mToggleOldPwdListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        mToggleNewPwdListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }
    /**
     * Final, and reused on every full refresh rather than created again.
     */
    @Nullable
    private final android.view.View.OnClickListener mForgetPwdListener;
    @Nullable
    private final android.view.View.OnClickListener mToggleOldPwdListener;
    @Nullable
    private final android.view.View.OnClickListener mToggleNewPwdListener;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of every mask in executeBindings (0xf, 0xd, 0xe, 0x8), so a full refresh
            // rewrites both fields and re-attaches all listeners.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 9 is the viewModel variable id. Other ids are rejected with false, and an object of the
        // wrong type throws ClassCastException.
        if (9 == variableId) {
            setViewModel((ModifyPwdViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ModifyPwdViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 falls under both 0xd and 0xe, so both password fields are re-read from the
            // new instance and their observers re-registered.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public ModifyPwdViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is oldPassword and slot 1 is newPassword, as given to updateRegistration. Any
        // other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onOldPasswordChanged((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onNewPasswordChanged((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onOldPasswordChanged(android.databinding.ObservableField<String> ViewModelOldPassword, int fieldId) {
        // Only fieldId 0, a change to the whole value, counts. Bit 0x1 falls under mask 0xd.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onNewPasswordChanged(android.databinding.ObservableField<String> ViewModelNewPassword, int fieldId) {
        // Only fieldId 0 counts. Bit 0x2 falls under mask 0xe.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the bits under the lock. Example: an oldPassword change sets 0x1; 0x1 &
        // 0xd is non-zero and 0x1 & 0xe is zero, so only etOldPwd is re-read and rewritten.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String newPasswordValue = null;
        android.databinding.ObservableField<java.lang.String> viewModelNewPassword = null;
        android.databinding.ObservableField<java.lang.String> viewModelOldPassword = null;
        java.lang.String oldPasswordValue = null;
        com.lorrirex.honda.ui.mine.viewmodel.ModifyPwdViewModel viewModel = mViewModel;

        // 0xf covers every stored bit; with none set, the read phase is skipped.
        if (((dirtyFlags & 0xfL) != 0)) {


            if (((dirtyFlags & 0xdL) != 0)) {

                    // read viewModel.oldPassword
                    viewModelOldPassword = viewModel != null ? viewModel.oldPassword : null;
                    // Moves the slot 0 observer onto the current field. A null field leaves the
                    // slot empty, so later changes are not seen.
                    updateRegistration(0, viewModelOldPassword);


                    if (viewModelOldPassword != null) {
                        // read viewModel.oldPassword.get()
                        oldPasswordValue = viewModelOldPassword.get();
                    }
            }
            if (((dirtyFlags & 0xeL) != 0)) {

                    // read viewModel.newPassword
                    viewModelNewPassword = viewModel != null ? viewModel.newPassword : null;
                    updateRegistration(1, viewModelNewPassword);


                    if (viewModelNewPassword != null) {
                        // read viewModel.newPassword.get()
                        newPasswordValue = viewModelNewPassword.get();
                    }
            }
        }
        // The writes use the read masks again, so a field is set only when its value was just
        // re-read.
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etNewPwd, newPasswordValue);
        }
        // Runs only on a full refresh. It attaches the text watchers that feed the inverse-binding
        // listeners, and the three click listeners.
        if ((dirtyFlags & 0x8L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNewPwd, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mEtNewPwdAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etOldPwd, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mEtOldPwdAttrChanged);
            this.ivEyeNewPwd.setOnClickListener(mToggleNewPwdListener);
            this.ivEyeOldPwd.setOnClickListener(mToggleOldPwdListener);
            this.tvForgetPwd.setOnClickListener(mForgetPwdListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etOldPwd, oldPasswordValue);
        }
    }

    /**
     * Dispatches a click by the source id given to each OnClickListener in the constructor. Both
     * locals hold the same mViewModel reference, so which one a branch uses makes no difference. A
     * null view model turns the click into a no-op.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        com.lorrirex.honda.ui.mine.viewmodel.ModifyPwdViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        com.lorrirex.honda.ui.mine.viewmodel.ModifyPwdViewModel viewModel1 = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull2 = false;



        // Ids other than 1, 2 and 3 match no case and are ignored.
        switch(sourceId) {
            case 3: {
                viewModelJavaLangObjectNull2 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull2) {
                    viewModel1.onForgetPasswordClick();
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.toggleOldPasswordVisible();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {
                    viewModel1.toggleNewPasswordVisible();
                }
                break;
            }
        }
    }


    @NonNull
    public static ActivityModifyPwdBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }    @NonNull


    public static ActivityModifyPwdBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate builds the binding for activity_modify_pwd and returns it, cast
        // to this type.
        return (ActivityModifyPwdBinding)android.databinding.DataBindingUtil.inflate(inflater, com.lorrirex.honda.R.layout.activity_modify_pwd, root, attachToRoot, bindingComponent);
    }    @NonNull


    public static ActivityModifyPwdBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Same as above, with the default binding component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());    }    @NonNull


    public static ActivityModifyPwdBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind checks the root's tag.
        return bind(inflater.inflate(com.lorrirex.honda.R.layout.activity_modify_pwd, null, false), bindingComponent);    }    @NonNull


    public static ActivityModifyPwdBinding bind(@NonNull android.view.View view) {
        // Same as above, with the default binding component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());    }    @NonNull


    public static ActivityModifyPwdBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with the activity_modify_pwd layout tag is accepted. Anything else,
        // including a null tag, throws a RuntimeException that names the tag found.
        if (!"layout/activity_modify_pwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityModifyPwdBinding(bindingComponent, view);
    }
}
