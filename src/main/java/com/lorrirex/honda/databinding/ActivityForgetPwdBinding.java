/*
 * Keeps the password-reset screen and a ForgetPwdViewModel in step in both directions. When one of
 * the view model's observable fields changes, onFieldChange sets a bit in mDirtyFlags and asks for
 * a rebind. executeBindings then takes a snapshot of the bits, clears them, and updates only the
 * views whose masks match. Typing in the three inputs flows back through the inverse listeners
 * into phone, code and pwd, and a shared ViewModelTextWatcher also passes each edit to the view
 * model's afterTextChanged. Back and password-toggle clicks reach _internalCallbackOnClick by
 * source id, and construction schedules a first full pass through invalidateAll.
 */
package com.lorrirex.honda.databinding;

import android.support.annotation.Nullable;
import android.text.Editable;
import android.view.View;

import com.lorrirex.honda.R;

/**
 * Binds activity_forget_pwd to a ForgetPwdViewModel: two-way text for phone, code and pwd, enabled
 * state and alpha for the get-code and submit buttons, and click forwarding for back and the
 * password toggle.
 */
public class ActivityForgetPwdBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views the layout gives only an id and no binding tag; they take the slots after the eight
     * tagged views (0–7), so bindings[8] to bindings[15] hold them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.rl_phone, 9);
        sViewsWithIds.put(R.id.iv_phone, 10);
        sViewsWithIds.put(R.id.rl_verification_code, 11);
        sViewsWithIds.put(R.id.iv_verification_code, 12);
        sViewsWithIds.put(R.id.v_dividing_line, 13);
        sViewsWithIds.put(R.id.rl_pwd, 14);
        sViewsWithIds.put(R.id.iv_pwd, 15);
    }
    // views
    @android.support.annotation.NonNull
    public final com.lorrirex.honda.widget.ClearEditext phoneInput;
    @android.support.annotation.NonNull
    public final com.lorrirex.honda.widget.ClearEditext codeInput;
    @android.support.annotation.NonNull
    public final android.widget.EditText pwdInput;
    @android.support.annotation.NonNull
    private final android.widget.ImageView ivBack;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivTogglePassword;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivPhoneIcon;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivPwdIcon;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivCodeIcon;
    // variables
    @android.support.annotation.Nullable
    private com.lorrirex.honda.ui.home.login.viewmodel.ForgetPwdViewModel viewModel;
    /**
     * A single watcher, created lazily in executeBindings and pointed at each new view model
     * rather than replaced.
     */
    private ViewModelTextWatcher viewModelListener;
    /**
     * Every bit starts set so hasPendingBindings reports true even before the constructor's
     * invalidateAll; the flag mapping at the end of the class gives each bit's meaning.
     */
    private long mDirtyFlags = -1L;
    @android.support.annotation.NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout rlPhone;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout rlPwd;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout rlVerificationCode;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvGetCode;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvSubmit;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvTitle;
    @android.support.annotation.NonNull
    public final android.view.View vDividingLine;
    // OnClickListener callbacks
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener backClickListener;
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener togglePasswordClickListener;

    public ActivityForgetPwdBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // 6 is the number of observable slots, matching localFieldId 0–5 in onFieldChange and the
        // updateRegistration calls in executeBindings.
        super(bindingComponent, root, 6);
        // mapBindings walks the layout once and fills 16 slots: tagged views at their tag index
        // and id-only views at the slots from sViewsWithIds.
        final Object[] bindings = com.lorrirex.honda.databinding.ActivityForgetPwdBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.phoneInput = (com.lorrirex.honda.widget.ClearEditext) bindings[2];
        // Each tagged view has its binding tag cleared after lookup; the id-only views further
        // down are not touched.
        this.phoneInput.setTag(null);
        this.codeInput = (com.lorrirex.honda.widget.ClearEditext) bindings[5];
        this.codeInput.setTag(null);
        this.pwdInput = (android.widget.EditText) bindings[3];
        this.pwdInput.setTag(null);
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.ivBack.setTag(null);
        this.ivTogglePassword = (android.widget.ImageView) bindings[6];
        this.ivTogglePassword.setTag(null);
        this.ivPhoneIcon = (android.widget.ImageView) bindings[10];
        this.ivPwdIcon = (android.widget.ImageView) bindings[15];
        this.ivCodeIcon = (android.widget.ImageView) bindings[12];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rlPhone = (android.widget.RelativeLayout) bindings[9];
        this.rlPwd = (android.widget.RelativeLayout) bindings[14];
        this.rlVerificationCode = (android.widget.RelativeLayout) bindings[11];
        this.tvGetCode = (android.widget.TextView) bindings[4];
        this.tvGetCode.setTag(null);
        this.tvSubmit = (android.widget.TextView) bindings[7];
        this.tvSubmit.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[8];
        this.vDividingLine = (android.view.View) bindings[13];
        // Stores this binding on the root view so later lookups on the same view find it.
        setRootTag(root);
        // listeners
        backClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        togglePasswordClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Schedules the first full pass; the inverse listeners are field initializers, which run
        // before this constructor body, so they exist by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORs: 0x80 alone is enough because every mask in
                // executeBindings includes it, e.g. 0xc1, 0xc4, 0xd0.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, whether a field bit, 0x40 or 0x80, means a pass has not consumed
            // it yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is also the id setViewModel passes to notifyPropertyChanged; for any other id the
        // binding is unchanged and false is returned.
        if (9 == variableId) {
            setViewModel((com.lorrirex.honda.ui.home.login.viewmodel.ForgetPwdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@android.support.annotation.Nullable com.lorrirex.honda.ui.home.login.viewmodel.ForgetPwdViewModel viewModel) {
        // Assigned before flagging so the scheduled pass reads the new instance; null is accepted
        // and leads to null texts and disabled buttons.
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x40 is in every field mask, so a new view model reruns all reads, re-registers
            // all six observables and rebuilds the watchers and commands.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @android.support.annotation.Nullable
    public com.lorrirex.honda.ui.home.login.viewmodel.ForgetPwdViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0
        // submitEnabled, 1 codeButtonEnabled, 2 phone, 3 pwd, 4 codeButtonText, 5 code.
        switch (localFieldId) {
            case 0 :
                return onSubmitEnabledChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onCodeButtonEnabledChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onPhoneChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onPwdChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onCodeButtonTextChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onCodeChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onSubmitEnabledChanged(android.databinding.ObservableBoolean ViewModelSubmitEnabled, int fieldId) {
        // ObservableBoolean and ObservableField report a set() with field id 0, so every set marks
        // the bit, and returning true lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onCodeButtonEnabledChanged(android.databinding.ObservableBoolean ViewModelCodeButtonEnabled, int fieldId) {
        // Bit 0x2 feeds mask 0xc2, which covers the get-code button's enabled state and alpha.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 matches mask 0xc4, which re-reads phone and then calls setText on phoneInput.
     */
    private boolean onPhoneChanged(android.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 reaches only the pwd read and pwdInput's setText through mask 0xc8.
     */
    private boolean onPwdChanged(android.databinding.ObservableField<java.lang.String> ViewModelPwd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 matches 0xd0, which refreshes tvGetCode's text.
     */
    private boolean onCodeButtonTextChanged(android.databinding.ObservableField<java.lang.String> ViewModelCodeButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 matches 0xe0, which refreshes codeInput's text.
     */
    private boolean onCodeChanged(android.databinding.ObservableField<java.lang.String> ViewModelCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking a snapshot and clearing under the lock means a change that arrives during the
        // pass sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works on one instance even if setViewModel runs
        // at the same time.
        com.lorrirex.honda.ui.home.login.viewmodel.ForgetPwdViewModel viewModel = this.viewModel;
        // These defaults stand when the view model or a field is null: texts stay null and both
        // buttons end up disabled.
        float viewModelSubmitEnabledAlpha = 0;
        float viewModelCodeButtonEnabledAlpha = 0;
        com.lorrirex.honda.utils.binding.BindingCommand viewModelSubmitClick = null;
        com.lorrirex.honda.utils.binding.BindingCommand viewModelSendCodeClick = null;
        java.lang.String viewModelPhone = null;
        java.lang.String viewModelCode = null;
        java.lang.String viewModelPwd = null;
        java.lang.String viewModelCodeButtonText = null;
        android.databinding.ObservableField<String> viewModelCode1 = null;
        ViewModelTextWatcher textWatcher = null;
        boolean viewModelSubmitEnabled = false;
        boolean viewModelCodeButtonEnabled = false;
        android.databinding.ObservableBoolean viewModelSubmitEnabled1 = null;
        android.databinding.ObservableBoolean viewModelCodeButtonEnabled1 = null;
        android.databinding.ObservableField<String> viewModelPhone1 = null;
        android.databinding.ObservableField<String> viewModelPwd1 = null;
        android.databinding.ObservableField<String> viewModelCodeButtonText1 = null;

        // 0xff covers flags 0–7, the only bits that mDirtyFlags itself ever receives.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is invalidate 0x80, view model 0x40 and submitEnabled 0x1; e.g.
            // submitEnabled.set(false) marks 0x1, this block reads false, and tvSubmit is later
            // disabled at alpha 0.3f.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if(viewModel != null) {
                        // read viewModel.submitEnabled
                        viewModelSubmitEnabled1 = viewModel.submitEnabled;
                    }
                    // Moves slot 0's listener onto the current submitEnabled, or drops it when
                    // that is null, so the old view model's field stops triggering passes.
                    updateRegistration(0, viewModelSubmitEnabled1);

                    if(viewModelSubmitEnabled1 != null) {
                        // read viewModel.submitEnabled.get()
                        viewModelSubmitEnabled = viewModelSubmitEnabled1.get();
                    }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelSubmitEnabled) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.submitEnabled.get() ? 1f : 0.3f
                    viewModelSubmitEnabledAlpha = ((viewModelSubmitEnabled) ? (1f) : (0.3f));
            }
            // Mirrors the submit block for the get-code button: mask 0xc2, slot 1, alpha 1f when
            // enabled and 0.3f otherwise.
            if ((dirtyFlags & 0xc2L) != 0) {
                    if(viewModel != null) {
                        // read viewModel.codeButtonEnabled
                        viewModelCodeButtonEnabled1 = viewModel.codeButtonEnabled;
                    }
                    updateRegistration(1, viewModelCodeButtonEnabled1);

                    if(viewModelCodeButtonEnabled1 != null) {
                        // read viewModel.codeButtonEnabled.get()
                        viewModelCodeButtonEnabled = viewModelCodeButtonEnabled1.get();
                    }


                    // read viewModel.codeButtonEnabled.get() ? 1f : 0.3f
                    viewModelCodeButtonEnabledAlpha = ((viewModelCodeButtonEnabled) ? (1f) : (0.3f));
                if((dirtyFlags & 0xc2L) != 0) {
                    if(viewModelCodeButtonEnabled) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            // Phone, pwd, codeButtonText and code all follow one shape: fetch the field,
            // re-register its slot, then read its value if the field is non-null.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if(viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone1 = viewModel.phone;
                    }
                    updateRegistration(2, viewModelPhone1);


                    if(viewModelPhone1 != null) {
                        // read viewModel.phone.get()
                        viewModelPhone = viewModelPhone1.get();
                    }
            }
            // The commands and the text watcher depend only on which view model is bound, so mask
            // 0xc0 skips them when a single field changes; with a null view model they stay null.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null)
            {
                // read viewModel.submitClick
                viewModelSubmitClick = viewModel.submitClick;
                // read viewModel.sendCodeClick
                viewModelSendCodeClick = viewModel.sendCodeClick;

                ViewModelTextWatcher listener;
                // Created on first need and then kept; withViewModel points it at the current view
                // model, so all three inputs share one instance.
                if (viewModelListener == null)
                {
                    listener = new ViewModelTextWatcher();
                    viewModelListener = listener;
                }
                else
                {
                    listener = viewModelListener;
                }
                // Returns the listener itself here, because the enclosing test already rules out a
                // null view model.
                textWatcher = listener.withViewModel(viewModel);
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if(viewModel != null) {
                        // read viewModel.pwd
                        viewModelPwd1 = viewModel.pwd;
                    }
                    updateRegistration(3, viewModelPwd1);


                    if(viewModelPwd1 != null) {
                        // read viewModel.pwd.get()
                        viewModelPwd = viewModelPwd1.get();
                    }
            }
            // 0xd0 is 0x80, 0x40 and codeButtonText's 0x10.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if(viewModel != null) {
                        // read viewModel.codeButtonText
                        viewModelCodeButtonText1 = viewModel.codeButtonText;
                    }
                    updateRegistration(4, viewModelCodeButtonText1);


                    if(viewModelCodeButtonText1 != null) {
                        // read viewModel.codeButtonText.get()
                        viewModelCodeButtonText = viewModelCodeButtonText1.get();
                    }
            }
            // 0xe0 is 0x80, 0x40 and code's 0x20.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if(viewModel != null) {
                        // read viewModel.code
                        viewModelCode1 = viewModel.code;
                    }
                    updateRegistration(5, viewModelCode1);


                    if(viewModelCode1 != null) {
                        // read viewModel.code.get()
                        viewModelCode = viewModelCode1.get();
                    }
            }
        }
        // View updates come after all the reads, and each uses the same mask as its read, so a
        // value is pushed only when it was just read.
        if ((dirtyFlags & 0xc4L) != 0) {

            // setText leaves the view alone when the content already matches, so the write-back
            // from phoneTextWatcher does not reset the field on each keystroke.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, viewModelPhone);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // Each input gets the shared after-text callback plus its own inverse listener, which
            // copies the typed text into the matching field; with a null view model the after-text
            // callback is null.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, textWatcher, (android.databinding.InverseBindingListener)phoneTextWatcher);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, textWatcher, (android.databinding.InverseBindingListener)codeTextWatcher);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pwdInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, textWatcher, (android.databinding.InverseBindingListener)pwdTextWatcher);
            com.lorrirex.honda.utils.binding.TextStyleAdapter.setTextStyle(this.tvGetCode, viewModelSendCodeClick);
            com.lorrirex.honda.utils.binding.TextStyleAdapter.setTextStyle(this.tvSubmit, viewModelSubmitClick);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.codeInput, viewModelCode);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.pwdInput, viewModelPwd);
        }
        // The click listeners are set only on a full invalidate, not on view-model changes,
        // because they read this.viewModel when clicked instead of capturing it.
        if ((dirtyFlags & 0x80L) != 0) {

            this.ivTogglePassword.setOnClickListener(togglePasswordClickListener);
            this.ivBack.setOnClickListener(backClickListener);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGetCode, viewModelCodeButtonText);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.tvGetCode.setEnabled(viewModelCodeButtonEnabled);
            // View.setAlpha exists only from API level 11, hence the guard.
            if(getBuildSdkInt() >= 11) {

                    this.tvGetCode.setAlpha(viewModelCodeButtonEnabledAlpha);
            }
        }
        // Enabled state and alpha go together: submitEnabled true gives an enabled button at 1f,
        // and false gives a disabled one at 0.3f.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.tvSubmit.setEnabled(viewModelSubmitEnabled);
            if(getBuildSdkInt() >= 11) {

                    this.tvSubmit.setAlpha(viewModelSubmitEnabledAlpha);
            }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {

        // sourceId is the id given to each OnClickListener in the constructor: 1 for back, 2 for
        // the password toggle.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.lorrirex.honda.ui.home.login.viewmodel.ForgetPwdViewModel viewModel = this.viewModel;
                // A null view model makes the click a no-op; because the field is read once into a
                // local, it cannot turn null between the check and the call.
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onBackClick();
                }
                break;
            }
            // Uses the same null guard as case 1 but calls the visibility toggle.
            case 2: {
                // localize variables for thread safety
                com.lorrirex.honda.ui.home.login.viewmodel.ForgetPwdViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onTogglePasswordVisibility();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener phoneTextWatcher = new android.databinding.InverseBindingListener() {
        // Runs after each edit of phoneInput: it stores the current text in viewModel.phone, which
        // marks bit 0x4, and the follow-up setText sees equal content and leaves the view as it
        // is.
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.get()
            String viewModelPhone = android.databinding.adapters.TextViewBindingAdapter.getTextString(phoneInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;
            com.lorrirex.honda.ui.home.login.viewmodel.ForgetPwdViewModel viewModel = ActivityForgetPwdBinding.this.viewModel;
            // viewModel.phone
            android.databinding.ObservableField<java.lang.String> viewModelPhone2 = null;



            // The edit is dropped when either the view model or its phone field is null.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhone2 = viewModel.phone;
                viewModelPhoneJavaLangObjectNull = (viewModelPhone2) != (null);
                if (viewModelPhoneJavaLangObjectNull) {




                    viewModelPhone2.set(((java.lang.String) (viewModelPhone)));
                }
            }
        }
    };
    /**
     * Follows the same path as phoneTextWatcher, from codeInput into viewModel.code, ending in bit
     * 0x20.
     */
    private android.databinding.InverseBindingListener codeTextWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.code.get()
            String viewModelCode = android.databinding.adapters.TextViewBindingAdapter.getTextString(codeInput);
            // localize variables for thread safety
            // viewModel.code != null
            boolean viewModelCodeJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            com.lorrirex.honda.ui.home.login.viewmodel.ForgetPwdViewModel viewModel = ActivityForgetPwdBinding.this.viewModel;
            // viewModel.code
            android.databinding.ObservableField<java.lang.String> viewModelCode2 = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCode2 = viewModel.code;
                viewModelCodeJavaLangObjectNull = (viewModelCode2) != (null);
                if (viewModelCodeJavaLangObjectNull) {




                    viewModelCode2.set(((java.lang.String) (viewModelCode)));
                }
            }
        }
    };
    /**
     * Follows the same path for pwdInput into viewModel.pwd, ending in bit 0x8.
     */
    private android.databinding.InverseBindingListener pwdTextWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.pwd.get()
            String viewModelPwd = android.databinding.adapters.TextViewBindingAdapter.getTextString(pwdInput);
            // localize variables for thread safety
            com.lorrirex.honda.ui.home.login.viewmodel.ForgetPwdViewModel viewModel = ActivityForgetPwdBinding.this.viewModel;
            // viewModel.pwd
            android.databinding.ObservableField<java.lang.String> viewModelPwd2 = null;
            // viewModel.pwd != null
            boolean viewModelPwdJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPwd2 = viewModel.pwd;
                viewModelPwdJavaLangObjectNull = (viewModelPwd2) != (null);
                if (viewModelPwdJavaLangObjectNull) {




                    viewModelPwd2.set(((java.lang.String) (viewModelPwd)));
                }
            }
        }
    };
    @android.support.annotation.NonNull
    public static com.lorrirex.honda.databinding.ActivityForgetPwdBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static com.lorrirex.honda.databinding.ActivityForgetPwdBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates the layout, optionally attaching it to root, and
        // returns its binding.
        return (com.lorrirex.honda.databinding.ActivityForgetPwdBinding)android.databinding.DataBindingUtil.inflate(inflater, com.lorrirex.honda.R.layout.activity_forget_pwd, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static com.lorrirex.honda.databinding.ActivityForgetPwdBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static com.lorrirex.honda.databinding.ActivityForgetPwdBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, so layout params from a parent are not
        // applied, then binds the result.
        return bind(inflater.inflate(com.lorrirex.honda.R.layout.activity_forget_pwd, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static com.lorrirex.honda.databinding.ActivityForgetPwdBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static com.lorrirex.honda.databinding.ActivityForgetPwdBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the layout's root carries this tag; binding any other view throws a
        // RuntimeException that names the tag found.
        if (!"layout/activity_forget_pwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.lorrirex.honda.databinding.ActivityForgetPwdBinding(bindingComponent, view);
    }

    /**
     * Bridges the after-text callback to the bound view model; one instance serves all three
     * inputs, and the view model receives only the Editable, not which input produced it.
     */
    public static class ViewModelTextWatcher implements android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged {
        private com.lorrirex.honda.ui.home.login.viewmodel.ForgetPwdViewModel value;

        /**
         * Stores the view model and returns this, or null for a null view model so that
         * setTextWatcher gets no after-text callback.
         */
        public ViewModelTextWatcher withViewModel(com.lorrirex.honda.ui.home.login.viewmodel.ForgetPwdViewModel value) {
            this.value = value;
            // no watcher without a view model
            return value == null ? null : this;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            this.value.afterTextChanged(editable);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.submitEnabled
        flag 1 (0x2L): viewModel.codeButtonEnabled
        flag 2 (0x4L): viewModel.phone
        flag 3 (0x8L): viewModel.pwd
        flag 4 (0x10L): viewModel.codeButtonText
        flag 5 (0x20L): viewModel.code
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): !viewModel.codeButtonEnabled
        flag 9 (0x200L): viewModel.codeButtonEnabled
        flag 10 (0x400L): !viewModel.submitEnabled
        flag 11 (0x800L): viewModel.submitEnabled
    flag mapping end*/
}
