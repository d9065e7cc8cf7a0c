/*
 * Tests the add-trip screen under Robolectric from two entry paths: opened directly with a place
 * in its intent, and opened for editing from a trip's detail page. Each test builds the activity
 * and reaches its binding and view model by reflection. It drives the screen with click, which
 * runs the main looper before and after each tap. It then reads the saved trip back with fetch,
 * which goes through the app's own request path. setUp replaces the shared cache and logs in a
 * fresh user before each test, so no login state carries over from an earlier test.
 */
package com.lorrirex.honda.ui.location.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.lorrirex.honda.R;
import com.lorrirex.honda.api.RouteRequest;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.config.AppCache;
import com.lorrirex.honda.databinding.ActivityAddSchedulingBinding;
import com.lorrirex.honda.model.bean.CacheBean;
import com.lorrirex.honda.network.NoToastObserver;
import com.lorrirex.honda.testing.AppTest;
import com.lorrirex.honda.testing.Wait;
import com.lorrirex.honda.ui.location.viewmodel.AddSchedulingViewModel;
import com.lorrirex.honda.ui.service.view.SchedulingDetailActivity;
import com.lorrirex.honda.ui.service.viewmodel.SchedulingDetailViewModel;
import com.lorrirex.honda.widget.wheelView.TimePickerPopup;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.time.LocalDate;
import java.util.Map;

public class AddSchedulingActivityTest extends AppTest {

    @Before
    public void setUp() {
        // The cache is static, so it is replaced before logging in to drop anything an earlier
        // test left in it.
        AppCache.cacheBean = new CacheBean();
        stub.addUser("13800000015", "abc123");
        logIn("13800000015", "abc123");
    }

    /** Opened from the destination panel's "add to trip" with the place and for result 262. */
    @Test
    public void aTripToTheChosenPlaceIsSavedAtALaterDepartTime() {
        // The coordinates are compared later as strings against the saved row's addressLat and
        // addressLng, so 30.54422 must come back as "30.54422".
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AddSchedulingActivity.class)
                .putExtra("address", "黄鹤楼").putExtra("detailAddress", "湖北省武汉市武昌区蛇山西山坡特1号")
                .putExtra("lat", 30.54422).putExtra("lng", 114.30217).putExtra("update", true);
        // setup() runs create, start and resume, so the binding and view model fields are filled
        // before they are read.
        AddSchedulingActivity screen = Robolectric.buildActivity(AddSchedulingActivity.class, open).setup().get();
        ActivityAddSchedulingBinding form = ReflectionHelpers.getField(screen, "binding");
        AddSchedulingViewModel vm = ReflectionHelpers.getField(screen, "viewModel");

        // the wheel refuses 1 January 00:00 of this year, then takes 08:15 of that day next year
        click(form.tvDepartTimeValue);
        // The picker is read only after the click on tvDepartTimeValue that opens it.
        TimePickerPopup wheel = vm.timePicker;
        // The third to sixth wheels hold month, day, hour and minute. The second wheel, the year,
        // is left at the current year, so the chosen time is 01-01 00:00 of this year. That time
        // is already past on every day of the year, so the confirm is refused.
        wheel.getThirdWheel().setCenterItem("01");
        wheel.getFourthWheel().setCenterItem("01");
        wheel.getFifthWheel().setCenterItem("00");
        wheel.getSixthWheel().setCenterItem("00");
        // R.id.right is the popup's confirm button. The refused confirm shows the toast and leaves
        // departTime null.
        click(wheel.getContentView().findViewById(R.id.right));
        assertEquals("出发时间必须比当前时间晚", ShadowToast.getTextOfLatestToast());
        assertNull(vm.departTime.get());
        String nextYear = String.valueOf(LocalDate.now().getYear() + 1);
        // Only the year, hour and minute change here. Month and day keep the 01 set for the
        // refused attempt, so the result is "<next year>-01-01 08:15".
        wheel.getSecondWheel().setCenterItem(nextYear);
        wheel.getFifthWheel().setCenterItem("08");
        wheel.getSixthWheel().setCenterItem("15");
        click(wheel.getContentView().findViewById(R.id.right));
        assertEquals(nextYear + "-01-01 08:15", vm.departTime.get());

        // rightClickArea is the title bar's save target, reached by reflection.
        click(ReflectionHelpers.<View>getField(form.titleBar, "rightClickArea"));
        // The save is asynchronous. The result code and toast are only checked once the screen has
        // finished.
        Wait.until(screen::isFinishing);
        assertEquals(262, shadowOf(screen).getResultCode());
        assertEquals(screen.getString(R.string.add_success), ShadowToast.getTextOfLatestToast());
        // The first page of up to ten trips is read, and its row 0 is taken to be the trip just
        // added.
        JsonObject route = fetch(RouteRequest.getRouteList("1", "10")).getAsJsonArray("rows").get(0).getAsJsonObject();
        assertEquals("黄鹤楼", route.get("address").getAsString());
        assertEquals("30.54422", route.get("addressLat").getAsString());
        assertEquals("114.30217", route.get("addressLng").getAsString());
        assertEquals(nextYear + "-01-01 08:15", route.get("routeTime").getAsString());
    }

    /** Opened from a trip's detail page with "编辑"; a save that fails is tried again. */
    @Test
    public void anEditedTripKeepsItsTagsAndJoinsAPickedOne() {
        // A date in March of next year is later than now on any day, so the trip passes the
        // departure-time check.
        String time = (LocalDate.now().getYear() + 1) + "-03-01 08:00";
        // The trip is created directly through the request path with two tags in its
        // comma-separated label.
        fetch(RouteRequest.addRoute("武汉站", "白云路", "114.42", "30.61", time, "1800", "上班,回家", ""));
        String id = fetch(RouteRequest.getRouteList("1", "10")).getAsJsonArray("rows").get(0).getAsJsonObject().get("routeId").getAsString();
        SchedulingDetailActivity card = Robolectric.buildActivity(SchedulingDetailActivity.class,
                new Intent().putExtra("routeId", id)).setup().get();
        SchedulingDetailViewModel detail = ReflectionHelpers.getField(card, "viewModel");
        // The detail page loads asynchronously, and its edit button is only pressed once
        // detailResponse has arrived.
        Wait.until(() -> detail.detailResponse.getValue() != null);
        click(ReflectionHelpers.<View>getField(ReflectionHelpers.getField(ReflectionHelpers.getField(card, "binding"), "titleBar"), "rightClickArea"));
        // The intent the detail page started is reused as-is, so the edit screen gets exactly the
        // extras that page packed.
        AddSchedulingActivity screen = Robolectric.buildActivity(AddSchedulingActivity.class,
                shadowOf(card).getNextStartedActivity()).setup().get();
        ActivityAddSchedulingBinding form = ReflectionHelpers.getField(screen, "binding");
        // The tag list fills asynchronously. Item 2 is the third tag. Adding it to the existing
        // "上班,回家" gives the expected "上班,回家,接送".
        Wait.until(() -> form.recyclerView.getChildCount() == 4);
        click(form.recyclerView.getChildAt(2));

        // Only the next updateRoute call fails. The first save shows the failure text and leaves
        // the screen open, and the second tap retries and succeeds.
        stub.failNext("ly.honda.app.route.updateRoute", "系统繁忙");
        click(ReflectionHelpers.<View>getField(form.titleBar, "rightClickArea"));
        Wait.until(() -> "系统繁忙".equals(ShadowToast.getTextOfLatestToast()));
        click(ReflectionHelpers.<View>getField(form.titleBar, "rightClickArea"));
        Wait.until(screen::isFinishing);
        JsonObject route = fetch(RouteRequest.getRouteList("1", "10")).getAsJsonArray("rows").get(0).getAsJsonObject();
        assertEquals("上班,回家,接送", route.get("label").getAsString());
    }

    /** Sends a call through the app's request path and returns its reply. */
    private static JsonObject fetch(Map<String, Object> params) {
        // A one-element array lets the anonymous observer hand its reply back to this method.
        JsonObject[] reply = {null};
        new BaseViewModel().request(params, new NoToastObserver<JsonObject>() {
            @Override
            protected void onSuccess(JsonObject data) {
                reply[0] = data;
            }
        });
        Wait.until(() -> reply[0] != null);
        return reply[0];
    }

    /**
     * The looper clock is advanced before and after the tap, so posted and delayed main-thread
     * work runs around the click.
     */
    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }
}
