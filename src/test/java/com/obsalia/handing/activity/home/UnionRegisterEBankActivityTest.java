/*
 * Covers opening a Union e-account. The form checks the phone and the agreement, and the code
 * screen sends an SMS code with a countdown before a resend. The right six-digit code creates the
 * account on the test server, saves the name and ID and replaces the login token. The test reads
 * server.store only while holding the store's lock. checksAndRefusals also covers the pay-password
 * screen, which creates the account from the same code, and the path where the loaders close on a
 * lost connection.
 */
package com.obsalia.handing.activity.home;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.widget.CheckBox;

import com.obsalia.handing.AppTest;
import com.obsalia.handing.R;
import com.obsalia.handing.activity.UnionWebActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J17: open the e-account with the phone's SMS code, then the pay password page. */
public class UnionRegisterEBankActivityTest extends AppTest {

    @Test
    public void opensTheAccountWithTheSmsCode() {
        String phone = userWithoutAccount("13900001701");
        // The old token is kept so the test can show that opening the account issues a new one.
        String oldToken = pref("USER_TOKEN");
        UnionRegisterEBankActivity form = open(UnionRegisterEBankActivity.class);
        assertEquals(phone, text(form, R.id.ebank_phonenum));
        type(form, R.id.ebank_name, "钱九");
        type(form, R.id.ebank_idno, "110101199909099999");
        ((CheckBox) form.findViewById(R.id.e_bank_xy)).setChecked(true);
        click(form, R.id.e_bank_commit);

        UnionRegisterCodeActivity code = follow(form, UnionRegisterCodeActivity.class);
        assertEquals("验证码已发送至 " + phone, text(code, R.id.unionregister_code_send_phone));
        // The code is requested as soon as the screen opens, and the resend button stays disabled
        // while its countdown runs.
        waitForToast("获取成功");
        assertFalse(code.findViewById(R.id.unionregister_code_time_down).isEnabled());
        assertTrue(text(code, R.id.unionregister_code_time_down).endsWith(" 秒后重新获取验证码"));
        // Moving the clock 61 seconds ahead lets the countdown finish, so the button shows the
        // resend text again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取验证码", text(code, R.id.unionregister_code_time_down));
        // The resend shows the same toast text as before, so only a rise in the toast count proves
        // a new toast appeared.
        int toasts = ShadowToast.shownToastCount();
        click(code, R.id.unionregister_code_time_down);
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("获取成功", ShadowToast.getTextOfLatestToast());

        typeCode(code, server.lastSmsCode(phone));
        UnionEBankSuccessActivity success = follow(code, UnionEBankSuccessActivity.class);
        String token = pref("USER_TOKEN");
        assertNotEquals(oldToken, token);
        assertEquals("钱九", pref("USER_NAME"));
        assertEquals("110101199909099999", pref("SP_USER_CARD_ID"));
        // The new token maps to the same User object, and the account is created with channel 3
        // and is_active false.
        synchronized (server.store) {
            Store.User u = server.store.user(phone);
            assertSame(u, server.store.tokens.get(token).user);
            assertEquals(3, u.account.channel);
            assertFalse(u.account.is_active);
            assertEquals("110101199909099999", u.id_number);
        }

        // the pay password page; leaving it brings the user home, not back through the opening screens
        click(success, R.id.textView7);
        UnionWebActivity page = follow(success, UnionWebActivity.class);
        assertTrue(page.getIntent().getStringExtra("webUrl").contains("#/pwd?token=" + token + "&bgColor="));
        // Leaving the page finishes the whole chain of screens, from the form onward.
        click(page, R.id.web_back);
        assertTrue(page.isFinishing());
        assertTrue(success.isFinishing());
        assertTrue(code.isFinishing());
        assertTrue(form.isFinishing());
    }

    @Test
    public void checksAndRefusals() {
        String phone = userWithoutAccount("13900001702");
        UnionRegisterEBankActivity form = open(UnionRegisterEBankActivity.class);
        // The clean button clears the prefilled phone. The commit checks then run in order: empty
        // phone, 10 digits, agreement not accepted.
        click(form, R.id.union_ebank_clean);
        assertEquals("", text(form, R.id.ebank_phonenum));
        click(form, R.id.e_bank_commit);
        assertEquals("请先输入银行卡预留手机号码", ShadowToast.getTextOfLatestToast());
        type(form, R.id.ebank_phonenum, "1390000170");
        click(form, R.id.e_bank_commit);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(form, R.id.ebank_phonenum, phone);
        click(form, R.id.e_bank_commit);
        assertEquals("请先同意协议", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());

        // a wrong code opens nothing
        Bundle extras = new Bundle();
        extras.putString("phone", phone);
        extras.putString("userName", "孙十");
        extras.putString("idNumber", "110101199808088888");
        UnionRegisterCodeActivity code = open(UnionRegisterCodeActivity.class, extras);
        waitForToast("获取成功");
        String sent = server.lastSmsCode(phone);
        // Picks a code that can't match the sent one: 000000, or 111111 if 000000 was sent.
        typeCode(code, sent.equals("000000") ? "111111" : "000000");
        waitForToast("验证码错误");
        assertNull(shadowOf(code).getNextStartedActivity());

        // the pay-password screen creates the account from the same code and stays where it is
        UnionSettingPayPasswordActivity pay = open(UnionSettingPayPasswordActivity.class, extras);
        typeCode(pay, sent);
        // The account is created through a server request, so the test polls the store under its
        // lock until the account appears.
        waitFor(() -> {
            synchronized (server.store) {
                return server.store.user(phone).account != null;
            }
        });
        // The idle lets the screen finish handling the response before the test checks that it
        // stayed in place.
        idle();
        assertEquals("验证码已发送至 " + phone, text(pay, R.id.unionregister_code_send_phone));
        assertNull(shadowOf(pay).getNextStartedActivity());
        // The same code entered again is refused, because the phone now has an account.
        typeCode(pay, sent);
        waitForToast("您已开通电子账户");

        // on a lost connection the loaders close: the code request, and the account request on either screen
        offline("/app/union_code", "/person/union_create_account");
        UnionRegisterCodeActivity lost = open(UnionRegisterCodeActivity.class, extras);
        waitForToast("服务器数据错误");
        assertFalse(loading(lost));
        failsOnTheNetwork(lost, sent);
        failsOnTheNetwork(pay, sent);
    }

    private static void failsOnTheNetwork(Activity screen, String code) {
        // The failure toast repeats earlier text, so the count is compared instead of the text
        // alone.
        int shown = ShadowToast.shownToastCount();
        typeCode(screen, code);
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        assertEquals("服务器数据错误", ShadowToast.getTextOfLatestToast());
        assertFalse(loading(screen));
    }

    private static void typeCode(Activity screen, String code) {
        int[] boxes = {R.id.unionregister_code_et1, R.id.unionregister_code_et2, R.id.unionregister_code_et3,
                R.id.unionregister_code_et4, R.id.unionregister_code_et5, R.id.unionregister_code_et6};
        // Fills the six boxes one digit each; a code shorter than six characters makes substring
        // throw.
        for (int i = 0; i < 6; i++) {
            type(screen, boxes[i], code.substring(i, i + 1));
        }
    }
}
