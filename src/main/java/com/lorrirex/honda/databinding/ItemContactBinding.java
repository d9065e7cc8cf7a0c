/*
 * Binds a ContactListItemObservable to a contact row, setting the contact name and showing the
 * selection mark only while the item's editStatus is exactly 1. It registers the view model itself
 * in slot 0, so the model's own change notifications flag a rebind: field id 0 sets bit 0x1 and
 * field id 2 sets 0x2, while 0x4 marks a full invalidate. executeBindings takes and clears the
 * bits under the lock. For any of the three bits, it rereads contactItem and updates both views.
 */
package com.lorrirex.honda.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrirex.honda.R;
import com.lorrirex.honda.model.bean.ContactListItemBean;
import com.lorrirex.honda.ui.mine.viewmodel.ContactListItemObservable;
import com.lorrirex.honda.widget.CircleImageView;

public class ItemContactBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The head image is found by id into slot 3 and exposed as ivSelectContactHead; no
        // expression writes to it.
        sViewsWithIds.put(R.id.iv_select_contact_head, 3);
    }

    public final ImageView ivSelectStatus;
    public final CircleImageView ivSelectContactHead;
    private final RelativeLayout rootLayout;
    private final TextView tvContactName;
    private ContactListItemObservable mViewModel;
    private long mDirtyFlags = -1L;

    public ItemContactBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, used for the view model itself.
        super(bindingComponent, root, 1);
        // 4 views are mapped into bindings[0..3].
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);

        this.ivSelectStatus = (ImageView) bindings[2];
        this.ivSelectStatus.setTag(null);
        this.ivSelectContactHead = (CircleImageView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvContactName = (TextView) bindings[1];
        this.tvContactName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 lies inside the 0x7 mask, so the first pass sets both views.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 9 is the view model; any other id returns false.
            case 9 :
                setViewModel((ContactListItemObservable) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ContactListItemObservable ViewModel) {
        // Registering before storing moves the listener from the previous model to the new one, or
        // drops it when the new one is null, so the old model's events stop reaching this row.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Uses the same bit as a whole-model change notification, since both need every value
            // reread.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable id 9 changed.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public ContactListItemObservable getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ContactListItemObservable) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ContactListItemObservable ViewModel, int fieldId) {
        // Only field ids 0 and 2 cause a rebind. A notification for any other id returns false,
        // and the views stay as they are.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelContactItemEditStatusInt1 = false;
        ContactListItemBean viewModelContactItem = null;
        ContactListItemObservable viewModel = mViewModel;
        java.lang.String viewModelContactItemContactName = null;
        int viewModelContactItemEditStatus = 0;
        int viewModelContactItemEditStatusInt1ViewVISIBLEViewGONE = 0;

        // 0x7 covers all three bits. For example, a field id 2 change sets bit 0x2 and recomputes
        // the name and the mark together.
        if ((dirtyFlags & 0x7L) != 0) {


                // With no model or no contactItem, editStatus stays 0 and the name stays null, so
                // the mark is GONE and null is passed as the name.
                if (viewModel != null) {
                    // read viewModel.contactItem
                    viewModelContactItem = viewModel.getContactItem();
                }


                if (viewModelContactItem != null) {
                    // read viewModel.contactItem.editStatus
                    viewModelContactItemEditStatus = viewModelContactItem.getEditStatus();
                    // read viewModel.contactItem.contactName
                    viewModelContactItemContactName = viewModelContactItem.getContactName();
                }


                // read viewModel.contactItem.editStatus == 1
                viewModelContactItemEditStatusInt1 = ((viewModelContactItemEditStatus) == (1));
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelContactItemEditStatusInt1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.contactItem.editStatus == 1? View.VISIBLE : View.GONE
                viewModelContactItemEditStatusInt1ViewVISIBLEViewGONE = ((viewModelContactItemEditStatusInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // GONE rather than INVISIBLE, so a hidden mark takes no space in the row.
            this.ivSelectStatus.setVisibility(viewModelContactItemEditStatusInt1ViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.tvContactName, viewModelContactItemContactName);
        }
    }

    @NonNull
    public static ItemContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemContactBinding)DataBindingUtil
            .inflate(inflater, R.layout.item_contact, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Goes through bind, so the layout tag check applies to this root too.
        return bind(inflater.inflate(R.layout.item_contact, null, false), bindingComponent);
    }
    @NonNull
    public static ItemContactBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemContactBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the item_contact layout tag; a view from another layout throws a
        // RuntimeException with the tag it had.
        if (!"layout/item_contact_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemContactBinding(bindingComponent, view);
    }
}
