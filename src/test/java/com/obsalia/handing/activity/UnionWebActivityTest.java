/*
 * Drives UnionWebActivity by calling its WebViewClient directly with the addresses a bank page
 * would navigate to. It checks which addresses finish the page, which start a native screen and
 * which are ignored, and how the "way" extra changes that. It also checks that the two back
 * buttons close either one page or every page of the flow stacked under it.
 */
package com.obsalia.handing.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obsalia.handing.AppTest;
import com.obsalia.handing.R;
import com.obsalia.handing.activity.home.UnionBindCardActivity;
import com.obsalia.handing.activity.home.UnionBindCardSuccessActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J29: the bank pages' result addresses and back buttons in UnionWebActivity (the flows' own results are in J17-J20). */
public class UnionWebActivityTest extends AppTest {

    @Test
    public void resultAddressesWithoutAWay() {
        loggedInAs("13800000001");
        // the wallet page as the home tab opens it: back to the home screen when it is done
        UnionWebActivity page = page(null);
        // The first load is the `webUrl` extra as given.
        assertEquals("https://m.wallet-portal.example/#/pwd", shadowOf(web(page)).getLastLoadedUrl());
        load(page, "https://m.wallet-portal.example/#/home");
        assertTrue(page.isFinishing());

        page = page(null);
        load(page, "https://m.wallet-portal.example/#/ylBindCard");
        // The bind-card address opens the native bind-card screen and leaves the web page open
        // under it.
        follow(page, UnionBindCardActivity.class);
        assertFalse(page.isFinishing());

        page = page(null);
        load(page, "https://m.wallet-portal.example/#/undefined");
        assertTrue(page.isFinishing());

        // the bind-card page's request reaches only that page
        page = page("goUnionBindCardSuccessActivity");
        // Finishing the first page does not trigger another load; the last loaded address is still
        // the start address.
        client(page).onPageFinished(web(page), "https://m.wallet-portal.example/#/pwd");
        assertEquals("https://m.wallet-portal.example/#/pwd", shadowOf(web(page)).getLastLoadedUrl());
        load(page, "https://m.payhost.example/#/bindCardList");
        follow(page, UnionBindCardSuccessActivity.class);
        // With this way, an address other than the bind-card list neither starts a screen nor
        // closes the page.
        load(page, "https://m.payhost.example/#/other");
        assertNull(shadowOf(page).getNextStartedActivity());
        assertFalse(page.isFinishing());
    }

    @Test
    public void backButtons() {
        loggedInAs("13800000001");
        // Two pages are stacked, so the test can tell whether back closes one page or the whole
        // flow.
        UnionWebActivity under = page("goUnionBindCardSuccessActivity");
        UnionWebActivity page = page("goUnionBindCardSuccessActivity");
        click(page, R.id.app_title_nav_back);
        assertTrue(page.isFinishing());
        assertFalse(under.isFinishing());

        // from the card detail (unbinding) back leaves the whole flow
        page = page("UnionUserBankDetailActivity");
        click(page, R.id.web_back);
        assertTrue(page.isFinishing());
        assertTrue(under.isFinishing());

        under = page(null);
        page = page(null);
        click(page, R.id.web_back);
        assertTrue(page.isFinishing());
        // Without a way, the web back button closes only the top page.
        assertFalse(under.isFinishing());
    }

    private static UnionWebActivity page(String way) {
        Bundle extras = new Bundle();
        extras.putString("webUrl", "https://m.wallet-portal.example/#/pwd");
        // Without a way the extra is left out entirely, so the activity reads no value for it.
        if (way != null) {
            extras.putString("way", way);
        }
        return open(UnionWebActivity.class, extras);
    }

    private static WebView web(UnionWebActivity page) {
        return page.findViewById(R.id.web_view);
    }

    private static WebViewClient client(UnionWebActivity page) {
        return shadowOf(web(page)).getWebViewClient();
    }

    private static void load(UnionWebActivity page, String url) {
        // This stands in for a navigation by the page: the client decides first, and its return
        // value is ignored here.
        client(page).shouldOverrideUrlLoading(web(page), url);
        idle();
    }
}
