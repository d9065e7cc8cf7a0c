/*
 * Drives the About screen against the stub backend. A server version code of 101 makes the screen
 * offer 1.0.1. Tapping that offer and confirming two dialogs leads to a package-install intent,
 * and the agreement and privacy links open web pages at fixed h5 paths under the stub's base URL.
 * publishAnUpdateToDownload runs before each activity is built, because the screen checks for
 * updates and reaches the download service while it is being set up. The second test shows that a
 * fresh screen offers the downloaded package again, even without a login.
 */
package com.lorrirex.honda.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.TextView;

import com.lorrirex.commonmodule.library.downloadlibrary.DownloadService;
import com.lorrirex.honda.databinding.AboutBinding;
import com.lorrirex.honda.testing.Wait;
import com.lorrirex.honda.webview.BaseWebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

public class AboutTest extends MineTest {

    @Test
    public void aboutDownloadsAndInstallsTheUpdateAndOpensTheTerms() {
        stub.addUser(PHONE, PWD);
        logIn(PWD);
        publishAnUpdateToDownload();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        AboutBinding page = binding(about);
        // Only the end of the version label is checked, so any text placed before the version
        // number does not affect the test.
        assertTrue(page.tvVersion.getText().toString().endsWith("1.0.0"));
        TextView update = view(page, "tvCheckUpdate");
        // The update check finishes after setup, so the label is polled until it offers 1.0.1, the
        // version published as code 101.
        Wait.until(() -> update.getText().toString().equals("有最新可用版本1.0.1"));

        click(update);
        // Two dialogs must be confirmed in a row before the install intent appears. Each press
        // takes the last button of whichever dialog is on top.
        pressLastButton();
        pressLastButton();
        Intent install = next(about);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Once the install intent is sent, the update label is expected to be empty.
        assertEquals("", update.getText().toString());

        click(view(page, "tvAgreement"));
        assertEquals(stub.baseUrl() + "h5/8", next(about).getStringExtra("url"));
        click(view(page, "tvPrivacy"));
        Intent privacy = next(about);
        assertEquals(BaseWebViewActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals(stub.baseUrl() + "h5/38", privacy.getStringExtra("url"));
        // The share entry is only clicked and nothing is asserted, so this step passes as long as
        // the click does not throw.
        click(page.tvShare);
    }

    @Test
    public void aSignedOutUserIsOfferedTheDownloadedUpdateToInstallOnTheNextVisit() {
        // There is no login in this test: the update is offered and downloaded for a signed-out
        // user.
        publishAnUpdateToDownload();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        TextView update = view(binding(about), "tvCheckUpdate");
        Wait.until(() -> update.getText().toString().equals("有最新可用版本1.0.1"));
        click(update);
        pressLastButton();
        pressLastButton();
        assertEquals(Intent.ACTION_VIEW, next(about).getAction());

        AboutActivity again = Robolectric.buildActivity(AboutActivity.class).setup().get();
        TextView checked = view(binding(again), "tvCheckUpdate");
        // The new screen must not report that it is up to date. Its tap then goes straight to the
        // install intent, with no dialog pressed in between.
        Wait.until(() -> !checked.getText().toString().equals("当前已是最新版本"));
        click(checked);
        assertEquals("application/vnd.android.package-archive", next(again).getType());
    }

    /** Version 101 on the server, and a download service that the screens can bind. */
    private void publishAnUpdateToDownload() {
        // Publishes version code 101 with its notes and the bytes the download will fetch. The
        // false flag is passed as it stands.
        stub.publishApp(101, "修复已知问题", false, "new package".getBytes(StandardCharsets.UTF_8));
        Application app = RuntimeEnvironment.getApplication();
        // Write access to storage is granted before any screen starts, so the download meets no
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Robolectric runs no services by itself: binding hands over the binder of one it built.
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        // The binder from onBind(null) is what every bindService call for DownloadService's
        // component then receives.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadService.class), service.onBind(null));
    }
}
