/*
 * Checks the service tab's banner and rescue entry. Two ads are registered, one without a link and
 * one linking to h5/promo. Tapping the linkless ad must start a web view whose url extra is built
 * from its ad id. Tapping the linked ad must pass that link as full_url, and tapping the rescue
 * entry must open the h5/5 page.
 */
package com.lorrirex.honda.ui.service;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.lorrirex.honda.R;
import com.lorrirex.honda.testing.Wait;
import com.lorrirex.honda.ui.MainActivity;
import com.lorrirex.honda.webview.BaseWebViewActivity;

import org.junit.Test;

public class ServiceFragmentTest extends ServiceTestBase {

    @Test
    public void adsOpenTheirPagesAndRescueOpensItsLink() {
        stub.addAd("list", "");
        stub.addAd("list", stub.baseUrl() + "h5/promo");
        MainActivity main = openServiceTab();
        // The banner's first child is its ViewPager.
        ViewPager pages = (ViewPager) ((android.view.ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        Wait.until(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2 && pages.getChildCount() > 0);
        ServiceFragment service = (ServiceFragment) main.getSupportFragmentManager().findFragmentByTag("service");

        tap(pages.getChildAt(0));
        Intent web = nextScreen(main);
        assertEquals(BaseWebViewActivity.class.getName(), web.getComponent().getClassName());
        // The linkless ad's page is built from the fixed h5/9 path plus the ad id the fragment
        // received, so the test reads that id from adResponse.
        assertEquals(stub.baseUrl() + "h5/9?id=" + service.adResponse.getRows().get(0).getAdInfoId(),
                web.getStringExtra("url"));

        pages.setCurrentItem(1, false);
        // The page is switched without animation, and the wait makes sure the second page view is
        // attached before it is tapped.
        Wait.until(() -> pages.getChildCount() > 1);
        tap(pages.getChildAt(1));
        assertEquals(stub.baseUrl() + "h5/promo", nextScreen(main).getStringExtra("full_url"));

        tap(withText(main.getWindow().getDecorView(), "道路救援"));
        assertEquals(stub.baseUrl() + "h5/5", nextScreen(main).getStringExtra("url"));
    }
}
