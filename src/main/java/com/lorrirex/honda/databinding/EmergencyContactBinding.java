/*
 * Connects an EmergencyContactViewModel to the activity_emergency_contact views and keeps the name
 * and phone texts in step with its observable fields. setViewModel, directly or through
 * setVariable, stores the model and sets a dirty bit. A change to either ObservableField reaches
 * onFieldChange through listeners registered in executeBindings and sets its own bit. Each rebind
 * copies and clears mDirtyFlags under the lock, then re-reads and rewrites only what the set bits
 * cover, following the flag mapping at the end of the class. The constructor maps every view
 * before invalidateAll requests the first pass.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrirex.honda.R;
import com.lorrirex.honda.ui.mine.viewmodel.EmergencyContactViewModel;
import com.lorrirex.honda.utils.adapter.ViewBindingAdapter;
import com.lorrirex.honda.utils.binding.BindingCommand;
import com.lorrirex.honda.widget.TitleBar;

/**
 * Binds EmergencyContactViewModel to the contact texts: contactPhone into tvContactPhone,
 * contactName into tvContactName and editContactAction into the style of tvEditContact.
 */
public class EmergencyContactBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Only the three unbound views are looked up by id, at slots 4 to 6; slots 1 to 3 hold the
     * bound texts, which mapBindings finds by the tags data binding gave them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.rl_info, 5);
        sViewsWithIds.put(R.id.v_divider, 6);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout rlInfo;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tvEditContact;
    @NonNull
    public final TextView tvContactName;
    @NonNull
    public final TextView tvContactPhone;
    @NonNull
    public final View divider;
    // variables
    @Nullable
    private EmergencyContactViewModel mViewModel;

    /**
     * -1 marks everything dirty; the constructor's invalidateAll replaces it with 8L.
     */
    private long mDirtyFlags = -1;

    public EmergencyContactBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 reserves observer slots 0 (contactPhone) and 1 (contactName) for the
        // updateRegistration calls in executeBindings.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rlInfo = (RelativeLayout) bindings[5];
        this.titleBar = (TitleBar) bindings[4];
        this.tvEditContact = (TextView) bindings[3];
        // Each bound view's marker tag is cleared once it has been mapped.
        this.tvEditContact.setTag(null);
        this.tvContactName = (TextView) bindings[1];
        this.tvContactName.setTag(null);
        this.tvContactPhone = (TextView) bindings[2];
        this.tvContactPhone.setTag(null);
        this.divider = (View) bindings[6];
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone is enough: every mask in executeBindings (0xf, 0xd, 0xe, 0xc) includes
            // it, so one pass rewrites all three views.
            mDirtyFlags = 8L;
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
        // 9 is the id of the viewModel variable
        if (9 == variableId) {
            // The cast throws ClassCastException if a caller passes another type under this id.
            setViewModel((EmergencyContactViewModel) variable);
        } else {
            // False tells the caller this binding does not accept that id.
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable EmergencyContactViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 4 means the whole model changed, and every mask includes it, so the next pass
            // re-reads both fields and the action and re-registers listeners on the new model's
            // fields.
            mDirtyFlags |= 4L;
        }
        // Notifies listeners on this binding that the viewModel property changed, ahead of the
        // scheduled view update.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public EmergencyContactViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot numbers match the updateRegistration calls, 0 for contactPhone and 1 for
                // contactName; the unchecked casts rely on that pairing.
                return onChangeViewModelContactPhone((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelContactName((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    // field id 0 means the whole observable changed
    private boolean onChangeViewModelContactPhone(ObservableField<String> ViewModelContactPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Only bit 1 is set, so the next pass rewrites the phone text alone; returning
                // true makes the base class request that pass.
                mDirtyFlags |= 1L;
            }
            return true;
        }
        // Any other field id is ignored and no rebind is requested.
        return false;
    }

    private boolean onChangeViewModelContactName(ObservableField<String> ViewModelContactName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Example: contactName.set fires with fieldId 0 and flags become 0x2; 0x2 & 0xe is
                // nonzero, so the name is rewritten, while 0x2 & 0xd and 0x2 & 0xc are zero, so
                // the phone text and the edit style are left alone.
                mDirtyFlags |= 2L;
            }
            return true;

        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String viewModelContactPhoneGet = null;
        String viewModelContactNameGet = null;
        BindingCommand viewModelEditContactAction = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so a setViewModel call during this pass cannot mix two models;
        // its bit 4 survives for the next pass.
        EmergencyContactViewModel viewModel = mViewModel;
        ObservableField<String> viewModelContactPhone = null;
        ObservableField<String> viewModelContactName = null;

        // 0xf covers all four bits; this block does the reads, and the view writes follow after
        // it.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is bits 8, 4 and 1: a full invalidation, a new model, or a contactPhone change.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.contactPhone
                    viewModelContactPhone = viewModel.contactPhone;
                }
                // Called even when the field is null, so the listener on a previous model's field
                // is removed rather than left on stale data.
                updateRegistration(0, viewModelContactPhone);


                if (viewModelContactPhone != null) {
                    viewModelContactPhoneGet = viewModelContactPhone.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.contactName
                    viewModelContactName = viewModel.contactName;
                }
                updateRegistration(1, viewModelContactName);


                if (viewModelContactName != null) {
                    viewModelContactNameGet = viewModelContactName.get();
                }
            }
            // editContactAction is a plain field and is not observed, so it is re-read only when
            // the model is replaced or everything is invalidated (0xc = 8 | 4).
            if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.editContactAction
                    viewModelEditContactAction = viewModel.editContactAction;
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null command is passed through when there is no model.
            ViewBindingAdapter.setTextStyle(this.tvEditContact, viewModelEditContactAction);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.tvContactName, viewModelContactNameGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.tvContactPhone, viewModelContactPhoneGet);
        }
    }

    @NonNull
    public static EmergencyContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EmergencyContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks this class from the layout id, which is why the cast holds.
        return (EmergencyContactBinding) DataBindingUtil.inflate(inflater, R.layout.activity_emergency_contact, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EmergencyContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EmergencyContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes straight to bind and so through
        // its tag check.
        return bind(inflater.inflate(R.layout.activity_emergency_contact, null, false), bindingComponent);
    }

    @NonNull
    public static EmergencyContactBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EmergencyContactBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only the root tagged for activity_emergency_contact; any other view, including
        // an untagged one, throws here.
        if (!"layout/activity_emergency_contact_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EmergencyContactBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.contactPhone
        flag 1 (0x2L): viewModel.contactName
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag mapping end*/

}
