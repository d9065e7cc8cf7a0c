/*
 * Runs MainActivity for an account logged in on the backend stub. One test moves between the four
 * tab fragments by bottom-bar clicks, by the static page-change request and by the
 * CHANGE_PAGER_KEY bus event. It then rebuilds the activity from saved state and answers the
 * back-key exit dialog. The other test waits for start-up to fill the city cache, the battery
 * colours and the verify status. Fragments are checked by their tags, and dialogs are found by a
 * recursive search for the text they show.
 */
package com.lorrirex.honda.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrirex.commonmodule.bus.CacheManager;
import com.lorrirex.commonmodule.bus.LiveEventBus;
import com.lorrirex.honda.R;
import com.lorrirex.honda.config.AppCache;
import com.lorrirex.honda.model.bean.location.ChildPage;
import com.lorrirex.honda.model.cache.CityCache;
import com.lorrirex.honda.testing.AppTest;
import com.lorrirex.honda.testing.Wait;
import com.lorrirex.honda.utils.LoginHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends AppTest {
    private static final String PHONE = "13800000061";
    private static final String PWD = "abc123";

    @Test
    public void bottomBarSwitchesTabsOnceAddedAndBackAsksBeforeLeaving() {
        logIn(1);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        assertShown(main, "home");

        main.findViewById(R.id.iv_mine).performClick();
        assertShown(main, "mine");
        main.findViewById(R.id.iv_home).performClick();
        assertShown(main, "home");
        MainActivity.requestPageChange(3);
        assertShown(main, "service");
        // Bus value 12 shows the location tab and also stores 12 as ChildPage's page, whereas
        // requestPageChange(3) above selects the service tab.
        LiveEventBus.getInstance().with("CHANGE_PAGER_KEY", Integer.class).setValue(12);
        assertShown(main, "location");
        assertEquals(12, ChildPage.getInstance().getPage());

        Bundle saved = new Bundle();
        // Saving state, destroying the activity and rebuilding it from the bundle checks that the
        // shown tab survives. The count of 4 checks that each tagged fragment comes back once and
        // is not added a second time.
        controller.saveInstanceState(saved).pause().stop().destroy();
        main = Robolectric.buildActivity(MainActivity.class).setup(saved).get();
        assertShown(main, "location");
        assertEquals(4, main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getTag() != null && f.getTag().matches("home|location|service|mine")).count());

        // Back is handled on key-up and first asks to quit; pressing the dialog's "是" button must
        // finish the activity.
        main.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Dialog exit = dialogWith("确定要退出应用?");
        find(exit.getWindow().getDecorView(), "是").performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void startUpRefreshStoresCitiesBatteryColoursAndVerifyStatus() {
        logIn(0);
        // Status 0 was in place at login and is raised to 1 only now, so isVerified turns true
        // only if start-up fetches the status again.
        stub.setVerifyStatus(PHONE, 1);

        Robolectric.buildActivity(MainActivity.class).setup();

        Wait.until(() -> LoginHelper.isVerified() && !CityCache.getInstance().getAllCities().isEmpty()
                && CacheManager.getInstance().getString("BATTERY_COLOR") != null);
        // Checks only that the stored text starts as a JSON list of objects and contains "101"
        // before "21".
        assertTrue(CacheManager.getInstance().getString("BATTERY_COLOR").matches("\\[\\{.*\"101\".*\"21\".*"));
    }

    /**
     * Idles the looper first so pending fragment transactions are applied. The expected tag must
     * exist and be visible; any other tag may be absent because it was never added, but if present
     * it must be hidden.
     */
    private static void assertShown(MainActivity main, String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        FragmentManager fm = main.getSupportFragmentManager();
        for (String t : new String[]{"home", "location", "service", "mine"}) {
            Fragment f = fm.findFragmentByTag(t);
            if (t.equals(tag)) {
                assertNotNull(t, f);
                assertFalse(t, f.isHidden());
            } else if (f != null) {
                assertTrue(t, f.isHidden());
            }
        }
    }

    private static Dialog dialogWith(String text) {
        // Only dialogs still showing are considered, so a dismissed dialog with the same text is
        // skipped.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && find(d.getWindow().getDecorView(), text) != null) {
                return d;
            }
        }
        throw new AssertionError("no dialog shows " + text);
    }

    /**
     * Depth-first search for a TextView whose whole text equals the given text; returns the first
     * match or null.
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

    /** A bound car with the given verify status; logged in through the login api, kept as the app's login keeps it. */
    private void logIn(int verifyStatus) {
        // Verify status 0 here leaves the start-up test free to change it after login.
        stub.addUser(PHONE, PWD);
        stub.bindCar(PHONE, "LVIN0000000000061");
        stub.setVerifyStatus(PHONE, verifyStatus);
        logIn(PHONE, PWD);
    }
}
