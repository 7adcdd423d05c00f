/*
 * Covers registration. The first test goes from the login screen to the register screen, requests
 * a code and reads it from the test server, then fills the password, accepts the agreement and
 * commits. It ends on the main tabs with the password stored on the server. The second test walks
 * the field checks in screen order and then two server refusals, confirming that no user and no
 * token is created.
 */
package com.obsalia.handing.activity.usercount;

import com.obsalia.handing.AppTest;
import com.obsalia.handing.R;
import com.obsalia.handing.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J4: phone, SMS code, password and the agreement make a new user, then the main tabs. */
public class RegistActivityTest extends AppTest {

    @Test
    public void registerOpensTheTabs() {
        String phone = "13900000001";
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.login_go_regist);
        RegistActivity reg = follow(login, RegistActivity.class);
        type(reg, R.id.phone, phone);
        click(reg, R.id.regist_sendcode);
        waitFor(() -> text(reg, R.id.regist_sendcode).endsWith("秒"));
        type(reg, R.id.code, server.lastSmsCode(phone));
        type(reg, R.id.passworrd, "abc123");
        // The agreement toggle must be clicked before commit. Without it, the commit stops at the
        // agreement toast, as the second test shows.
        click(reg, R.id.regist_xy);
        click(reg, R.id.regist_commit);
        follow(reg, MainActivity.class);
        assertEquals(phone, pref("SP_PHONE_NUM"));
        synchronized (server.store) {
            assertEquals("abc123", server.store.user(phone).password);
        }
    }

    @Test
    public void checksAndRefusals() {
        RegistActivity reg = open(RegistActivity.class);
        click(reg, R.id.regist_commit);
        assertEquals("请先输入手机号码", ShadowToast.getTextOfLatestToast());
        click(reg, R.id.regist_sendcode);
        assertEquals("请先输入手机号", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.phone, "1380000");
        click(reg, R.id.regist_commit);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.phone, "13800000001");
        click(reg, R.id.regist_commit);
        assertEquals("请先输入验证码", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.code, "000000");
        click(reg, R.id.regist_commit);
        assertEquals("请先输入注册密码", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.passworrd, "abc123");
        click(reg, R.id.regist_commit);
        assertEquals("请先同意用户隐私政策和用户服务协议", ShadowToast.getTextOfLatestToast());

        // Requesting a code for an already registered seeded number is refused by the server. The
        // refusal arrives asynchronously, so the test waits for it.
        click(reg, R.id.regist_sendcode);
        waitForToast("该手机号已注册");
        type(reg, R.id.phone, "13900000002");
        // Here the agreement is accepted, so the commit passes every local check and the fixed
        // wrong code is refused by the server.
        click(reg, R.id.regist_xy);
        click(reg, R.id.regist_commit);
        waitForToast("验证码错误");
        synchronized (server.store) {
            assertNull(server.store.user("13900000002"));
        }
        assertEquals("", pref("USER_TOKEN"));
    }
}
