/*
 * Binds the add-scheduling screen's views to an AddSchedulingViewModel in one direction, from view
 * model to views. The constructor maps the inflated view tree into typed fields. setViewModel and
 * observable changes then mark bits in mDirtyFlags, and executeBindings reads those bits to push
 * departTime, address, remark and getDepartOffsetText() into four views. Observable changes arrive
 * through onFieldChange, which routes the slot number given to updateRegistration to a per-field
 * handler that sets one bit. Each bit selects which reads and setText calls a pass performs, so a
 * change to one field rewrites only the view that shows it.
 */
package com.lorrirex.honda.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lorrirex.honda.R;
import com.lorrirex.honda.ui.location.viewmodel.AddSchedulingViewModel;
import com.lorrirex.honda.widget.TitleBar;

public class ActivityAddSchedulingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Views reached by id rather than by a binding tag, each mapped to its slot in the bindings
     * array. Slots 5 to 17 come from here, while slots 0 to 4 hold the root and the four views
     * whose text executeBindings sets.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.title_bar, 5);
        viewsWithIds.put(R.id.group_address, 6);
        viewsWithIds.put(R.id.tv_address, 7);
        viewsWithIds.put(R.id.guideline, 8);
        viewsWithIds.put(R.id.group_time, 9);
        viewsWithIds.put(R.id.tv_time, 10);
        viewsWithIds.put(R.id.guideline1, 11);
        viewsWithIds.put(R.id.divider, 12);
        viewsWithIds.put(R.id.group_notice_time, 13);
        viewsWithIds.put(R.id.tv_notice_time, 14);
        viewsWithIds.put(R.id.group_remark, 15);
        viewsWithIds.put(R.id.tv_remark, 16);
        viewsWithIds.put(R.id.recyclerView, 17);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x10
     * before any pass runs. Bits: 0x1 departTime changed, 0x2 address changed, 0x4 remark changed,
     * 0x8 new view model, 0x10 full rebind. Every mask in executeBindings is an OR of these.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView tvAddressValue;
    @NonNull
    public final View divider;
    @NonNull
    public final EditText etRemark;
    @NonNull
    public final ConstraintLayout groupAddress;
    @NonNull
    public final ConstraintLayout groupNoticeTime;
    @NonNull
    public final ConstraintLayout groupRemark;
    @NonNull
    public final ConstraintLayout groupTime;
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final TextView tvNoticeTimeValue;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvDepartTimeValue;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tvAddressLabel;
    @NonNull
    public final TextView tvNoticeTimeLabel;
    @NonNull
    public final TextView tvRemarkLabel;
    @NonNull
    public final TextView tvTimeLabel;
    // variables
    @Nullable
    private AddSchedulingViewModel mViewModel;

    public ActivityAddSchedulingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observable slots, matching localFieldId 0 to 2 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 3);
        // 18 is the size of the bindings array: one entry for each slot from 0 to 17, across the
        // tagged views and viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, includes, viewsWithIds);
        this.tvAddressValue = (TextView) bindings[1];
        // Only the views found by tag (slots 0 to 4) get setTag(null). Views reached through
        // viewsWithIds keep their tags.
        this.tvAddressValue.setTag(null);
        this.divider = (View) bindings[12];
        this.etRemark = (EditText) bindings[4];
        this.etRemark.setTag(null);
        this.groupAddress = (ConstraintLayout) bindings[6];
        this.groupNoticeTime = (ConstraintLayout) bindings[13];
        this.groupRemark = (ConstraintLayout) bindings[15];
        this.groupTime = (ConstraintLayout) bindings[9];
        // Slot 8 is R.id.guideline and slot 11 is R.id.guideline1, so guidelineStart and
        // guidelineEnd hold those views. Likewise tvAddressLabel is slot 7, tv_address, and
        // tvTimeLabel is slot 10, tv_time.
        this.guidelineStart = (Guideline) bindings[8];
        this.guidelineEnd = (Guideline) bindings[11];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNoticeTimeValue = (TextView) bindings[3];
        this.tvNoticeTimeValue.setTag(null);
        this.recyclerView = (RecyclerView) bindings[17];
        this.tvDepartTimeValue = (TextView) bindings[2];
        this.tvDepartTimeValue.setTag(null);
        this.titleBar = (TitleBar) bindings[5];
        this.tvAddressLabel = (TextView) bindings[7];
        this.tvNoticeTimeLabel = (TextView) bindings[14];
        this.tvRemarkLabel = (TextView) bindings[16];
        this.tvTimeLabel = (TextView) bindings[10];
        // Records this binding on the root view, so the root can later be mapped back to it.
        setRootTag(root);
        // Schedules the first pass with 0x10 set. That bit satisfies every mask in
        // executeBindings, so all four views are filled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x10 alone already selects every read and every write, so
                // any pending bits would add nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change is marked that executeBindings has not yet taken and cleared.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the only id this binding accepts. Any other id leaves everything unchanged and
        // returns false, telling the caller the variable does not belong here.
        if (9 == variableId) {
            setViewModel((AddSchedulingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable AddSchedulingViewModel ViewModel) {
        // The field is written before the bit is set and the rebind requested, so the pass that
        // sees 0x8 reads the new view model. A null view model is accepted; the next pass then
        // writes null into all four views and registers null in each slot.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public AddSchedulingViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration calls: 0 departTime, 1 address, 2 remark.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDepartTime((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelAddress((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelRemark((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDepartTime(ObservableField<String> ViewModelDepartTime, int fieldId) {
        // ObservableField.set reports its change with field id 0. Only that id marks the
        // departTime bit and returns true; any other id is ignored. The address and remark
        // handlers below follow the same rule with bits 0x2 and 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddress(ObservableField<String> ViewModelAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRemark(ObservableField<String> ViewModelRemark, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. A change that arrives mid-pass sets fresh bits in
            // mDirtyFlags and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelAddressGet = null;
        String viewModelRemarkGet = null;
        String viewModelDepartOffsetText = null;
        AddSchedulingViewModel viewModel = mViewModel;
        String viewModelDepartTimeGet = null;
        ObservableField<String> viewModelAddress = null;
        ObservableField<String> viewModelRemark = null;
        ObservableField<String> viewModelDepartTime = null;

        // 0x1f is the union of all five bits; with none set the pass reads and writes nothing.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is departTime, new view model or full rebind. Example: departTime.set alone
            // leaves 0x1, which passes this test and the write at the end but fails 0x1a, 0x1c and
            // 0x18, so only tvDepartTimeValue is rewritten.
            if ((dirtyFlags & 0x19L) != 0) {
                // read viewModel.departTime
                viewModelDepartTime = (viewModel != null) ? viewModel.departTime : null;
                // Points slot 0 at the view model's current departTime object. After a view-model
                // swap, changes to the old field stop marking bits and changes to the new one
                // reach onFieldChange as localFieldId 0.
                updateRegistration(0, viewModelDepartTime);


                if (viewModelDepartTime != null) {
                    // read viewModel.departTime.get()
                    viewModelDepartTimeGet = viewModelDepartTime.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                // read viewModel.address
                viewModelAddress = (viewModel != null) ? viewModel.address : null;
                updateRegistration(1, viewModelAddress);


                if (viewModelAddress != null) {
                    // read viewModel.address.get()
                    viewModelAddressGet = viewModelAddress.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                // read viewModel.remark
                viewModelRemark = (viewModel != null) ? viewModel.remark : null;
                updateRegistration(2, viewModelRemark);


                if (viewModelRemark != null) {
                    // read viewModel.remark.get()
                    viewModelRemarkGet = viewModelRemark.get();
                }
            }
            // No observer backs this read, so tvNoticeTimeValue refreshes only on a new view model or
            // a full rebind. A later change behind getDepartOffsetText() stays unseen until then.
            if ((dirtyFlags & 0x18L) != 0) {



                    // read viewModel.getDepartOffsetText()
                    viewModelDepartOffsetText = (viewModel != null) ? viewModel.getDepartOffsetText() : null;
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // tvAddressValue shows viewModel.address.
            TextViewBindingAdapter.setText(this.tvAddressValue, viewModelAddressGet);
        }
        // etRemark is only written from remark here; no inverse listener exists in this class, so
        // typing into etRemark does not store anything back into remark.
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.etRemark, viewModelRemarkGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.tvNoticeTimeValue, viewModelDepartOffsetText);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.tvDepartTimeValue, viewModelDepartTimeGet);
        }
    }

    @NonNull
    public static ActivityAddSchedulingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component from DataBindingUtil when none is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddSchedulingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding itself, so here the root may
        // be attached to the parent.
        return (ActivityAddSchedulingBinding)DataBindingUtil.inflate(inflater, R.layout.activity_add_scheduling, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAddSchedulingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddSchedulingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind, which checks the root
        // tag.
        return bind(inflater.inflate(R.layout.activity_add_scheduling, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAddSchedulingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddSchedulingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag on the layout root identifies the layout. A view from another layout, or one
        // whose tag was changed, fails here with a RuntimeException naming the tag it found.
        if (!"layout/activity_add_scheduling_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddSchedulingBinding(bindingComponent, view);
    }
}
