/*
 * Keeps the scheduling detail screen in step with a SchedulingDetailViewModel: five string fields
 * fill five text views, and a tap on tvCancel calls cancelAppointment. setViewModel and the field
 * listeners reached through onFieldChange only set bits in dirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the lock, re-reads the affected fields,
 * re-registers listeners on them and writes their text. The constructor ends with invalidateAll,
 * whose 0x40 bit makes the first pass write every view and attach the click listener. The static
 * inflate and bind methods build an instance from the activity_scheduling_detail layout.
 */
package com.lorrirex.honda.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrirex.honda.R;
import com.lorrirex.honda.ui.service.viewmodel.SchedulingDetailViewModel;
import com.lorrirex.honda.widget.TitleBar;

/**
 * Binds the scheduling detail layout to a SchedulingDetailViewModel and sends tvCancel clicks to
 * the view model. Each observable field has its own bit in dirtyFlags, so a rebind touches only
 * the views whose source changed.
 */
public class ActivitySchedulingDetailBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keyed by view id, these entries fill slots 7 to 11 of the array built by mapBindings;
     * executeBindings never writes these views, so they are looked up by id rather than by binding
     * tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvRemindTime;
    @NonNull
    public final TextView tvRemarkValue;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tvPlace;
    @NonNull
    public final TextView tvDetailAddress;
    @NonNull
    public final TextView tvDepartTime;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvNoticeTime;
    @NonNull
    public final TextView tvRemark;
    /**
     * Created once in the constructor with source id 1 and forwards taps to
     * _internalCallbackOnClick; it is attached to tvCancel only on a full refresh.
     */
    @Nullable
    private final View.OnClickListener callback;
    @Nullable
    private SchedulingDetailViewModel viewModel;
    /**
     * Pending-change bits: 0x1 remindText, 0x2 address, 0x4 remark, 0x8 dateTimeText, 0x10
     * detailedAddress, 0x20 a new view model, 0x40 a full refresh. Every read and write holds the
     * lock on this, so bits set while a bind runs are kept for the next pass.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.title_bar, 7);
        sViewsWithIds.put(R.id.divider1, 8);
        sViewsWithIds.put(R.id.tv_notice_time, 9);
        sViewsWithIds.put(R.id.divider2, 10);
        sViewsWithIds.put(R.id.tv_remark, 11);
    }

    public ActivitySchedulingDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of observed-field slots, matching the registration slots 0 to 4 used
        // by updateRegistration and the cases in onFieldChange.
        super(bindingComponent, root, 5);
        // Fills a 12-entry array: slots 0 to 6 come from the binding tags in the layout, slots 7
        // to 11 from sViewsWithIds, and slot 0 is the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.divider1 = (View) bindings[8];
        this.divider2 = (View) bindings[10];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Tagged views have their lookup tag cleared once found; views found by id, such as
        // divider1 and titleBar, are left as they are.
        this.rootLayout.setTag(null);
        this.tvRemindTime = (TextView) bindings[4];
        this.tvRemindTime.setTag(null);
        this.tvRemarkValue = (TextView) bindings[5];
        this.tvRemarkValue.setTag(null);
        this.titleBar = (TitleBar) bindings[7];
        this.tvPlace = (TextView) bindings[1];
        this.tvPlace.setTag(null);
        this.tvDetailAddress = (TextView) bindings[3];
        this.tvDetailAddress.setTag(null);
        this.tvDepartTime = (TextView) bindings[2];
        this.tvDepartTime.setTag(null);
        this.tvCancel = (TextView) bindings[6];
        this.tvCancel.setTag(null);
        this.tvNoticeTime = (TextView) bindings[9];
        this.tvRemark = (TextView) bindings[11];
        setRootTag(root);
        this.callback = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass, so every text view is written and the listener attached even
        // before setViewModel is called; with no view model the texts are set to null.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x40 instead of ORing it in; because that bit is in every mask
     * executeBindings tests, this alone re-reads all five fields and reattaches the listener.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, that is, between a change being recorded and executeBindings
     * clearing the flags.
     */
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
     * Only variable id 9 is accepted and routed to setViewModel; any other id leaves the binding
     * unchanged and returns false. A value of the wrong type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((SchedulingDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * May be null: the next pass then unregisters the old fields and clears all five texts. Bit
     * 0x20 makes every field be re-read from the new object.
     */
    public void setViewModel(@Nullable SchedulingDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that variable 9 changed, before the rebind is requested.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public SchedulingDetailViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Called when a registered field fires; localFieldId is the slot given to updateRegistration,
     * 0 for remindText through 4 for detailedAddress. Returning true schedules a rebind; unknown
     * slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRemindText(((ObservableField<String>) object), fieldId);
            case 1 :
                return onChangeViewModelAddress(((ObservableField<String>) object), fieldId);
            case 2 :
                return onChangeViewModelRemark(((ObservableField<String>) object), fieldId);
            case 3 :
                return onChangeViewModelDateTimeText(((ObservableField<String>) object), fieldId);
            case 4 :
                return onChangeViewModelDetailedAddress(((ObservableField<String>) object), fieldId);
        }
        return false;
    }

    /**
     * Only field id 0, which an ObservableField reports when its value is set, marks bit 0x1;
     * other ids are ignored. The four handlers below do the same for bits 0x2, 0x4, 0x8 and 0x10.
     */
    private boolean onChangeViewModelRemindText(ObservableField<String> viewModelRemindText, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelAddress(ObservableField<String> viewModelAddress, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    this.dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelRemark(ObservableField<String> viewModelRemark, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    this.dirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelDateTimeText(ObservableField<String> viewModelDateTimeText, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    this.dirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelDetailedAddress(ObservableField<String> viewModelDetailedAddress, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    this.dirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    /**
     * Reads each field whose own bit, the view-model bit or the full-refresh bit is set, then
     * writes only those views. Locals start as null, so a missing view model or field writes null
     * text.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String viewModelRemindTextGet = null;
        String viewModelAddressGet = null;
        String viewModelRemarkGet = null;
        String viewModelDateTimeTextGet = null;
        String viewModelDetailedAddressGet = null;
        // Taking and zeroing the flags under the lock means a change that arrives during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once so the whole pass uses one view model even if setViewModel runs meanwhile.
        SchedulingDetailViewModel viewModel = this.viewModel;
        ObservableField<String> viewModelRemindText = null;
        ObservableField<String> viewModelAddress = null;
        ObservableField<String> viewModelRemark = null;
        ObservableField<String> viewModelDateTimeText = null;
        ObservableField<String> viewModelDetailedAddress = null;
        // Each observable is re-read only when its own bit or the view model bit (0x20) is dirty.
        if ((dirtyFlags & 0x7f) != 0) {
            // Mask 0x61 is 0x40, 0x20 and 0x1. If only remindText changed, the flags are 0x1: this
            // test passes, 0x1 & 0x62 is 0 so address is skipped, and only tvRemindTime is
            // rewritten.
            if ((dirtyFlags & 0x61) != 0) {
                if (viewModel != null) {
                    viewModelRemindText = viewModel.remindText;
                }
                // Moves the slot 0 listener to the current field, dropping any listener on a field
                // of an old view model; with null it only unregisters.
                updateRegistration(0, viewModelRemindText);
                if (viewModelRemindText != null) {
                    viewModelRemindTextGet = viewModelRemindText.get();
                }
            }
            if ((dirtyFlags & 0x62) != 0) {
                if (viewModel != null) {
                    viewModelAddress = viewModel.address;
                }
                updateRegistration(1, viewModelAddress);
                if (viewModelAddress != null) {
                    viewModelAddressGet = viewModelAddress.get();
                }
            }
            if ((dirtyFlags & 0x64) != 0) {
                if (viewModel != null) {
                    viewModelRemark = viewModel.remark;
                }
                updateRegistration(2, viewModelRemark);
                if (viewModelRemark != null) {
                    viewModelRemarkGet = viewModelRemark.get();
                }
            }
            if ((dirtyFlags & 0x68) != 0) {
                if (viewModel != null) {
                    viewModelDateTimeText = viewModel.dateTimeText;
                }
                updateRegistration(3, viewModelDateTimeText);
                if (viewModelDateTimeText != null) {
                    viewModelDateTimeTextGet = viewModelDateTimeText.get();
                }
            }
            if ((dirtyFlags & 0x70) != 0) {
                if (viewModel != null) {
                    viewModelDetailedAddress = viewModel.detailedAddress;
                }
                updateRegistration(4, viewModelDetailedAddress);
                if (viewModelDetailedAddress != null) {
                    viewModelDetailedAddressGet = viewModelDetailedAddress.get();
                }
            }
        }
        // Each view uses the same mask as the read of its field, so a view is written only when
        // its value was read in this pass.
        if ((dirtyFlags & 0x61) != 0) {
            TextViewBindingAdapter.setText(this.tvRemindTime, viewModelRemindTextGet);
        }
        if ((dirtyFlags & 0x64) != 0) {
            TextViewBindingAdapter.setText(this.tvRemarkValue, viewModelRemarkGet);
        }
        if ((dirtyFlags & 0x62) != 0) {
            TextViewBindingAdapter.setText(this.tvPlace, viewModelAddressGet);
        }
        if ((dirtyFlags & 0x70) != 0) {
            TextViewBindingAdapter.setText(this.tvDetailAddress, viewModelDetailedAddressGet);
        }
        if ((dirtyFlags & 0x68) != 0) {
            TextViewBindingAdapter.setText(this.tvDepartTime, viewModelDateTimeTextGet);
        }
        // Bit 0x40 is set only by invalidateAll, so the listener is attached on full refreshes and
        // not on ordinary field changes.
        if ((dirtyFlags & 0x40) != 0) {
            this.tvCancel.setOnClickListener(this.callback);
        }
    }

    /**
     * sourceId is not checked because tvCancel is the only view with this listener. A tap with no
     * view model does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        final SchedulingDetailViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = viewModel != null;
        if (viewModelJavaLangObjectNull) {
            viewModel.cancelAppointment();
        }
    }

    /**
     * Uses the default component set through DataBindingUtil; DataBindingUtil.inflate creates this
     * binding from the layout's tag.
     */
    @NonNull
    public static ActivitySchedulingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySchedulingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySchedulingDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_scheduling_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySchedulingDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and does not attach, then goes through bind, so the tag check there
     * applies.
     */
    @NonNull
    public static ActivitySchedulingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_scheduling_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySchedulingDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only the root view of this layout, recognised by its layout tag; any other view, or
     * one whose tag has been replaced, throws RuntimeException.
     */
    @NonNull
    public static ActivitySchedulingDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_scheduling_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySchedulingDetailBinding(bindingComponent, view);
    }
}
