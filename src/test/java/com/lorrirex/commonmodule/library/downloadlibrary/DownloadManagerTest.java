/*
 * The test publishes 300,000 seeded random bytes as version 2 and reads the update back through
 * UpgradeApi. It routes binding for DownloadService to a real service and records every
 * download_status event. It then checks that a download keeps the bytes, reports its statuses and
 * starts the package installer through the file provider. A second download with another MD5 must
 * end without an install and without a file.
 */
package com.lorrirex.commonmodule.library.downloadlibrary;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.lorrirex.commonmodule.bus.LiveEventBus;
import com.lorrirex.honda.api.UpgradeApi;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.model.response.AppUpdateResponse;
import com.lorrirex.honda.network.NoToastObserver;
import com.lorrirex.honda.testing.AppTest;
import com.lorrirex.honda.testing.Wait;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class DownloadManagerTest extends AppTest {

    @Test
    public void updateIsDownloadedCheckedAndHandedToTheInstallerButAWrongMd5IsRefused() throws Exception {
        byte[] apk = new byte[300_000];
        // A fixed seed gives the same content on every run.
        new Random(7).nextBytes(apk);
        stub.publishApp(2, "修复已知问题", false, apk);
        AppUpdateResponse.RowsBean update = fetchUpdate();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        bindTheDownloadService(activity);
        List<Integer> statuses = new ArrayList<>();
        LiveEventBus.getInstance().with("download_status", Integer.class).observeForever(statuses::add);
        // Clearing here leaves only the statuses of the downloads started below.
        statuses.clear();

        DownloadManager.startDownload(activity, update.getFilePath(), "1001", update.getVersion(), update.getMD5());

        // The install intent is the sign that the download has finished and passed its check.
        Wait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertArrayEquals(apk, Files.readAllBytes(ApkFileUtils.getApkFile("1001", "2").toPath()));
        // Only the order is asserted: 0 first, 1 at some point, 4 last.
        assertEquals(Integer.valueOf(0), statuses.get(0));
        assertTrue(statuses.contains(1));
        assertEquals(Integer.valueOf(4), statuses.get(statuses.size() - 1));
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getDataString().startsWith("content://com.lorrirex.honda.fileprovider/"));

        File wrong = ApkFileUtils.getApkFile("1001", "3");
        // The same file is requested under version 3 with a different MD5; the test expects it
        // refused.
        DownloadManager.startDownload(activity, update.getFilePath(), "1001", "3", "00000000000000000000000000000000");
        // Waits for the second status 4 and for the version-3 file to be gone.
        Wait.until(() -> Collections.frequency(statuses, 4) == 2 && !wrong.exists());
        // Runs the pending main-thread work, so any install intent would be recorded before its
        // absence is asserted.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(wrong.exists());
    }

    /**
     * Goes through the real request path of BaseViewModel and polls until the observer has stored
     * the reply.
     */
    private static AppUpdateResponse.RowsBean fetchUpdate() {
        List<AppUpdateResponse> reply = new ArrayList<>();
        new BaseViewModel().request(UpgradeApi.getUpgradeParams(), new NoToastObserver<AppUpdateResponse>() {
            @Override
            protected void onSuccess(AppUpdateResponse data) {
                reply.add(data);
            }
        });
        Wait.until(() -> !reply.isEmpty());
        return reply.get(0).getRows();
    }

    /** Android hands the bound service's binder to the caller; here the real DownloadService's. */
    private static void bindTheDownloadService(Activity activity) {
        Intent intent = new Intent(activity, DownloadService.class);
        // setupService creates the service; its onBind binder is then registered for this intent,
        // so a bindService with an intent for DownloadService is given that binder.
        DownloadService service = Robolectric.setupService(DownloadService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                intent, new ComponentName(activity, DownloadService.class), service.onBind(intent));
    }
}
