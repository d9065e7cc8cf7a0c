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

/**
 * Binding for activity_verify_information with two-way text binding. Dirty bits: 0x1 idNumber
 * changed, 0x2 ownerName changed, 0x4 view model replaced, 0x8 full invalidate.
 */
public class ActivityVerifyInformationBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 3 follows slots 1 and 2, which the two edit texts occupy through binding tags.
        sViewsWithIds.put(R.id.title_bar, 3);
    }
    @NonNull
    public final ClearEditext etFirst;
    @NonNull
    public final ClearEditext etSecond;
    @NonNull
    public final TitleBar titleBar;
    @Nullable
    private VerifyInformationViewModel viewModel;
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public ActivityVerifyInformationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observables: local id 0 is idNumber, id 1 is ownerName; the numbering is the reverse
        // of the field names etFirst/etSecond.
        super(bindingComponent, root, 2);
        // Four slots: root at 0, the edit texts at 1 and 2, the title bar at 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds);
        this.etFirst = (ClearEditext) bindings[2];
        this.etFirst.setTag(null);
        this.etSecond = (ClearEditext) bindings[1];
        this.etSecond.setTag(null);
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
        if (!"layout/activity_verify_information_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVerifyInformationBinding(bindingComponent, view);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the only bit that installs the text watchers, so they are attached once
                // after construction or invalidateAll.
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
        // 9 is the viewModel variable id; other ids return false.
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
                // Local id 0 maps to the idNumber field, bound to etSecond; id 1 maps to
                // ownerName, bound to etFirst.
                return onChangeSecondText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeFirstText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstText(ObservableField<String> FirstText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // ownerName uses 0x2, idNumber 0x1; these must match the masks 0xe and 0xd in
                    // executeBindings.
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondText(ObservableField<String> SecondText, int fieldId) {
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
        // Flags are copied and zeroed under the lock so a change during this pass schedules
        // another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TextViewBindingAdapter.AfterTextChanged viewModelFirstTextAfterTextChanged = null;
        TextViewBindingAdapter.OnTextChanged viewModelFirstTextOnTextChanged = null;
        ObservableField<String> viewModelFirstText = null;
        TextViewBindingAdapter.BeforeTextChanged viewModelFirstTextBeforeTextChanged = null;
        String viewModelSecondText = null;
        TextViewBindingAdapter.AfterTextChanged viewModelSecondTextAfterTextChanged = null;
        TextViewBindingAdapter.OnTextChanged viewModelSecondTextOnTextChanged = null;
        TextViewBindingAdapter.BeforeTextChanged viewModelSecondTextBeforeTextChanged = null;
        VerifyInformationViewModel viewModel = this.viewModel;
        ObservableField<String> viewModelSecondText2 = null;
        String viewModelFirstText2 = null;

        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.idNumber
                    viewModelSecondText2 = viewModel.idNumber;
                }
                // Registering the current idNumber field, or null, lets later set calls mark bit
                // 0x1 and drops any old field's observer.
                updateRegistration(0, viewModelSecondText2);

                if (viewModelSecondText2 != null) {
                    // read viewModel.idNumber.get()
                    viewModelSecondText = viewModelSecondText2.get();
                }
            }

            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.ownerName
                    viewModelFirstText = viewModel.ownerName;
                }
                updateRegistration(1, viewModelFirstText);

                if (viewModelFirstText != null) {
                    // read viewModel.ownerName.get()
                    viewModelFirstText2 = viewModelFirstText.get();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

                // setText from TextViewBindingAdapter skips the write when the text already
                // matches, so echoing a typed value back does not move the cursor or loop.
                TextViewBindingAdapter.setText(this.etFirst, viewModelFirstText2);
        }
        // Only the full-invalidate bit attaches watchers; the before, on and after callbacks are
        // always null here, so only the inverse listener runs.
        if ((dirtyFlags & 0x8L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etFirst, viewModelFirstTextBeforeTextChanged, viewModelFirstTextOnTextChanged, viewModelFirstTextAfterTextChanged, firstTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.etSecond, viewModelSecondTextBeforeTextChanged, viewModelSecondTextOnTextChanged, viewModelSecondTextAfterTextChanged, secondTextWatcher);
        }
        if ((dirtyFlags & 0xdL) != 0) {

                TextViewBindingAdapter.setText(this.etSecond, viewModelSecondText);
        }
    }
    /**
     * Writes the typed text into viewModel.ownerName; when the view model or field is null the
     * edit is dropped.
     */
    private InverseBindingListener firstTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.ownerName.set((java.lang.String) callbackArg_0)
            //         is viewModel.ownerName.set((java.lang.String) (((java.lang.String) etFirst.getText())))
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etFirst);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.ownerName != null
            boolean viewModelFirstTextJavaLangObjectNull = false;
            // viewModel
            VerifyInformationViewModel viewModel = ActivityVerifyInformationBinding.this.viewModel;
            // viewModel.ownerName
            ObservableField<String> viewModelFirstText = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelFirstText = viewModel.ownerName;
                viewModelFirstTextJavaLangObjectNull = (viewModelFirstText) != (null);
                if (viewModelFirstTextJavaLangObjectNull) {

                    // This set fires onChangeFirstText, which schedules a rebind that writes the
                    // same text back to etFirst.
                    viewModelFirstText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes etSecond's text into viewModel.idNumber; nothing is stored without a view model and
     * field.
     */
    private InverseBindingListener secondTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.idNumber.set((java.lang.String) callbackArg_0)
            //         is viewModel.idNumber.set((java.lang.String) (((java.lang.String) etSecond.getText())))
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etSecond);
            // localize variables for thread safety
            // viewModel
            VerifyInformationViewModel viewModel = ActivityVerifyInformationBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.idNumber != null
            boolean viewModelSecondTextJavaLangObjectNull = false;
            // viewModel.idNumber
            ObservableField<String> viewModelSecondText = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelSecondText = viewModel.idNumber;
                viewModelSecondTextJavaLangObjectNull = (viewModelSecondText) != (null);
                if (viewModelSecondTextJavaLangObjectNull) {

                    viewModelSecondText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
}
