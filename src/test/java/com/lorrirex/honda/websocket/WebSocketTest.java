/*
 * Checks two pushes over the app's websocket: a car status message whose values land in
 * CarStatusManager, and a session-ended message that clears the login and shows a dialog leading
 * back to LoginActivity. Each test starts from a fresh cache and a logged-in owner with a bound
 * car. Each waits for BaseWebSocketClient's static connected flag before stub pushes anything, so
 * the message has an open connection to arrive on.
 */
package com.lorrirex.honda.websocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrirex.commonmodule.library.websocket.BaseWebSocketClient;
import com.lorrirex.honda.config.AppCache;
import com.lorrirex.honda.model.bean.CacheBean;
import com.lorrirex.honda.testing.AppTest;
import com.lorrirex.honda.testing.Wait;
import com.lorrirex.honda.ui.MainActivity;
import com.lorrirex.honda.ui.home.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

public class WebSocketTest extends AppTest {
    private static final String PHONE = "13800000031";
    private static final String VIN = "LVHTEST0000000031";

    @Before
    public void logInWithCar() {
        AppCache.cacheBean = new CacheBean();
        stub.addUser(PHONE, "abc123");
        stub.bindCar(PHONE, VIN);
        stub.setVerifyStatus(PHONE, 1);
        logIn(PHONE, "abc123");
    }

    @Test
    public void pushedCarStatusReachesCarStatusManager() {
        // The connection is started here directly; this test opens no activity.
        HondaWebSocket.getInstance().getWebSocketData();
        Wait.until(() -> BaseWebSocketClient.IS_CONNECTED_SUCCESS);

        // The values travel as strings: soc must come out as 55, endurKM as 210, and lfLock "2"
        // must read as not open.
        stub.pushCarStatus(VIN, Map.of("soc", "55", "endurKM", "210", "lfLock", "2"));

        // Only the first value is awaited; the others are asserted once it arrives, as they come
        // in the same message.
        Wait.until(() -> CarStatusManager.getInstance().getElectricQuantity() == 55);
        assertEquals(210, CarStatusManager.getInstance().getEndurance());
        assertFalse(CarStatusManager.getInstance().isLfLockOpen());
    }

    @Test
    public void logoutMessageRaisesTheSessionEndedDialog() {
        // No explicit connect here: starting MainActivity must bring the socket up.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Wait.until(() -> BaseWebSocketClient.IS_CONNECTED_SUCCESS);
        // The start-up requests end by asking for an emergency contact; a request answered after
        // the session ends would show its own session-ended dialog first.
        Wait.until(() -> dialogText("添加紧急联系人") != null);

        stub.endSession(PHONE, "您的账号已在其他设备登录");

        Wait.until(() -> dialogText("您的账号已在其他设备登录") != null);
        // The login response is already cleared before the user confirms the dialog.
        assertNull(AppCache.cacheBean.loginResponse);
        dialogText("确定").performClick();
        // Runs the click's posted work so that the LoginActivity start is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The view of the showing dialog that reads the text, or null. */
    private static TextView dialogText(String text) {
        // Only the latest dialog is searched; an older dialog beneath it is not.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : find(dialog.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first search of the view tree for a TextView whose text equals the given text exactly;
     * the first match in child order wins, and null means none.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
