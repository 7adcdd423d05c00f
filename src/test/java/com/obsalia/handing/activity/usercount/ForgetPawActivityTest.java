/*
 * Resets a forgotten password from the login screen with the phone number, an SMS code read back
 * from the test server, and a new password. It then lands on login with the new password stored.
 * The second test walks the local checks in order, then an unregistered phone and a wrong code,
 * none of which change the stored password.
 */
package com.obsalia.handing.activity.usercount;

import com.obsalia.handing.AppTest;
import com.obsalia.handing.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J5: a forgotten password is replaced with phone + SMS code, then login. */
public class ForgetPawActivityTest extends AppTest {
    private static final String PHONE = "13900000005";

    @Test
    public void newPasswordWithSmsCodeThenLogin() {
        userWithPassword(PHONE, "lost42");
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.login_goforget);
        ForgetPawActivity forget = follow(login, ForgetPawActivity.class);
        type(forget, R.id.phone, PHONE);
        click(forget, R.id.forgetpaw_sendcode);
        // Once the code has been sent, the send button shows a countdown ending in 秒.
        waitFor(() -> text(forget, R.id.forgetpaw_sendcode).endsWith("秒"));
        type(forget, R.id.code, server.lastSmsCode(PHONE));
        type(forget, R.id.passworrd, "new456");
        click(forget, R.id.forgetpaw_commit);
        follow(forget, LoginActivity.class);
        synchronized (server.store) {
            assertEquals("new456", server.store.user(PHONE).password);
        }
    }

    @Test
    public void checksAndRefusals() {
        userWithPassword(PHONE, "lost42");
        ForgetPawActivity forget = open(ForgetPawActivity.class);
        // Sending a code and committing use different messages for an empty phone.
        click(forget, R.id.forgetpaw_sendcode);
        assertEquals("请先输入手机号", ShadowToast.getTextOfLatestToast());
        click(forget, R.id.forgetpaw_commit);
        assertEquals("请先输入手机号码", ShadowToast.getTextOfLatestToast());
        // A seven-digit number fails the format check.
        type(forget, R.id.phone, "1390000");
        click(forget, R.id.forgetpaw_commit);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.phone, "13912345678");
        click(forget, R.id.forgetpaw_commit);
        assertEquals("请先输入验证码", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.code, "000000");
        click(forget, R.id.forgetpaw_commit);
        assertEquals("请先输入注册密码", ShadowToast.getTextOfLatestToast());
        // 13912345678 has no account, so the server refuses to send a code.
        click(forget, R.id.forgetpaw_sendcode);
        waitForToast("该手机号未注册");

        // The code field still holds 000000 from above, so the commit reaches the server and is
        // refused as a wrong code.
        type(forget, R.id.phone, PHONE);
        type(forget, R.id.passworrd, "new456");
        click(forget, R.id.forgetpaw_commit);
        waitForToast("验证码错误");
        synchronized (server.store) {
            assertEquals("lost42", server.store.user(PHONE).password);
        }
    }
}
