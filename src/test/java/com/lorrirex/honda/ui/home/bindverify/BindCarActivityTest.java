/*
 * Exercises car binding from scan to result pages: scanning a head-unit QR code, codes that are
 * refused, refusal results that open BindCarFailActivity, force-unbinding, the emergency contact
 * dialogs after binding, and unbinding. The scan helper draws a generated QR code into one NV21
 * frame and passes it to the camera's preview callback, so the screen's own decoding runs on it.
 * Server state is seeded through stub before logIn. Outcomes are checked on screen and, where it
 * matters, by asking the api again through RequestManager.
 */
package com.lorrirex.honda.ui.home.bindverify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lorrirex.honda.R;
import com.lorrirex.honda.api.VehicleApi;
import com.lorrirex.honda.config.AppCache;
import com.lorrirex.honda.network.BaseObserver;
import com.lorrirex.honda.network.RequestManager;
import com.lorrirex.honda.testing.AppTest;
import com.lorrirex.honda.testing.Wait;
import com.lorrirex.honda.ui.MainActivity;
import com.lorrirex.honda.ui.home.activity.ScanActivity;
import com.lorrirex.honda.ui.home.viewmodel.ScanViewModel;
import com.lorrirex.honda.ui.mine.ModifyEmergencyContactActivity;
import com.lorrirex.honda.ui.mine.UnVerifyActivity;
import com.lorrirex.honda.utils.LoginHelper;
import com.quatato.tansscanmachine.CameraManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

public class BindCarActivityTest extends AppTest {
    private static final String ME = "13800000011";
    private static final String OTHER = "13800000012";
    private static final String VIN = "LVHTEST0000000001";
    /**
     * The well-formed code; aCodeNotOfTheHeadUnitIsRefused changes only what follows the DCM
     * field.
     */
    private static final String QR = VIN + "_DCM0001_1_0_2";
    private static final String PWD = "abc123";

    @Test
    public void scanningTheHeadUnitCodeBindsTheCar() throws Exception {
        stub.addUser(ME, PWD);
        logIn(ME);
        // Camera permission is granted before 扫码绑车 is tapped; the test then expects ScanActivity
        // to start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        BindCarActivity bind = Robolectric.buildActivity(BindCarActivity.class).setup().get();
        click(bind.getWindow().getDecorView(), "绑车说明");
        assertEquals(BindCarExplainActivity.class.getName(), next(bind).getComponent().getClassName());

        click(bind.getWindow().getDecorView(), "扫码绑车");
        Intent scanIntent = next(bind);
        assertEquals(ScanActivity.class.getName(), scanIntent.getComponent().getClassName());

        // The recorded scan intent is built into a real screen and fed QR; the success page gets
        // the VIN as an extra, and the session's carInfo already holds it.
        Activity scan = scan(scanIntent, QR);
        Intent success = next(scan);
        assertEquals(BindCarSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals(VIN, success.getStringExtra(BindCarSuccessActivity.VIN_CODE_KEY));
        assertEquals(VIN, AppCache.cacheBean.loginResponse.carInfo.vin);
        assertTrue(LoginHelper.isBindVehicle());
        assertTrue(scan.isFinishing());
    }

    @Test
    public void aCodeNotOfTheHeadUnitIsRefused() throws Exception {
        stub.addUser(ME, PWD);
        logIn(ME);
        // Neither variant is accepted: each scan screen finishes with the toast, starts nothing,
        // and no car ends up bound.
        for (String code : new String[]{VIN + "_DCM0001_1_2", VIN + "_DCM0001_1_0_1"}) {
            Activity scan = scan(new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class), code);
            Wait.until(scan::isFinishing);
            assertEquals("扫描功能仅用于车机的绑定和登录", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(scan).getNextStartedActivity());
        }
        assertFalse(LoginHelper.isBindVehicle());
    }

    @Test
    public void refusalsTwoFiveAndTwentyOpenTheFailPage() {
        stub.addUser(OTHER, PWD);
        stub.bindCar(OTHER, VIN);
        stub.addUser(ME, PWD);
        logIn(ME);
        // The stand-in refuses a car held by another account with 2; 5 and 20 come from states it does
        // not keep, so its reply is handed on with those codes.
        for (String code : new String[]{"2", "5", "20"}) {
            // The override calls observer.onNext on the same thread, so activityClass and extras
            // are already set when onScanResult returns; each code is checked against the same
            // fail page and scan_result extra.
            ScanViewModel viewModel = new ScanViewModel() {
                @Override
                public void request(Map<String, Object> params, BaseObserver observer) {
                    JsonObject reply = new RequestManager().request(params).blockingFirst();
                    assertEquals("2", reply.get("result").getAsString());
                    reply.addProperty("result", code);
                    observer.onNext(reply);
                }
            };
            viewModel.onScanResult(QR);
            assertEquals(BindCarFailActivity.class, viewModel.activityClass.get());
            assertEquals(QR, viewModel.extras.getString("scan_result"));
        }
    }

    @Test
    public void forceUnbindFreesTheCarHeldByAnotherAccount() {
        stub.addUser(OTHER, PWD);
        stub.bindCar(OTHER, VIN);
        stub.addUser(ME, PWD);
        logIn(ME);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindCarFailActivity.class)
                .putExtra("scan_result", QR);
        BindCarFailActivity fail = Robolectric.buildActivity(BindCarFailActivity.class, intent).setup().get();
        // Idling a second of clock time runs the screen's startup work before the first tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        click(fail.getWindow().getDecorView(), "强制解绑");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认解绑");

        Intent main = next(fail);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("原账号已解绑，请重新扫码绑定", ShadowToast.getTextOfLatestToast());
        assertTrue(fail.isFinishing());
        // A new bind request with the same code now answers result 1, where it answered 2 while
        // OTHER held the car.
        assertEquals("1", new RequestManager().request(VehicleApi.bindByQrCodeParams(QR)).blockingFirst()
                .get("result").getAsString());
    }

    @Test
    public void emergencyContactIsFilledInAfterBinding() {
        stub.addUser(ME, PWD);
        stub.bindCar(ME, VIN);
        logIn(ME);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindCarSuccessActivity.class)
                .putExtra(BindCarSuccessActivity.VIN_CODE_KEY, VIN);
        BindCarSuccessActivity success = Robolectric.buildActivity(BindCarSuccessActivity.class, intent).setup().get();
        // Waits for the contact dialog and for the phone number to appear on the page; exactly one
        // view must show the VIN.
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && !find(success.getWindow().getDecorView(), "4008301999").isEmpty());
        assertEquals(1, find(success.getWindow().getDecorView(), VIN).size());

        Dialog fillIn = ShadowDialog.getLatestDialog();
        View form = fillIn.getWindow().getDecorView();
        // Pairs of name and phone match toasts by index: both empty, phone empty, then a
        // seven-digit phone that is too short.
        String[][] entries = {{"", ""}, {"张三", ""}, {"张三", "1380000"}};
        int[] toasts = {R.string.please_fill_contact_name, R.string.please_fill_contact_phone, R.string.please_input_correct_phone};
        for (int i = 0; i < entries.length; i++) {
            ((EditText) form.findViewById(R.id.edit_name)).setText(entries[i][0]);
            ((EditText) form.findViewById(R.id.edit_phone)).setText(entries[i][1]);
            form.findViewById(R.id.tv_confirm).performClick();
            assertEquals(success.getString(toasts[i]), ShadowToast.getTextOfLatestToast());
        }
        ((EditText) form.findViewById(R.id.edit_phone)).setText("13900001111");
        form.findViewById(R.id.tv_confirm).performClick();
        Wait.until(() -> !fillIn.isShowing());
        assertEquals("13900001111", new RequestManager().request(VehicleApi.getContactParams()).blockingFirst()
                .getAsJsonObject("rows").get("ice_tel").getAsString());

        click(success.getWindow().getDecorView(), "车架号示意图");
        assertEquals(VinSketchMapActivity.class.getName(), next(success).getComponent().getClassName());
    }

    @Test
    public void anUnconfirmedContactIsShownMaskedToConfirmOrModify() {
        stub.addUser(ME, PWD);
        stub.bindCar(ME, VIN);
        logIn(ME);
        stub.addContact(ME, "王小明", "13912345678");
        BindCarSuccessHasVerifiedActivity verified = Robolectric.buildActivity(BindCarSuccessHasVerifiedActivity.class).setup().get();
        Wait.until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog confirm = ShadowDialog.getLatestDialog();
        View content = confirm.getWindow().getDecorView();
        // A name keeps its first character with the rest as *, so three characters become one plus
        // **; an 11-digit phone keeps its first three and last three digits with five * between
        // them.
        assertEquals("王**", ((TextView) content.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("139*****678", ((TextView) content.findViewById(R.id.tv_phone)).getText().toString());

        // The modify link starts ModifyEmergencyContactActivity while the dialog stays up, so
        // confirm can still be tapped and must close it.
        content.findViewById(R.id.tv_need_modify).performClick();
        assertEquals(ModifyEmergencyContactActivity.class.getName(), next(verified).getComponent().getClassName());
        content.findViewById(R.id.tv_confirm).performClick();
        Wait.until(() -> !confirm.isShowing());
    }

    @Test
    public void unbindingSwitchesToTheAccountsOtherCar() {
        stub.addUser(ME, PWD);
        // Two cars are bound; after unbinding, the session's carInfo must point to the one left,
        // LVHTEST0000000002.
        stub.bindCar(ME, "LVHTEST0000000002");
        stub.bindCar(ME, VIN);
        logIn(ME);
        UnBindCarActivity unbind = Robolectric.buildActivity(UnBindCarActivity.class).setup().get();

        click(unbind.getWindow().getDecorView(), "确认解绑");

        Intent done = next(unbind);
        assertEquals(UnBindCarSuccessActivity.class.getName(), done.getComponent().getClassName());
        assertEquals("LVHTEST0000000002", AppCache.cacheBean.loginResponse.carInfo.vin);
        UnBindCarSuccessActivity success = Robolectric.buildActivity(UnBindCarSuccessActivity.class, done).setup().get();
        click(success.getWindow().getDecorView(), "返回首页");
        assertEquals(MainActivity.class.getName(), next(success).getComponent().getClassName());
    }

    @Test
    public void unbindingAVerifiedCarAsksToLiftTheVerificationFirst() {
        stub.addUser(ME, PWD);
        stub.bindCar(ME, VIN);
        logIn(ME);
        stub.setVerifyStatus(ME, 1);
        UnBindCarActivity unbind = Robolectric.buildActivity(UnBindCarActivity.class).setup().get();

        click(unbind.getWindow().getDecorView(), "确认解绑");
        Wait.until(() -> ShadowDialog.getLatestDialog() != null);

        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(1, find(dialog, "您需要先解除实名认证后再解绑车辆.").size());
        click(dialog, "前往解除");
        assertEquals(UnVerifyActivity.class.getName(), next(unbind).getComponent().getClassName());
        // The dialog only leads to UnVerifyActivity; the car stays bound and getVin still returns
        // it.
        assertEquals(VIN, LoginHelper.getVin());
    }

    // ---------------------------------------------------------------- helpers

    /** Logs in through the login api and keeps the reply as the app's login does. */
    private void logIn(String phone) {
        // Calls the two-argument logIn from AppTest with the shared password.
        logIn(phone, PWD);
    }

    /**
     * Opens the scan screen, lets its surface appear, and hands the camera's preview callback one NV21
     * frame whose Y plane holds the QR code of the text, centred as the head unit's screen would be.
     */
    private static Activity scan(Intent intent, String text) throws Exception {
        ActivityController<ScanActivity> controller = Robolectric.buildActivity(ScanActivity.class, intent).setup();
        ScanActivity activity = controller.get();
        SurfaceView surface = activity.findViewById(R.id.preview_view);
        SurfaceHolder holder = surface.getHolder();
        // Robolectric never creates the surface, so each registered callback gets surfaceCreated
        // by hand, after which CameraManager holds a camera; the list is copied so a callback that
        // changes it does not break the loop.
        for (SurfaceHolder.Callback callback : new ArrayList<>(shadowOf(surface).getFakeSurfaceHolder().getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        Camera camera = CameraManager.getInstance().getCamera();
        Camera.Size size = camera.getParameters().getPreviewSize();
        int w = size.width;
        int h = size.height;
        // The code is half the shorter side and centred: for a 640x480 preview it is 240x240 at
        // left 200 and top 120.
        int side = Math.min(w, h) / 2;
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        // NV21 is a full-size Y plane followed by interleaved chroma at half size, so w*h*3/2
        // bytes; Y set to 255 and chroma to 128 make a plain white frame.
        byte[] frame = new byte[w * h * 3 / 2];
        Arrays.fill(frame, 0, w * h, (byte) 255);
        Arrays.fill(frame, w * h, frame.length, (byte) 128);
        int left = (w - matrix.getWidth()) / 2;
        int top = (h - matrix.getHeight()) / 2;
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                if (matrix.get(x, y)) {
                    // Only the Y plane is written, so the dark modules are black on white in
                    // luminance.
                    frame[(top + y) * w + left + x] = 0;
                }
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
        // Either outcome ends the scan: a refused code finishes the screen, and an accepted one
        // starts the next; peek leaves the intent queued for next to take.
        Wait.until(() -> activity.isFinishing() || shadowOf(activity).peekNextStartedActivity() != null);
        controller.pause().stop().destroy();
        return activity;
    }

    private static Intent next(Activity activity) {
        // Peeking first leaves the intent queued until it is taken in one step.
        Wait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static ArrayList<View> find(View root, String text) {
        ArrayList<View> views = new ArrayList<>();
        // findViewsWithText matches text that contains the search text, ignoring case, so a longer
        // label also counts; click asserts exactly one match and fails with the text as its
        // message.
        root.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return views;
    }

    private static void click(View root, String text) {
        ArrayList<View> views = find(root, text);
        assertEquals(text, 1, views.size());
        views.get(0).performClick();
    }
}
