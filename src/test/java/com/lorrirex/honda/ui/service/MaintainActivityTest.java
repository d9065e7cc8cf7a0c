/*
 * Drives the service tab's maintenance menu from start to finish under Robolectric. A signed-in
 * owner opens the service tab and taps the 维修保养 entry, and each started intent is checked by its
 * target class before the next screen is built from it. The upkeep plan screen is then checked for
 * its fixed reminder and tip texts. Its save button runs against LegacyMediaStore, a stub provider
 * registered under the MediaStore authority, so the save path can reach the success toast.
 */
package com.lorrirex.honda.ui.service;

import static org.junit.Assert.assertEquals;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.lorrirex.honda.R;
import com.lorrirex.honda.databinding.ActivityMaintainBinding;
import com.lorrirex.honda.databinding.ActivityUpkeepBinding;
import com.lorrirex.honda.testing.Wait;
import com.lorrirex.honda.ui.MainActivity;
import com.lorrirex.honda.ui.service.view.MaintainActivity;
import com.lorrirex.honda.ui.service.view.UpkeepActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MaintainActivityTest extends ServiceTestBase {

    @Test
    public void maintenanceMenuOpensUpkeepPlanWhichSavesAsImage() {
        signInOwner();
        MainActivity main = openServiceTab();
        tap(withText(main.getWindow().getDecorView(), "维修保养"));
        Intent menu = nextScreen(main);
        assertEquals(MaintainActivity.class.getName(), menu.getComponent().getClassName());

        MaintainActivity maintain = open(MaintainActivity.class, menu);
        ActivityMaintainBinding entries = bindingOf(maintain);
        // The repair entry only has to start the dealer picker. nextScreen consumes that intent
        // without opening it, so the next intent read is the one from the maintain entry.
        tap(entries.repairLayout);
        assertEquals(Select4sStoreActivity.class.getName(), nextScreen(maintain).getComponent().getClassName());
        tap(entries.maintainLayout);
        Intent plan = nextScreen(maintain);
        assertEquals(UpkeepActivity.class.getName(), plan.getComponent().getClassName());

        UpkeepActivity upkeep = open(UpkeepActivity.class, plan);
        ActivityUpkeepBinding page = bindingOf(upkeep);
        // The title is waited for so the remark and tip asserts that follow do not read the page
        // before it is populated.
        Wait.until(() -> "保养提醒".contentEquals(page.tvTitle.getText()));
        assertEquals("首保：5000公里或6个月", page.tvRemark1.getText().toString());
        assertEquals("定保：每10000公里或12个月", page.tvRemark2.getText().toString());
        assertEquals("请到特约店进行保养", page.tvTips.getText().toString());

        // The stub is registered just before the save tap, so the image insert reaches it; its
        // insert answers with a row URI ending in id 1.
        Robolectric.setupContentProvider(LegacyMediaStore.class, MediaStore.AUTHORITY);
        tap(page.btnSave);
        // The toast may appear only after background work, so the test waits for any toast before
        // comparing its text with save_success.
        Wait.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(upkeep.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
    }

    /** The device's media store as it serves an app targeting API 28, which may name a row's file. */
    public static class LegacyMediaStore extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Appends id 1 to whatever URI is passed, so an images collection URI becomes that URI
            // plus /1, a row URI the caller can write to.
            return ContentUris.withAppendedId(uri, 1);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // No rows are served, so a caller that queries back the inserted row gets null.
            return null;
        }

        @Override
        public String getType(Uri uri) {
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
}
