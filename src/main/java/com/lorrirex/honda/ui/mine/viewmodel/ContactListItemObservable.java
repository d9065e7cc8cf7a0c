/*
 * Wraps one contact bean for a data-bound list row. Replacing the bean through the setter
 * refreshes every binding that reads from this object.
 */
package com.lorrirex.honda.ui.mine.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.lorrirex.honda.model.bean.ContactListItemBean;

public class ContactListItemObservable extends BaseObservable {
    @Bindable
    public ContactListItemBean contactItem;

    public ContactListItemObservable(ContactListItemBean contactItem) {
        this.contactItem = contactItem;
    }

    public ContactListItemBean getContactItem() {
        return contactItem;
    }

    public void setContactItem(ContactListItemBean contactItem) {
        this.contactItem = contactItem;
        // notifyChange refreshes all bound properties, not one field id, so any value bound from
        // the new bean is re-read.
        notifyChange();
    }
}
