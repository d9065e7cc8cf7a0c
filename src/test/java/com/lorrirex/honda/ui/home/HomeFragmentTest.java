/*
 * Opens MainActivity and drives its home fragment against the backend stub. The tests cover the
 * dashboard fed by pushed car status and messages, experience mode, and the fence switch. They
 * also cover the chain of start-up dialogs (update, agreement, emergency contact, security code,
 * ad), a forced update through download and install, declining the agreement, the diagnosis screen
 * and the warning ticker. Most tests first log in with a bound, verified car; the experience-mode
 * test sets only the flag. Replies and pushes come in on other threads, so the helpers poll the
 * main looper for texts, dialogs and started activities.
 */
package com.lorrirex.honda.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lorrirex.commonmodule.bus.LiveEventBus;
import com.lorrirex.commonmodule.library.downloadlibrary.DownloadService;
import com.lorrirex.honda.R;
import com.lorrirex.honda.api.SafeZoneApi;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.config.AppCache;
import com.lorrirex.honda.databinding.HomeFragmentBinding;
import com.lorrirex.honda.databinding.ItemCarCheckDetailBinding;
import com.lorrirex.honda.dialog.AgreementUpdateDialog;
import com.lorrirex.honda.dialog.HomeAdDialog;
import com.lorrirex.honda.network.NoToastObserver;
import com.lorrirex.honda.testing.AppTest;
import com.lorrirex.honda.testing.Wait;
import com.lorrirex.honda.ui.MainActivity;
import com.lorrirex.honda.ui.home.activity.CarCheckDetailActivity;
import com.lorrirex.honda.ui.home.activity.SecurityCodeSettingActivity;
import com.lorrirex.honda.ui.home.login.LoginActivity;
import com.lorrirex.honda.utils.AppInfoHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

public class HomeFragmentTest extends AppTest {
    private static final String PHONE = "13800000062";
    private static final String PWD = "abc123";
    private static final String VIN = "LVIN0000000000062";

    @Test
    public void dashboardShowsGreetingCarBatteryRangeChargingUnreadCountAndTicker() {
        logIn();
        stub.addMessage(PHONE, 1, "保养提醒", "请按时保养");
        // This status should show battery 55, range 210 and the charging state, and lfDoor 1 puts
        // the door warning in the ticker.
        stub.pushCarStatus(VIN, Map.of("soc", "55", "endurKM", "210", "chargeStatus", "1", "ACGun", "2", "lfDoor", "1"));

        HomeFragment home = open();
        HomeFragmentBinding b = home.binding;
        // Waits for three results that arrive separately: the battery text from the push, the
        // unread count from the one message added, and the car image. executePendingBindings then
        // applies bound values not yet written to the views.
        Wait.until(() -> "55".equals(text(b.tvBatteryValue)) && "1".equals(text(b.tvMessageCount))
                && home.viewModel.carImageLoaded.get());
        b.executePendingBindings();

        assertTrue(text(b.tvNotice), text(b.tvNotice).contains("主人"));
        assertEquals("210", text(b.tvEnduranceValue));
        assertEquals(View.VISIBLE, b.electricQuantityView.getVisibility());
        assertTrue(find(b.getRoot(), "正在充电").isShown());
        assertEquals("车门未关", text(b.viewFlipper.getCurrentView()));
        assertEquals(View.VISIBLE, b.viewFlipper.getVisibility());
        // No safe zone exists for this account, so the fence switch offers to turn the fence on.
        assertEquals("一键开启", text(b.tvFenceSwitch));
    }

    @Test
    public void experienceModeShowsDemoValuesAndExitingItLeadsToLogin() {
        // Set before opening so the fragment starts in demo mode without any login.
        AppCache.cacheBean.isExperience = 1;

        HomeFragment home = open();
        HomeFragmentBinding b = home.binding;

        assertTrue(text(b.tvNotice).endsWith("虚拟体验中"));
        // Demo readings come from fixed sets, so any listed value is accepted for range and
        // battery.
        assertTrue(text(b.tvEnduranceValue).matches("400|150|50"));
        assertTrue(text(b.tvBatteryValue).matches("100|50|20"));
        b.tvExitExperience.performClick();
        // Leaving demo mode starts the login screen and resets the flag to 0.
        assertEquals(LoginActivity.class.getName(), next(home).getComponent().getClassName());
        assertEquals(0, AppCache.cacheBean.isExperience);
    }

    @Test
    public void fenceSwitchTurnsTheFenceOffAndTellsOtherScreens() {
        logIn();
        // An enabled safe zone, created through the app's own request path, makes fenceOpen true
        // once the fragment loads.
        request(SafeZoneApi.addSafeZoneParams("家", "武汉市", 30.59, 114.30, 500, true));
        HomeFragment home = open();
        Wait.until(home.viewModel.fenceOpen::get);
        AtomicReference<Boolean> told = new AtomicReference<>();
        // The fragment is the observer's lifecycle owner, so the broadcast is received while the
        // fragment is active. false means the fence has been switched off.
        LiveEventBus.getInstance().with("FENCE_CONTROL_KEY", Boolean.class).observe(home, told::set);

        home.binding.tvFenceSwitch.performClick();

        Wait.until(() -> told.get() != null);
        home.binding.executePendingBindings();
        assertFalse(told.get());
        assertEquals("一键开启", text(home.binding.tvFenceSwitch));
        assertEquals("安全围栏已关闭", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startUpPopupsRunUpdateAgreementContactSecurityCodeAndAdInTurn() {
        logIn();
        // A version code one above the installed app's raises the update dialog, and false keeps
        // the update optional, so the dialog has a "返回" button.
        stub.publishApp(version() + 1, "修复已知问题", false, new byte[]{1, 2, 3});
        stub.publishAgreement("用户协议更新", "请阅读新版《用户协议》");
        stub.addAd("home", "");
        HomeFragment home = open();

        // The dialogs come one after another: dialogWith keeps polling, so each next dialog is
        // found once the previous one has been answered.
        click(dialogWith("立即下载"), "返回");
        click(dialogWith("请阅读新版《用户协议》"), "同意");
        Dialog contact = dialogWith("添加紧急联系人");
        ((EditText) contact.findViewById(R.id.edit_name)).setText("张三");
        ((EditText) contact.findViewById(R.id.edit_phone)).setText("13900000000");
        contact.findViewById(R.id.tv_confirm).performClick();
        click(dialogWith("设置安全码"), "立即设置");

        // Setting the security code opens its screen, and the ad dialog follows after that.
        assertEquals(SecurityCodeSettingActivity.class.getName(), next(home).getComponent().getClassName());
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof HomeAdDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // Leaving the home tab and coming back raises the security-code prompt again. The count of
        // 1 shows the ad was shown once only, because getShownDialogs also keeps dismissed
        // dialogs.
        home.getActivity().findViewById(R.id.iv_mine).performClick();
        home.getActivity().findViewById(R.id.iv_home).performClick();
        click(dialogWith("设置安全码"), "立即设置");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof HomeAdDialog).count());
    }

    @Test
    public void forcedUpdateOffersNoWayBackAndDownloadsOverMobileDataAfterAskingThenInstalls() {
        logIn();
        // true makes the update forced: there is no "返回" button, and the back key is ignored.
        stub.publishApp(version() + 1, "重要更新", true, new byte[]{9, 8, 7, 6});
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Binding the download service to a real instance lets the download run inside the test.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), DownloadService.class),
                Robolectric.setupService(DownloadService.class).onBind(null));
        HomeFragment home = open();

        Dialog update = dialogWith("立即下载");
        assertNull(find(update.getWindow().getDecorView(), "返回"));
        // A full back press, down and then up, must leave the forced dialog open.
        update.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        update.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(update.isShowing());
        click(update, "立即下载");
        // Before downloading over mobile data the app asks first; continuing fetches the published
        // bytes and ends in an install intent for an APK.
        click(dialogWith("您正在使用移动网络数据，是否继续下载？"), "继续下载");

        // The install starts only after the download finishes on another thread, so the test polls
        // for it.
        Intent install = awaitValue(() -> shadowOf(home.getActivity()).getNextStartedActivity());
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void decliningTheUpdatedAgreementEndsTheSession() {
        logIn();
        stub.publishAgreement("用户协议更新", "请阅读新版《用户协议》");
        HomeFragment home = open();

        // Declining the new agreement clears the stored login and returns to the login screen.
        click(dialogWith("请阅读新版《用户协议》"), "不同意");

        assertEquals(LoginActivity.class.getName(), next(home).getComponent().getClassName());
        assertNull(AppCache.cacheBean.loginResponse);
    }

    @Test
    public void diagnosisEntryOpensTheCarCheckAndEachRowIsFilled() {
        logIn();
        stub.pushCarStatus(VIN, Map.of("lfDoor", "1"));
        HomeFragment home = open();
        TextView diagnose = home.binding.getRoot().findViewById(R.id.tv_diagnose);
        assertEquals("立即体检", text(diagnose));

        diagnose.performClick();

        Intent check = next(home);
        assertEquals(CarCheckDetailActivity.class.getName(), check.getComponent().getClassName());
        CarCheckDetailActivity detail = Robolectric.buildActivity(CarCheckDetailActivity.class, check).setup().get();
        ViewGroup rows = detail.findViewById(R.id.ll_projects);
        // Three check rows, with the door third: lfDoor 1 makes it report an open door as
        // abnormal.
        assertEquals(3, rows.getChildCount());
        ItemCarCheckDetailBinding door = android.databinding.DataBindingUtil.getBinding(rows.getChildAt(2));
        assertEquals("车门", text(door.tvOwner));
        assertEquals("有车门未关闭", text(door.tvTitle));
        assertEquals("异常", text(door.tvModel));
    }

    @Test
    public void theTickerFollowsAWarningThatChangesAndChangesBack() {
        logIn();
        stub.pushCarStatus(VIN, Map.of("lfDoor", "1"));
        HomeFragment home = open();
        Wait.until(() -> "车门未关".equals(text(home.binding.viewFlipper.getCurrentView())));

        // Door closed with the boot open switches the ticker to the boot warning. Pushing the
        // first state back must restore the door warning, so the ticker has to follow each new
        // status.
        stub.pushCarStatus(VIN, Map.of("lfDoor", "2", "boot", "1"));
        Wait.until(() -> "后备箱未关".equals(text(home.binding.viewFlipper.getCurrentView())));
        stub.pushCarStatus(VIN, Map.of("lfDoor", "1", "boot", "2"));

        Wait.until(() -> "车门未关".equals(text(home.binding.viewFlipper.getCurrentView())));
    }

    // ---------------------------------------------------------------- helpers

    private static int version() {
        return AppInfoHelper.getInstance().getVersionCode(RuntimeEnvironment.getApplication());
    }

    private static HomeFragment open() {
        // Idling runs the fragment transactions that setup posted, so the home fragment can be
        // found by its tag.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("home");
    }

    /** The next screen the home page started (the storage-permission request aside). */
    private static Intent next(HomeFragment home) {
        return awaitValue(() -> {
            Intent next = shadowOf(home.getActivity()).getNextStartedActivity();
            // One started intent whose class name contains "permission" is skipped by taking the
            // next one. null is passed back as it is, so awaitValue keeps polling.
            return next == null || next.getComponent() == null || !next.getComponent().getClassName().contains("permission") ? next
                    : shadowOf(home.getActivity()).getNextStartedActivity();
        });
    }

    private static <T> T awaitValue(Supplier<T> value) {
        AtomicReference<T> got = new AtomicReference<>();
        // Keeps the first non-null value and stops calling value after that, so an intent taken
        // off the started-activity queue is not lost on a later poll.
        Wait.until(() -> got.updateAndGet(v -> v != null ? v : value.get()) != null);
        return got.get();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static void click(Dialog dialog, String text) {
        View button = find(dialog.getWindow().getDecorView(), text);
        // Requires the whole label to match, because find also accepts longer texts that merely
        // contain it.
        assertEquals(text, text(button));
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Dialog dialogWith(String text) {
        // Unlike the finders in the other tests, this one keeps the last showing dialog that
        // matches, and it waits for one to appear.
        Dialog[] found = {null};
        Wait.until(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && find(d.getWindow().getDecorView(), text) != null) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The view showing the text (a button's whole label, or part of a message). */
    private static View find(View view, String text) {
        if (view instanceof TextView && text(view).equals(text)) {
            return view;
        }
        // Substring matches count only for search texts longer than four characters. So "同意" (two
        // characters) does not match the "不同意" button, while a long message line can be found by a
        // part of it.
        if (view instanceof TextView && text(view).contains(text) && text.length() > 4) {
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

    /** Sends a call through the app's request path and waits for its success. */
    private static void request(Map<String, Object> params) {
        // An array, because the observer's callback cannot assign a local variable.
        boolean[] done = {false};
        new BaseViewModel().request(params, new NoToastObserver<Object>() {
            @Override
            protected void onSuccess(Object data) {
                done[0] = true;
            }
        });
        Wait.until(() -> done[0]);
    }

    /** A bound car, verified; logged in through the login api and kept as the app's login keeps it. */
    private void logIn() {
        stub.addUser(PHONE, PWD);
        stub.bindCar(PHONE, VIN);
        stub.setVerifyStatus(PHONE, 1);
        logIn(PHONE, PWD);
    }
}
