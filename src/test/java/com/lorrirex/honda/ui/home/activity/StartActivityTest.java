/*
 * Covers StartActivity: the consent buttons, the splash ad countdown and its skip, an ad image
 * that fails to load, tapping the ad, and the agreement links. Each ad test starts the screen
 * twice, because startWithConsent agrees once and waits until the ad that start fetched is in
 * CacheManager, and only a later start shows it. Screens that follow are read with
 * waitForNextActivity, which idles the main looper and polls the started-activity queue for about
 * five seconds of real time.
 */
package com.lorrirex.honda.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import com.lorrirex.commonmodule.bus.CacheManager;
import com.lorrirex.honda.R;
import com.lorrirex.honda.databinding.StartBinding;
import com.lorrirex.honda.model.response.ScreenAdResponse;
import com.lorrirex.honda.testing.AppTest;
import com.lorrirex.honda.testing.Wait;
import com.lorrirex.honda.ui.home.login.LoginActivity;
import com.lorrirex.honda.webview.BaseWebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;


public class StartActivityTest extends AppTest {

    @Test
    public void agreeingToTheConsentOpensTheLoginScreen() throws Exception {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();

        activity.findViewById(R.id.btn_agree).performClick();

        Intent next = waitForNextActivity(activity);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void goingOnWithoutConsentStaysWithItsToast() throws Exception {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();

        // The tap lands on the consent text instead of agreeing; a real sleep plus an idle gives
        // background and posted work time to run, yet no screen may start and the activity must
        // stay open.
        activity.findViewById(R.id.tv_privacy_content).performClick();
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("阅读并同意后进入app", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theCachedSplashAdCountsDownAndSkipGoesOn() throws Exception {
        stub.addAd("screen", "");
        startWithConsent();

        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The countdown must read 2S before anything starts, so the skip is tapped while the ad is
        // still on screen.
        Wait.until(() -> skipText(activity).startsWith("跳过(2S)"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        skipView(activity).performClick();

        assertEquals(LoginActivity.class.getName(), waitForNextActivity(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anAdImageThatFailsToLoadStillCountsDownAndGoesOn() throws Exception {
        stub.addAd("screen", "");
        startWithConsent();
        // The cached ad now points at an image the stand-in answers with 404.
        ScreenAdResponse ad = CacheManager.getInstance().getBean(ScreenAdResponse.class);
        // The cached rows are changed by reflection and put back, so the next start shows an ad
        // whose image does not load; the countdown must still run and lead to login.
        ReflectionHelpers.setField(ad.getRows(), "adInfoAddr", stub.baseUrl() + "missing.png");
        CacheManager.getInstance().putBean(ad);

        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        Wait.until(() -> skipText(activity).startsWith("跳过("));

        assertEquals(LoginActivity.class.getName(), waitForNextActivity(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tappingTheAdOpensItsLinkPage() throws Exception {
        String link = stub.baseUrl() + "h5/ad-page";
        stub.addAd("screen", link);
        startWithConsent();
        // This second ad comes after the cache was filled, so the first pass of the loop still
        // shows the linked ad.
        stub.addAd("screen", "");

        // An ad with its own link opens it; the next start shows the ad without one, whose page
        // is fetched by code "9" with the ad's id.
        for (String expected : new String[]{link, stub.baseUrl() + "h5/9?id="}) {
            StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
            Wait.until(() -> skipText(activity).startsWith("跳过("));
            activity.findViewById(R.id.iv_pic).performClick();

            // The link page opens over the next screen (Robolectric hands back the latest first).
            Intent page = waitForNextActivity(activity);
            assertEquals(BaseWebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(LoginActivity.class.getName(), waitForNextActivity(activity).getComponent().getClassName());
            // startsWith is used because the second page has the ad's id after id=.
            assertTrue(page.getStringExtra("url").startsWith(expected));
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void theConsentLinksOpenTheAgreementAndPrivacyPages() throws Exception {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();

        activity.findViewById(R.id.tv_privacy_title).performClick();
        assertEquals(stub.baseUrl() + "h5/8", waitForNextActivity(activity).getStringExtra("url"));
        // SystemClock.sleep moves Robolectric's clock by 600 ms, so the second tap is not dropped
        // by the click debounce.
        SystemClock.sleep(600);
        activity.findViewById(R.id.tv_privacy_link).performClick();
        assertEquals(stub.baseUrl() + "h5/38", waitForNextActivity(activity).getStringExtra("url"));
        assertFalse(activity.isFinishing());
    }

    private static TextView skipView(StartActivity activity) {
        // The skip view is reached through the binding found from iv_pic.
        return ((StartBinding) DataBindingUtil.findBinding(activity.findViewById(R.id.iv_pic))).tvSkip;
    }

    private static String skipText(StartActivity activity) {
        return skipView(activity).getText().toString();
    }

    /** Agrees to the consent once; that start fetches the splash ad and caches it for the next. */
    private void startWithConsent() throws InterruptedException {
        StartActivity first = Robolectric.buildActivity(StartActivity.class).setup().get();
        first.findViewById(R.id.btn_agree).performClick();
        // Taking the login intent clears it from the queue; the wait then lasts until the ad rows
        // from this start are cached.
        waitForNextActivity(first);
        Wait.until(() -> {
            ScreenAdResponse ad = CacheManager.getInstance().getBean(ScreenAdResponse.class);
            return ad != null && ad.getRows() != null;
        });
    }

    private static Intent waitForNextActivity(StartActivity activity) throws InterruptedException {
        // 50 tries 100 ms apart, about five seconds, with an idle before each check so posted
        // navigation runs. getNextStartedActivity removes what it returns, so two calls give two
        // started screens in turn.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no screen was started");
    }
}
