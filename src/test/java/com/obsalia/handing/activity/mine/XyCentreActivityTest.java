/*
 * Opens the agreement centre and taps its four rows in turn. Each tap must start the web screen
 * with that row's page path in the "webUrl" extra, and the web view must then load exactly that
 * address.
 */
package com.obsalia.handing.activity.mine;

import android.content.Intent;
import android.webkit.WebView;

import com.obsalia.handing.AppTest;
import com.obsalia.handing.R;
import com.obsalia.handing.activity.WebActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J28: the agreements, each opening its page. */
public class XyCentreActivityTest extends AppTest {

    @Test
    public void eachAgreementOpensItsPage() {
        XyCentreActivity xy = open(XyCentreActivity.class);
        assertEquals("协议中心", text(xy, R.id.app_title));
        int[] rows = {R.id.xy_centre_layout, R.id.xy_centre_layout1, R.id.xy_centre_layout2, R.id.xy_centre_layout3};
        // pages[i] belongs to rows[i], and each path is joined to the same base address before
        // comparing.
        String[] pages = {"secretFile?mark_id=hd", "registerFile?mark_id=hd", "ylOpenOne?mark_id=xt", "ylOpenTwo?mark_id=xt"};
        for (int i = 0; i < rows.length; i++) {
            click(xy, rows[i]);
            // peek reads the started Intent without removing it from the queue.
            Intent started = shadowOf(xy).peekNextStartedActivity();
            assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
            assertEquals("https://m.service.example/#/" + pages[i], started.getStringExtra("webUrl"));
            WebActivity web = follow(xy, WebActivity.class);
            assertEquals("https://m.service.example/#/" + pages[i],
                    shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        }
    }
}
