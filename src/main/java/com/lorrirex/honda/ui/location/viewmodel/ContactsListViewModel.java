/*
 * Loads phone contacts and turns them into filterable, letter-grouped items. loadContacts reads
 * the contacts provider on an io thread into contactBeans. Back on the main thread,
 * buildFilterItems emits one FilterContactItemBean per contact through filterItem, then sets
 * contactsLoaded. filterContacts searches allContacts by name or pinyin prefix, sorts the matches
 * with ContactComparator and publishes them through filteredContacts. initHelpers must run before
 * either of those steps, because both use pinyinUtils and buildFilterItems is called from
 * loadContacts; filterContacts also needs contactComparator.
 */
package com.lorrirex.honda.ui.location.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.model.bean.location.ContactsModel;
import com.lorrirex.honda.utils.PinyinUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ContactsListViewModel extends BaseViewModel {
    public PinyinUtils pinyinUtils;
    public ContactComparator contactComparator;
    /**
     * Never cleared, so each loadContacts call appends its rows to those already held.
     */
    public List<ContactsModel.ContactBean> contactBeans = new ArrayList<>();
    /**
     * Source list for filterContacts. With an empty keyword this same list is sorted in place and
     * published.
     */
    public List<ContactsModel> allContacts = new ArrayList<>();
    public MutableLiveData<Boolean> contactsLoaded = new MutableLiveData<Boolean>();
    public MutableLiveData<List<ContactsModel>> filteredContacts = new MutableLiveData<>();
    public MutableLiveData<ContactsModel.FilterContactItemBean> filterItem = new MutableLiveData<>();

    /**
     * Reads only the display name, number and contact id columns of each phone row.
     */
    private static final String[] PROJECTION = new String[]
            {
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID
            };

    public void initHelpers() {
        pinyinUtils = PinyinUtils.getInstance();
        contactComparator = new ContactComparator();
    }

    /**
     * The provider query runs on the io scheduler and buildFilterItems runs on the main thread,
     * which LiveData.setValue requires.
     */
    public void loadContacts(ContentResolver contentResolver) {
        Observable.create(new ObservableOnSubscribe<ContentResolver>() {
            @Override
            public void subscribe(ObservableEmitter<ContentResolver> observableEmitter) {
                readPhoneContacts(contentResolver);
                observableEmitter.onNext(contentResolver);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ContentResolver>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ContentResolver contentResolver) {
                // Calling onComplete directly builds the filter items on the main thread, once
                // reading on the io thread has finished.
                onComplete();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                buildFilterItems(contactBeans);
            }
        });
    }

    /**
     * 	得到手机通讯录联系人信息
     */
    private void readPhoneContacts(ContentResolver contentResolver)
    {
        // Phone rows are queried one per number, so a contact with several numbers produces
        // several rows.
        Uri phoneUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;

        StringBuilder name = new StringBuilder();
        StringBuilder id = new StringBuilder();

        Cursor cursor = contentResolver.query(phoneUri, PROJECTION, null, null, null);
        if (cursor != null)
        {
            while (cursor.moveToNext())
            {
                String phone = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                // Rows with no number are dropped before the duplicate check, so they never block
                // a later row of the same contact.
                if (TextUtils.isEmpty(phone)) {
                    continue;
                }

                int contactId = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
                String contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                // Skips a row only when both the name and id already appear as whole
                // comma-separated entries of the accumulated text.
                if (("," + name).contains("," + contactName + ",") && ("," + id).contains("," + contactId + ","))
                    continue;

                // For example, with name text "Ann,Bob," and id text "3,7,", another row for Bob
                // with id 7 matches ",Bob," and ",7," and is skipped. Only the first number of
                // each contact is therefore kept.
                name.append(contactName).append(",");
                id.append(contactId).append(",");

                ContactsModel.ContactBean contact = new ContactsModel.ContactBean(contactId, contactName, phone);
                contactBeans.add(contact);
            }
            cursor.close();
        }
    }

    /**
     * Each contact is pushed through filterItem one at a time. setValue delivers synchronously, so
     * an observer must collect the items as they arrive to keep them all.
     */
    public void buildFilterItems(List<ContactsModel.ContactBean> contacts) {
        if (contacts != null && contacts.size() > 0) {
            for (int i = 0; i < contacts.size(); i++) {
                ContactsModel.FilterContactItemBean filterContactItemBean = new ContactsModel.FilterContactItemBean();
                // Strips "+86", dashes and all whitespace. For example "+86 10-1234 5678" becomes
                // "1012345678".
                filterContactItemBean.setNumber(contacts.get(i).getNumber().replace("+86", "")
                        .replace("-", "").replaceAll("\\s*","").trim().toString());
                filterContactItemBean.setName(contacts.get(i).getName());
                filterContactItemBean.setContactId(contacts.get(i).getId());

                String pinyin = pinyinUtils.getPinyin(contacts.get(i).getName());
                // The item is grouped under the first letter of the name's pinyin, uppercased. Any
                // first character that is not A to Z is grouped under "#".
                String sortString = pinyin.substring(0, 1).toUpperCase();
                if (sortString.matches("[A-Z]")) {
                    filterContactItemBean.setSortLetters(sortString.toUpperCase());
                } else {
                    filterContactItemBean.setSortLetters("#");
                }

                filterItem.setValue(filterContactItemBean);
            }
        }
        // Signalled whether or not any contact exists.
        contactsLoaded.setValue(true);
    }

    /**
     * 根据关键字过滤联系人
     */
    public void filterContacts(String keywords) {
        List<ContactsModel> contactsModels = new ArrayList<>();
        if (TextUtils.isEmpty(keywords)) {
            contactsModels = allContacts;
        } else {
            contactsModels.clear();
            for (ContactsModel contactsModel : allContacts) {
                String name = contactsModel.getName();
                // Matches a name that contains the keyword, or whose pinyin starts with it, and
                // the comparison is case-sensitive.
                if (name.contains(keywords) || pinyinUtils.getPinyin(name).startsWith(keywords)) {
                    contactsModels.add(contactsModel);
                }
            }
        }
        // Collections.sort is stable, so contacts with the same sort letter keep their list order.
        Collections.sort(contactsModels, contactComparator);

        filteredContacts.setValue(contactsModels);
    }

    /**
     * Orders contacts by sortLetters alone. Equal letters return 0, "@" comes before every other
     * letter and "#" comes after all of them.
     */
    public class ContactComparator implements Comparator {
        ContactComparator() {
        }

        @Override
        public int compare(Object o1, Object o2) {
            return compareContacts((ContactsModel) o1, (ContactsModel) o2);
        }

        public int compareContacts(ContactsModel contact1, ContactsModel contact2) {
            // 首字母相同时视为相等
            if (contact1.getSortLetters().equals(contact2.getSortLetters())) {
                return 0;
            }
            // 判断首字母，将#号放置最后
            if (contact1.getSortLetters().equals("@") || contact2.getSortLetters().equals("#")) {
                // Checking for "#" as the second argument first means "B" against "#" returns -1.
                // "#" against "B" falls to the next branch and returns 1, which places "#" last.
                return -1;
            } else if (contact1.getSortLetters().equals("#") || contact2.getSortLetters().equals("@")) {
                return 1;
            } else {
                // 按首字母比较大小
                return contact1.getSortLetters().compareTo(contact2.getSortLetters());
            }
        }
    }
}
