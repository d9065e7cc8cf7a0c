/*
 * Binds a ContactsModel to a contact list item. Its sort letters and name go into two TextViews,
 * and a click on the root LinearLayout is passed to the contact's itemOnClick. setContact
 * registers the model for change events and marks it dirty, and onFieldChange turns those events
 * into bits in dirtyFlags. executeBindings later takes and clears those bits and writes only the
 * views they cover. The static inflate and bind factories build the instance, and the constructor
 * ends with invalidateAll, so the first pass writes every view and attaches the click listener.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrirex.honda.R;
import com.lorrirex.honda.model.bean.location.ContactsModel;

public class GetEmergencyContactBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * There are no included sub-layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The separator line has no binding tag, so mapBindings finds it by view id and stores it
        // at slot 3 of the bindings array.
        viewIdMap.put(R.id.get_emergency_contact_line, 3);
    }
    // views
    @NonNull
    public final TextView sortLettersView;
    @NonNull
    public final View divider;
    @NonNull
    private final LinearLayout contactLayout;
    @Nullable
    private final View.OnClickListener clickListener;
    @NonNull
    public final TextView nameView;
    // variables
    @Nullable
    private ContactsModel contact;
    /**
     * Pending-work bits: 0x1 means the contact was replaced or changed as a whole, 0x2 the sort
     * letters changed, 0x4 the name changed, and 0x8 a full refresh. The field is guarded by this,
     * and the constructor's invalidateAll replaces the initial -1.
     */
    private long dirtyFlags = -1L;

    public GetEmergencyContactBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observer slot, slot 0, which holds the contact.
        super(bindingComponent, root, 1);
        // Collects the 4 views: slots 0 to 2 by their binding tags and slot 3 through viewIdMap.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewIdMap);
        this.sortLettersView = (TextView) bindings[1];
        // Clears the binding tag the layout left on the view, now that the view is held in a
        // field.
        this.sortLettersView.setTag(null);
        this.divider = (View) bindings[3];
        this.contactLayout = (LinearLayout) bindings[0];
        this.contactLayout.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags rather than ORing them. 0x8 alone passes every mask in
            // executeBindings (0xb, 0xd, 0x8), so one pass rewrites both texts and attaches the
            // click listener.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is set, whether it came from setContact, a field change
            // or invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3 is the only variable id handled here; any other id returns false, so the caller can
        // tell the value was not applied.
        if (3 == variableId) {
            setContact((ContactsModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setContact(@Nullable ContactsModel Contact) {
        // Moves the slot 0 listener to the new contact, so later field changes of this model, not
        // the previous one, reach onFieldChange.
        updateRegistration(0, Contact);
        this.contact = Contact;
        synchronized (this) {
            // 0x1 passes both text masks, so a new contact rewrites the sort letters and the name
            // but not the click listener, which reads the contact only when clicked.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public ContactsModel getContact() {
        return contact;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; any other slot returns false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0:
                return onChangeContact((ContactsModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeContact(ContactsModel Contact, int fieldId) {
        // 0 refreshes the whole contact; 8 and 6 refresh its sort letters and name
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 8) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 6) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        // Other property ids of the contact affect no bound view, so false requests no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits under the lock, then works on the copy outside it. A change
        // that arrives mid-pass sets fresh bits and is handled by the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String sortLettersContact = null;
        String nameContact = null;
        ContactsModel contact = this.contact;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is 0x1, 0x2 or 0x8. Example: a name-only change leaves 0x4, which fails this
            // mask but passes 0xd below, so only the name is read and written.
            if (((dirtyFlags & 0xbL) != 0)) {

                    // With no contact, both strings stay null and the TextViews are written with
                    // null.
                    if (contact != null) {
                        // read  sortLetters
                        sortLettersContact = contact.getSortLetters();
                    }
            }
            if (((dirtyFlags & 0xdL) != 0)) {

                    if (contact != null) {
                        // read  name
                        nameContact = contact.getName();
                    }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.sortLettersView, sortLettersContact);
        }
        // Only a full refresh attaches the listener; the listener object never changes, so later
        // passes leave it in place.
        if ((dirtyFlags & 0x8L) != 0) {
            this.contactLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.nameView, nameContact);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // contact.itemOnClick
        ContactsModel contact = this.contact;
        // contact != null
        boolean contactJavaLangObjectNull = false;



        // The contact is read at click time, so the click goes to whichever contact is bound now;
        // with none bound, the click does nothing.
        contactJavaLangObjectNull = (contact) != (null);
        if (contactJavaLangObjectNull) {



            contact.itemOnClick();
        }
    }
    @NonNull
    public static GetEmergencyContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GetEmergencyContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (GetEmergencyContactBinding)DataBindingUtil.inflate(inflater, R.layout.item_get_emergency_contact, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static GetEmergencyContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GetEmergencyContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then has bind check the root's tag.
        return bind(inflater.inflate(R.layout.item_get_emergency_contact, null, false), bindingComponent);
    }
    @NonNull
    public static GetEmergencyContactBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GetEmergencyContactBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag. A view from another layout fails here
        // with a RuntimeException rather than with a wrong cast later.
        if (!"layout/item_get_emergency_contact_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GetEmergencyContactBinding(bindingComponent, view);
    }
}
