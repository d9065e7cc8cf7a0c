/*
 * Keeps two ClearEditext fields and a VerifyInformationViewModel in step both ways.
 * executeBindings copies the model's ownerName and idNumber observable values into the fields. Two
 * InverseBindingListeners, installed through setTextWatcher, copy typed text back into those
 * observables. Dirty bits are 0x1 for idNumber, 0x2 for ownerName, 0x4 for a new view model and
 * 0x8 for a full refresh. Only the 0x8 pass that invalidateAll triggers installs the listeners, so
 * the constructor's invalidateAll must run before typed text can reach the model.
 */
package com.lorrirex.honda.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lorrirex.honda.R;
import com.lorrirex.honda.ui.mine.viewmodel.VerifyInformationViewModel;
import com.lorrirex.honda.widget.ClearEditext;
import com.lorrirex.honda.widget.TitleBar;

public class ActivityVerifyInformationBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 3);
    }
    @NonNull
    public final ClearEditext etOwnerName;
    @NonNull
    public final ClearEditext etIdNumber;
    @NonNull
    public final TitleBar titleBar;
    @Nullable
    private VerifyInformationViewModel viewModel;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x8.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public ActivityVerifyInformationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observables: local id 0 is idNumber, id 1 is ownerName; the numbering is the reverse
        // of the on-screen order etOwnerName/etIdNumber.
        super(bindingComponent, root, 2);
        // Four slots: root at 0, etIdNumber at 1, etOwnerName at 2, and the id-only titleBar at 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds);
        this.etOwnerName = (ClearEditext) bindings[2];
        this.etOwnerName.setTag(null);
        this.etIdNumber = (ClearEditext) bindings[1];
        this.etIdNumber.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBar) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityVerifyInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVerifyInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityVerifyInformationBinding)DataBindingUtil.inflate(inflater, R.layout.activity_verify_information, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityVerifyInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVerifyInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_verify_information, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityVerifyInformationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVerifyInformationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root not inflated from activity_verify_information, or one with a null tag, throws
        // here.
        if (!"layout/activity_verify_information_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVerifyInformationBinding(bindingComponent, view);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the only bit that installs the text watchers, and it is also inside 0xd
                // and 0xe, so both texts are rewritten as well.
                dirtyFlags = 0x8L;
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
        // Only variable id 9 is accepted; other ids return false. A value that is not a
        // VerifyInformationViewModel fails the cast.
        if (9 == variableId) {
            setViewModel((VerifyInformationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable VerifyInformationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x4 is in both 0xd and 0xe, so both fields are re-registered against the new model
            // and their texts rewritten. The watchers are not reinstalled, because they read the
            // model at each keystroke.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public VerifyInformationViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 maps to the idNumber field, bound to etIdNumber; id 1 maps to
                // ownerName, bound to etOwnerName.
                return onChangeIdNumber((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeOwnerName((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * ownerName changes map to 0x2, which only the 0xe branch reads.
     */
    private boolean onChangeOwnerName(ObservableField<String> OwnerName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * idNumber changes map to 0x1, which only the 0xd branch reads.
     */
    private boolean onChangeIdNumber(ObservableField<String> IdNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the mask under the lock, so a set() from an inverse listener during
        // this pass leaves bits for a later pass rather than being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The before, on and after callbacks stay null on every pass; only the inverse listeners
        // are handed to setTextWatcher.
        TextViewBindingAdapter.AfterTextChanged viewModelOwnerNameAfterTextChanged = null;
        TextViewBindingAdapter.OnTextChanged viewModelOwnerNameOnTextChanged = null;
        ObservableField<String> viewModelOwnerName = null;
        TextViewBindingAdapter.BeforeTextChanged viewModelOwnerNameBeforeTextChanged = null;
        String viewModelIdNumberGet = null;
        TextViewBindingAdapter.AfterTextChanged viewModelIdNumberAfterTextChanged = null;
        TextViewBindingAdapter.OnTextChanged viewModelIdNumberOnTextChanged = null;
        TextViewBindingAdapter.BeforeTextChanged viewModelIdNumberBeforeTextChanged = null;
        VerifyInformationViewModel viewModel = this.viewModel;
        ObservableField<String> viewModelIdNumber = null;
        String viewModelOwnerNameGet = null;

        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.idNumber
                    viewModelIdNumber = viewModel.idNumber;
                }
                // Slot 0 moves to the current model's idNumber field, or to none when the model is
                // null, so fields of a replaced model stop causing rebinds.
                updateRegistration(0, viewModelIdNumber);

                if (viewModelIdNumber != null) {
                    // read viewModel.idNumber.get()
                    viewModelIdNumberGet = viewModelIdNumber.get();
                }
            }

            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.ownerName
                    viewModelOwnerName = viewModel.ownerName;
                }
                // Slot 1 tracks the current model's ownerName field the same way.
                updateRegistration(1, viewModelOwnerName);

                if (viewModelOwnerName != null) {
                    // read viewModel.ownerName.get()
                    viewModelOwnerNameGet = viewModelOwnerName.get();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

                // TextViewBindingAdapter.setText leaves the view alone when the text already
                // matches, which ends the loop in which a typed value is set on the model and then
                // written back.
                TextViewBindingAdapter.setText(this.etOwnerName, viewModelOwnerNameGet);
        }
        // On a pass with only 0x1, 0x2 or 0x4 bits, no watcher calls are made, so each field keeps
        // the watcher from the last full refresh.
        if ((dirtyFlags & 0x8L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etOwnerName, viewModelOwnerNameBeforeTextChanged, viewModelOwnerNameOnTextChanged, viewModelOwnerNameAfterTextChanged, ownerNameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.etIdNumber, viewModelIdNumberBeforeTextChanged, viewModelIdNumberOnTextChanged, viewModelIdNumberAfterTextChanged, idNumberWatcher);
        }
        // A null model or field writes null text, clearing etIdNumber.
        if ((dirtyFlags & 0xdL) != 0) {

                TextViewBindingAdapter.setText(this.etIdNumber, viewModelIdNumberGet);
        }
    }
    /**
     * Fired on each text change in etOwnerName once installed. If the view model or its ownerName
     * field is null, the typed text is dropped.
     */
    private InverseBindingListener ownerNameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.ownerName.set((java.lang.String) callbackArg_0)
            //         is viewModel.ownerName.set((java.lang.String) (((java.lang.String) etOwnerName.getText())))
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etOwnerName);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.ownerName != null
            boolean viewModelOwnerNameJavaLangObjectNull = false;
            // viewModel
            VerifyInformationViewModel viewModel = ActivityVerifyInformationBinding.this.viewModel;
            // viewModel.ownerName
            ObservableField<String> viewModelOwnerName = null;


            // this.viewModel is read once into a local, so a concurrent setViewModel cannot swap
            // the model between the null test and the set call.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelOwnerName = viewModel.ownerName;
                viewModelOwnerNameJavaLangObjectNull = (viewModelOwnerName) != (null);
                if (viewModelOwnerNameJavaLangObjectNull) {

                    // This set fires onChangeOwnerName, which schedules a rebind that writes the
                    // same text back to etOwnerName.
                    viewModelOwnerName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes etIdNumber's text into viewModel.idNumber; nothing is stored without a view model and
     * field.
     */
    private InverseBindingListener idNumberWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.idNumber.set((java.lang.String) callbackArg_0)
            //         is viewModel.idNumber.set((java.lang.String) (((java.lang.String) etIdNumber.getText())))
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etIdNumber);
            // localize variables for thread safety
            // viewModel
            VerifyInformationViewModel viewModel = ActivityVerifyInformationBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.idNumber != null
            boolean viewModelIdNumberJavaLangObjectNull = false;
            // viewModel.idNumber
            ObservableField<String> viewModelIdNumber = null;


            // Same guard as the owner-name listener: with no model or no idNumber field, the
            // keystroke is not stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelIdNumber = viewModel.idNumber;
                viewModelIdNumberJavaLangObjectNull = (viewModelIdNumber) != (null);
                if (viewModelIdNumberJavaLangObjectNull) {

                    // This set fires onChangeIdNumber, which sets 0x1 and schedules a rebind that
                    // writes the same text back to etIdNumber, where it is left unchanged.
                    viewModelIdNumber.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
}
