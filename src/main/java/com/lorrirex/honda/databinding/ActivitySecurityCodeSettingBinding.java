/*
 * Shows a hint text and a confirm button for a SecurityCodeSettingViewModel: hintText fills
 * tvHint, passwordSet turns the button on at full opacity or off at 0.3 opacity, and a tap on the
 * button calls onConfirmClicked. The two fields and setViewModel record changes as bits in
 * dirtyFlags and request a rebind. executeBindings takes and clears the bits, re-registers on the
 * fields it re-reads and updates only the affected views. passwordView and titleBar are exposed as
 * fields but never written here.
 */
package com.lorrirex.honda.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jungly.gridpasswordview.GridPasswordView;
import com.lorrirex.honda.R;
import com.lorrirex.honda.ui.home.viewmodel.SecurityCodeSettingViewModel;
import com.lorrirex.honda.widget.TitleBar;

public class ActivitySecurityCodeSettingBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final GridPasswordView passwordView;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tvHint;
    /**
     * Made once with source id 1 and attached to confirmButton on a full refresh.
     */
    @Nullable
    private final View.OnClickListener callback;
    @Nullable
    private SecurityCodeSettingViewModel viewModel;
    /**
     * Bits: 0x1 hintText, 0x2 passwordSet, 0x4 new view model, 0x8 full refresh; always accessed
     * under the lock on this.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.title_bar, 3);
        // passwordView is found by the et_password id rather than by a binding tag, and lands in
        // slot 4.
        sViewsWithIds.put(R.id.et_password, 4);
    }

    public ActivitySecurityCodeSettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed-field slots: 0 for hintText and 1 for passwordSet.
        super(bindingComponent, root, 2);
        // Five entries: slots 0 to 2 come from binding tags, 3 and 4 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.confirmButton = (Button) bindings[2];
        this.confirmButton.setTag(null);
        this.passwordView = (GridPasswordView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBar) bindings[3];
        this.tvHint = (TextView) bindings[1];
        this.tvHint.setTag(null);
        setRootTag(root);
        this.callback = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass; with no view model yet, the button starts disabled at 0.3
        // alpha and the hint is null.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x8, which lies in both masks 0xd and 0xe, so the hint, the button
     * state and the listener are all refreshed.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 9 is handled, by casting to the view model type; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((SecurityCodeSettingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x4 makes both fields be re-read from the new object; null clears the hint and disables
     * the button.
     */
    public void setViewModel(@Nullable SecurityCodeSettingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public SecurityCodeSettingViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Slot 0 is hintText and slot 1 is passwordSet, matching the updateRegistration calls;
     * returning true schedules a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHint(((ObservableField<String>) object), fieldId);
            case 1 :
                return onChangeViewModelEnabled(((ObservableBoolean) object), fieldId);
        }
        return false;
    }

    /**
     * Only field id 0, reported when the value is set, counts; it marks bit 0x1.
     */
    private boolean onChangeViewModelHint(ObservableField<String> viewModelHintText, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    /**
     * Same rule for the boolean, marking bit 0x2.
     */
    private boolean onChangeViewModelEnabled(ObservableBoolean viewModelPasswordSet, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    this.dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String viewModelHintTextGet = null;
        float layoutConfirmButtonEnabledFloat10F30F = 0f;
        boolean viewModelPasswordSetGet = false;
        // The flags are copied and zeroed under the lock, so a change arriving mid-pass triggers
        // another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SecurityCodeSettingViewModel viewModel = this.viewModel;
        ObservableField<String> viewModelHintText = null;
        ObservableBoolean viewModelPasswordSet = null;
        if ((dirtyFlags & 0xf) != 0) {
            // Mask 0xd is 0x8, 0x4 and 0x1: the hint is re-read only for a full refresh, a new
            // view model or a hint change. A passwordSet change alone gives flags 0x2, 0x2 & 0xd
            // is 0, and tvHint is not touched.
            if ((dirtyFlags & 0xd) != 0) {
                if (viewModel != null) {
                    viewModelHintText = viewModel.hintText;
                }
                updateRegistration(0, viewModelHintText);
                if (viewModelHintText != null) {
                    viewModelHintTextGet = viewModelHintText.get();
                }
            }
            if ((dirtyFlags & 0xe) != 0) {
                if (viewModel != null) {
                    viewModelPasswordSet = viewModel.passwordSet;
                }
                // Moves the slot 1 listener to the current field, or unregisters it when the field
                // is null.
                updateRegistration(1, viewModelPasswordSet);
                if (viewModelPasswordSet != null) {
                    viewModelPasswordSetGet = viewModelPasswordSet.get();
                }
                if ((dirtyFlags & 0xe) != 0) {
                    if (viewModelPasswordSetGet) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                // The confirm button is dimmed while disabled.
                layoutConfirmButtonEnabledFloat10F30F = viewModelPasswordSetGet ? 1.0f : 0.3f;
            }
        }
        // The enabled state and the alpha are written together from the same value.
        if ((dirtyFlags & 0xe) != 0) {
            this.confirmButton.setEnabled(viewModelPasswordSetGet);
            // View.setAlpha exists from API level 11, so older devices only get the enabled state.
            if (getBuildSdkInt() >= 11) {
                this.confirmButton.setAlpha(layoutConfirmButtonEnabledFloat10F30F);
            }
        }
        // 0x8 comes only from invalidateAll, so the listener is attached on full refreshes.
        if ((dirtyFlags & 0x8) != 0) {
            this.confirmButton.setOnClickListener(this.callback);
        }
        if ((dirtyFlags & 0xd) != 0) {
            TextViewBindingAdapter.setText(this.tvHint, viewModelHintTextGet);
        }
    }

    /**
     * sourceId is ignored because only the confirm button uses this listener, and nothing happens
     * without a view model. A disabled button does not deliver touch clicks, so touch taps arrive
     * here only while passwordSet is true.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        final SecurityCodeSettingViewModel viewModel = this.viewModel;
        boolean callbackArg_0Jav = viewModel != null;
        if (callbackArg_0Jav) {
            viewModel.onConfirmClicked();
        }
    }

    @NonNull
    public static ActivitySecurityCodeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Builds through DataBindingUtil, which checks the layout and returns this binding type.
     */
    @NonNull
    public static ActivitySecurityCodeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySecurityCodeSettingBinding) DataBindingUtil.inflate(inflater, R.layout.activity_security_code_setting, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySecurityCodeSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and passes the root to bind for the tag check.
     */
    @NonNull
    public static ActivitySecurityCodeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_security_code_setting, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySecurityCodeSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws RuntimeException unless the view holds this layout's root tag.
     */
    @NonNull
    public static ActivitySecurityCodeSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_security_code_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySecurityCodeSettingBinding(bindingComponent, view);
    }
}
