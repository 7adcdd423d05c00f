/*
 * Logs out from settings through a confirm dialog: the left button closes it and keeps the
 * session, while the right one clears the token and name prefs and opens login.
 */
package com.obsalia.handing.activity.mine;

import android.app.Dialog;

import com.obsalia.handing.AppTest;
import com.obsalia.handing.R;
import com.obsalia.handing.activity.usercount.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J7: logout asks first, then clears the session and opens login. */
public class SettingActivityTest extends AppTest {

    @Test
    public void logoutAsksThenOpensLogin() {
        loggedInAs("13800000001");
        SettingActivity setting = open(SettingActivity.class);
        click(setting, R.id.setting_logout);
        Dialog ask = ShadowDialog.getLatestDialog();
        // The message view itself is passed as the root to search, and it finds itself by its own
        // id.
        assertEquals("是否退出登录", text(ask.findViewById(R.id.dialog_cl_msg), R.id.dialog_cl_msg));
        click(ask.findViewById(R.id.dialog_cl_left));
        assertFalse(ask.isShowing());
        assertFalse(pref("USER_TOKEN").isEmpty());
        // Cancelling starts no screen.
        assertNull(shadowOf(setting).peekNextStartedActivity());

        click(setting, R.id.setting_logout);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cl_right));
        follow(setting, LoginActivity.class);
        // After logout both prefs read as empty strings.
        assertEquals("", pref("USER_TOKEN"));
        assertEquals("", pref("USER_NAME"));
    }
}
