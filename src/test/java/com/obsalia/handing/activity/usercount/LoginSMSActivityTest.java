/*
 * Covers the SMS-code login. The first test goes from the login screen to the code screen,
 * requests a code and reads it back from the test server. Because the seeded account has no
 * password, the app sends it to the set-password screen and then to the main tabs. The second test
 * walks the local checks and two server refusals. The tests change shared server state, so an
 * after-hook restores it.
 */
package com.obsalia.handing.activity.usercount;

import com.obsalia.handing.AppTest;
import com.obsalia.handing.R;
import com.obsalia.handing.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J3: phone + SMS code; a user without a password sets one first, then the main tabs. */
public class LoginSMSActivityTest extends AppTest {
    /**
     * This seeded account starts without a password, and the first test gives it one.
     */
    private static final String NO_PASSWORD = "13800000002";

    /**
     * Runs after every test, so a password set here cannot make a later SMS login skip the
     * set-password step. It takes the same store lock as every other store access.
     */
    @After
    public void keepTheSeededUserWithoutPassword() {
        synchronized (server.store) {
            server.store.user(NO_PASSWORD).password = null;
        }
    }

    @Test
    public void firstSmsLoginSetsThePasswordThenOpensTheTabs() {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.sms_login);
        LoginSMSActivity sms = follow(login, LoginSMSActivity.class);
        type(sms, R.id.smslogin_phone, NO_PASSWORD);
        click(sms, R.id.smslogin_sendcode);
        // The send button shows a countdown ending in seconds once the server accepts the request.
        // Only after that does the test read the code from the server.
        waitFor(() -> text(sms, R.id.smslogin_sendcode).endsWith("秒"));
        type(sms, R.id.smslogin_code, server.lastSmsCode(NO_PASSWORD));
        click(sms, R.id.smslogin_commit);
        SetPawActivity set = follow(sms, SetPawActivity.class);

        type(set, R.id.set_password, "654321");
        // A confirmation that does not match must be refused locally, before anything reaches the
        // server.
        type(set, R.id.set_confirm_password, "654322");
        click(set, R.id.set_password_finish);
        assertEquals("密码要与确认密码一致", ShadowToast.getTextOfLatestToast());
        type(set, R.id.set_confirm_password, "654321");
        click(set, R.id.set_password_finish);
        follow(set, MainActivity.class);
        assertEquals(NO_PASSWORD, pref("SP_PHONE_NUM"));
        synchronized (server.store) {
            assertEquals("654321", server.store.user(NO_PASSWORD).password);
        }
    }

    @Test
    public void checksAndRefusals() {
        LoginSMSActivity sms = open(LoginSMSActivity.class);
        click(sms, R.id.smslogin_sendcode);
        assertEquals("请先输入手机号", ShadowToast.getTextOfLatestToast());
        click(sms, R.id.smslogin_commit);
        assertEquals("请先输入手机号码", ShadowToast.getTextOfLatestToast());
        type(sms, R.id.smslogin_phone, "1380000");
        click(sms, R.id.smslogin_commit);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(sms, R.id.smslogin_phone, "13912345678");
        click(sms, R.id.smslogin_commit);
        assertEquals("请先输入验证码", ShadowToast.getTextOfLatestToast());
        click(sms, R.id.smslogin_sendcode);
        waitForToast("该手机号未注册");
        // For an unregistered number the send button keeps its initial label, which shows no
        // countdown started.
        assertEquals("获取验证码", text(sms, R.id.smslogin_sendcode));

        type(sms, R.id.smslogin_phone, "13800000001");
        type(sms, R.id.smslogin_code, "000000");
        click(sms, R.id.smslogin_commit);
        waitForToast("验证码错误");
        assertEquals("", pref("USER_TOKEN"));
    }
}
