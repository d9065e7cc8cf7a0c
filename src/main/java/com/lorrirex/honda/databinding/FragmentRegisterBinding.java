/*
 * Binds the registration form's views to a LoginViewModel in both directions. Observable fields of
 * the view model mark bits in mDirtyFlags through onFieldChange, and executeBindings turns those
 * bits into text, checked state, alpha and enabled state on the views. The three inverse text
 * listeners and checkedListener carry user edits on phoneEdit, codeEdit, passwordEdit and checkBox
 * back into the matching observable fields. Clicks reach the view model through BindingCommand
 * objects on five text views and through mCallback1 on ivTogglePassword, while one shared
 * ViewModelTextWatcher forwards edits of the three input fields to onInputChanged.
 */
package com.lorrirex.honda.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrirex.honda.R;
import com.lorrirex.honda.ui.home.login.viewmodel.LoginViewModel;
import com.lorrirex.honda.utils.adapter.ViewBindingAdapter;
import com.lorrirex.honda.utils.binding.BindingCommand;
import com.lorrirex.honda.widget.ClearEditext;

/**
 * Generated data-binding class for R.layout.fragment_register. It also serves as the
 * click-callback target for ivTogglePassword through the interface it implements; see
 * _internalCallbackOnClick.
 */
public class FragmentRegisterBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Views found by id rather than by tag, at slots 11 to 20. Slots 0 to 10 hold the root and the
     * ten views that executeBindings drives.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.rl_phone, 11);
        viewsWithIds.put(R.id.iv_phone, 12);
        viewsWithIds.put(R.id.rl_verification_code, 13);
        viewsWithIds.put(R.id.iv_verification_code, 14);
        viewsWithIds.put(R.id.v_dividing_line, 15);
        viewsWithIds.put(R.id.rl_pwd, 16);
        viewsWithIds.put(R.id.iv_pwd, 17);
        viewsWithIds.put(R.id.ll_agreement, 18);
        viewsWithIds.put(R.id.tv_agree, 19);
        viewsWithIds.put(R.id.tv_and, 20);
    }

    // writes the checkbox state back to viewModel.agreementChecked
    private InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The view's state is read first. If there is no view model, or its agreementChecked
            // is null, the new state is dropped instead of stored.
            boolean agreementCheckedViewModelObject = checkBox.isChecked();
            // viewModel
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.agreementChecked
                ObservableBoolean viewModelAgreementChecked = viewModel.agreementChecked;
                if (viewModelAgreementChecked != null) {
                    // Setting the field fires slot 6 and marks 0x40, so the next pass writes the
                    // same value back into checkBox.
                    viewModelAgreementChecked.set(agreementCheckedViewModelObject);
                }
            }
        }
    };
    // writes the phone input back to viewModel.phone
    private InverseBindingListener phoneTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The current text is read as a String. With no view model or no phone field, the edit
            // is dropped.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneEdit);
            // viewModel
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.phone
                ObservableField<String> viewModelPhone = viewModel.phone;
                if (viewModelPhone != null) {
                    // This set marks 0x4 through slot 2, so the following pass calls setText on
                    // phoneEdit with the text it already shows.
                    viewModelPhone.set(callbackArg_0);
                }
            }
        }
    };
    // writes the passwordEdit input back to viewModel.registerPassword
    private InverseBindingListener passwordTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Input in passwordEdit is stored in viewModel.registerPassword. This matches the read
            // at 0x10 in executeBindings, which shows registerPassword in passwordEdit.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordEdit);
            // viewModel
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.registerPassword
                ObservableField<String> viewModelRegisterPassword = viewModel.registerPassword;
                if (viewModelRegisterPassword != null) {
                    viewModelRegisterPassword.set(callbackArg_0);
                }
            }
        }
    };
    // writes the codeEdit input back to viewModel.registerVerificationCode
    private InverseBindingListener codeTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Input in codeEdit is stored in viewModel.registerVerificationCode. This matches
            // the read at 0x8, which shows that field in codeEdit.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(codeEdit);
            // viewModel
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.registerVerificationCode
                ObservableField<String> viewModelRegisterVerificationCode = viewModel.registerVerificationCode;
                if (viewModelRegisterVerificationCode != null) {
                    viewModelRegisterVerificationCode.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Starts all set; the constructor's invalidateAll replaces it with 0x100. Bits: 0x1
     * registerCodeEnabled, 0x2 registerButtonEnabled, 0x4 phone, 0x8 registerVerificationCode,
     * 0x10 registerPassword, 0x20 registerCodeButtonText, 0x40 agreementChecked, 0x80 new view
     * model, 0x100 full rebind.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final ClearEditext phoneEdit;
    @NonNull
    public final ClearEditext passwordEdit;
    @NonNull
    public final EditText codeEdit;
    @NonNull
    public final ImageView ivTogglePassword;
    @NonNull
    public final ImageView ivPhone;
    @NonNull
    public final ImageView ivPassword;
    @NonNull
    public final ImageView ivVerificationCode;
    @NonNull
    public final LinearLayout llAgreement;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final RelativeLayout rlPhone;
    @NonNull
    public final RelativeLayout rlPassword;
    @NonNull
    public final RelativeLayout rlVerificationCode;
    @NonNull
    public final TextView tvAgree;
    @NonNull
    public final TextView tvUserAgreement;
    @NonNull
    public final TextView tvAnd;
    @NonNull
    public final TextView tvSkip;
    @NonNull
    public final TextView tvSendCode;
    @NonNull
    public final TextView tvPrivacyPolicy;
    @NonNull
    public final TextView tvRegister;
    @NonNull
    public final View vDividingLine;
    // variables
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private LoginViewModel mViewModel;
    /**
     * Created on the first pass that has a view model, then reused. withViewModel points it at
     * each new view model.
     */
    private ViewModelTextWatcher mViewModelTextWatcher;

    public FragmentRegisterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven observable slots, one for each updateRegistration slot from 0 to 6.
        super(bindingComponent, root, 7);
        // 21 slots: 0 to 10 are found by tag and 11 to 20 come from viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, includes, viewsWithIds);
        this.checkBox = (CheckBox) bindings[6];
        this.checkBox.setTag(null);
        this.phoneEdit = (ClearEditext) bindings[1];
        this.phoneEdit.setTag(null);
        this.passwordEdit = (ClearEditext) bindings[4];
        this.passwordEdit.setTag(null);
        this.codeEdit = (EditText) bindings[2];
        this.codeEdit.setTag(null);
        this.ivTogglePassword = (ImageView) bindings[5];
        this.ivTogglePassword.setTag(null);
        this.ivPhone = (ImageView) bindings[12];
        this.ivPassword = (ImageView) bindings[17];
        this.ivVerificationCode = (ImageView) bindings[14];
        this.llAgreement = (LinearLayout) bindings[18];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlPhone = (RelativeLayout) bindings[11];
        // rlPassword is slot 16, R.id.rl_pwd, and ivPassword is slot 17, R.id.iv_pwd.
        this.rlPassword = (RelativeLayout) bindings[16];
        this.rlVerificationCode = (RelativeLayout) bindings[13];
        this.tvAgree = (TextView) bindings[19];
        this.tvUserAgreement = (TextView) bindings[7];
        this.tvUserAgreement.setTag(null);
        this.tvAnd = (TextView) bindings[20];
        this.tvSkip = (TextView) bindings[10];
        this.tvSkip.setTag(null);
        this.tvSendCode = (TextView) bindings[3];
        this.tvSendCode.setTag(null);
        this.tvPrivacyPolicy = (TextView) bindings[8];
        this.tvPrivacyPolicy.setTag(null);
        this.tvRegister = (TextView) bindings[9];
        this.tvRegister.setTag(null);
        this.vDividingLine = (View) bindings[15];
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // mCallback1 is created just above with source id 1, before this first pass installs it on
        // ivTogglePassword under 0x100.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the only bit that passes the 0x100 test in executeBindings. So the
                // checkBox listeners and the ivTogglePassword click listener are installed only on
                // a full rebind, such as the first pass.
                mDirtyFlags = 0x100L;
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
        // 9 is the only variable id accepted; any other id changes nothing and returns false.
        if (9 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        // A new view model sets 0x80, which passes every mask except the 0x100 test. Listeners
        // installed once stay in place, while commands, the text watcher and every field read are
        // redone. Null is accepted and clears the commands and the after-text callbacks.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public LoginViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0
        // registerCodeEnabled, 1 registerButtonEnabled, 2 phone, 3 registerVerificationCode, 4
        // registerPassword, 5 registerCodeButtonText, 6 agreementChecked.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRegisterCodeEnabled((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelRegisterButtonEnabled((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelPhone((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelRegisterVerificationCode((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelRegisterPassword((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelRegisterCodeButtonText((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelAgreementChecked((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRegisterCodeEnabled(ObservableBoolean ViewModelRegisterCodeEnabled, int fieldId) {
        // Only field id 0, the id ObservableBoolean and ObservableField report when set, marks a
        // bit. The six handlers below follow the same rule, each marking its own bit from 0x2 to
        // 0x40.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRegisterButtonEnabled(ObservableBoolean ViewModelRegisterButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(ObservableField<String> ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRegisterVerificationCode(ObservableField<String> ViewModelRegisterVerificationCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRegisterPassword(ObservableField<String> ViewModelRegisterPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRegisterCodeButtonText(ObservableField<String> ViewModelRegisterCodeButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAgreementChecked(ObservableBoolean ViewModelAgreementChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take the pending bits and zero them under the lock. Marks set during this pass stay
            // in mDirtyFlags for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelRegisterButtonEnabledGet = false;
        boolean viewModelAgreementCheckedGet = false;
        float viewModelRegisterCodeEnabledAlpha = 0f;
        String viewModelPhoneGet = null;
        LoginViewModel viewModel = mViewModel;
        String viewModelRegisterVerificationCodeGet = null;
        String viewModelRegisterPasswordGet = null;
        String viewModelRegisterCodeButtonTextGet = null;
        ObservableBoolean viewModelAgreementChecked = null;
        ObservableField<String> viewModelPhone = null;
        ObservableField<String> viewModelRegisterVerificationCode = null;
        float viewModelRegisterButtonEnabledAlpha = 0f;
        ObservableField<String> viewModelRegisterPassword = null;
        ObservableBoolean viewModelRegisterCodeEnabled = null;
        boolean viewModelRegisterCodeEnabledGet = false;
        ObservableField<String> viewModelRegisterCodeButtonText = null;
        ObservableBoolean viewModelRegisterButtonEnabled = null;
        BindingCommand viewModelUserAgreementClick = null;
        BindingCommand viewModelSendCodeClick = null;
        BindingCommand viewModelPrivacyPolicyClick = null;
        BindingCommand viewModelRegisterClick = null;
        BindingCommand viewModelOnSkipClick = null;
        ViewModelTextWatcher viewModelTextWatcher = null;

        // 0x1ff is the union of the nine bits; with none set, nothing is read or written.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // Commands and the text watcher are read only for a new view model or a full rebind; a
            // change to one observable field leaves them untouched. With no view model, all of
            // them stay null.
            if (((dirtyFlags & 0x180L) != 0) && (viewModel != null)) {
                // read viewModel.userAgreementClick
                viewModelUserAgreementClick = viewModel.userAgreementClick;
                // read viewModel.sendCodeClick
                viewModelSendCodeClick = viewModel.sendCodeClick;
                // read viewModel.privacyPolicyClick
                viewModelPrivacyPolicyClick = viewModel.privacyPolicyClick;
                // read viewModel.registerClick
                viewModelRegisterClick = viewModel.registerClick;
                // read viewModel.onSkipClick
                viewModelOnSkipClick = viewModel.onSkipClick;

                ViewModelTextWatcher watcher;
                // One watcher per binding. Reusing it keeps the same object across passes and only
                // swaps the view model it calls.
                if (mViewModelTextWatcher == null) {
                    watcher = new ViewModelTextWatcher();
                    mViewModelTextWatcher = watcher;
                } else {
                    watcher = mViewModelTextWatcher;
                }
                // read viewModel::onInputChanged
                viewModelTextWatcher = watcher.withViewModel(viewModel);
            }
            // 0x181 is registerCodeEnabled, new view model or full rebind.
            if ((dirtyFlags & 0x181L) != 0) {

                    // read viewModel.registerCodeEnabled
                    if (viewModel != null) {
                        viewModelRegisterCodeEnabled = viewModel.registerCodeEnabled;
                    }
                    else {
                        viewModelRegisterCodeEnabled = null;
                    }
                    // Moves slot 0 to the current registerCodeEnabled object, so a later set on it
                    // reaches onFieldChange as localFieldId 0 and marks 0x1.
                    updateRegistration(0, viewModelRegisterCodeEnabled);
                    if (viewModelRegisterCodeEnabled != null) {
                        // read viewModel.registerCodeEnabled.get()
                        viewModelRegisterCodeEnabledGet = viewModelRegisterCodeEnabled.get();
                    }

                if((dirtyFlags & 0x181L) != 0) {
                    if(viewModelRegisterCodeEnabledGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    // Example: registerCodeEnabled true gives alpha 1 and an enabled tvSendCode.
                    // False, a null field or no view model leaves the value false, giving alpha
                    // 0.3 and a disabled tvSendCode.
                    viewModelRegisterCodeEnabledAlpha = ((viewModelRegisterCodeEnabledGet) ? (1F) : (0.3F));
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    // read viewModel.registerButtonEnabled
                    if (viewModel != null) {
                        viewModelRegisterButtonEnabled = viewModel.registerButtonEnabled;
                    }
                    else {
                        viewModelRegisterButtonEnabled = null;
                    }
                    updateRegistration(1, viewModelRegisterButtonEnabled);
                    if (viewModelRegisterButtonEnabled != null) {
                        // read viewModel.registerButtonEnabled.get()
                        viewModelRegisterButtonEnabledGet = viewModelRegisterButtonEnabled.get();
                    }

                if((dirtyFlags & 0x182L) != 0) {
                    if(viewModelRegisterButtonEnabledGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                    // Same dimming for tvRegister from registerButtonEnabled. A missing field counts
                    // as false, giving alpha 0.3 and disabled.
                    viewModelRegisterButtonEnabledAlpha = ((viewModelRegisterButtonEnabledGet) ? (1F) : (0.3F));
            }
            // phone is read here for display on phoneEdit; user input flows the other way through
            // phoneTextListener.
            if ((dirtyFlags & 0x184L) != 0) {

                    // read viewModel.phone
                    if (viewModel != null) {
                        viewModelPhone = viewModel.phone;
                    }
                    else {
                        viewModelPhone = null;
                    }
                    updateRegistration(2, viewModelPhone);

                if (viewModelPhone != null) {
                    // read viewModel.phone.get()
                    viewModelPhoneGet = viewModelPhone.get();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    // read viewModel.registerVerificationCode
                    if (viewModel != null) {
                        viewModelRegisterVerificationCode = viewModel.registerVerificationCode;
                    }
                    else {
                        viewModelRegisterVerificationCode = null;
                    }
                    updateRegistration(3, viewModelRegisterVerificationCode);

                if (viewModelRegisterVerificationCode != null) {
                    // read viewModel.registerVerificationCode.get()
                    viewModelRegisterVerificationCodeGet = viewModelRegisterVerificationCode.get();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    // read viewModel.registerPassword
                    if (viewModel != null) {
                        viewModelRegisterPassword = viewModel.registerPassword;
                    }
                    else {
                        viewModelRegisterPassword = null;
                    }
                    updateRegistration(4, viewModelRegisterPassword);

                if (viewModelRegisterPassword != null) {
                    // read viewModel.registerPassword.get()
                    viewModelRegisterPasswordGet = viewModelRegisterPassword.get();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    // read viewModel.registerCodeButtonText
                    if (viewModel != null) {
                        viewModelRegisterCodeButtonText = viewModel.registerCodeButtonText;
                    }
                    else {
                        viewModelRegisterCodeButtonText = null;
                    }
                    updateRegistration(5, viewModelRegisterCodeButtonText);

                if (viewModelRegisterCodeButtonText != null) {
                    // read viewModel.registerCodeButtonText.get()
                    viewModelRegisterCodeButtonTextGet = viewModelRegisterCodeButtonText.get();
                }
            }
            // agreementChecked drives only checkBox; no other view reads it in this pass.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    // read viewModel.agreementChecked
                    if (viewModel != null) {
                        viewModelAgreementChecked = viewModel.agreementChecked;
                    }
                    else {
                        viewModelAgreementChecked = null;
                    }
                    updateRegistration(6, viewModelAgreementChecked);

                if (viewModelAgreementChecked != null) {
                    // read viewModel.agreementChecked.get()
                    viewModelAgreementCheckedGet = viewModelAgreementChecked.get();
                }
            }
        }
        // The checked state is written before the 0x100 block below installs the listeners. So on
        // the first pass the initial value goes in while checkedListener is not yet attached.
        if ((dirtyFlags & 0x1c0L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelAgreementCheckedGet);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Installed once. checkedListener reads mViewModel at each toggle, so it follows later
            // setViewModel calls; the null argument means no plain OnCheckedChangeListener is
            // added.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, (CompoundButton.OnCheckedChangeListener)null, checkedListener);
            // mCallback1 forwards each click to _internalCallbackOnClick with source id 1.
            this.ivTogglePassword.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            TextViewBindingAdapter.setText(this.phoneEdit, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // Each edit field gets a watcher that calls both the shared ViewModelTextWatcher and
            // its own inverse listener. Any edit therefore updates its field and also reaches
            // onInputChanged. With no view model, the after callback is null and only the inverse
            // listener remains.
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, viewModelTextWatcher, phoneTextListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, viewModelTextWatcher, passwordTextListener);
            TextViewBindingAdapter.setTextWatcher(this.codeEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, viewModelTextWatcher, codeTextListener);
            // The view-to-command pairing is by field: tvUserAgreement runs userAgreementClick,
            // tvSendCode runs sendCodeClick, and tvRegister runs registerClick. A null command, when
            // there is no view model, is passed through as is.
            ViewBindingAdapter.setClickCommand(this.tvUserAgreement, viewModelUserAgreementClick);
            // tvSkip runs onSkipClick and tvPrivacyPolicy runs privacyPolicyClick.
            ViewBindingAdapter.setClickCommand(this.tvSkip, viewModelOnSkipClick);
            ViewBindingAdapter.setClickCommand(this.tvSendCode, viewModelSendCodeClick);
            ViewBindingAdapter.setClickCommand(this.tvPrivacyPolicy, viewModelPrivacyPolicyClick);
            ViewBindingAdapter.setClickCommand(this.tvRegister, viewModelRegisterClick);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // passwordEdit is rewritten only when registerPassword, the view model or the whole
            // binding changes.
            TextViewBindingAdapter.setText(this.passwordEdit, viewModelRegisterPasswordGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            TextViewBindingAdapter.setText(this.codeEdit, viewModelRegisterVerificationCodeGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // View.setAlpha only exists from API 11. Below that, tvSendCode is still enabled or
            // disabled, just not dimmed.
            if (getBuildSdkInt() >= 11) {
                this.tvSendCode.setAlpha(viewModelRegisterCodeEnabledAlpha);
            }
            this.tvSendCode.setEnabled(viewModelRegisterCodeEnabledGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // tvSendCode shows the registerCodeButtonText field, while its alpha and enabled state
            // come from registerCodeEnabled.
            TextViewBindingAdapter.setText(this.tvSendCode, viewModelRegisterCodeButtonTextGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            if (getBuildSdkInt() >= 11) {
                this.tvRegister.setAlpha(viewModelRegisterButtonEnabledAlpha);
            }
            this.tvRegister.setEnabled(viewModelRegisterButtonEnabledGet);
        }
    }

    // click callback of ivTogglePassword
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // viewModel
        LoginViewModel viewModel = mViewModel;
        // sourceId is not checked; mCallback1 is the only callback created with this binding as
        // its listener. With no view model, the click is dropped.
        if (viewModel != null) {
            viewModel.onTogglePasswordVisibility();
        }
    }

    // forwards text changes of the edit fields to the view model
    public static class ViewModelTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private LoginViewModel value;

        /**
         * Stores the view model and returns this only when it is non-null, so a caller given null
         * installs no after-text callback.
         */
        public ViewModelTextWatcher withViewModel(LoginViewModel value){
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void afterTextChanged(Editable callbackArg_0) {
            // Within executeBindings, this instance is handed out only after withViewModel stored
            // a non-null view model. The Editable is passed on as is.
            value.onInputChanged(callbackArg_0);
        }
    }

    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil when none is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates the binding, so the root may be attached
        // to the parent here.
        return (FragmentRegisterBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_register, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.fragment_register, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRegisterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag does not name this layout fails with a RuntimeException that includes
        // the tag found.
        if (!"layout/fragment_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRegisterBinding(bindingComponent, view);
    }
}
