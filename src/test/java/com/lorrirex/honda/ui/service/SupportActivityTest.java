/*
 * Checks the support screen for a signed-in owner at a fixed position: the addresses and hotline
 * it shows, the dial intents its buttons start, and the insurer it gets back from the insurer list
 * under request code 260 and keeps when opened anew. It then reopens the list to check the chosen
 * row's mark, and adds a custom insurer through the form screen. Loads are asynchronous, so each
 * step waits with Wait.until before it asserts. The steps share one support activity and one list
 * intent, so their order matters.
 */
package com.lorrirex.honda.ui.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.amap.api.services.core.StandInPlaces;
import com.lorrirex.honda.R;
import com.lorrirex.honda.databinding.ActivityInsuranceListBinding;
import com.lorrirex.honda.databinding.DiyInsuranceBinding;
import com.lorrirex.honda.databinding.SupportActivityBinding;
import com.lorrirex.honda.testing.Wait;
import com.lorrirex.honda.ui.service.view.DiyInsuranceActivity;
import com.lorrirex.honda.ui.service.view.InsuranceListActivity;
import com.lorrirex.honda.ui.service.view.SupportActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class SupportActivityTest extends ServiceTestBase {

    @Test
    @Config(qualifiers = "h2000dp")
    public void supportShowsBothPositionsDialsAndKeepsTheChosenInsurer() {
        signInOwner();
        locateAt(30.58, 114.29);
        SupportActivity support = open(SupportActivity.class, null);
        SupportActivityBinding page = bindingOf(support);
        // The two address texts must each show the place nearest their own coordinates, one for
        // the owner and one for the car; the wait ends only once both addresses and the hotline
        // have all arrived.
        Wait.until(() -> StandInPlaces.nearest(30.58, 114.29).formatAddress().contentEquals(page.myLocationText.getText())
                && StandInPlaces.nearest(30.592849, 114.305539).formatAddress().contentEquals(page.carLocationText.getText())
                && "4008301999".contentEquals(page.hotlineText.getText()));
        assertEquals("4008802188", page.roadRescueText.getText().toString());
        // No insurer has been chosen yet, so the name starts empty.
        assertEquals("", page.insurerName.getText().toString());
        tap(page.policeButton);
        assertEquals("tel:110", nextScreen(support).getDataString());
        tap(page.roadRescueText);
        Intent dial = nextScreen(support);
        // The rescue number starts ACTION_DIAL rather than a direct call, carrying the number
        // shown on screen as its tel: URI.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008802188", dial.getDataString());

        tap(page.insuranceGroup);
        // The insurer group is started for a result, so whatever the list returns must be matched
        // to request code 260.
        ShadowActivity.IntentForResult choose = shadowOf(support).getNextStartedActivityForResult();
        assertEquals(260, choose.requestCode);
        // The list is opened with the very intent the support screen built, so it sees the same
        // extras.
        InsuranceListActivity insurers = open(InsuranceListActivity.class, choose.intent);
        RecyclerView list = this.<ActivityInsuranceListBinding>bindingOf(insurers).recyclerView;
        Wait.until(() -> withText(list, "中国平安财险") != null);
        // Once insurer rows are present, no row may still read "加载中...".
        assertNull(withText(list, "加载中..."));
        tap(rowOf(list, "中国平安财险"));
        Wait.until(insurers::isFinishing);
        assertEquals(260, shadowOf(insurers).getResultCode());
        // Robolectric does not pass results between activities on its own, so the list's result
        // code (also 260) and intent are handed to the support screen with receiveResult.
        shadowOf(support).receiveResult(choose.intent, 260, shadowOf(insurers).getResultIntent());
        Wait.until(() -> "中国平安财险".contentEquals(page.insurerName.getText()));
        assertEquals("95511", page.insurerTel.getText().toString());
        // A fresh support screen must show the same name and phone, so the choice outlives the
        // first activity instance.
        SupportActivityBinding reopened = bindingOf(open(SupportActivity.class, null));
        Wait.until(() -> "中国平安财险".contentEquals(reopened.insurerName.getText()));
        assertEquals("95511", reopened.insurerTel.getText().toString());

        // A controller is kept this time so the list can be paused and resumed later.
        ActivityController<InsuranceListActivity> listed = Robolectric.buildActivity(InsuranceListActivity.class, choose.intent).setup();
        InsuranceListActivity again = listed.get();
        RecyclerView rows = this.<ActivityInsuranceListBinding>bindingOf(again).recyclerView;
        // The list shows iv_selected as VISIBLE on the chosen insurer's row and INVISIBLE on the
        // others.
        Wait.until(() -> withText(rows, "添加自定义保险") != null
                && rowOf(rows, "中国平安财险").findViewById(R.id.iv_selected).getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, rowOf(rows, "中国人保财险").findViewById(R.id.iv_selected).getVisibility());
        tap(rowOf(rows, "添加自定义保险"));
        // The form is opened with the intent the list started.
        DiyInsuranceActivity custom = open(DiyInsuranceActivity.class, nextScreen(again));
        DiyInsuranceBinding form = bindingOf(custom);
        form.etCompany.setText("自选保险");
        form.etPhone.setText("95000");
        tapTitleRight(form.titleBar, "保存");
        Wait.until(custom::isFinishing);
        assertEquals(custom.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
        // The list is cycled through pause and resume before the wait; afterwards the custom row
        // must appear with its edit icon and the add row must be gone.
        listed.pause().resume();
        Wait.until(() -> withText(rows, "自选保险") != null && withText(rows, "添加自定义保险") == null);
        assertEquals(View.VISIBLE, rowOf(rows, "自选保险").findViewById(R.id.iv_edit).getVisibility());
    }
}
