/*
 * Exercises the base web page activity and its real-name subclass: the session parameters added to
 * the loaded URL, the JS bridge registered as "webkit", hardware Back routed through the page's
 * backTo() script, and the confirmation the real-name page asks for before closing. Before each
 * test a fresh cache and an owner with a bound car are set up, then each test logs in with its own
 * real-name status. pressBack answers for the page script by invoking the recorded
 * evaluateJavascript callback, and dialogText and find search the showing dialogs for a given
 * text.
 */
package com.lorrirex.honda.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.config.AppCache;
import com.lorrirex.honda.model.bean.CacheBean;
import com.lorrirex.honda.testing.AppTest;
import com.lorrirex.honda.testing.Wait;
import com.lorrirex.honda.ui.MainActivity;
import com.lorrirex.honda.ui.home.login.LoginActivity;
import com.lorrirex.honda.ui.mine.AboutActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;

import okio.ByteString;

public class BaseWebViewActivityTest extends AppTest {
    private static final String PHONE = "13800000041";
    private static final String VIN = "LVHTEST0000000041";

    @Before
    public void addOwner() {
        AppCache.cacheBean = new CacheBean();
        stub.addUser(PHONE, "abc123");
        stub.bindCar(PHONE, VIN);
    }

    /** Logs in through the app's request path as the owner with the given real-name status. */
    private void logIn(int verifyStatus) {
        // The status is set first so that it is in place when the session is created.
        stub.setVerifyStatus(PHONE, verifyStatus);
        logIn(PHONE, "abc123");
    }

    @Test
    public void pageCarriesTheSessionAndTheBridgeHandlesItsCalls() {
        logIn(1);
        BaseWebViewActivity<?, ?> page = open(BaseWebViewActivity.class, stub.baseUrl() + "h5/help");
        WebView web = page.findViewById(R.id.web_view);

        // The page loads the path with user id, VIN, timestamp and sign as query parameters.
        Uri loaded = Uri.parse(shadowOf(web).getLastLoadedUrl());
        assertEquals("/h5/help", loaded.getPath());
        String userId = String.valueOf(AppCache.cacheBean.loginResponse.user.userId);
        String timestamp = loaded.getQueryParameter("timestamp");
        assertEquals(userId, loaded.getQueryParameter("userId"));
        assertEquals(VIN, loaded.getQueryParameter("vin"));
        // The sign is the hex MD5 of userId, token and timestamp joined in that order; e.g. id
        // "7", token "abc" and timestamp "100" hash the string "7abc100".
        assertEquals(ByteString.encodeUtf8(userId + AppCache.cacheBean.loginResponse.token + timestamp).md5().hex(),
                loaded.getQueryParameter("sign"));
        assertEquals("wdhac_ev", loaded.getQueryParameter("appCode"));
        assertEquals("DE1", loaded.getQueryParameter("projectType"));
        assertEquals("1_0_0", loaded.getQueryParameter("version"));

        WebJsInterface bridge = (WebJsInterface) shadowOf(web).getJavascriptInterface("webkit");
        // no script fetched over HTTP into an HTTPS page reaches the bridge
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        // setAppTitle puts the given text into the title bar.
        bridge.setAppTitle("用车指南");
        assertNotNull(find(page.findViewById(R.id.title_bar), "用车指南"));
        bridge.callPhone("4008301999");
        assertEquals("tel:4008301999", shadowOf(page).getNextStartedActivity().getDataString());
        bridge.jumpAboutPage();
        assertEquals(AboutActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // BackToToot starts MainActivity and finishes the page.
        bridge.BackToToot();
        assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
        // loginOut's effects are posted, so the looper is idled before the LoginActivity start and
        // the cleared login are checked.
        bridge.loginOut();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertNull(AppCache.cacheBean.loginResponse);
    }

    @Test
    public void backWalksThePageHistoryUnlessThePageHandlesIt() {
        logIn(1);
        BaseWebViewActivity<?, ?> page = open(BaseWebViewActivity.class, stub.baseUrl() + "h5/help");
        WebView web = page.findViewById(R.id.web_view);
        // The stand-in web view keeps no history of its own: the page, then a link followed in it.
        shadowOf(web).pushEntryToHistory(shadowOf(web).getLastLoadedUrl());
        shadowOf(web).pushEntryToHistory(stub.baseUrl() + "h5/help-2");

        // A page that answers "handled" keeps Back for itself, so the web view is not asked to go
        // back.
        pressBack(page, "\"handled\"");
        assertEquals(0, shadowOf(web).getGoBackInvocations());
        // With "null" the page declines, and the web view steps back one history entry instead of
        // the activity finishing.
        pressBack(page, "null");
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(page.isFinishing());
        // No earlier entry is left after that step, so the next declined Back finishes the
        // activity.
        pressBack(page, "null");
        assertTrue(page.isFinishing());
    }

    @Test
    public void realNamePromptOpensTheVerificationPageThatAsksBeforeClosing() {
        // Status 3 makes the home tab carry a view described as "实名认证".
        logIn(3);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ArrayList<View> badge = new ArrayList<>();
        // FIND_VIEWS_WITH_CONTENT_DESCRIPTION matches content descriptions, case-insensitively and
        // by containment, not the visible text.
        main.getSupportFragmentManager().findFragmentByTag("home").getView()
                .findViewsWithText(badge, "实名认证", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);

        badge.get(0).performClick();
        Wait.until(() -> dialogText("立即实名认证") != null);
        dialogText("立即实名认证").performClick();
        // The start follows the dialog click asynchronously, so the test waits before taking the
        // intent.
        Wait.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(RealNameWebActivity.class.getName(), started.getComponent().getClassName());
        // Built from the very intent MainActivity started; it must load the path named by
        // REAL_NAME_H5_CODE.
        RealNameWebActivity page = Robolectric.buildActivity(RealNameWebActivity.class, started).setup().get();
        WebView web = page.findViewById(R.id.web_view);
        assertEquals("/h5/" + BaseViewModel.REAL_NAME_H5_CODE, Uri.parse(shadowOf(web).getLastLoadedUrl()).getPath());

        // While the owner is still unverified, a declined Back raises a confirmation dialog
        // instead of finishing.
        pressBack(page, "null");
        Wait.until(() -> dialogText("关闭后需重新编辑认证信息，请确认。") != null);
        assertFalse(page.isFinishing());
        dialogText("确认关闭").performClick();
        assertTrue(page.isFinishing());

        // With status 1 reported, a fresh page from the same intent closes on a declined Back
        // without asking; the finish is awaited rather than asserted at once.
        stub.setVerifyStatus(PHONE, 1);
        RealNameWebActivity verified = Robolectric.buildActivity(RealNameWebActivity.class, started).setup().get();
        pressBack(verified, "null");
        Wait.until(verified::isFinishing);
    }

    /** The view of a showing dialog that reads the text, or null. */
    private static TextView dialogText(String text) {
        // Walks every dialog shown during the test, skipping any no longer showing; the first
        // match wins.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView found = dialog.isShowing() ? find(dialog.getWindow().getDecorView(), text) : null;
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Passes the URL in the "url" extra and runs the activity through setup, which takes it to
     * resumed and visible.
     */
    private <T extends Activity> T open(Class<T> screen, String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("url", url);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Hardware Back; the page's backTo() answers with the given value. */
    private static void pressBack(Activity page, String backToResult) {
        // Each press moves the clock on by 1 s, so successive presses in one test are a second
        // apart.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // Both down and up are sent, as a real key press would be.
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        WebView web = page.findViewById(R.id.web_view);
        // Back does not act at once: it first asks the page script backTo() for its answer.
        assertEquals("javascript:backTo()", shadowOf(web).getLastEvaluatedJavascript());
        // The callback receives the script result as JSON text, so "\"handled\"" is a quoted
        // string and "null" means no value.
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue(backToResult);
        // Runs the work posted in answer to the result before the caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search for a TextView whose text equals the given text exactly; null if no view
     * in the tree matches.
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
