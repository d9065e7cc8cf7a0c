/*
 * Drives the remote-control screen under Robolectric from the home banner through lock, unlock,
 * the air conditioner and the car-running lockout, and also covers experience mode. Each test sets
 * up a session, builds RemoteControlActivity, taps views found by their visible text, then polls
 * with Wait.until on the view model's observable fields, toasts and dialogs until the asynchronous
 * reply or status push has landed. Security codes go straight into the dialog's GridPasswordView
 * through its input connection. logIn seeds stub with a user, a bound car and a verify status
 * before sending the login through the app's own request path.
 */
package com.lorrirex.honda.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.jungly.gridpasswordview.GridPasswordView;
import com.lorrirex.honda.R;
import com.lorrirex.honda.api.CmdPswRequest;
import com.lorrirex.honda.api.UserApi;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.config.AppCache;
import com.lorrirex.honda.model.response.LoginResponse;
import com.lorrirex.honda.network.NoToastObserver;
import com.lorrirex.honda.testing.AppTest;
import com.lorrirex.honda.testing.Wait;
import com.lorrirex.honda.ui.MainActivity;
import com.lorrirex.honda.ui.home.HomeFragment;
import com.lorrirex.honda.ui.home.viewmodel.RemoteControlViewModel;
import com.lorrirex.honda.utils.LoginHelper;
import com.lorrirex.honda.utils.securitycode.SecurityCodeDialog;
import com.lorrirex.honda.websocket.CarStatusManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Map;

public class RemoteControlActivityTest extends AppTest {
    private static final String PHONE = "13800000063";
    private static final String PWD = "abc123";
    private static final String VIN = "LVIN0000000000063";

    @Test
    public void homeButtonOpensRemoteControlWhichLocksUnlocksAndReportsBackToHome() {
        logIn(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("home");
        // Robolectric only records the intent the banner starts, so the test builds the remote
        // screen from that intent itself; it keeps the intent so the result can be handed back to
        // MainActivity later.
        home.binding.getRoot().findViewById(R.id.rl_banner).performClick();
        Intent open = next(main, RemoteControlActivity.class);
        RemoteControlActivity remote = Robolectric.buildActivity(RemoteControlActivity.class, open).setup().get();
        RemoteControlViewModel vm = ReflectionHelpers.getField(remote, "viewModel");
        // No tap is made until the car status has filled the view model; the thermometer icon is
        // checked only after the temperature has arrived.
        Wait.until(() -> vm.carSwitchEnabled.get() && "24°C".equals(vm.temperatureText.get()));
        assertEquals(R.drawable.icon_thermometer_green, vm.thermometerIcon.get());

        click(remote.getWindow().getDecorView(), "锁车");
        Wait.until(() -> "命令执行成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the first successful command a dialog offers fingerprint verification, and
        // accepting it turns LoginHelper.isFingerOpen on.
        click(dialogWith("开启指纹验证").getWindow().getDecorView(), "开启");
        Wait.until(LoginHelper::isFingerOpen);

        click(remote.getWindow().getDecorView(), "解锁");
        // With no code set for this account, unlocking shows the code dialog twice, and the same
        // six digits go into both before the door state changes.
        type(latestCodeDialog(), "135790");
        type(latestCodeDialog(), "135790");
        Wait.until(() -> vm.doorUnlocked.get() && CarStatusManager.getInstance().isDoorLockOpen());
        // Back goes through onKeyUp, which leaves RESULT_OK on the screen; Robolectric does not
        // deliver that result, so receiveResult passes it to MainActivity by hand, and the home
        // flipper then shows the unlocked notice.
        remote.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(Activity.RESULT_OK, shadowOf(remote).getResultCode());
        shadowOf(main).receiveResult(open, Activity.RESULT_OK, null);
        assertEquals("车锁未关", ((TextView) home.binding.viewFlipper.getCurrentView()).getText().toString());
    }

    @Test
    public void airConditionerOnNeedsTheCodeOffGoesAtOnceAndNothingGoesWhileTheCarRuns() {
        logIn(true);
        RemoteControlActivity remote = Robolectric.buildActivity(RemoteControlActivity.class).setup().get();
        RemoteControlViewModel vm = ReflectionHelpers.getField(remote, "viewModel");
        View screen = remote.getWindow().getDecorView();

        click(screen, "开空调");
        type(latestCodeDialog(), "000000");
        // A wrong code keeps the dialog open with a remaining-attempts message, and the air
        // conditioner stays off.
        Wait.until(() -> "安全码错误，还可输入4次".equals(latestCodeDialog().message.get()));
        assertFalse(vm.airConditionerOn.get());
        type(latestCodeDialog(), "246810");
        // the car's status push can show the air conditioner on before the command's own reply
        // lands; a tap before that reply would be overtaken by it
        Wait.until(() -> vm.airConditionerOn.get() && "命令执行成功".equals(ShadowToast.getTextOfLatestToast()));
        click(screen, "关空调");
        Wait.until(() -> !vm.airConditionerOn.get());

        // A status push with carStatus 1 sets operationLocked; after that, taps on 解锁 and 开空调 open
        // no dialog, which the unchanged count of shown dialogs shows, and tv_air switches to the
        // started-car text.
        stub.pushCarStatus(VIN, Map.of("carStatus", "1"));
        Wait.until(vm.operationLocked::get);
        int dialogs = ShadowDialog.getShownDialogs().size();
        click(screen, "解锁");
        click(screen, "开空调");
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals("车辆已启动，远控不可用", ((TextView) remote.findViewById(R.id.tv_air)).getText().toString());
    }

    @Test
    public void experienceModeOnlySimulatesTheCommands() {
        // Experience mode is set before the screen is built; unlock then writes success to tv_tips
        // and sets the cached lockStatus without showing any dialog.
        AppCache.cacheBean.isExperience = 1;
        RemoteControlActivity remote = Robolectric.buildActivity(RemoteControlActivity.class).setup().get();

        click(remote.getWindow().getDecorView(), "解锁");

        assertEquals("命令执行成功", ((TextView) remote.findViewById(R.id.tv_tips)).getText().toString());
        assertTrue(AppCache.cacheBean.lockStatus);
        assertNull(ShadowDialog.getLatestDialog());
    }

    // ---------------------------------------------------------------- helpers

    /** The security-code dialog on screen (the loading spinner may be shown after it). */
    private static SecurityCodeDialog latestCodeDialog() {
        // The one-element array lets the lambda record a match; forEach keeps the last showing
        // SecurityCodeDialog, so a loading dialog shown after it does not hide it.
        SecurityCodeDialog[] shown = {null};
        Wait.until(() -> {
            ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof SecurityCodeDialog && d.isShowing())
                    .forEach(d -> shown[0] = (SecurityCodeDialog) d);
            return shown[0] != null;
        });
        return shown[0];
    }

    /** Types the digits into the code row the dialog shows. */
    private static void type(SecurityCodeDialog dialog, String digits) {
        // Idling first lets the dialog lay out so its row counts as shown; committing the whole
        // string enters every digit at once, and the second idle runs the work the completed code
        // sets off.
        shadowOf(Looper.getMainLooper()).idle();
        GridPasswordView row = shownRow(dialog.getWindow().getDecorView());
        row.onCreateInputConnection(new EditorInfo()).commitText(digits, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search that skips rows that are not shown, so it returns the visible one when a
     * dialog holds several; it returns null if no row is shown.
     */
    private static GridPasswordView shownRow(View view) {
        if (view instanceof GridPasswordView && view.isShown()) {
            return (GridPasswordView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            GridPasswordView found = shownRow(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * getNextStartedActivity removes each intent it returns, so started screens of other classes
     * are dropped until one for the wanted class comes up.
     */
    private static Intent next(Activity from, Class<?> screen) {
        Intent[] found = {null};
        Wait.until(() -> {
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null && screen.getName().equals(next.getComponent().getClassName())) {
                found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static Dialog dialogWith(String text) {
        // Waits until the newest dialog contains a TextView whose whole text equals the given
        // text.
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** A tap a second after the last one, past the click debounce. */
    private static void click(View root, String text) {
        // find returns null when no view carries the text, so a missing label fails here with a
        // NullPointerException; the idle afterwards runs the work the tap posted.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        find(root, text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Matches a TextView's full text exactly, depth first; buttons match too because they extend
     * TextView.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A bound, verified car, with a security code (246810) when asked; logged in as the app's login keeps it. */
    private void logIn(boolean withCode) {
        stub.addUser(PHONE, PWD);
        stub.bindCar(PHONE, VIN);
        stub.setVerifyStatus(PHONE, 1);
        request(UserApi.loginParams(PHONE, PWD, "", "VENUCIA_1"));
        if (withCode) {
            // Storing the code needs the user id from the first login; the second login replaces
            // the session after the code exists.
            request(CmdPswRequest.addCmdPsw(LoginHelper.getUserId(), "246810"));
            request(UserApi.loginParams(PHONE, PWD, "", "VENUCIA_1"));
        }
    }

    /** Sends a call through the app's request path; a login reply becomes the session. */
    private static void request(Map<String, Object> params) {
        // The flag is set in the callback and polled by Wait.until. Only replies carrying a token
        // replace loginResponse, so calls that answer without one leave the session as it is. A
        // failed call never sets the flag, so the wait does not end through it.
        boolean[] done = {false};
        new BaseViewModel().request(params, new NoToastObserver<LoginResponse>() {
            @Override
            protected void onSuccess(LoginResponse data) {
                if (data.token != null) {
                    AppCache.cacheBean.loginResponse = data;
                }
                done[0] = true;
            }
        });
        Wait.until(() -> done[0]);
    }
}
