/*
 * Changes a password from the security settings. The server checks the old password and stores the
 * new one, the old session token is dropped, and the app returns to login with an empty token. The
 * second test walks the local checks in the order the screen makes them, then tries a wrong old
 * password and an offline request. None of those change the stored password or log out.
 */
package com.obsalia.handing.activity.usercount;

import com.obsalia.handing.AppTest;
import com.obsalia.handing.R;
import com.obsalia.handing.activity.mine.SafeSettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** J6: security settings → change password with the old one, then logged out. */
public class ChangePawActivityTest extends AppTest {
    private static final String PHONE = "13900000006";

    @Test
    public void changePasswordThenLoggedOut() {
        userWithPassword(PHONE, "old123");
        loggedInAs(PHONE);
        String token = pref("USER_TOKEN");
        SafeSettingActivity safe = open(SafeSettingActivity.class);
        // The 11-digit phone keeps its first four and last two digits, and the middle five are
        // masked.
        assertEquals("1390*****06", text(safe, R.id.safe_setting_phone));
        click(safe, R.id.safe_setting_changepass);
        ChangePawActivity change = follow(safe, ChangePawActivity.class);
        type(change, R.id.last_password, "old123");
        type(change, R.id.new_password, "new789");
        type(change, R.id.confirm_password, "new789");
        click(change, R.id.change_password_finish);
        follow(change, LoginActivity.class);
        assertEquals("", pref("USER_TOKEN"));
        synchronized (server.store) {
            assertEquals("new789", server.store.user(PHONE).password);
            // The token used before the change no longer exists on the server.
            assertFalse(server.store.tokens.containsKey(token));
        }
    }

    @Test
    public void checksAndRefusals() {
        userWithPassword(PHONE, "old123");
        loggedInAs(PHONE);
        ChangePawActivity change = open(ChangePawActivity.class);
        // Each tap stops at the first missing or bad field: old password, new password,
        // confirmation, then a confirmation mismatch.
        click(change, R.id.change_password_finish);
        assertEquals("请先输入旧密码", ShadowToast.getTextOfLatestToast());
        type(change, R.id.last_password, "wrong1");
        click(change, R.id.change_password_finish);
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        type(change, R.id.new_password, "new789");
        click(change, R.id.change_password_finish);
        assertEquals("请先输入确认密码", ShadowToast.getTextOfLatestToast());
        type(change, R.id.confirm_password, "new788");
        click(change, R.id.change_password_finish);
        assertEquals("新密码要与确认密码一致", ShadowToast.getTextOfLatestToast());

        type(change, R.id.confirm_password, "new789");
        click(change, R.id.change_password_finish);
        // Only the server can tell that the old password is wrong, so this waits for its toast,
        // and the session stays.
        waitForToast("旧密码错误");
        assertFalse(pref("USER_TOKEN").isEmpty());
        synchronized (server.store) {
            assertEquals("old123", server.store.user(PHONE).password);
        }

        // With the reset endpoint unreachable, the error toast appears and the loading state is
        // cleared.
        offline("/person/reset_pwd");
        click(change, R.id.change_password_finish);
        waitForToast("服务器数据错误");
        assertFalse(loading(change));
    }
}
