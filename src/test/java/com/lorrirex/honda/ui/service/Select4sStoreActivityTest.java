/*
 * Exercises the dealer picker. Eleven Beijing dealers and one Shanghai dealer are registered and
 * the device is given a GPS fix. The screen must list ten dealers first, with 北京店1, the one
 * nearest the fix, at the top, and load the eleventh on a pull-up. It must dial a dealer's first
 * number on tap and reload for a city picked in SelectCityActivity. The city is picked on the real
 * picker screen, and its result intent is fed back through receiveResult together with the
 * original request intent.
 */
package com.lorrirex.honda.ui.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.lorrirex.honda.databinding.ItemSelect4sStoreBinding;
import com.lorrirex.honda.databinding.ItemSelectCityCurrentCityBinding;
import com.lorrirex.honda.databinding.Select4sStoreBinding;
import com.lorrirex.honda.databinding.SelectCityBinding;
import com.lorrirex.honda.model.bean.CityBean;
import com.lorrirex.honda.testing.Wait;
import com.lorrirex.honda.ui.service.selectCity.SelectCityActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

public class Select4sStoreActivityTest extends ServiceTestBase {

    @Test
    @Config(qualifiers = "h2000dp")
    public void dealersNearbyArePagedDialledAndFoundInAPickedCity() {
        signInOwner();
        for (int i = 1; i <= 11; i++) {
            // Dealer i sits i times 0.01 degrees north of the fix, so dealer 3, for example, is at
            // 39.93 and 北京店1 is the closest. Each dealer has two numbers joined by a slash.
            stub.addDealer("BJ" + i, "北京店" + i, "110100", 39.90 + i * 0.01, 116.40, "北京路" + i + "号",
                    "010-100" + i + "/010-200" + i);
        }
        stub.addDealer("SH1", "上海店", "310100", 31.23, 121.47, "上海路1号", "021-1000");
        locateAt(39.90, 116.40);

        Select4sStoreActivity store = open(Select4sStoreActivity.class, null);
        Select4sStoreBinding page = bindingOf(store);
        RecyclerView rows = page.rcvStores;
        // Ten rows form the first page. Waiting for child views as well ensures row(rows, 0) has a
        // binding to read.
        Wait.until(() -> rows.getAdapter().getItemCount() == 10 && rows.getChildCount() > 0);
        assertNotNull(withText(page.titleBar, "北京"));
        assertEquals("北京店1", row(rows, 0).tvName.getText().toString());
        // The drag from the bottom edge asks for the next page, which holds only the eleventh
        // dealer.
        pullUp(page.refreshLayout);
        Wait.until(() -> rows.getAdapter().getItemCount() == 11);

        tap(rows.getChildAt(0));
        Intent dial = shadowOf(store).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Only the part before the slash is dialled, so 010-1001/010-2001 gives tel:010-1001.
        assertEquals("tel:010-1001", dial.getDataString());

        tap(withText(page.titleBar, "北京"));
        ShadowActivity.IntentForResult pick = shadowOf(store).getNextStartedActivityForResult();
        // 259 is the request code the store screen uses for the city picker. The same intent is
        // later handed back to receiveResult.
        assertEquals(259, pick.requestCode);
        SelectCityActivity cities = open(SelectCityActivity.class, pick.intent);
        SelectCityBinding list = bindingOf(cities);
        Wait.until(() -> list.rcvStores.getAdapter().getItemCount() > 1 && list.rcvStores.getChildCount() > 0);
        // Child 0 of the city list is the current-city header, which the test waits to show the
        // city of the location fix.
        ItemSelectCityCurrentCityBinding header = DataBindingUtil.getBinding(list.rcvStores.getChildAt(0));
        Wait.until(() -> "北京".contentEquals(header.tvCurrentCity.getText()));
        // Filtering by the Latin letters sh must leave two adapter items, one of them 上海.
        list.filterEdit.setText("sh");
        Wait.until(() -> list.rcvStores.getAdapter().getItemCount() == 2 && withText(list.rcvStores, "上海") != null);
        tap(withText(list.rcvStores, "上海"));
        assertEquals(Activity.RESULT_OK, shadowOf(cities).getResultCode());
        Intent picked = shadowOf(cities).getResultIntent();
        assertEquals("310100", ((CityBean) picked.getSerializableExtra("cityBean")).getCityId());
        // The result still carries the device's fix as text, 39.9 and 116.4, not the picked city's
        // position.
        assertEquals("39.9", picked.getStringExtra("latitude"));
        assertEquals("116.4", picked.getStringExtra("longitude"));

        shadowOf(store).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        // After the pick, only the dealer in city 310100 is listed.
        Wait.until(() -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1
                && "上海店".contentEquals(row(rows, 0).tvName.getText()));
        assertNotNull(withText(page.titleBar, "上海"));
    }

    private static ItemSelect4sStoreBinding row(RecyclerView rows, int index) {
        return DataBindingUtil.getBinding(rows.getChildAt(index));
    }

    /** Drags the list up from its bottom edge, as a user asks for the next page. */
    private static void pullUp(View layout) {
        // All events share one timestamp. x is the middle of the layout, and y starts 10 px above
        // its bottom edge.
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() - 10;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves of 60 px each drag the finger 600 px upward, ending where ACTION_UP is
            // sent.
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y - i * 60, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y - 600, 0));
    }
}
