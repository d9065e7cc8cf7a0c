/*
 * Checks that both share entry points, the web page's JS bridge call and the car panel's share
 * button, each write exactly one log entry under the ShareAction tag, which the test takes as its
 * sign that a share was started. Before each test a fresh cache is set and an owner with a bound
 * car and verify status 1 is logged in. The car panel part grants location permission and sets a
 * last known GPS fix, so the location tab can place both the user and the car before the panel
 * opens.
 */
package com.lorrirex.honda.utils.share;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.lorrirex.honda.R;
import com.lorrirex.honda.config.AppCache;
import com.lorrirex.honda.model.bean.CacheBean;
import com.lorrirex.honda.testing.AppTest;
import com.lorrirex.honda.testing.Wait;
import com.lorrirex.honda.ui.MainActivity;
import com.lorrirex.honda.ui.location.LocationFragment;
import com.lorrirex.honda.webview.BaseWebViewActivity;
import com.lorrirex.honda.webview.WebJsInterface;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

public class ShareTest extends AppTest {
    private static final String PHONE = "13800000051";
    private static final String VIN = "LVHTEST0000000051";

    @Before
    public void logInWithCar() {
        // A new CacheBean drops any login state left by an earlier test in the same JVM.
        AppCache.cacheBean = new CacheBean();
        stub.addUser(PHONE, "abc123");
        stub.bindCar(PHONE, VIN);
        stub.setVerifyStatus(PHONE, 1);
        logIn(PHONE, "abc123");
    }

    @Test
    public void theWebPageAndTheCarPanelShareThroughUmeng() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseWebViewActivity.class)
                .putExtra("url", stub.baseUrl() + "h5/activity");
        BaseWebViewActivity<?, ?> page = Robolectric.buildActivity(BaseWebViewActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.web_view);
        // Cleared after the page has loaded, so only the share call adds to the count.
        ShadowLog.clear();
        ((WebJsInterface) shadowOf(web).getJavascriptInterface("webkit")).setShareUrl(
                "{\"url\":\"" + stub.baseUrl() + "h5/activity\",\"title\":\"新车上市\",\"description\":\"到店试驾\"}");
        assertEquals(1, ShadowLog.getLogsForTag("ShareAction").size());

        // Both grants let LocationManager hand out the last known fix set below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.47658);
        fix.setLongitude(114.17839);
        // Stamped with the current time so it is the newest fix on the device.
        fix.setTime(System.currentTimeMillis());
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switches to page 2, then looks up the fragment tagged "location".
        MainActivity.requestPageChange(2);
        idle(100);
        LocationFragment tab = (LocationFragment) main.getSupportFragmentManager().findFragmentByTag("location");
        // Both waits are needed: the car must be located, and the user's default latitude must be
        // set, where 0 means not yet set.
        Wait.until(() -> tab.getLocationViewModel().carLocated);
        Wait.until(() -> tab.getLocationViewModel().defaultLat != 0);
        // Runs main-looper work due within the next 600 ms before the car button is clicked.
        idle(600);
        tab.getChildFragmentManager().findFragmentByTag("mainLocation").getView().findViewById(R.id.iv_car_location).performClick();
        Wait.until(() -> tab.getChildFragmentManager().findFragmentByTag("carLocation") != null);
        View panel = tab.getChildFragmentManager().findFragmentByTag("carLocation").getView();
        // The panel is ready once its address text starts with "距您".
        Wait.until(() -> ((TextView) panel.findViewById(R.id.tv_car_address)).getText().toString().startsWith("距您"));
        // Cleared again so only the panel's share is counted; the idle before the click lets
        // posted work settle.
        ShadowLog.clear();
        idle(600);
        panel.findViewById(R.id.iv_share).performClick();
        assertEquals(1, ShadowLog.getLogsForTag("ShareAction").size());
    }

    /**
     * Advances the main looper by the given milliseconds of simulated time, running every task
     * that falls due in that span.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
