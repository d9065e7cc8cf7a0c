/*
 * Connects the secure-code screen to a ModifySecureCodeViewModel. Only one observable is watched:
 * the Boolean submitting field in slot 0. Its changes set bit 0x1, and the next executeBindings
 * uses it to pick btnConfirm's background drawable and enabled state. Clicks on btnConfirm and
 * tvBackLink go through OnClickListener objects with source ids 2 and 1, and
 * _internalCallbackOnClick turns them into submitSecureCode or onVerifyClick on the view model
 * when one is set. The GridPasswordView, title bar and two labels are only looked up and exposed
 * as fields; no data is bound to them here.
 */
package com.lorrirex.honda.databinding;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jungly.gridpasswordview.GridPasswordView;
import com.lorrirex.honda.R;
import com.lorrirex.honda.ui.mine.viewmodel.ModifySecureCodeViewModel;
import com.lorrirex.honda.widget.TitleBar;

/**
 * Implements the callback listener interface so the two OnClickListener objects can report their
 * source ids back here.
 */
public class ActivityModifySecureCodeBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 6 come from this table, and slots 0 to 2 are tagged views, giving the 7 slots
     * passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.text_view_type, 4);
        sViewsWithIds.put(R.id.et_password, 5);
        sViewsWithIds.put(R.id.text_view_hint, 6);
    }
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final GridPasswordView gpvPassword;
    @NonNull
    private final LinearLayout llRoot;
    @NonNull
    public final TextView tvBackLink;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final TextView tvType;
    @NonNull
    public final TitleBar titleBar;
    // 0x1 submitting, 0x2 viewModel, 0x4 everything
    private long mDirtyFlags = -1L;
    /**
     * Read into locals by executeBindings and the click dispatcher.
     */
    @Nullable
    private ModifySecureCodeViewModel mViewModel;


    public ActivityModifySecureCodeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot is reserved, for submitting.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnConfirm = (Button) bindings[2];
        this.btnConfirm.setTag(null);
        // Views found through sViewsWithIds keep their tags; only tagged views are cleared.
        this.gpvPassword = (GridPasswordView) bindings[5];
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvBackLink = (TextView) bindings[1];
        this.tvBackLink.setTag(null);
        this.tvHint = (TextView) bindings[6];
        this.tvType = (TextView) bindings[4];
        this.titleBar = (TitleBar) bindings[3];
        setRootTag(root);
        // Source id 1 is tvBackLink and 2 is btnConfirm, matching the cases in
        // _internalCallbackOnClick.
        mSecondaryClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        mConfirmClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }
    @Nullable
    private final android.view.View.OnClickListener mSecondaryClickListener;
    @Nullable
    private final android.view.View.OnClickListener mConfirmClickListener;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 passes both mask 0x7 and mask 0x4, so a full refresh sets the button state and
            // attaches both click listeners.
            mDirtyFlags = 0x4L;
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
        // 9 is the viewModel variable id. Other ids return false, and an object of the wrong type
        // throws ClassCastException.
        if (9 == variableId) {
            setViewModel((ModifySecureCodeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ModifySecureCodeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 passes mask 0x7 but not 0x4, so a new view model re-reads submitting without
            // re-attaching the click listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public ModifySecureCodeViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the submitting field, is the only watched observable; any other slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onEnabledChanged((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Despite its name, this handles the submitting field. Only fieldId 0 counts, and it sets bit
     * 0x1.
     */
    private boolean onEnabledChanged(android.databinding.ObservableField<Boolean> ViewModelSubmitting, int fieldId) {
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
        // Takes and clears the bits under the lock. All three bits share mask 0x7, so any change
        // re-reads submitting and re-applies the background and enabled state together.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.Boolean> viewModelSubmitting = null;
        boolean viewModelSubmittingGet = false;
        Drawable btnConfirmBackground = null;
        com.lorrirex.honda.ui.mine.viewmodel.ModifySecureCodeViewModel viewModel = mViewModel;

        if (((dirtyFlags & 0x7L) != 0)) {

                    // read viewModel.submitting
                    viewModelSubmitting = viewModel != null ? viewModel.submitting : null;
                    // Moves the slot 0 observer onto the current submitting field, or clears it
                    // when the field is null.
                    updateRegistration(0, viewModelSubmitting);


                    // read viewModel.submitting.get()
                    viewModelSubmittingGet = android.databinding.ViewDataBinding.safeUnbox(viewModelSubmitting != null ? viewModelSubmitting.get() : null);
                        // Bits 0x10 and 0x8 record the branch taken. They stay in the local copy
                        // and are never stored.
                        if((dirtyFlags & 0x7L) != 0) {
                            if(viewModelSubmittingGet) {
                                    dirtyFlags |= 0x10L;
                            }
                            else {
                                    dirtyFlags |= 0x8L;
                            }
                        }
                    // read viewModel.submitting.get() ? @drawable/selector_gradient_blue : @drawable/shape_btn_bg
                    btnConfirmBackground = getDrawableFromResource(this.btnConfirm, viewModelSubmittingGet ? R.drawable.selector_gradient_blue : R.drawable.shape_btn_bg);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.btnConfirm, btnConfirmBackground);
            this.btnConfirm.setEnabled(viewModelSubmittingGet);
        }
        // Click listeners are attached only on a full refresh, and the same final objects are
        // reused each time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnConfirm.setOnClickListener(mConfirmClickListener);
            this.tvBackLink.setOnClickListener(mSecondaryClickListener);
        }
    }

    /**
     * Routes a click by source id: 1 calls onVerifyClick and 2 calls submitSecureCode. Any other
     * id, or a null view model, does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        com.lorrirex.honda.ui.mine.viewmodel.ModifySecureCodeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        com.lorrirex.honda.ui.mine.viewmodel.ModifySecureCodeViewModel viewModel1 = mViewModel;



        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onVerifyClick();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {
                    viewModel1.submitSecureCode();
                }
                break;
            }
        }
    }


    @NonNull
    public static ActivityModifySecureCodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }    @NonNull


    public static ActivityModifySecureCodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate builds the binding for activity_modify_secure_code and returns
        // it, cast to this type.
        return (ActivityModifySecureCodeBinding)android.databinding.DataBindingUtil.inflate(inflater, com.lorrirex.honda.R.layout.activity_modify_secure_code, root, attachToRoot, bindingComponent);
    }    @NonNull


    public static ActivityModifySecureCodeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Same as above, with the default binding component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());    }    @NonNull


    public static ActivityModifySecureCodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind checks the root's tag.
        return bind(inflater.inflate(com.lorrirex.honda.R.layout.activity_modify_secure_code, null, false), bindingComponent);    }    @NonNull


    public static ActivityModifySecureCodeBinding bind(@NonNull android.view.View view) {
        // Same as above, with the default binding component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());    }    @NonNull


    public static ActivityModifySecureCodeBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the activity_modify_secure_code layout tag. Any other tag, or none,
        // throws a RuntimeException showing what was found.
        if (!"layout/activity_modify_secure_code_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityModifySecureCodeBinding(bindingComponent, view);
    }
}
