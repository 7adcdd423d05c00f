/*
 * Checks the contact-us screen: tapping a number row first asks for CALL_PHONE and shows no popup
 * until the request is answered. The permission result is fed back by hand, after which a popup
 * holding one call entry appears. Tapping that entry starts an ACTION_CALL intent with a tel URI
 * for that number. Once the permission is granted, the second row opens its popup straight away.
 */
package com.obsalia.handing.activity.home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.obsalia.handing.AppTest;
import com.obsalia.handing.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J28: contact us, each number called through the call popup once CALL_PHONE is granted. */
public class ContactUsAcitivtyTest extends AppTest {

    @Test
    public void callsEachNumberAfterThePermission() {
        ContactUsAcitivty contact = open(ContactUsAcitivty.class);
        assertEquals("联系我们", text(contact, R.id.app_title));
        click(contact, R.id.contact_us_layout1);
        // The first tap only requests the permission, using request code 1331, and no popup is
        // shown yet.
        ShadowActivity.PermissionsRequest asked = shadowOf(contact).getLastRequestedPermission();
        assertEquals(1331, asked.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, asked.requestedPermissions);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The grant and the callback are both done by hand, because the framework under test does
        // not call onRequestPermissionsResult by itself.
        contact.onRequestPermissionsResult(1331, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        assertEquals("tel:13800000000", call(contact, "呼叫 13800000000").getData().toString());

        // The permission is already granted, so this tap goes straight to the popup.
        click(contact, R.id.contact_us_layout2);
        assertEquals("tel:0000-00000000", call(contact, "呼叫 0000-00000000").getData().toString());
    }

    /** Taps the popup's only entry, which must read text, and answers the call the app started. */
    private static Intent call(ContactUsAcitivty contact, String text) {
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = pop.getContentView().findViewById(R.id.pop_call_list);
        assertEquals(1, list.getCount());
        // The row view is built from the adapter directly, so it does not depend on the popup's
        // list having been laid out.
        View item = list.getAdapter().getView(0, null, list);
        assertEquals(text, text(item, R.id.listitem_call_text));
        list.performItemClick(item, 0, 0);
        idle();
        // getNextStartedActivity removes the intent it returns, so each call sees only the intent
        // started by its own tap.
        Intent started = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, started.getAction());
        return started;
    }
}
