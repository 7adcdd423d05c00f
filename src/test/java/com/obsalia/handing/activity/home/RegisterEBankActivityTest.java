/*
 * Covers opening the e-account. In the success path the user sends the bank SMS code, enters it
 * and accepts the agreement. The server then holds an account with the card, and the saved token
 * is replaced by one for the same user. The second test walks the send-code and commit checks in
 * the order they fire, then picks the bank from the supported-bank list, enters a wrong code and
 * finally fails the requests while offline. The last test checks that the failure screen passes
 * the name and ID on to the one-type account screen.
 */
package com.obsalia.handing.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.obsalia.handing.AppTest;
import com.obsalia.handing.R;
import com.obsalia.handing.pingan.activity.PAOpenOneTypeAccountActivity;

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

/** J21: open the e-account with name, ID, card, reserved phone and its SMS code; the supported banks; the failure screen. */
public class RegisterEBankActivityTest extends AppTest {

    @Test
    public void opensTheAccountWithTheBankSmsCode() {
        String phone = userWithoutAccount("13900002121");
        // The saved token is read beforehand so the test can prove that opening the account
        // replaces it.
        String oldToken = pref("USER_TOKEN");
        RegisterEBankActivity form = open(RegisterEBankActivity.class);
        type(form, R.id.ebank_name, "吴十一");
        type(form, R.id.ebank_idno, "110101199606066666");
        type(form, R.id.ebank_banknum, "6217000000000003333");
        waitFor(() -> "建设银行".equals(text(form, R.id.ebank_kaihuhang)));
        type(form, R.id.ebank_phonenum, phone);
        click(form, R.id.e_bank_sendcode);
        // smsSeq becomes non-null once the code request succeeds, and only then can the code be
        // used.
        waitFor(() -> form.smsSeq != null);
        assertFalse(form.findViewById(R.id.e_bank_sendcode).isEnabled());
        // During the countdown the button is disabled and its label ends in the seconds unit.
        assertTrue(text(form, R.id.e_bank_sendcode).endsWith("秒"));
        type(form, R.id.ebank_code, server.lastSmsCode(phone));
        ((CheckBox) form.findViewById(R.id.e_bank_xy)).setChecked(true);
        click(form, R.id.e_bank_commit);
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);

        assertTrue(form.isFinishing());
        EBankSuccessActivity success = follow(form, EBankSuccessActivity.class);
        String token = pref("USER_TOKEN");
        assertNotEquals(oldToken, token);
        assertEquals("吴十一", pref("USER_NAME"));
        synchronized (server.store) {
            Store.User u = server.store.user(phone);
            // The new token is the one saved in preferences and it maps to the same user object,
            // so the session stays with that user.
            assertSame(u, server.store.tokens.get(token).user);
            assertEquals(u.account.account_number, text(success, R.id.textView6));
            assertEquals(1, u.account.channel);
            assertEquals("6217000000000003333", u.account.cards.get(0).card_number);
            assertEquals("建设银行", u.account.cards.get(0).bank_name);
        }
        // The success screen hides the view that the failure screen uses to go on to the one-type
        // account.
        assertEquals(View.GONE, success.findViewById(R.id.textView7).getVisibility());
        click(success, R.id.e_bank_success_finish);
        assertTrue(success.isFinishing());
    }

    @Test
    public void checksSupportedBanksAndWrongCode() {
        String phone = userWithoutAccount("13900002122");
        RegisterEBankActivity form = open(RegisterEBankActivity.class);
        click(form, R.id.e_bank_sendcode);
        assertEquals("请先输入银行卡预留手机号码", ShadowToast.getTextOfLatestToast());
        // Ten digits are one short of a phone number, so the format check rejects them.
        type(form, R.id.ebank_phonenum, "1390000212");
        click(form, R.id.e_bank_sendcode);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(form, R.id.ebank_phonenum, phone);
        click(form, R.id.e_bank_sendcode);
        assertEquals("请先输入银行卡卡号", ShadowToast.getTextOfLatestToast());
        // The phone is cleared again so that the commit checks can be walked from the name onward.
        type(form, R.id.ebank_phonenum, "");
        commit(form, "请先输入您的姓名");
        type(form, R.id.ebank_name, "吴十二");
        commit(form, "请先输入您的身份证号码");
        type(form, R.id.ebank_idno, "110101199707077777");
        commit(form, "请先输入银行卡卡号");
        type(form, R.id.ebank_banknum, "9999888877776666");
        // A card number from no supported bank raises its own toast as soon as it is typed.
        waitForToast("不支持的银行");
        commit(form, "请先输入银行卡预留手机号码");
        type(form, R.id.ebank_phonenum, "1390000212");
        commit(form, "请输入正确的手机号码");
        type(form, R.id.ebank_phonenum, phone);
        commit(form, "请输入验证码");
        type(form, R.id.ebank_code, "123456");
        commit(form, "请认真阅读并同意协议");
        ((CheckBox) form.findViewById(R.id.e_bank_xy)).setChecked(true);
        // With every field filled in, a commit is still refused until a code has been sent.
        commit(form, "请发送验证码");
        click(form, R.id.e_bank_sendcode);
        waitFor(() -> form.smsSeq != null);
        click(form, R.id.e_bank_commit);
        // After the code is sent, the commit is refused because the card number named no bank.
        assertEquals("请选择银行", ShadowToast.getTextOfLatestToast());

        // the card's bank is not known by its number: the user picks it from the supported banks
        click(form, R.id.ebank_kaihuhang);
        SupBankListActivity banks = follow(form, SupBankListActivity.class);
        RecyclerView list = banks.findViewById(R.id.sup_banklist);
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        // The bank is read from the fifth row of the six supported banks.
        View row = UnionBindCardActivityTest.row(list, 4);
        assertEquals("招商银行", text(row, R.id.itemlist_sup_banklist_bankname));
        click(row);
        TiXianActivityTest.returnResult(banks, form);
        assertEquals("招商银行", text(form, R.id.ebank_kaihuhang));
        String sent = server.lastSmsCode(phone);
        // Picks whichever of two fixed codes differs from the one sent, so the entry is always
        // wrong.
        type(form, R.id.ebank_code, sent.equals("000000") ? "111111" : "000000");
        click(form, R.id.e_bank_commit);
        waitForToast("验证码错误");
        assertNull(shadowOf(form).getNextStartedActivity());
        synchronized (server.store) {
            // A rejected code starts no screen and leaves the user without an account.
            assertNull(server.store.user(phone).account);
        }

        // on a lost connection the loader closes, whether the opening or the code request fails
        offline("/person/person_account", "/person/push_bank_sms_code");
        click(form, R.id.e_bank_commit);
        waitForToast("服务器数据错误");
        assertFalse(loading(form));
        // Sixty-one seconds of looper time let the send countdown end, so the send button works
        // again. The failure is then accepted as any new toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        int shown = ShadowToast.shownToastCount();
        click(form, R.id.e_bank_sendcode);
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        assertFalse(loading(form));
    }

    @Test
    public void theFailureScreenHandsNameAndIdToTheOneTypeAccount() {
        Bundle extras = new Bundle();
        extras.putString("Idnum", "110101199707077777");
        extras.putString("userName", "吴十二");
        EBankFailActivity fail = open(EBankFailActivity.class, extras);
        click(fail, R.id.textView7);
        Intent next = shadowOf(fail).getNextStartedActivity();
        // The intent carries the ID and the name exactly as the failure screen received them.
        assertEquals(PAOpenOneTypeAccountActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("110101199707077777", next.getStringExtra("Idnum"));
        assertEquals("吴十二", next.getStringExtra("userName"));
    }

    /**
     * Reads the latest toast straight after the tap, so it only suits checks that show their toast
     * without a network round trip.
     */
    private static void commit(RegisterEBankActivity form, String message) {
        click(form, R.id.e_bank_commit);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }
}
