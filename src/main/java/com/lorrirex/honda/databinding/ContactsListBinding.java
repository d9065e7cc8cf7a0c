/*
 * Wraps an inflated activity_contacts_list view tree so callers get typed references to its title
 * bar, filter field, divider, recycler view, dialog text and side bar. Every static inflate and
 * bind method ends in the constructor, either directly or through DataBindingUtil. The constructor
 * maps all views in one pass and then schedules a first rebind. No model values reach the views:
 * the dirty-flag methods only track whether a rebind is still pending.
 */
package com.lorrirex.honda.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrirex.honda.R;
import com.lorrirex.honda.widget.ClearEditext;
import com.lorrirex.honda.widget.SideBar;
import com.lorrirex.honda.widget.TitleBar;

public class ContactsListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is the root, so six
     * ids plus the root give the array length of 7 used in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.filter_edit, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.get_emergency_contact_rv, 4);
        sViewsWithIds.put(R.id.dialog, 5);
        sViewsWithIds.put(R.id.slide_bar, 6);
    }
    // views
    @NonNull
    public final TextView tvDialog;
    @NonNull
    public final View divider;
    @NonNull
    public final ClearEditext etFilter;
    @NonNull
    public final RecyclerView rvEmergencyContact;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final SideBar sideBar;
    @NonNull
    public final TitleBar titleBar;

    /**
     * Starts at -1, every bit set, so hasPendingBindings reports true even before the
     * constructor's invalidateAll narrows it to the single 0x1 bit.
     */
    private long mDirtyFlags = -1;

    public ContactsListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the tree under root once and fills slots by the ids registered above; each cast
        // below must match the view type at that slot, or construction fails with
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, sViewsWithIds);
        this.tvDialog = (TextView) bindings[5];
        this.divider = (View) bindings[3];
        this.etFilter = (ClearEditext) bindings[2];
        this.rvEmergencyContact = (RecyclerView) bindings[4];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's layout marker tag once mapBindings has used it; setRootTag then links
        // this binding to the root.
        this.rootLayout.setTag(null);
        this.sideBar = (SideBar) bindings[6];
        this.titleBar = (TitleBar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which can be written from other threads while
        // executeBindings reads and clears it.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a rebind is still owed; after executeBindings runs this
            // returns false until invalidateAll is called again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observed fields, so no change notification can mark this
        // binding dirty.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags together so a concurrent invalidateAll is not lost; the pass
        // writes to no view.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ContactsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; DataBindingUtil.inflate picks this class from the layout id,
        // which is why the cast in the next overload holds.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContactsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ContactsListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_contacts_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ContactsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContactsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes straight to bind, so the tag
        // check there guards this path.
        return bind(inflater.inflate(R.layout.activity_contacts_list, null, false), bindingComponent);
    }

    @NonNull
    public static ContactsListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContactsListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not tagged as the root of activity_contacts_list, including an untagged
        // one, whose tag prints as null in the message.
        if (!"layout/activity_contacts_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContactsListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;

    }
}
