/*
 * Supplies the steps the service screen tests share, built on AppTest and its stub. Each test
 * starts with an empty session cache, and signInOwner makes a signed-in owner from a real login
 * reply sent through the app's request path. Screens are built with Robolectric and driven by taps
 * that get past the ClickUtils fast-click guard. Started screens are read from each activity's
 * shadow and bindings from its content view. Views are located by their text, and list rows and
 * title bar buttons are reached from them.
 */
package com.lorrirex.honda.ui.service;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrirex.honda.R;
import com.lorrirex.honda.api.UserApi;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.config.AppCache;
import com.lorrirex.honda.model.bean.CacheBean;
import com.lorrirex.honda.model.response.BaseResponse;
import com.lorrirex.honda.model.response.LoginResponse;
import com.lorrirex.honda.network.NoToastObserver;
import com.lorrirex.honda.testing.AppTest;
import com.lorrirex.honda.testing.Wait;
import com.lorrirex.honda.ui.MainActivity;
import com.lorrirex.honda.utils.ClickUtils;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/** What the service screens' tests share: a signed-in owner, taps, started screens and a location fix. */
abstract class ServiceTestBase extends AppTest {
    /**
     * Phone and VIN used by signInOwner; the phone is also the login account name.
     */
    static final String PHONE = "13800138000";
    static final String VIN = "LVHRW1234S0000001";

    @Before
    public void clearSession() {
        // A fresh CacheBean drops any login response stored by an earlier test, so tests that skip
        // signInOwner run without one.
        AppCache.cacheBean = new CacheBean();
    }

    /** An owner with a bound, verified car, signed in from a real login reply. */
    void signInOwner() {
        stub.addUser(PHONE, "abc123");
        stub.bindCar(PHONE, VIN);
        stub.setVerifyStatus(PHONE, 1);
        AtomicReference<LoginResponse> reply = new AtomicReference<>();
        // The login goes through BaseViewModel.request with a no-toast observer, whose onSuccess
        // hands the reply to the waiting test.
        new BaseViewModel().request(UserApi.loginParams(PHONE, "abc123", "", "VENUCIA_1"),
                new NoToastObserver<LoginResponse>() {
                    @Override
                    protected void onSuccess(LoginResponse data) {
                        reply.set(data);
                    }
                });
        Wait.until(() -> reply.get() != null);
        // The reply is placed in the cache only after it arrives, so screens opened afterwards see
        // the login response.
        AppCache.cacheBean.loginResponse = reply.get();
    }

    /** The main screen switched to its service tab (with the storage permission it asks for). */
    static MainActivity openServiceTab() {
        // The permission is granted before the activity is built, so the main screen has it from
        // the start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = open(MainActivity.class, null);
        tap(main.findViewById(R.id.iv_service));
        // The tab counts as switched once the 维修保养 entry is found anywhere in the window.
        Wait.until(() -> withText(main.getWindow().getDecorView(), "维修保养") != null);
        return main;
    }

    /** Sends one call through the app's request path and waits for its success. */
    static void send(Map<String, Object> params) {
        AtomicReference<BaseResponse> reply = new AtomicReference<>();
        new BaseViewModel().request(params, new NoToastObserver<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse data) {
                reply.set(data);
            }
        });
        // A call that never succeeds leaves reply null, so this wait is never satisfied by it.
        Wait.until(() -> reply.get() != null);
    }

    /** A tap that the app's double-tap guard lets through. */
    static void tap(View view) {
        // The shadow clock moves forward in 500 ms steps while isFastClick still reports a fast
        // click.
        while (ClickUtils.isFastClick()) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(500));
        }
        // A further 600 ms passes before the click, so performClick itself is not seen as
        // following too soon.
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        view.performClick();
    }

    /**
     * Polls the shadow until the activity has started another screen, then returns that intent.
     * Each call consumes one started intent, so calls must follow the order in which the screens
     * were started.
     */
    static Intent nextScreen(Activity activity) {
        AtomicReference<Intent> next = new AtomicReference<>();
        Wait.until(() -> {
            next.set(shadowOf(activity).getNextStartedActivity());
            return next.get() != null;
        });
        return next.get();
    }

    static <A extends Activity> A open(Class<A> screen, Intent intent) {
        // setup runs the lifecycle through resume and makes the activity visible, so the returned
        // screen is laid out.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static <B extends ViewDataBinding> B bindingOf(Activity activity) {
        // The binding is looked up on the first child of android.R.id.content, the root of the
        // activity's layout. The caller picks the binding type, so a wrong type fails when the
        // result is assigned.
        ViewGroup content = activity.findViewById(android.R.id.content);
        return DataBindingUtil.getBinding(content.getChildAt(0));
    }

    static TextView withText(View root, String text) {
        // A depth-first search that returns the first TextView whose text equals the string, or
        // null when none does; contentEquals compares characters, so spanned text also matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row that holds the given text. */
    static View rowOf(RecyclerView list, String text) {
        View view = withText(list, text);
        // Climbs from the matched text view until its parent is the list itself, which makes the
        // view the row. If the text is not in the list, withText returns null and this line
        // throws.
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Taps the title bar's right button, found by its text. */
    static void tapTitleRight(View titleBar, String text) {
        // The container holding the label is found, and its last child is tapped, which may be the
        // label itself.
        ViewGroup right = (ViewGroup) withText(titleBar, text).getParent();
        tap(right.getChildAt(right.getChildCount() - 1));
    }

    /** Grants the location permission and gives the device a GPS fix. */
    static void locateAt(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The fix is stamped with the current wall-clock time rather than left at zero.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        // The GPS provider is enabled before the fix is simulated, so the fix is delivered through
        // an active provider.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(fix);
    }
}
