/*
 * Opens WebActivity with a fixed wallet address and an optional "way" extra, then feeds navigation
 * addresses to its WebViewClient. It checks the title bar and the result code and data that each
 * result address finishes with. Different retcodes on the cash-out address give different results,
 * and the set-password address has a code of its own.
 */
package com.obsalia.handing.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.obsalia.handing.AppTest;
import com.obsalia.handing.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J29: a web page opens; its result addresses bring the user back with the right result. */
public class WebActivityTest extends AppTest {

    /**
     * The query part and the fragment with its own query must come back unchanged in the result's
     * `webUrl`.
     */
    private static final String PAGE = "https://m.wallet-portal.example/?mark_id=hd#/pwd?token=t1";

    @Test
    public void loadsItsAddressAndFinishesWithTheCashOutResult() {
        WebActivity web = web("UserAccountActivity");
        assertEquals(PAGE, shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        // With this way the title bar is shown and titled for a password change; without a way it
        // is gone.
        assertEquals(View.VISIBLE, web.findViewById(R.id.include).getVisibility());
        assertEquals("修改密码", text(web, R.id.app_title));
        goTo(web, "https://m.wallet-portal.example/#/other");
        assertFalse(web.isFinishing());
        // A cash-out address with retcode 00000000 finishes with result code 666 and returns the
        // page address it was opened with.
        goTo(web, "https://m.wallet-portal.example/#/appTiXianSuccess?retcode=00000000&amount=100");
        assertTrue(web.isFinishing());
        assertEquals(666, shadowOf(web).getResultCode());
        assertEquals(PAGE, shadowOf(web).getResultIntent().getStringExtra("webUrl"));
    }

    @Test
    public void otherResultAddresses() {
        WebActivity failed = web(null);
        assertEquals(View.GONE, failed.findViewById(R.id.include).getVisibility());
        // Any other retcode finishes the page as cancelled.
        goTo(failed, "https://m.wallet-portal.example/#/appTiXianSuccess?retcode=10000001");
        assertTrue(failed.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(failed).getResultCode());

        WebActivity password = web(null);
        // The set-password address finishes with result code 555.
        goTo(password, "https://m.wallet-portal.example/#/appSetPasswordSuccess");
        assertTrue(password.isFinishing());
        assertEquals(555, shadowOf(password).getResultCode());

        WebActivity back = web(null);
        click(back, R.id.web_back);
        assertTrue(back.isFinishing());
    }

    private static WebActivity web(String way) {
        Bundle extras = new Bundle();
        extras.putString("webUrl", PAGE);
        // Unlike the bank-page test, a null way is stored as a present key holding null.
        extras.putString("way", way);
        return open(WebActivity.class, extras);
    }

    /** The page navigates: the WebView asks its client first. */
    private static void goTo(Activity activity, String url) {
        WebView view = activity.findViewById(R.id.web_view);
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url);
        idle();
    }
}
