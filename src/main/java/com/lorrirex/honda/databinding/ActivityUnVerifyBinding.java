/*
 * Wires the unverify screen. The factories check the root tag and build the binding, which maps
 * the confirm button, the grid password view, the tip text and the title bar. The view model's
 * submitting ObservableBoolean is registered as local field 0, so each change sets bit 0x1 and
 * causes a rebind; executeBindings then sets the confirm button's enabled state and alpha from
 * that value. Setting the view model (bit 0x2) or a full refresh (bit 0x4) also rebinds the
 * onConfirmClick command through ViewBindingAdapter.
 */
package com.lorrirex.honda.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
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
import com.lorrirex.honda.ui.mine.viewmodel.UnVerifyViewModel;
import com.lorrirex.honda.utils.binding.ViewBindingAdapter;
import com.lorrirex.honda.utils.binding.BindingCommand;
import com.lorrirex.honda.widget.TitleBar;

public class ActivityUnVerifyBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Title bar, tip text and password view are found by id in slots 2 to 4; the confirm
        // button in slot 1 is found through its layout tag.
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.tv_tips, 3);
        sViewsWithIds.put(R.id.et_security_code, 4);
    }
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final GridPasswordView passwordView;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tipsText;
    // variables
    @Nullable
    private UnVerifyViewModel viewModel;
    /**
     * Starts all-ones; the constructor's invalidateAll narrows it to the full-refresh bit 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityUnVerifyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument, 1, is the number of observable local fields this binding tracks: the
        // single submitting slot.
        super(bindingComponent, root, 1);
        // Five slots: 0 is the root, 1 the confirm button, 2 to 4 the views from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.confirmButton = (Button) bindings[1];
        this.confirmButton.setTag(null);
        this.passwordView = (GridPasswordView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBar) bindings[2];
        this.tipsText = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-refresh bit, sitting above 0x1 for submitting and 0x2 for the view
            // model, so all three fit the 0x7 mask.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Only variable id 9 is handled; any other id returns false and leaves the binding
        // unchanged.
        if (9 == variableId) {
            setViewModel((UnVerifyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable UnVerifyViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 makes the next pass re-read both the click command and the submitting
            // observable.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public UnVerifyViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the submitting observable registered in executeBindings; any other
            // id falls through to false.
            case 0 :
                return onChangeViewModelEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelEnabled(ObservableBoolean viewModelEnabled, int fieldId) {
        // Only field id 0 marks the observable as changed; any other id is ignored and reported as
        // unhandled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long viewModelDirtyFlags = 0;
        BindingCommand viewModelOnConfirmClick = null;
        synchronized (this) {
            // The flags are read and cleared together under the lock, so changes during the pass
            // set bits for the next one.
            viewModelDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelEnabled = false;
        UnVerifyViewModel viewModel = this.viewModel;
        ObservableBoolean innerViewModelSubmit;

        if ((viewModelDirtyFlags & 0x7L) != 0) {

            // Only a new view model or a full refresh re-reads the click command; a change of
            // submitting alone (0x1) skips this.
            if ((viewModelDirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.onConfirmClick
                    viewModelOnConfirmClick = viewModel.onConfirmClick;
                }
            }
            if (viewModel != null) {
                // read viewModel.submitting
                innerViewModelSubmit = viewModel.submitting;
            } else {
                innerViewModelSubmit = null;
            }

            // Moves the field-0 observer to the current observable, so a replaced view model's old
            // observable stops driving this binding.
            updateRegistration(0, innerViewModelSubmit);
            // A missing view model or observable counts as false, which disables the button.
            viewModelEnabled = innerViewModelSubmit != null ? innerViewModelSubmit.get() : false;
            if ((viewModelDirtyFlags & 0x7L) != 0) {
                // Picks one of two extra bits that exist only within this pass: 0x10 for true, 0x8
                // for false.
                if (viewModelEnabled) {
                    viewModelDirtyFlags |= 0x10L;
                } else {
                    viewModelDirtyFlags |= 0x8L;
                }
            }

        }
        float viewModelEnabledConfirmButtonViewAlpha = 0;
        // Worked case: submitting true sets 0x10, which gives alpha 1.0 and an enabled button;
        // false sets 0x8, which gives alpha 0.3 and a disabled button.
        if ((viewModelDirtyFlags & 0x8L) != 0) {
            viewModelEnabledConfirmButtonViewAlpha = 0.3f;
        }
        if ((viewModelDirtyFlags & 0x10L) != 0) {
            viewModelEnabledConfirmButtonViewAlpha = 1.0f;
        }
        // batch finished
        if ((viewModelDirtyFlags & 0x7L) != 0) {
            // The enabled state and alpha are refreshed for any of the three bits, including a
            // change of submitting alone.
            this.confirmButton.setEnabled(viewModelEnabled);
            // View.setAlpha exists from API level 11, so older builds get only the enabled state.
            if (getBuildSdkInt() >= 11) {
                this.confirmButton.setAlpha(viewModelEnabledConfirmButtonViewAlpha);
            }
        }
        // The click command is re-bound only when the view model or a full refresh is pending; a
        // null view model passes null.
        if ((viewModelDirtyFlags & 0x6L) != 0) {
            ViewBindingAdapter.onClickCommand(this.confirmButton, viewModelOnConfirmClick);
        }
    }

    @NonNull
    public static ActivityUnVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUnVerifyBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the root tag and builds the binding.
        return bind(inflater.inflate(R.layout.activity_un_verify, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityUnVerifyBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUnVerifyBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot,
                                                  @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_un_verify, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityUnVerifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUnVerifyBinding bind(@NonNull View view,
                                               @Nullable DataBindingComponent bindingComponent) {
        // A root that lacks this layout's default tag is rejected with a RuntimeException showing
        // the tag it found.
        if (!"layout/activity_un_verify_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUnVerifyBinding(bindingComponent, view);
    }
}
