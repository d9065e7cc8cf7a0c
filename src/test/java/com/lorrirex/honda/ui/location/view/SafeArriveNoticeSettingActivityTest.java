/*
 * Tests the safe-arrival notice setting screen, with contacts taken from a fake phone book.
 * PhoneBook serves fixed phone rows and is registered under the contacts authority in setUp. setUp
 * also grants permissions and logs in by calling the login request directly. The test opens the
 * screen for a new place, then opens the contact list and checks its sort order and filter. It
 * returns one picked contact, feeds two more results by hand, checks that a fourth is refused,
 * saves, and reads the saved entry back with fetch.
 */
package com.lorrirex.honda.ui.location.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorrirex.honda.R;
import com.lorrirex.honda.api.SafeAddrRequest;
import com.lorrirex.honda.api.UserApi;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.config.AppCache;
import com.lorrirex.honda.databinding.ActivitySafeArriveNoticeSettingBinding;
import com.lorrirex.honda.databinding.ContactsListBinding;
import com.lorrirex.honda.databinding.GetEmergencyContactBinding;
import com.lorrirex.honda.model.bean.CacheBean;
import com.lorrirex.honda.model.bean.location.ContactsModel;
import com.lorrirex.honda.model.bean.location.SafeArrivalBean;
import com.lorrirex.honda.model.response.LoginResponse;
import com.lorrirex.honda.network.NoToastObserver;
import com.lorrirex.honda.testing.AppTest;
import com.lorrirex.honda.testing.Wait;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SafeArriveNoticeSettingActivityTest extends AppTest {

    /** The phone book: Phone.CONTENT_URI rows (contact id, name, number). */
    public static class PhoneBook extends ContentProvider {
        /**
         * Four rows with numbers in three formats. The test expects "+86 138 0000 0002" to come
         * back from the list screen as "13800000002".
         */
        static final Object[][] ROWS = {{1, "张三", "138-0000-0001"}, {2, "李四", "+86 138 0000 0002"},
                {3, "王五", "13800000003"}, {4, "Alice", "13800000004"}};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Any URI other than the phone data URI gets a null cursor.
            if (!uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
                return null;
            }
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : ROWS) {
                // When selection args are given, the first arg is matched against the contact id
                // and the selection string itself is ignored. For example, args {"2"} yield only
                // the 李四 row.
                if (args != null && !args[0].equals(String.valueOf(row[0]))) {
                    continue;
                }
                List<Object> values = new ArrayList<>();
                for (String column : projection) {
                    // Each requested column is filled by name: CONTACT_ID takes the id,
                    // DISPLAY_NAME takes the name, and any other column takes the number. Rows
                    // therefore follow whatever projection order the caller asks for.
                    values.add(column.equals(ContactsContract.CommonDataKinds.Phone.CONTACT_ID) ? row[0]
                            : column.equals(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME) ? row[1] : row[2]);
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        AppCache.cacheBean = new CacheBean();
        // Granting up front lets the screens' permission checks pass without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Registering under ContactsContract.AUTHORITY routes content-resolver queries for
        // Phone.CONTENT_URI to PhoneBook.
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        stub.addUser("13800000014", "abc123");
        boolean[] in = {false};
        // Logs in through the app's request path and stores the reply in the shared cache that the
        // screens read.
        new BaseViewModel().request(UserApi.loginParams("13800000014", "abc123", "", "VENUCIA_1"), new NoToastObserver<LoginResponse>() {
            @Override
            protected void onSuccess(LoginResponse data) {
                AppCache.cacheBean.loginResponse = data;
                in[0] = true;
            }
        });
        // Blocks until the login reply has been stored.
        Wait.until(() -> in[0]);
    }

    @Test
    public void contactsPickedFromThePhoneBookAreSavedWithTheSafeArrival() {
        SafeArrivalBean bean = new SafeArrivalBean();
        bean.setSafeAddrName("黄鹤楼");
        bean.setAddrInfo("湖北省武汉市武昌区蛇山西山坡特1号");
        bean.setLat("30.54422");
        bean.setLng("114.30217");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SafeArriveNoticeSettingActivity.class)
                .putExtra("SafeArrivalBean", bean).putExtra("isNew", true);
        // isNew is passed as true, and the place in the bean is expected to appear in the address
        // field.
        SafeArriveNoticeSettingActivity setting = Robolectric.buildActivity(SafeArriveNoticeSettingActivity.class, open).setup().get();
        ActivitySafeArriveNoticeSettingBinding form = ReflectionHelpers.getField(setting, "binding");
        assertEquals("黄鹤楼", form.tvAddressValue.getText().toString());

        // the phone book, sorted by the pinyin of the names, filtered by typing
        click(form.addButton);
        // The add button starts the contact list. This same intent is later passed to
        // receiveResult so results match the pick request.
        Intent pick = shadowOf(setting).getNextStartedActivity();
        ContactsListActivity list = Robolectric.buildActivity(ContactsListActivity.class, pick).setup().get();
        ContactsListBinding contacts = ReflectionHelpers.getField(list, "binding");
        // The list loads asynchronously, so the test waits until all four rows are present before
        // checking their order.
        Wait.until(() -> names(contacts.rvEmergencyContact).size() == 4);
        // Ordered by pinyin: Alice, then li si, wang wu and zhang san.
        assertEquals(List.of("Alice", "李四", "王五", "张三"), names(contacts.rvEmergencyContact));
        // Typing "lis" matches only the pinyin of 李四.
        contacts.etFilter.setText("lis");
        assertEquals(List.of("李四"), names(contacts.rvEmergencyContact));
        // The filtered list's first drawn row is checked through its data binding.
        GetEmergencyContactBinding row = DataBindingUtil.getBinding(contacts.rvEmergencyContact.getChildAt(0));
        assertEquals("李四", row.nameView.getText().toString());
        contacts.rvEmergencyContact.getChildAt(0).performClick();
        Wait.until(list::isFinishing);
        // Tapping a row finishes the list with result code 1000 and the contact's name and phone.
        assertEquals(1000, shadowOf(list).getResultCode());
        Intent chosen = shadowOf(list).getResultIntent();
        assertEquals("13800000002", chosen.getStringExtra("phone"));
        // Robolectric does not return results by itself, so each result is handed to the setting
        // screen here. The next two are built by hand rather than through the list.
        shadowOf(setting).receiveResult(pick, 1000, chosen);
        shadowOf(setting).receiveResult(pick, 1000, new Intent().putExtra("name", "王五").putExtra("phone", "13800000003"));
        shadowOf(setting).receiveResult(pick, 1000, new Intent().putExtra("name", "张三").putExtra("phone", "13800000001"));
        idle(100);
        // Three contacts have been added from the three results.
        assertEquals("共通知3人", form.tvContactsHint.getText().toString());
        // a fourth contact is refused before the phone book opens
        click(form.addButton);
        // The fourth tap is stopped with a toast.
        assertEquals(setting.getString(R.string.no_more_than_3), ShadowToast.getTextOfLatestToast());
        // No new activity is started, so the phone book never opens.
        assertNull(shadowOf(setting).getNextStartedActivity());

        click(ReflectionHelpers.<View>getField(form.titleBar, "rightClickArea"));
        Wait.until(setting::isFinishing);
        // Saving finishes the screen with result code 256.
        assertEquals(256, shadowOf(setting).getResultCode());
        JsonArray saved = fetch(SafeAddrRequest.getSafeAddrList("1", "10")).getAsJsonArray("rows");
        JsonArray sent = saved.get(0).getAsJsonObject().getAsJsonArray("contacts");
        assertEquals(3, sent.size());
        // Contacts are saved in the order they were added, so the contact picked from the list
        // comes first.
        assertEquals("李四", sent.get(0).getAsJsonObject().get("contactName").getAsString());
        // The third saved contact's picture value is expected to contain a /files/ path segment.
        assertTrue(sent.get(2).getAsJsonObject().get("picture").getAsString().contains("/files/"));
    }

    /**
     * Same as the other test's fetch: waits for a successful reply and returns it.
     */
    private JsonObject fetch(Map<String, Object> params) {
        JsonObject[] reply = {null};
        new BaseViewModel().request(params, new NoToastObserver<JsonObject>() {
            @Override
            protected void onSuccess(JsonObject data) {
                reply[0] = data;
            }
        });
        Wait.until(() -> reply[0] != null);
        return reply[0];
    }

    /** The names the list shows, in its order. */
    private static List<String> names(RecyclerView list) {
        // Idling first lets pending adapter updates land. The names come from the adapter's
        // contacts field, not the drawn rows. With no adapter yet the list is empty, so Wait.until
        // keeps polling.
        idle(100);
        List<String> names = new ArrayList<>();
        if (list.getAdapter() != null) {
            for (ContactsModel contact : ReflectionHelpers.<List<ContactsModel>>getField(list.getAdapter(), "contacts")) {
                names.add(contact.getName());
            }
        }
        return names;
    }

    private static void click(View view) {
        idle(600);
        view.performClick();
        idle(300);
    }

    /**
     * Advances the main looper's clock by ms, running any tasks that come due in that time.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
