/*
 * Binds the bind-car success layout to a BindCarSuccessViewModel, showing its observable
 * customerServiceTel and vin strings and routing two clicks to it. Four dirty bits drive
 * executeBindings, so only the text views whose inputs changed are rewritten. When a string's bits
 * are set, executeBindings reads the field from the current model and registers it in its
 * observable slot. Later set calls on that field come back through onFieldChange and mark its bit.
 * Clicks go through wrappers numbered 1 and 2 to openVinSketchMap and onConfirm on the model held
 * at click time.
 */
package com.lorrirex.honda.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrirex.honda.R;
import com.lorrirex.honda.ui.home.bindverify.viewmodel.BindCarSuccessViewModel;
import com.lorrirex.honda.widget.TitleBar;

public class ActivityBindcarSuccessBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;
    // 0x1: customerServiceTel, 0x2: vin, 0x4: viewModel, 0x8: full rebind pending
    private long dirtyFlags;
    @Nullable
    private BindCarSuccessViewModel viewModel;
    @NonNull
    public final ImageView ivSuccessful;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView ivVinSketchMap;
    @Nullable
    private final View.OnClickListener vinSketchMapClickListener;
    @Nullable
    private final View.OnClickListener confirmClickListener;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvHintInfo;
    @NonNull
    public final TextView tvCustomerServiceTel;
    @NonNull
    public final TextView tvSuccessful;
    @NonNull
    public final TextView tvVerifyHint;
    @NonNull
    private final TextView tvVinValue;
    @NonNull
    public final TextView tvVinHint;
    @NonNull
    public final View vProgress;

    static {
        viewsWithIds = new SparseIntArray();
        // Slots 5 to 11 are found by resource id; slots 1 to 4 are the bound views that
        // mapBindings finds through their binding tags.
        viewsWithIds.put(R.id.titlebar, 5);
        viewsWithIds.put(R.id.v_progress, 6);
        viewsWithIds.put(R.id.iv_successful, 7);
        viewsWithIds.put(R.id.tv_successful, 8);
        viewsWithIds.put(R.id.tv_vin_hint, 9);
        viewsWithIds.put(R.id.tv_verify_hint, 10);
        viewsWithIds.put(R.id.tv_hint_info, 11);
    }

    public ActivityBindcarSuccessBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // The 2 reserves two observable-field slots: 0 is customerServiceTel and 1 is vin,
        // matching the cases in onFieldChange.
        super(bindingComponent, view, 2);
        // All bits are set only until invalidateAll narrows them to 8.
        this.dirtyFlags = -1;
        // Twelve slots, indexed 0 to 11 exactly as the casts below read them.
        Object[] bindings = mapBindings(bindingComponent, view, 12, includes, viewsWithIds);
        this.ivSuccessful = (ImageView) bindings[7];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivVinSketchMap = (ImageView) bindings[1];
        this.ivVinSketchMap.setTag(null);
        this.titleBar = (TitleBar) bindings[5];
        this.tvConfirm = (TextView) bindings[4];
        this.tvConfirm.setTag(null);
        this.tvHintInfo = (TextView) bindings[11];
        this.tvCustomerServiceTel = (TextView) bindings[3];
        this.tvCustomerServiceTel.setTag(null);
        this.tvSuccessful = (TextView) bindings[8];
        this.tvVerifyHint = (TextView) bindings[10];
        this.tvVinValue = (TextView) bindings[2];
        this.tvVinValue.setTag(null);
        this.tvVinHint = (TextView) bindings[9];
        this.vProgress = (View) bindings[6];
        setRootTag(view);
        // Wrapper numbers 1 and 2 select openVinSketchMap and onConfirm in
        // _internalCallbackOnClick.
        this.vinSketchMapClickListener = new OnClickListener(this, 1);
        this.confirmClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 8 is set, but masks 15, 13, 14 and 8 in executeBindings all include it, so
            // both texts and both listeners are refreshed.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((BindCarSuccessViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable BindCarSuccessViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 is part of both masks 13 and 14, so a new model causes both of its fields to
            // be re-read and re-registered.
            this.dirtyFlags |= 4;
        }
        // Notifies with the same id 9 that setVariable accepts, then schedules a pass to pick up
        // the new model's fields.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public BindCarSuccessViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number used in updateRegistration; a true result tells the base
        // class to schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onCustomerServiceTelChanged((ObservableField) object, fieldId);
            case 1:
                return onVinChanged((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onCustomerServiceTelChanged(ObservableField<String> customerServiceTel, int fieldId) {
        // An ObservableField reports a set with field id 0; any other id is ignored and returns
        // false, so no rebind is scheduled.
        if (fieldId == 0) {
            synchronized (this) {
                // Only the 0x1 bit is set, so a later rebind rewrites tvCustomerServiceTel and
                // leaves tvVinValue alone.
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onVinChanged(ObservableField<String> vin, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Setting 0x2 refreshes only tvVinValue.
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // These locals stay null when the model or its field is null, and that null is what
        // setText then receives.
        String customerServiceTelJavaLangObjectNull = null;
        long dirtyFlags;
        synchronized (this) {
            // The flags are snapshot and cleared together, so a field set during the view updates
            // marks a new bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BindCarSuccessViewModel viewModel = this.viewModel;
        String vinJavaLangObjectNull = null;
        String customerServiceTel = null;
        String vin = null;
        // Mask 15 covers all four bits, so any pending change enters this block.
        if ((dirtyFlags & 15) != 0) {
            ObservableField<String> viewModelCustomerServiceTel;
            // For mask 13, a change of tel (1), model (4) or full rebind (8) re-reads
            // customerServiceTel; a change of vin alone (2) skips it.
            if ((dirtyFlags & 13) != 0) {
                if (viewModel != null) {
                    viewModelCustomerServiceTel = viewModel.customerServiceTel;
                } else {
                    viewModelCustomerServiceTel = null;
                }
                // Registering slot 0 moves the change listener to the current field; passing null
                // drops the listener left on a previous model's field.
                updateRegistration(0, viewModelCustomerServiceTel);
                if (viewModelCustomerServiceTel != null) {
                    customerServiceTel = viewModelCustomerServiceTel.get();
                }
            }
            if ((dirtyFlags & 14) != 0) {
                ObservableField<String> viewModelVin;
                if (viewModel != null) {
                    viewModelVin = viewModel.vin;
                } else {
                    viewModelVin = null;
                }
                // Slot 1 follows the same pattern for vin under mask 14 (2|4|8).
                updateRegistration(1, viewModelVin);
                if (viewModelVin != null) {
                    vin = viewModelVin.get();
                }
            }
            customerServiceTelJavaLangObjectNull = customerServiceTel;
            vinJavaLangObjectNull = vin;
        }
        // Example: setViewModel alone leaves flags at 4. Then 4 & 13 and 4 & 14 are both 4, so
        // both strings are read and written, while 4 & 8 is 0 and the listeners stay as they are,
        // since handlers read this.viewModel at click time.
        if ((dirtyFlags & 8) != 0) {
            this.ivVinSketchMap.setOnClickListener(this.vinSketchMapClickListener);
            this.tvConfirm.setOnClickListener(this.confirmClickListener);
        }
        if ((dirtyFlags & 13) != 0) {
            // The customerServiceTel value is written into tvCustomerServiceTel.
            TextViewBindingAdapter.setText(this.tvCustomerServiceTel, customerServiceTelJavaLangObjectNull);
        }
        // Example: a vin set leaves flags at 2, and 2 & 14 is 2, so only tvVinValue receives the
        // new string.
        if ((dirtyFlags & 14) != 0) {
            TextViewBindingAdapter.setText(this.tvVinValue, vinJavaLangObjectNull);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int _internalCallbackNumInvoked, View view) {
        boolean viewModelJavaLangObjectNull = false;
        BindCarSuccessViewModel viewModel;
        switch (_internalCallbackNumInvoked) {
            case 1:
                viewModel = this.viewModel;
                // A click before a model is set does nothing.
                if (viewModel != null) {
                    viewModelJavaLangObjectNull = true;
                }
                if (viewModelJavaLangObjectNull) {
                    viewModel.openVinSketchMap();
                    return;
                }
                return;
            case 2:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModelJavaLangObjectNull = true;
                }
                if (viewModelJavaLangObjectNull) {
                    // Reached only through wrapper number 2, the one attached to the confirm text.
                    viewModel.onConfirm();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @NonNull
    public static ActivityBindcarSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindcarSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBindcarSuccessBinding) DataBindingUtil.inflate(inflater, R.layout.activity_bindcar_success, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBindcarSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindcarSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then passes the detached root to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_bindcar_success, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBindcarSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindcarSuccessBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root view carrying this layout's tag is bound; any other view throws before any
        // field is cast.
        if ("layout/activity_bindcar_success_0".equals(view.getTag())) {
            return new ActivityBindcarSuccessBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
