/*
 * Binds the emergency-contact edit screen's views to a ModifyEmergencyContactViewModel in both
 * directions, using the Android data binding library. Text typed into the name, phone and
 * verification-code boxes is pushed back into the view model's observable fields by the three
 * inverse listeners. Changes to seven observables (two ObservableBooleans and five String fields)
 * set bits in mDirtyFlags through onFieldChange. executeBindings later consumes those bits,
 * re-reads only the affected observables, moves listeners onto them and writes the results to the
 * views. The constructor calls invalidateAll, so the first pass always covers every binding.
 */
package com.lorrirex.honda.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrirex.honda.R;
import com.lorrirex.honda.ui.mine.viewmodel.ModifyEmergencyContactViewModel;
import com.lorrirex.honda.utils.adapter.ViewBindingAdapter;
import com.lorrirex.honda.utils.binding.BindingCommand;
import com.lorrirex.honda.widget.TitleBar;

public class ActivityModifyEmergencyContactBinding extends ViewDataBinding {
    /**
     * Runs when editName's text changes and copies the text into viewModel.name. That field then
     * notifies back and sets dirty bit 0x8, and executeBindings writes the same text to editName
     * again. The library's setText skips the write when the contents are equal, so the round trip
     * stops there. With no view model or no name field, the typed text is not stored anywhere.
     */
    private InverseBindingListener mNameTextWatcher
            = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.name.get() is viewModel.name.set(text)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editName);
            // localize variables for thread safety
            ModifyEmergencyContactViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelName = viewModel.name;
                if (viewModelName != null) {
                    viewModelName.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern as the name listener, copying editPhone into viewModel.phone; the echo comes
     * back through dirty bit 0x4.
     */
    private InverseBindingListener mPhoneTextWatcher
            = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.get() is viewModel.phone.set(text)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editPhone);
            // localize variables for thread safety
            ModifyEmergencyContactViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelPhone = viewModel.phone;
                if (viewModelPhone != null) {
                    viewModelPhone.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern, copying editVerifyCode into viewModel.verifyCode; the echo comes back through
     * dirty bit 0x40.
     */
    private InverseBindingListener mVerifyCodeTextWatcher
            = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.verifyCode.get() is viewModel.verifyCode.set(text)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editVerifyCode);
            // localize variables for thread safety
            ModifyEmergencyContactViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelVerifyCode = viewModel.verifyCode;
                if (viewModelVerifyCode != null) {
                    viewModelVerifyCode.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Pending rebind work, guarded by synchronized(this). Bits 0x1 to 0x40 are the seven
     * observables in local field order: codeEnabled, submitEnabled, phone, name, submitText, tip,
     * verifyCode. Bit 0x80 means a new view model and 0x100 a full invalidate. The starting value
     * -1 has all bits set, so work is pending until the constructor's invalidateAll replaces it
     * with 0x100.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 7);
        sViewsWithIds.put(R.id.rl_info, 8);
        sViewsWithIds.put(R.id.rl_name, 9);
        sViewsWithIds.put(R.id.v_info_indicator, 10);
        sViewsWithIds.put(R.id.rl_phone, 11);
        sViewsWithIds.put(R.id.ll_verification_code, 12);
    }
    // views
    @NonNull
    public final EditText editName;
    @NonNull
    public final EditText editPhone;
    @NonNull
    public final EditText editVerifyCode;
    @NonNull
    public final LinearLayout llVerificationCode;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView tvSubmit;
    @NonNull
    public final RelativeLayout rlInfo;
    @NonNull
    public final RelativeLayout rlName;
    @NonNull
    public final RelativeLayout rlPhone;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tvGetCode;
    @NonNull
    public final TextView tvTip;
    @NonNull
    public final View vInfoIndicator;
    // variables
    private ViewModelAfterTextChanged mViewModelAfterTextChanged;
    @Nullable
    private ModifyEmergencyContactViewModel mViewModel;

    public ActivityModifyEmergencyContactBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 7);
        // Fills a 13-slot array: slot 0 is the root, slots 1 to 6 are the tagged views that
        // receive bound values, and slots 7 to 12 come from sViewsWithIds. The 7 passed to the
        // super call reserves one listener slot per observable, matching localFieldId 0 to 6 in
        // onFieldChange.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.editName = (EditText) bindings[4];
        // Each tagged view has its lookup tag cleared once captured; the id-only views in slots 7
        // to 12 are left as they are.
        this.editName.setTag(null);
        this.editPhone = (EditText) bindings[1];
        this.editPhone.setTag(null);
        this.editVerifyCode = (EditText) bindings[2];
        this.editVerifyCode.setTag(null);
        this.llVerificationCode = (LinearLayout) bindings[12];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvSubmit = (TextView) bindings[5];
        this.tvSubmit.setTag(null);
        this.rlInfo = (RelativeLayout) bindings[8];
        this.rlName = (RelativeLayout) bindings[9];
        this.rlPhone = (RelativeLayout) bindings[11];
        this.titleBar = (TitleBar) bindings[7];
        this.tvGetCode = (TextView) bindings[6];
        this.tvGetCode.setTag(null);
        this.tvTip = (TextView) bindings[3];
        this.tvTip.setTag(null);
        this.vInfoIndicator = (View) bindings[10];
        // Stores this binding on the root view so DataBindingUtil can find it again from that
        // view.
        setRootTag(root);

        // Makes the first executeBindings pass treat every binding as dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings contains 0x100, so the next pass re-reads
                // every observable and rewrites every view. Assigning instead of OR-ing drops no
                // work, because 0x100 already implies all the other bits.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x100 left by the constructor, means executeBindings
            // still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 9 is the only one this layout accepts; setViewModel passes the same id to
        // notifyPropertyChanged. Any other id leaves the binding unchanged and returns false.
        if (9 == variableId) {
            setViewModel((com.lorrirex.honda.ui.mine.viewmodel.ModifyEmergencyContactViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x80, which every read mask in executeBindings includes. All observables are then
     * re-read from the new model and the listeners move to its fields. The assignment happens
     * outside the lock; executeBindings copies mViewModel into a local once per pass.
     */
    public void setViewModel(@Nullable ModifyEmergencyContactViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public ModifyEmergencyContactViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 codeEnabled,
        // 1 submitEnabled, 2 phone, 3 name, 4 submitText, 5 tip, 6 verifyCode. The return value
        // tells the library whether a rebind is needed; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCodeEnabled((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelSubmitEnabled((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelPhone((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelSubmitText((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelTip((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelVerifyCode((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only when fieldId is 0, the id an observable reports when its whole value
     * changes. Any other field id is ignored and returns false. The six handlers below follow the
     * same rule with their own bits: 0x2 submitEnabled, 0x4 phone, 0x8 name, 0x10 submitText, 0x20
     * tip, 0x40 verifyCode.
     */
    private boolean onChangeViewModelCodeEnabled(ObservableBoolean ViewModelCodeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubmitEnabled(ObservableBoolean ViewModelSubmitEnabled, int fieldId) {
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
    private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubmitText(ObservableField<String> ViewModelSubmitText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTip(ObservableField<String> ViewModelTip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVerifyCode(ObservableField<String> ViewModelVerifyCode, int fieldId) {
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
        // Flags are copied and cleared under the lock. A change that arrives while views are being
        // written therefore sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ModifyEmergencyContactViewModel viewModel = mViewModel;
        // viewModel.submitEnabled.get() ? 1.0f : 0.3f
        float viewModelSubmitEnabledFloat = 0.0f;
        String viewModelVerifyCodeGet;
        BindingCommand viewModelSubmitClick;
        BindingCommand viewModelCodeClick;
        ViewModelAfterTextChanged viewModelAfterTextChanged;
        String viewModelPhoneGet;
        String viewModelNameGet;
        boolean viewModelSubmitEnabledGet;
        String viewModelSubmitTextGet;
        boolean viewModelCodeEnabledGet;
        String viewModelTipGet;
        // viewModel.codeEnabled.get() ? 1.0f : 0.3f
        float viewModelCodeEnabledFloat;

        // 0x1ff covers every defined bit. If none is set, all locals get defaults and no view is
        // written, because every write below is gated by a mask inside 0x1ff.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // 0x181 combines the codeEnabled bit 0x1 with a new model (0x80) or a full invalidate
            // (0x100). A new model counts because its codeEnabled field may be a different object.
            if ((dirtyFlags & 0x181L) != 0) {
                ObservableBoolean viewModelCodeEnabled = null;
                if (viewModel != null) {
                    // read viewModel.codeEnabled
                    viewModelCodeEnabled = viewModel.codeEnabled;
                }
                // Moves listener slot 0 onto the current codeEnabled field. Passing null when
                // there is no model detaches the listener from the previous field.
                updateRegistration(0, viewModelCodeEnabled);

                if (viewModelCodeEnabled != null) {
                    // read viewModel.codeEnabled.get()
                    viewModelCodeEnabledGet = viewModelCodeEnabled.get();
                }
                else {
                    // Without a model, the get-code button reads as disabled.
                    viewModelCodeEnabledGet = false;
                }
                if((dirtyFlags & 0x181L) != 0) {
                    if(viewModelCodeEnabledGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // Example: codeEnabled true gives alpha 1.0f; false, or no model, gives 0.3f. The
                // same boolean drives setEnabled further down.
                viewModelCodeEnabledFloat = viewModelCodeEnabledGet ? 1.0f : 0.3f;
            }
            else {
                viewModelCodeEnabledGet = false;
                // These defaults never reach a view, because the tvGetCode alpha and enabled
                // writes use the same 0x181 mask, which was false here.
                viewModelCodeEnabledFloat = 0.0f;
            }
            // The commands and the after-text handler are plain references, not observables. They
            // are re-read only when the model is replaced or everything is invalidated (0x180).
            if ((dirtyFlags & 0x180L) != 0 && viewModel != null) {
                // read viewModel.codeClick
                viewModelCodeClick = viewModel.codeClick;
                // read viewModel.submitClick
                viewModelSubmitClick = viewModel.submitClick;
                // One ViewModelAfterTextChanged is created lazily and reused across passes;
                // setValue points it at the current model and returns it.
                if (mViewModelAfterTextChanged == null) {
                    mViewModelAfterTextChanged = new ViewModelAfterTextChanged();
                }
                viewModelAfterTextChanged = mViewModelAfterTextChanged.setValue(viewModel);
            }
            else {
                // With no model, the watchers get a null after-text handler and the text views get
                // null commands.
                viewModelSubmitClick = null;
                viewModelCodeClick = null;
                viewModelAfterTextChanged = null;
            }
            if ((dirtyFlags & 0x182L) != 0) {
                ObservableBoolean viewModelSubmitEnabled = null;
                if (viewModel != null) {
                    // read viewModel.submitEnabled
                    viewModelSubmitEnabled = viewModel.submitEnabled;
                }
                // Listener slot 1 follows submitEnabled the same way slot 0 follows codeEnabled.
                updateRegistration(1, viewModelSubmitEnabled);

                if (viewModelSubmitEnabled != null) {
                    // read viewModel.submitEnabled.get()
                    viewModelSubmitEnabledGet = viewModelSubmitEnabled.get();
                }
                else {
                    viewModelSubmitEnabledGet = false;
                }
                // Same mapping as the code button: enabled gives 1.0f, disabled or absent gives
                // 0.3f.
                viewModelSubmitEnabledFloat = viewModelSubmitEnabledGet ? 1.0f : 0.3f;
                if((dirtyFlags & 0x182L) != 0) {
                    if(viewModelSubmitEnabledGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            else {
                // viewModelSubmitEnabledFloat keeps its 0.0f initial value here. It is written to
                // tvSubmit only under the 0x182 mask, which is false in this branch.
                viewModelSubmitEnabledGet = false;
            }
            if ((dirtyFlags & 0x184L) != 0) {
                ObservableField<String> viewModelPhone = null;
                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.phone;
                }
                // Slots 2 to 6 follow phone, name, submitText, tip and verifyCode in that order. A
                // missing model or field yields null text for that view.
                updateRegistration(2, viewModelPhone);

                if (viewModelPhone != null) {
                    // read viewModel.phone.get()
                    viewModelPhoneGet = viewModelPhone.get();
                }
                else {
                    viewModelPhoneGet = null;
                }
            }
            else {
                viewModelPhoneGet = null;
            }
            if ((dirtyFlags & 0x188L) != 0) {
                ObservableField<String> viewModelName = null;
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.name;
                }
                updateRegistration(3, viewModelName);

                if (viewModelName != null) {
                    // read viewModel.name.get()
                    viewModelNameGet = viewModelName.get();
                }
                else {
                    viewModelNameGet = null;
                }
            }
            else {
                viewModelNameGet = null;
            }
            if ((dirtyFlags & 0x190L) != 0) {
                ObservableField<String> viewModelSubmitText = null;
                if (viewModel != null) {
                    // read viewModel.submitText
                    viewModelSubmitText = viewModel.submitText;
                }
                updateRegistration(4, viewModelSubmitText);

                if (viewModelSubmitText != null) {
                    // read viewModel.submitText.get()
                    viewModelSubmitTextGet = viewModelSubmitText.get();
                }
                else {
                    viewModelSubmitTextGet = null;
                }
            }
            else {
                viewModelSubmitTextGet = null;
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                ObservableField<String> viewModelTip = null;
                if (viewModel != null) {
                    // read viewModel.tip
                    viewModelTip = viewModel.tip;
                }
                updateRegistration(5, viewModelTip);

                if (viewModelTip != null) {
                    // read viewModel.tip.get()
                    viewModelTipGet = viewModelTip.get();
                }
                else {
                    viewModelTipGet = null;
                }
            }
            else {
                viewModelTipGet = null;
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                ObservableField<String> viewModelVerifyCode = null;
                if (viewModel != null) {
                    // read viewModel.verifyCode
                    viewModelVerifyCode = viewModel.verifyCode;
                }
                updateRegistration(6, viewModelVerifyCode);

                if (viewModelVerifyCode != null) {
                    // read viewModel.verifyCode.get()
                    viewModelVerifyCodeGet = viewModelVerifyCode.get();
                }
                else {
                    viewModelVerifyCodeGet = null;
                }
            }
            else {
                viewModelVerifyCodeGet = null;
            }
        }
        else {
            viewModelSubmitEnabledFloat = 0.0f;
            viewModelCodeEnabledFloat = 0.0f;
            viewModelVerifyCodeGet = null;
            viewModelSubmitClick = null;
            viewModelCodeClick = null;
            viewModelAfterTextChanged = null;
            viewModelPhoneGet = null;
            viewModelNameGet = null;
            viewModelSubmitEnabledGet = false;
            viewModelSubmitTextGet = null;
            viewModelCodeEnabledGet = false;
            viewModelTipGet = null;
        }

        // Each view write below uses the same mask as the matching read above. A view is touched
        // only when its own observable, the model or everything changed; for example, a tip change
        // (0x20) rewrites only tvTip.
        if ((dirtyFlags & 0x188L) != 0) {
            TextViewBindingAdapter.setText(this.editName, viewModelNameGet);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // All three edit boxes share one after-text handler, so typing in any of them calls
            // viewModel.onInputChanged. Each box keeps its own inverse listener for the two-way
            // binding.
            TextViewBindingAdapter.setTextWatcher(this.editName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, viewModelAfterTextChanged, mNameTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.editPhone, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, viewModelAfterTextChanged, mPhoneTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.editVerifyCode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, viewModelAfterTextChanged, mVerifyCodeTextWatcher);
            // The click commands go to ViewBindingAdapter.bindTextStyle, which receives null for
            // both text views when there is no model.
            ViewBindingAdapter.bindTextStyle(this.tvSubmit, viewModelSubmitClick);
            ViewBindingAdapter.bindTextStyle(this.tvGetCode, viewModelCodeClick);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            TextViewBindingAdapter.setText(this.editPhone, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            TextViewBindingAdapter.setText(this.editVerifyCode, viewModelVerifyCodeGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // setAlpha exists from API 11; on older builds only the enabled state is applied.
            if (getBuildSdkInt() >= 11) {

                this.tvSubmit.setAlpha(viewModelSubmitEnabledFloat);
            }
            this.tvSubmit.setEnabled(viewModelSubmitEnabledGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindingAdapter.setText(this.tvSubmit, viewModelSubmitTextGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            if (getBuildSdkInt() >= 11) {

                this.tvGetCode.setAlpha(viewModelCodeEnabledFloat);
            }
            this.tvGetCode.setEnabled(viewModelCodeEnabledGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            TextViewBindingAdapter.setText(this.tvTip, viewModelTipGet);
        }
    }

    @NonNull
    public static ActivityModifyEmergencyContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityModifyEmergencyContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates the layout, optionally attaching it to root, and
        // returns the binding created for it.
        return (ActivityModifyEmergencyContactBinding) DataBindingUtil.inflate(inflater, R.layout.activity_modify_emergency_contact, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityModifyEmergencyContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityModifyEmergencyContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root is never attached, then binds the inflated view
        // directly.
        return bind(inflater.inflate(R.layout.activity_modify_emergency_contact, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityModifyEmergencyContactBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityModifyEmergencyContactBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of activity_modify_emergency_contact carries this tag. Binding any other view
        // fails at once with a RuntimeException that names the tag actually found.
        if (!"layout/activity_modify_emergency_contact_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityModifyEmergencyContactBinding(bindingComponent, view);
    }

    // Listener Stub Implementations
    public static class ViewModelAfterTextChanged implements TextViewBindingAdapter.AfterTextChanged{
        /**
         * The model whose onInputChanged receives edit-box changes. Within this class, setValue is
         * called only with a non-null model, so afterTextChanged dereferences it without a check.
         */
        private ModifyEmergencyContactViewModel value;
        /**
         * Returning null for a null model means the watchers get no after-text handler rather than
         * one with an empty target.
         */
        public ViewModelAfterTextChanged setValue(ModifyEmergencyContactViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(Editable arg0) {
            // Called for editName, editPhone and editVerifyCode alike, with the Editable that just
            // changed.
            this.value.onInputChanged(arg0);
        }
    }
}
