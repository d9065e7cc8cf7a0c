/*
 * Connects the modify-phone next-step screen's views to a ModifyPhoneNextViewModel. Data moves in
 * two directions. Observable fields on the view model set bits in mDirtyFlags through
 * onFieldChange, and requestRebind later runs executeBindings, which re-reads only the fields
 * whose bits are set and pushes their values into the views. Text typed into the two ClearEditext
 * fields goes back through the inverse-binding listeners into newPhone and verificationCode. The
 * dirty-flag word is the state shared by these paths, and each access to it after construction
 * takes the object's lock. Until setViewModel or setVariable supplies a view model, every value
 * read is null or false.
 */
package com.lorrirex.honda.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrirex.honda.R;
import com.lorrirex.honda.ui.mine.viewmodel.ModifyPhoneNextViewModel;
import com.lorrirex.honda.widget.ClearEditext;
import com.lorrirex.honda.widget.TitleBar;

public class ActivityModifyPhoneNextBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expression to their slots in the bindings array.
     * Slots 0 to 4 hold views found by their tags, and slots 5 to 8 come from this table, which is
     * why mapBindings is asked for 9 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_view, 5);
        sViewsWithIds.put(R.id.tv_phone_txt, 6);
        sViewsWithIds.put(R.id.tv_new_phone_txt, 7);
        sViewsWithIds.put(R.id.tv_verification_code_txt, 8);
    }
    @NonNull
    public final ClearEditext etNewPhone;
    @NonNull
    public final ClearEditext etVerifyCode;
    @NonNull
    private final LinearLayout llRoot;
    @NonNull
    private final TextView tvPhone;
    @NonNull
    private final TextView tvNextStep;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tvNewPhoneTxt;
    @NonNull
    public final TextView tvPhoneTxt;
    @NonNull
    public final TextView tvVerifyCodeTxt;
    // inverse binding
    private android.databinding.InverseBindingListener mEtNewPhoneAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when the user edits etNewPhone and copies its text into viewModel.newPhone. It does
        // nothing when the view model or that field is null, so edits made before setViewModel are
        // not stored anywhere.
        @Override
        public void onChange() {
            // viewModel.newPhone.set(text of etNewPhone)
            String newPhoneValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(etNewPhone);
            ModifyPhoneNextViewModel viewModel = mViewModel;
            android.databinding.ObservableField<String> viewModelNewPhone = null;

            // Despite its name, the flag is true when the view model is present.
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelNewPhone = viewModel.newPhone;

                boolean viewModelNewPhoneJavaLangObjectNull = (viewModelNewPhone) != (null);
                if (viewModelNewPhoneJavaLangObjectNull) {

                    // Setting the field notifies its observers, which re-enters onNewPhoneChanged,
                    // sets bit 0x4 and schedules a rebind of etNewPhone.
                    viewModelNewPhone.set(newPhoneValue);
                }
            }
        }
    };
    private android.databinding.InverseBindingListener mEtVerifyCodeAttrChanged = new android.databinding.InverseBindingListener() {
        // Mirror of the new-phone listener for etVerifyCode: edits go into
        // viewModel.verificationCode, and nothing is stored while the view model or that field is
        // null.
        @Override
        public void onChange() {
            // viewModel.verificationCode.set(text of etVerifyCode)
            String verificationCodeValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(etVerifyCode);
            ModifyPhoneNextViewModel viewModel = mViewModel;
            android.databinding.ObservableField<String> viewModelVerificationCode = null;

            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelVerificationCode = viewModel.verificationCode;

                boolean viewModelVerificationCodeJavaLangObjectNull = (viewModelVerificationCode) != (null);
                if (viewModelVerificationCodeJavaLangObjectNull) {

                    // This set raises bit 0x10 through onVerifyCodeChanged, so etVerifyCode is
                    // rebound with the stored value.
                    viewModelVerificationCode.set(verificationCodeValue);
                }
            }
        }
    };
    // 0x1 codeButtonText, 0x2 codeButtonEnabled, 0x4 newPhone, 0x8 maskedPhone,
    // 0x10 verificationCode, 0x20 viewModel, 0x40 everything
    private long mDirtyFlags = -1L;
    /**
     * Read into a local once by each listener and by executeBindings, so a single pass works
     * against one instance even if setViewModel runs meanwhile.
     */
    @Nullable
    private ModifyPhoneNextViewModel mViewModel;


    /**
     * Passes 5 to the base class as the number of observable slots it may watch, matching
     * localFieldId 0 to 4 in onFieldChange. The tagged views have their tags cleared once
     * mapBindings has found them.
     */
    public ActivityModifyPhoneNextBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 5);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.etNewPhone = (ClearEditext) bindings[2];
        this.etNewPhone.setTag(null);
        this.etVerifyCode = (ClearEditext) bindings[3];
        this.etVerifyCode.setTag(null);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvPhone = (TextView) bindings[1];
        this.tvPhone.setTag(null);
        this.tvNextStep = (TextView) bindings[4];
        this.tvNextStep.setTag(null);
        // titleBar and the three label TextViews come from sViewsWithIds, so their tags are left
        // as they are.
        this.titleBar = (TitleBar) bindings[5];
        this.tvNewPhoneTxt = (TextView) bindings[7];
        this.tvPhoneTxt = (TextView) bindings[6];
        this.tvVerifyCodeTxt = (TextView) bindings[8];
        setRootTag(root);
        // Requests the full-refresh bit, so the first executeBindings attaches the text watchers
        // and fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than ORing them. Bit 0x40 alone passes every mask in
        // executeBindings (0x7f, 0x61, 0x62, 0x64, 0x68, 0x70, 0x60, 0x40 all contain it), so
        // every view is refreshed.
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is still waiting for executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 9 is the variable id the layout uses for viewModel. Any other id is ignored and reported
        // as false. An object of the wrong type for id 9 fails with ClassCastException.
        if (9 == variableId) {
            setViewModel((ModifyPhoneNextViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ModifyPhoneNextViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x20 is part of every field mask, so the next pass re-reads all fields from the
            // new instance and moves each observer registration onto them.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public ModifyPhoneNextViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0
        // codeButtonText, 1 codeButtonEnabled, 2 newPhone, 3 maskedPhone, 4 verificationCode.
        // Returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onCodeButtonTextChanged((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onNextEnabledChanged((ObservableBoolean) object, fieldId);
            case 2 :
                return onNewPhoneChanged((android.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onMaskedPhoneChanged((android.databinding.ObservableField<String>) object, fieldId);
            case 4 :
                return onVerifyCodeChanged((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onCodeButtonTextChanged(android.databinding.ObservableField<String> ViewModelCodeButtonText, int fieldId) {
        // fieldId 0 means the whole observable changed. Any other property id returns false, so no
        // rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Despite its name, this handles slot 1, codeButtonEnabled. Its bit 0x2 drives the 0x62 mask
     * that updates tvNextStep's alpha and enabled state.
     */
    private boolean onNextEnabledChanged(ObservableBoolean ViewModelNextEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onNewPhoneChanged(android.databinding.ObservableField<String> ViewModelNewPhone, int fieldId) {
        // Bit 0x4 falls under mask 0x64, which re-reads newPhone and rewrites etNewPhone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onMaskedPhoneChanged(android.databinding.ObservableField<String> ViewModelMaskedPhone, int fieldId) {
        // Bit 0x8 falls under mask 0x68, which re-reads maskedPhone into tvPhone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onVerifyCodeChanged(android.databinding.ObservableField<String> ViewModelVerificationCode, int fieldId) {
        // Bit 0x10 falls under mask 0x70, which re-reads verificationCode into etVerifyCode.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the dirty bits in one locked step, so a change that arrives during the
        // pass sets fresh bits and triggers another pass instead of being lost. Each mask below is
        // one field's own bit plus 0x20 and 0x40. Example: a codeButtonText change sets 0x1; 0x1 &
        // 0x61 is non-zero but 0x1 & 0x62 is zero, so only the button text is re-read and re-set.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String newPhoneValue = null;
        android.databinding.ObservableField<java.lang.String> codeButtonText = null;
        android.databinding.ObservableField<java.lang.String> viewModelNewPhone = null;
        float nextEnabledViewModelNextEnabledViewModelNextEnabledTv1Alpha = 0;
        boolean nextEnabledViewModelNextEnabled = false;
        com.lorrirex.honda.utils.binding.BindingCommand onGetCodeClick = null;
        android.databinding.ObservableField<java.lang.String> ViewModelVerificationCode = null;
        java.lang.String verificationCodeValue = null;
        java.lang.String codeText = null;
        android.databinding.ObservableField<java.lang.String> viewModelMaskedPhone = null;
        java.lang.String dataBindingOriginalValue = null;
        com.lorrirex.honda.ui.mine.viewmodel.ModifyPhoneNextViewModel viewModel = mViewModel;

        // 0x7f is the union of all stored bits; when none is set, the whole read phase is skipped.
        if (((dirtyFlags & 0x7fL) != 0)) {


            if (((dirtyFlags & 0x61L) != 0)) {

                    // read viewModel.codeButtonText
                    codeButtonText = viewModel != null ? viewModel.codeButtonText : null;
                    // Moves the slot 0 observer onto the current observable, dropping the one on a
                    // replaced view model's field. A null field just leaves the slot empty.
                    updateRegistration(0, codeButtonText);


                    if (codeButtonText != null) {
                        // read viewModel.codeButtonText.get()
                        codeText = codeButtonText.get();
                    }
            }
            if (((dirtyFlags & 0x62L) != 0)) {

                    // read viewModel.codeButtonEnabled
                    ObservableBoolean viewModelNextEnabled3 = viewModel != null ? viewModel.codeButtonEnabled : null;
                    updateRegistration(1, viewModelNextEnabled3);


                    // read viewModel.codeButtonEnabled.get()
                    nextEnabledViewModelNextEnabled = viewModelNextEnabled3 != null ? viewModelNextEnabled3.get() : false;
                        // Bits 0x100 and 0x80 record which branch was taken. They live only in
                        // this local copy and are never written back to mDirtyFlags.
                        if((dirtyFlags & 0x62L) != 0) {
                            if(nextEnabledViewModelNextEnabled) {
                                    dirtyFlags |= 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                            }
                        }
                    // read viewModel.codeButtonEnabled.get() ? 1.0 : 0.3
                    nextEnabledViewModelNextEnabledViewModelNextEnabledTv1Alpha = nextEnabledViewModelNextEnabled ? 1.0f : 0.3f;
            }
            if (((dirtyFlags & 0x64L) != 0)) {

                    // read viewModel.newPhone
                    viewModelNewPhone = viewModel != null ? viewModel.newPhone : null;
                    updateRegistration(2, viewModelNewPhone);


                    if (viewModelNewPhone != null) {
                        // read viewModel.newPhone.get()
                        newPhoneValue = viewModelNewPhone.get();
                    }
            }
            if (((dirtyFlags & 0x68L) != 0)) {

                    // read viewModel.maskedPhone
                    viewModelMaskedPhone = viewModel != null ? viewModel.maskedPhone : null;
                    updateRegistration(3, viewModelMaskedPhone);


                    if (viewModelMaskedPhone != null) {
                        // read viewModel.maskedPhone.get()
                        dataBindingOriginalValue = viewModelMaskedPhone.get();
                    }
            }
            if (((dirtyFlags & 0x70L) != 0)) {

                    // read viewModel.verificationCode
                    ViewModelVerificationCode = viewModel != null ? viewModel.verificationCode : null;
                    updateRegistration(4, ViewModelVerificationCode);


                    if (ViewModelVerificationCode != null) {
                        // read viewModel.verificationCode.get()
                        verificationCodeValue = ViewModelVerificationCode.get();
                    }
            }
            // onGetCodeClick is not an observable and gets no registration. It is re-read only
            // when the view model is replaced or on a full refresh, mask 0x60.
            if (((dirtyFlags & 0x60L) != 0)) {

                    // read viewModel.onGetCodeClick
                    onGetCodeClick = viewModel != null ? viewModel.onGetCodeClick : null;
            }
        }
        // The writes below use the same masks as the reads above, so a view is touched only when
        // its source value was just re-read.
        if ((dirtyFlags & 0x64L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etNewPhone, newPhoneValue);
        }
        // The text watchers that feed the inverse-binding listeners are attached only on a full
        // refresh, such as the one the constructor requests.
        if ((dirtyFlags & 0x40L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNewPhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mEtNewPhoneAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etVerifyCode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mEtVerifyCodeAttrChanged);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etVerifyCode, verificationCodeValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, dataBindingOriginalValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // setAlpha exists only from API 11, so older builds skip the dimming but still toggle
            // the enabled state below.
            if (getBuildSdkInt() >= 11) {
                this.tvNextStep.setAlpha(nextEnabledViewModelNextEnabledViewModelNextEnabledTv1Alpha);
            }
            this.tvNextStep.setEnabled(nextEnabledViewModelNextEnabled);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // tvNextStep takes its label from codeButtonText, while its enabled state and alpha
            // come from codeButtonEnabled above.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNextStep, codeText);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Passes the click command to TextStyleAdapter.setTextStyle for tvNextStep. The
            // command is null when no view model is set.
            com.lorrirex.honda.utils.adapter.TextStyleAdapter.setTextStyle(this.tvNextStep, onGetCodeClick);
        }
    }


    @NonNull
    public static ActivityModifyPhoneNextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }    @NonNull


    public static ActivityModifyPhoneNextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate builds the binding for activity_modify_phone_next and returns
        // it, cast to this type.
        return (ActivityModifyPhoneNextBinding)android.databinding.DataBindingUtil.inflate(inflater, com.lorrirex.honda.R.layout.activity_modify_phone_next, root, attachToRoot, bindingComponent);
    }    @NonNull


    public static ActivityModifyPhoneNextBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Same as above, with the default binding component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());    }    @NonNull


    public static ActivityModifyPhoneNextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then hands the root to bind, which checks its tag.
        return bind(inflater.inflate(com.lorrirex.honda.R.layout.activity_modify_phone_next, null, false), bindingComponent);    }    @NonNull


    public static ActivityModifyPhoneNextBinding bind(@NonNull android.view.View view) {
        // Same as above, with the default binding component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());    }    @NonNull


    public static ActivityModifyPhoneNextBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must equal the layout tag for activity_modify_phone_next. Any other view,
        // including one with no tag, throws a RuntimeException that shows the tag actually found.
        if (!"layout/activity_modify_phone_next_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityModifyPhoneNextBinding(bindingComponent, view);
    }
}
