/*
 * Connects the login layout's views to a LoginViewModel and keeps the two in step in both
 * directions. Observable fields on the model set bits in dirtyFlags through onFieldChange.
 * executeBindings later takes a snapshot of those bits and pushes only the affected values into
 * the views: the phone, password and code text, the visibility of the code row, and the alpha and
 * enabled state of the send-code and login buttons. User edits flow back into the model's
 * ObservableFields through the three InverseBindingListener fields, and the shared
 * ViewModelTextWatcher passes every edit to onInputChanged. Until setViewModel supplies a model,
 * the texts bind as null, the code row is GONE and both buttons are disabled at alpha 0.3f.
 */
package com.lorrirex.honda.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrirex.honda.R;
import com.lorrirex.honda.ui.home.login.viewmodel.LoginViewModel;
import com.lorrirex.honda.utils.adapter.ViewBindingAdapter;
import com.lorrirex.honda.utils.binding.BindingCommand;
import com.lorrirex.honda.widget.ClearEditext;

/**
 * Implements the click Listener so the click stub built in the constructor can call back into
 * _internalCallbackOnClick on this binding.
 */
public class LoginFragmentBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Holds views that carry no binding expression and are found by id; each value is the view's
     * slot in the bindings array, 10 through 15, after the ten tagged views in slots 0 to 9.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_phone, 10);
        sViewsWithIds.put(R.id.iv_phone, 11);
        sViewsWithIds.put(R.id.rl_pwd, 12);
        sViewsWithIds.put(R.id.iv_pwd, 13);
        sViewsWithIds.put(R.id.iv_verification_code, 14);
        sViewsWithIds.put(R.id.v_dividing_line, 15);
    }

    @NonNull
    public final ClearEditext etPhone;

    @NonNull
    public final ClearEditext etPassword;

    @NonNull
    public final EditText etVerificationCode;

    @NonNull
    public final ImageView ivTogglePassword;

    @NonNull
    public final ImageView ivPhoneIcon;

    @NonNull
    public final ImageView ivPasswordIcon;

    @NonNull
    public final ImageView ivVerificationIcon;

    @NonNull
    private final RelativeLayout rlRoot;

    @NonNull
    public final RelativeLayout rlPhone;

    @NonNull
    public final RelativeLayout rlPassword;

    @NonNull
    public final RelativeLayout rlVerificationCode;

    @NonNull
    public final TextView tvSkip;

    @NonNull
    public final TextView tvForgetPassword;

    @NonNull
    public final TextView tvSendCode;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final View dividingLine;

    /**
     * Stays null until setViewModel; the inverse listeners and the click callback read it fresh on
     * each event, so they follow a model swap without being rebuilt.
     */
    @Nullable
    private LoginViewModel viewModel;

    @Nullable
    private final View.OnClickListener clickListener;

    /**
     * Runs on each etPhone edit and writes the text into viewModel.phone; with no model or a null
     * phone field the edit stays only in the view. Setting the field fires onPhoneTextChanged,
     * which sets bit 0x1 and so schedules setText on etPhone again.
     */
    private android.databinding.InverseBindingListener phoneTextWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String phone = android.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            LoginViewModel vm = viewModel;
            if (vm != null) {
                android.databinding.ObservableField<String> loginPhone = vm.phone;
                if (loginPhone != null) {
                    loginPhone.set(phone);
                }
            }
        }
    };

    /**
     * Same path as phoneTextWatcher, for etPassword into viewModel.password, which then sets bit
     * 0x8.
     */
    private android.databinding.InverseBindingListener passwordTextWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String password = android.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            LoginViewModel vm = viewModel;
            if (vm != null) {
                android.databinding.ObservableField<String> loginPassword = vm.password;
                if (loginPassword != null) {
                    loginPassword.set(password);
                }
            }
        }
    };

    /**
     * Same path as phoneTextWatcher, for etVerificationCode into viewModel.verificationCode, which
     * then sets bit 0x20.
     */
    private android.databinding.InverseBindingListener verificationTextWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String code = android.databinding.adapters.TextViewBindingAdapter.getTextString(etVerificationCode);
            LoginViewModel vm = viewModel;
            if (vm != null) {
                android.databinding.ObservableField<String> loginVerificationCode = vm.verificationCode;
                if (loginVerificationCode != null) {
                    loginVerificationCode.set(code);
                }
            }
        }
    };

    /**
     * Created on first use in executeBindings and kept across model swaps; bindModel points it at
     * whichever model is current.
     */
    private LoginFragmentBinding.ViewModelTextWatcher viewModelWatcher;

    /**
     * Bit set of pending work: 0x1 to 0x40 are one bit per observed model field (slots 0 to 6),
     * 0x80 is a new view model and 0x100 is a full refresh. It starts at -1, so hasPendingBindings
     * reports true until invalidateAll narrows it to 0x100.
     */
    private long dirtyFlags = -1L;

    public LoginFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the number of observable slots, matching updateRegistration ids 0 to 6 and the
        // cases in onFieldChange.
        super(bindingComponent, root, 7);
        // Fills 16 slots: tagged views land in 0 to 9 and the id-table views in 10 to 15; the
        // setTag(null) calls below clear the tags from the tagged views once they are read.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.etPhone = (ClearEditext) bindings[1];
        this.etPhone.setTag(null);
        this.etPassword = (ClearEditext) bindings[2];
        this.etPassword.setTag(null);
        this.etVerificationCode = (EditText) bindings[5];
        this.etVerificationCode.setTag(null);
        this.ivTogglePassword = (ImageView) bindings[3];
        this.ivTogglePassword.setTag(null);
        this.ivPhoneIcon = (ImageView) bindings[11];
        this.ivPasswordIcon = (ImageView) bindings[13];
        this.ivVerificationIcon = (ImageView) bindings[14];
        this.rlRoot = (RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        this.rlPhone = (RelativeLayout) bindings[10];
        this.rlPassword = (RelativeLayout) bindings[12];
        this.rlVerificationCode = (RelativeLayout) bindings[4];
        this.rlVerificationCode.setTag(null);
        this.tvSkip = (TextView) bindings[9];
        this.tvSkip.setTag(null);
        this.tvForgetPassword = (TextView) bindings[7];
        this.tvForgetPassword.setTag(null);
        this.tvSendCode = (TextView) bindings[6];
        this.tvSendCode.setTag(null);
        this.tvLogin = (TextView) bindings[8];
        this.tvLogin.setTag(null);
        this.dividingLine = (View) bindings[15];
        setRootTag(root);
        // Listener id 1 sends clicks to _internalCallbackOnClick, which forwards them to the
        // model's onTogglePasswordVisibility.
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Sets 0x100 and schedules the first executeBindings pass; every group mask includes
        // 0x100, so that pass writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment instead of OR: a full refresh covers every group, so any bits
                // already pending are not needed.
                dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 9 is the viewModel variable, the same id that setViewModel sends to
        // notifyPropertyChanged; any other id returns false to report that it was not accepted.
        if (9 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable LoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // ORs in 0x80 so pending field bits survive. Every group mask contains 0x80, so a new
            // model makes the next pass re-read all seven fields and move every registration to
            // them.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(9);
        // Only schedules executeBindings; views change on the next pass, not inside this call.
        super.requestRebind();
    }

    @Nullable
    public LoginViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPhoneTextChanged((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onNeedsVerificationCodeChanged((ObservableBoolean) object, fieldId);
            case 2 :
                return onLoginCodeEnabledChanged((ObservableBoolean) object, fieldId);
            case 3 :
                return onPasswordTextChanged((android.databinding.ObservableField<String>) object, fieldId);
            case 4 :
                return onLoginButtonEnabledChanged((ObservableBoolean) object, fieldId);
            case 5 :
                return onVerificationTextChanged((android.databinding.ObservableField<String>) object, fieldId);
            case 6 :
                return onLoginCodeButtonTextChanged((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onPhoneTextChanged(android.databinding.ObservableField<String> LoginViewModelPhone, int fieldId) {
        // Only a whole-value notification (BR._all) sets the bit and returns true. Each of the
        // seven handlers follows this pattern with its own bit, doubling from 0x1 for slot 0 to
        // 0x40 for slot 6.
        if (fieldId == com.lorrirex.honda.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onNeedsVerificationCodeChanged(ObservableBoolean LoginViewModelNeedsVerificationCode, int fieldId) {
        if (fieldId == com.lorrirex.honda.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoginCodeEnabledChanged(ObservableBoolean LoginViewModelLoginCodeEnabled, int fieldId) {
        if (fieldId == com.lorrirex.honda.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onPasswordTextChanged(android.databinding.ObservableField<String> LoginViewModelPassword, int fieldId) {
        if (fieldId == com.lorrirex.honda.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoginButtonEnabledChanged(ObservableBoolean LoginViewModelLoginButtonEnabled, int fieldId) {
        if (fieldId == com.lorrirex.honda.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onVerificationTextChanged(android.databinding.ObservableField<String> LoginViewModelVerificationCode, int fieldId) {
        if (fieldId == com.lorrirex.honda.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoginCodeButtonTextChanged(android.databinding.ObservableField<String> LoginViewModelLoginCodeButtonText, int fieldId) {
        if (fieldId == com.lorrirex.honda.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears under the lock, so a field change that arrives during this pass sets a
        // fresh bit and gets a pass of its own instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.databinding.ObservableField<String> viewModelPhone = null;
        android.databinding.ObservableField<String> viewModelPassword = null;
        float loginAnimAlpha = 0;
        int viewModelNeedsVerificationCodeViewVISIBLEViewGONE = 0;
        float sendCodeAnimAlpha = 0;
        android.databinding.ObservableField<String> viewModelLoginCodeButtonText = null;
        LoginViewModel viewModel = this.viewModel;
        android.databinding.ObservableField<String> viewModelVerificationCode = null;
        ObservableBoolean viewModelNeedsVerificationCode = null;
        boolean viewModelNeedsVerificationCodeGet = false;
        ObservableBoolean viewModelLoginCodeEnabled = null;
        boolean viewModelLoginCodeEnabledGet = false;
        java.lang.String viewModelPhoneGet = null;
        java.lang.String viewModelPasswordGet = null;
        java.lang.String viewModelVerificationCodeGet = null;
        java.lang.String viewModelLoginCodeButtonTextGet = null;
        BindingCommand viewModelSendCodeClick = null;
        BindingCommand viewModelOnSkipClick = null;
        BindingCommand viewModelForgotPasswordClick = null;
        BindingCommand viewModelLoginClick = null;
        ObservableBoolean viewModelLoginButtonEnabled = null;
        boolean viewModelLoginButtonEnabledGet = false;
        LoginFragmentBinding.ViewModelTextWatcher viewModelWatcher = null;

        // 0x1ff is all seven field bits plus 0x80 and 0x100; if none is set there is nothing to
        // read.
        if ((dirtyFlags & 0x1ffL) != 0) {

                // The four click commands and the watcher depend only on which model object is
                // set, so they refresh only on 0x80 or 0x100, never on a field bit.
                if ((dirtyFlags & 0x180L) != 0) {

                    if(viewModel != null) {
                        // read viewModel.loginClick
                        viewModelLoginClick = viewModel.loginClick;
                        // read viewModel.forgotPasswordClick
                        viewModelForgotPasswordClick = viewModel.forgotPasswordClick;
                        // read viewModel.sendCodeClick
                        viewModelSendCodeClick = viewModel.sendCodeClick;
                        // read viewModel.onSkipClick
                        viewModelOnSkipClick = viewModel.onSkipClick;
                        // the watcher instance is cached and rebound to the current view model
                        if (this.viewModelWatcher == null) {
                            this.viewModelWatcher = new ViewModelTextWatcher();
                        }
                        // bindModel returns the watcher itself here, since viewModel is non-null
                        // inside this branch.
                        viewModelWatcher = this.viewModelWatcher.bindModel(viewModel);
                    }
                }
                // Example: editing the phone sets 0x1. 0x1 & 0x181 is nonzero, so phone is
                // re-read, while 0x1 & 0x182 is zero, so the code row is left alone.
                if ((dirtyFlags & 0x181L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.phone
                            viewModelPhone = viewModel.phone;
                        }
                        // Moves the slot-0 listener to the current phone field and drops any
                        // listener on an earlier one; a null field leaves the slot empty.
                        updateRegistration(0, viewModelPhone);

                        if (viewModelPhone != null) {
                            // read viewModel.phone.get()
                            viewModelPhoneGet = viewModelPhone.get();
                        }
                }
                // A missing model or field leaves the flag false, which selects GONE for the code
                // row.
                if ((dirtyFlags & 0x182L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.needsVerificationCode
                            viewModelNeedsVerificationCode = viewModel.needsVerificationCode;
                        }
                        updateRegistration(1, viewModelNeedsVerificationCode);

                        if (viewModelNeedsVerificationCode != null) {
                            // read viewModel.needsVerificationCode.get()
                            viewModelNeedsVerificationCodeGet = viewModelNeedsVerificationCode.get();
                        }

                        if((dirtyFlags & 0x182L) != 0) {
                            if(viewModelNeedsVerificationCodeGet) {
                                    dirtyFlags |= 0x4000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000L;
                            }
                        }


                        // read viewModel.needsVerificationCode.get() ? View.VISIBLE : View.GONE
                        viewModelNeedsVerificationCodeViewVISIBLEViewGONE = ((viewModelNeedsVerificationCodeGet) ? (View.VISIBLE) : (View.GONE));
                }
                // A missing model or a false loginCodeEnabled gives the send-code button alpha
                // 0.3f and disables it; true gives 1f.
                if ((dirtyFlags & 0x184L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.loginCodeEnabled
                            viewModelLoginCodeEnabled = viewModel.loginCodeEnabled;
                        }
                        updateRegistration(2, viewModelLoginCodeEnabled);

                        if (viewModelLoginCodeEnabled != null) {
                            // read viewModel.loginCodeEnabled.get()
                            viewModelLoginCodeEnabledGet = viewModelLoginCodeEnabled.get();
                        }

                        if((dirtyFlags & 0x184L) != 0) {
                            if(viewModelLoginCodeEnabledGet) {
                                    dirtyFlags |= 0x400L;
                            }
                            else {
                                    dirtyFlags |= 0x200L;
                            }
                        }


                        // read viewModel.loginCodeEnabled.get() ? 1f: 0.3f
                        sendCodeAnimAlpha = ((viewModelLoginCodeEnabledGet) ? (1f) : (0.3f));
                }
                if ((dirtyFlags & 0x188L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.password
                            viewModelPassword = viewModel.password;
                        }
                        updateRegistration(3, viewModelPassword);

                        if (viewModelPassword != null) {
                            // read viewModel.password.get()
                            viewModelPasswordGet = viewModelPassword.get();
                        }
                }
                // Same rule for the login button: true gives alpha 1f, while false or a missing
                // model gives 0.3f.
                if ((dirtyFlags & 0x190L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.loginButtonEnabled
                            viewModelLoginButtonEnabled = viewModel.loginButtonEnabled;
                        }
                        updateRegistration(4, viewModelLoginButtonEnabled);

                        if (viewModelLoginButtonEnabled != null) {
                            // read viewModel.loginButtonEnabled.get()
                            viewModelLoginButtonEnabledGet = viewModelLoginButtonEnabled.get();
                        }

                        // read viewModel.loginButtonEnabled.get() ? 1f: 0.3f
                        loginAnimAlpha = ((viewModelLoginButtonEnabledGet) ? (1f) : (0.3f));

                        if((dirtyFlags & 0x190L) != 0) {
                            if(viewModelLoginButtonEnabledGet) {
                                    dirtyFlags |= 0x1000L;
                            }
                            else {
                                    dirtyFlags |= 0x800L;
                            }
                        }
                }
                if ((dirtyFlags & 0x1a0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.verificationCode
                            viewModelVerificationCode = viewModel.verificationCode;
                        }
                        updateRegistration(5, viewModelVerificationCode);

                        if (viewModelVerificationCode != null) {
                            // read viewModel.verificationCode.get()
                            viewModelVerificationCodeGet = viewModelVerificationCode.get();
                        }
                }
                if ((dirtyFlags & 0x1c0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.loginCodeButtonText
                            viewModelLoginCodeButtonText = viewModel.loginCodeButtonText;
                        }
                        updateRegistration(6, viewModelLoginCodeButtonText);

                        if (viewModelLoginCodeButtonText != null) {
                            // read viewModel.loginCodeButtonText.get()
                            viewModelLoginCodeButtonTextGet = viewModelLoginCodeButtonText.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x181L) != 0) {

            // Runs for a phone change, a new model or a full refresh; with no model
            // viewModelPhoneGet is null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, viewModelPhoneGet);
        }
        // Each EditText gets one combined watcher: the shared ViewModelTextWatcher for
        // afterTextChanged plus its own inverse listener. With no model the watcher argument is
        // null and only the inverse listener stays attached.
        if ((dirtyFlags & 0x180L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)viewModelWatcher, phoneTextWatcher);

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)viewModelWatcher, passwordTextWatcher);

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etVerificationCode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)viewModelWatcher, verificationTextWatcher);

            // The command objects go to ViewBindingAdapter.setTextStyle and are null when no view
            // model is set.
            ViewBindingAdapter.setTextStyle(this.tvSkip, viewModelOnSkipClick);

            ViewBindingAdapter.setTextStyle(this.tvForgetPassword, viewModelForgotPasswordClick);

            ViewBindingAdapter.setTextStyle(this.tvSendCode, viewModelSendCodeClick);

            ViewBindingAdapter.setTextStyle(this.tvLogin, viewModelLoginClick);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etVerificationCode, viewModelVerificationCodeGet);
        }
        // Runs only on a full refresh (0x100). The click stub never changes and reads viewModel
        // when clicked, so swapping the model does not need to reattach it.
        if((dirtyFlags & 0x100L) != 0) {

            this.ivTogglePassword.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.rlVerificationCode.setVisibility(viewModelNeedsVerificationCodeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // View.setAlpha exists only from API level 11, so older platforms keep full opacity
            // and only the enabled state changes.
            if(getBuildSdkInt() >= 11) {

                this.tvSendCode.setAlpha(sendCodeAnimAlpha);
            }
            // tvSendCode follows loginCodeEnabled for both its alpha and enabled state, and its text
            // comes from loginCodeButtonText below.
            this.tvSendCode.setEnabled(viewModelLoginCodeEnabledGet);
        }
        // The label has its own group, so changing loginCodeButtonText rewrites only the text and
        // leaves the alpha and enabled state alone.
        if ((dirtyFlags & 0x1c0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSendCode, viewModelLoginCodeButtonTextGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            if(getBuildSdkInt() >= 11) {

                // tvLogin follows loginButtonEnabled: alpha 1f with clicks enabled, or 0.3f with
                // clicks disabled.
                this.tvLogin.setAlpha(loginAnimAlpha);
            }
            this.tvLogin.setEnabled(viewModelLoginButtonEnabledGet);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int flag, View arg0) {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                LoginViewModel viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);



                // A click with no model set is dropped; flag is not checked because 1 is the only
                // listener id created.
                if (viewModelJavaLangObjectNull) {


                    viewModel.onTogglePasswordVisibility();
                }
    }
    @NonNull
    public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the application-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class from the layout, so the cast holds for
        // fragment_login.
        return (LoginFragmentBinding)android.databinding.DataBindingUtil.inflate(inflater, com.lorrirex.honda.R.layout.fragment_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and so without a container's layout params, then binds the new
        // root.
        return bind(inflater.inflate(com.lorrirex.honda.R.layout.fragment_login, null, false), bindingComponent);
    }
    @NonNull
    public static LoginFragmentBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoginFragmentBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must name this layout. The check also fails for a root this class has
        // already bound, because the constructor clears that tag.
        if (!"layout/fragment_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoginFragmentBinding(bindingComponent, view);
    }
    /**
     * Holds one model at a time. The same instance is shared by all three EditTexts, so
     * onInputChanged receives the Editable of whichever field changed.
     */
    public static class ViewModelTextWatcher implements android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged {
        private LoginViewModel value;
        public LoginFragmentBinding.ViewModelTextWatcher bindModel(LoginViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }
        @Override
        public void afterTextChanged(Editable arg0) {
            // value is set whenever this watcher is installed, because executeBindings installs it
            // only while a model is present.
            this.value.onInputChanged(arg0);
        }
    }
}
