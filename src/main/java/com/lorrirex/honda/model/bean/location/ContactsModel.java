package com.lorrirex.honda.model.bean.location;

import android.arch.lifecycle.MutableLiveData;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.lorrirex.honda.ui.location.view.ContactsListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the phone-contact picker. A tap (itemOnClick) asks the screen, through clickObsever,
 * to look the contact's numbers up; phoneCheck then answers through itemClicResultObsever with an
 * Intent whose "choose" extra is 10010 when the user has to pick one of several numbers (numbers
 * under "names") or 10011 when the only number is returned directly ("phone", "name",
 * "contactId"). A contact without any number raises showEmptyMsg instead.
 */
public class ContactsModel extends BaseObservable {
    public MutableLiveData<Intent> itemClicResultObsever = new MutableLiveData<>();
    public MutableLiveData<Boolean> clickObsever = new MutableLiveData<>();
    public MutableLiveData<Boolean> showEmptyMsg = new MutableLiveData<>();

    private final int contactId;
    private final String name;
    private final String number;
    private final String sortLetters;

    public ContactsModel(FilterContactItemBean item) {
        this.contactId = item.getContactId();
        this.name = item.getName();
        this.number = item.getNumber();
        this.sortLetters = item.getSortLetters();
    }

    @Bindable
    public String getName() {
        return name;
    }

    @Bindable
    public String getNumber() {
        return number;
    }

    @Bindable
    public String getSortLetters() {
        return sortLetters;
    }

    public void itemOnClick() {
        clickObsever.setValue(true);
    }

    /**
     * Reads every phone number of this contact; the result arrives through the LiveData fields.
     */
    public void phoneCheck(ContentResolver resolver) {
        List<String> numbers = new ArrayList<>();
        Cursor cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                new String[]{String.valueOf(contactId)}, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String phone = cursor.getString(0);
                if (!TextUtils.isEmpty(phone) && !numbers.contains(phone)) {
                    numbers.add(phone);
                }
            }
            cursor.close();
        }

        if (numbers.isEmpty()) {
            showEmptyMsg.setValue(true);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(ContactsListActivity.EXTRA_NAME, name);
        intent.putExtra(ContactsListActivity.EXTRA_CONTACT_ID, contactId);
        if (numbers.size() > 1) {
            intent.putExtra(ContactsListActivity.EXTRA_CHOOSE, 10010);
            intent.putExtra(ContactsListActivity.EXTRA_NAMES, numbers.toArray(new String[0]));
        } else {
            intent.putExtra(ContactsListActivity.EXTRA_CHOOSE, 10011);
            intent.putExtra(ContactsListActivity.EXTRA_PHONE, numbers.get(0).replace("+86", "")
                    .replace("-", "").replaceAll("\\s*", "").trim());
        }
        itemClicResultObsever.setValue(intent);
    }

    /**
     * A raw contact row as read from the phone book.
     */
    public static class ContactBean {
        private final int id;
        private final String name;
        private final String number;

        public ContactBean(int id, String name, String number) {
            this.id = id;
            this.name = name;
            this.number = number;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getNumber() {
            return number;
        }
    }

    /**
     * A contact prepared for the list: the number without "+86", dashes and spaces, and the
     * section letter (A-Z or "#") of the name's pinyin.
     */
    public static class FilterContactItemBean {
        private int contactId;
        private String name;
        private String number;
        private String sortLetters;

        public int getContactId() {
            return contactId;
        }

        public void setContactId(int contactId) {
            this.contactId = contactId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getSortLetters() {
            return sortLetters;
        }

        public void setSortLetters(String sortLetters) {
            this.sortLetters = sortLetters;
        }
    }
}
