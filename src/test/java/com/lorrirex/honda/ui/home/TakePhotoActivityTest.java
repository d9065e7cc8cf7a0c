package com.lorrirex.honda.ui.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.lorrirex.honda.R;
import com.lorrirex.honda.config.AppCache;
import com.lorrirex.honda.testing.AppTest;
import com.lorrirex.honda.testing.Wait;
import com.lorrirex.honda.webview.BaseWebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Takes a photo from a web page's file chooser through the app's camera screen and back. The
 * chooser's popup starts TakePhotoActivity for a result. A shadowed camera returns a small JPEG,
 * and the test checks the saved file, its FileProvider uri, its turned size, and that the uri
 * reaches the page's callback. JpegCamera.jpeg must be set before the shutter is pressed, because
 * the shadow hands over whatever it holds at that moment.
 */
public class TakePhotoActivityTest extends AppTest {

    /** The camera's JPEG callback gets the bytes a sensor would give (Robolectric's gives none). */
    @Implements(Camera.class)
    public static class JpegCamera extends ShadowCamera {
        /**
         * Static because Robolectric creates the shadow itself, so the test can only reach it
         * through this field.
         */
        static byte[] jpeg;

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpegCallback) {
            // Hands the bytes straight to the JPEG callback; the shutter and raw callbacks are not
            // called.
            jpegCallback.onPictureTaken(jpeg, null);
        }
    }

    @Test
    @Config(shadows = JpegCamera.class)
    public void webPageCameraChoiceGetsTheSavedJpegUri() throws Exception {
        // AppCache reads the external storage folder once per process: keep this test's on it
        ShadowEnvironment.setExternalStorageDirectory(new File(AppCache.storageDir).getParentFile().toPath());
        // Granted up front so neither screen stops to ask for camera or storage access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent page = new Intent(RuntimeEnvironment.getApplication(), BaseWebViewActivity.class).putExtra("full_url", "http://127.0.0.1/upload");
        BaseWebViewActivity<?, ?> web = Robolectric.buildActivity(BaseWebViewActivity.class, page).setup().get();
        WebView webView = web.findViewById(R.id.web_view);
        AtomicReference<Uri[]> chosen = new AtomicReference<>();
        // Calls the page's chooser directly with parameters asking for one image with capture off.
        // chosen receives whatever uris the page would be given.
        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, chosen::set, new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        });
        // The chooser opens a popup; its photograph entry starts the camera screen for a result.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_photograph).performClick();
        Wait.until(() -> shadowOf(web).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult camera = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(TakePhotoActivity.class.getName(), camera.intent.getComponent().getClassName());

        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A 40 by 30 landscape bitmap, JPEG-encoded at quality 90, becomes what the camera
        // returns.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        JpegCamera.jpeg = jpeg.toByteArray();
        ActivityController<TakePhotoActivity> shot = Robolectric.buildActivity(TakePhotoActivity.class, camera.intent).setup();
        TakePhotoActivity screen = shot.get();
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) screen.findViewById(R.id.preview_view)).getFakeSurfaceHolder();
        // Iterates over a copy, so the loop does not break if a callback changes the holder's
        // list. surfaceCreated is what lets the screen open its preview.
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        ArrayList<View> shutter = new ArrayList<>();
        // The shutter is found by its content description rather than by visible text.
        screen.getWindow().getDecorView().findViewsWithText(shutter, "拍照", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        shutter.get(0).performClick();

        assertTrue(screen.isFinishing());
        shot.pause().stop().destroy();   // closes the camera the app keeps process-wide
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Uri photo = shadowOf(screen).getResultIntent().getData();
        assertEquals("com.lorrirex.honda.fileprovider", photo.getAuthority());
        File saved = new File(AppCache.storageDir + "/camera", photo.getLastPathSegment());
        // The uri path is "/camera/" plus the file name, so the provider maps the camera folder
        // under storageDir to a root named "camera".
        assertEquals("/camera/" + saved.getName(), photo.getPath());
        byte[] head = new byte[3];
        try (InputStream in = new FileInputStream(saved)) {
            in.read(head);
        }
        // The first three bytes must be the JPEG start-of-image marker followed by the first byte
        // of the next marker.
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF}, head);
        BitmapFactory.Options size = new BitmapFactory.Options();
        // Decodes only the bounds, which is enough to compare the width and height.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved.getPath(), size);
        // The saved image is 30 by 40, so the 40 by 30 picture was turned a quarter turn.
        assertEquals(30, size.outWidth);   // turned upright for the portrait screen
        assertEquals(40, size.outHeight);

        // Returning the camera result to the web activity must hand exactly the saved uri to the
        // chooser callback.
        shadowOf(web).receiveResult(camera.intent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        assertArrayEquals(new Uri[]{photo}, chosen.get());
    }
}
