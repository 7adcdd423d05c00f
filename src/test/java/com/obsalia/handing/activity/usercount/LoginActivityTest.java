/*
 * Drives the password login screen against the test server. The first test types a seeded phone
 * and password and expects the main screen, a stored token and the stored phone. The second walks
 * the screen's checks in order, from an empty phone to an unregistered number. Local checks answer
 * at once with a toast, while server refusals arrive asynchronously and must be awaited.
 */
package com.obsalia.handing.activity.usercount;

import com.obsalia.handing.AppTest;
import com.obsalia.handing.R;
import com.obsalia.handing.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** J2: phone + password, checks, then the main tabs. */
public class LoginActivityTest extends AppTest {

    @Test
    public void passwordLoginOpensTheMainTabs() {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.login_phone, "13800000001");
        type(login, R.id.login_password, "123456");
        click(login, R.id.login_commit);
        follow(login, MainActivity.class);
        // The token is issued by the server and its value is unknown here, so the test checks only
        // that it is present.
        assertFalse(pref("USER_TOKEN").isEmpty());
        assertEquals("13800000001", pref("SP_PHONE_NUM"));
    }

    @Test
    public void checksAndRefusals() {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.login_commit);
        assertEquals("请先输入手机号码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_phone, "1380000");
        click(login, R.id.login_commit);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_phone, "13800000001");
        click(login, R.id.login_commit);
        assertEquals("请先输入密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_password, "wrong1");
        click(login, R.id.login_commit);
        // The server's answer arrives asynchronously. Waiting until the latest toast differs from
        // the earlier missing-password toast keeps the assertions from reading a stale toast
        // before the reply comes.
        waitFor(() -> !"请先输入密码".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", pref("USER_TOKEN"));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // The remaining cases keep the typed password and change only the phone, so each refusal
        // comes from that account's state on the server.
        type(login, R.id.login_phone, "13800000002");
        click(login, R.id.login_commit);
        waitForToast("该账号未设置密码，请使用验证码登录");
        type(login, R.id.login_phone, "13912345678");
        click(login, R.id.login_commit);
        waitForToast("该手机号未注册");
        assertEquals("", pref("USER_TOKEN"));
    }
}
