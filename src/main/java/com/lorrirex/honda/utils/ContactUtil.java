/*
 * Reads device contacts through the ContentResolver. getContacts walks every contact ID and runs
 * queryContactValues twice per contact against the Data table, once for phone rows and once for
 * structured-name rows, keeping the first value of each. getContactPhoto decodes the bytes fetched
 * by getContactPhotoBytes, and both keep results in static maps keyed by contact ID that are never
 * evicted. dumpContactData and dumpCursor walk every column of a contact's data rows, convert each
 * cell to a string, then close the cursor.
 */
package com.lorrirex.honda.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.ContactsContract;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactUtil {

    public static List<ContactInfo> getContacts(Context context) {
        ContentResolver resolver = context.getContentResolver();
        // Only _ID is projected here, and the number and name come from separate Data-table
        // queries per contact.
        final Cursor cursor = resolver.query(ContactsContract.Contacts.CONTENT_URI, new String[]{ContactsContract.Contacts._ID}, null, null, null);
        final List<ContactInfo> contactList = new ArrayList<>();

        if(null == cursor){
            return contactList;
        }

        if (cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {
                final ContactInfo contact = new ContactInfo();
                final String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                contact.contactId = contactId;

                List<String> phonesList = queryContactValues(resolver, contactId, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);

                // 只使用第一个电话，获取失败则丢弃该联系人
                if(phonesList.isEmpty()){
                    // In a do-while, continue jumps to the moveToNext condition, so a contact with
                    // no usable phone value is skipped and the loop still advances.
                    continue;
                }

                contact.phoneNumber = phonesList.get(0);

                List<String> displayNames = queryContactValues(resolver, contactId, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);

                // 无姓名时使用手机号替代显示
                if (!displayNames.isEmpty()) {
                    // Example: a contact with no name rows and number 12345 is listed with
                    // displayName "12345".
                    contact.displayName = displayNames.get(0);
                } else {
                    contact.displayName = contact.phoneNumber;
                }

                contactList.add(contact);


            } while (cursor.moveToNext());
        }

        // An empty result skips the loop but still reaches this close.
        cursor.close();
        return contactList;
    }

    /**
     * A contact with no photo bytes is never stored, so each call for it queries the provider
     * again.
     */
    private static Map<String, Bitmap> photoCache = new HashMap<String, Bitmap>();

    public static Bitmap getContactPhoto(Context context, String contactId) {
        Bitmap photo = photoCache.get(contactId);
        if (photo == null) {
            byte[] photoBytes = getContactPhotoBytes(context, contactId);
            if (photoBytes != null) {
                photo = BitmapFactory.decodeByteArray(photoBytes, 0, photoBytes.length);
                // If decoding fails and yields null, that null reads back as a cache miss, and the
                // next call decodes again from the cached bytes.
                photoCache.put(contactId, photo);
            }
        }
        return photo;
    }

    private static Map<String, byte[]> photoBytesCache = new HashMap<>();

    public static byte[] getContactPhotoBytes(Context context, String contactId) {
        byte[] photoBytes = photoBytesCache.get(contactId);
        // A missing entry and a cached empty array both trigger a fresh query.
        if(photoBytes == null || photoBytes.length <= 0){
            Cursor phones = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI, new String[]{ContactsContract.CommonDataKinds.Photo.PHOTO},
                    ContactsContract.Data.CONTACT_ID + "=? AND " + ContactsContract.Data.MIMETYPE + "='" + ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE + "'",
                    new String[]{String.valueOf(contactId)},
                    null);

            if (phones != null) {
                // Only the first photo row is read. A null blob is stored, but it reads back as
                // null, so it counts as uncached next time.
                if (phones.getCount() > 0) {
                    phones.moveToFirst();
                    photoBytes = phones.getBlob(phones.getColumnIndex(ContactsContract.CommonDataKinds.Photo.PHOTO));
                    photoBytesCache.put(contactId, photoBytes);
                }
                phones.close();
            }
        }

        return photoBytes;
    }

    private static List<String> queryContactValues(ContentResolver resolver, String contactId, String mimeType) {
        final List<String> list = new ArrayList<>();
        // Phone.DATA1 is the generic data1 column of the Data table, so the same projection yields
        // the number for phone rows and the display name for structured-name rows.
        final Cursor cursor = resolver.query(ContactsContract.Data.CONTENT_URI, new String[]{ContactsContract.CommonDataKinds.Phone.DATA1},
                ContactsContract.Data.CONTACT_ID + "=? AND " + ContactsContract.Data.MIMETYPE + "='" + mimeType + "'",
                new String[]{String.valueOf(contactId)},
                null);
        if(null == cursor){
            return list;
        }

        if (cursor.getCount() <= 0 || !cursor.moveToFirst()) {
            cursor.close();
            return list;
        }

        do {
            int index = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1);
            // Only string-typed, non-empty cells are kept, so the list can be empty even when rows
            // exist.
            if(cursor.getType(index) == Cursor.FIELD_TYPE_STRING){
                final String value = cursor.getString(index);
                if(!TextUtils.isEmpty(value))
                list.add(value);
            }
        } while (cursor.moveToNext());

        cursor.close();
        return list;
    }

    private static void dumpContactData(ContentResolver resolver, String contactId) {
        final Cursor cursor = resolver.query(ContactsContract.Data.CONTENT_URI, null,
                ContactsContract.Data.CONTACT_ID + "=?", new String[]{String.valueOf(contactId)}, null);

        dumpCursor(cursor);
    }

    private static void dumpCursor(Cursor cursor) {
        if(null == cursor){
            return;
        }

        if (cursor.getCount() <= 0 || !cursor.moveToFirst()) {
            cursor.close();
            return;
        }

        do {
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                int index = cursor.getColumnIndex(cursor.getColumnName(i));
                int type = cursor.getType(index);
                String value = "";
                // A null cell leaves value as the empty string.
                switch (type) {
                    case Cursor.FIELD_TYPE_NULL:

                        break;
                    case Cursor.FIELD_TYPE_BLOB:
                        final byte[] bytes = cursor.getBlob(index);
                        // A blob shows as the array's identity string plus its size, for example
                        // 2048 bytes gives 2.0KB.
                        value = bytes + " " + (bytes.length * 1.f / 1024f) + "KB";
                        break;
                    case Cursor.FIELD_TYPE_FLOAT:
                        value = String.valueOf(cursor.getFloat(index));
                        break;
                    case Cursor.FIELD_TYPE_INTEGER:
                        value = String.valueOf(cursor.getInt(index));
                        break;
                    case Cursor.FIELD_TYPE_STRING:
                        value = cursor.getString(index);
                        break;
                }
            }
        } while (cursor.moveToNext());

        cursor.close();
    }

    /**
     * getContacts fills contactId, displayName and phoneNumber, and contactId is the key the photo
     * methods take.
     */
    public static class ContactInfo {
        public String contactId;
        public String displayName;
        public String phoneNumber;
        public String photoPath;

        @Override
        public String toString() {
            return " [" + contactId + "]" + " [" + displayName + "]" + " [" + phoneNumber + "]" + " [" + photoPath + "]";
        }
    }

}
