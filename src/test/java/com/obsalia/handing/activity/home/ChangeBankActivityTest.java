/*
 * Walks the card-replacement screen from the form through the SMS-code dialog to the success
 * screen, and checks the card stored on the server. The second test covers the form checks in the
 * order the screen runs them, then rejected codes: a code that cannot match, and the earlier code
 * once a resend has issued a new one. It ends with lost connections, where the loader must close.
 * Each test builds its user with TiXianActivityTest.holder, sets up the screen through the intent
 * extras built by extras, and fills the six-box code dialog with typeCode.
 */
package com.obsalia.handing.activity.home;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.obsalia.handing.AppTest;
import com.obsalia.handing.R;
import com.obsalia.handing.dialog.ChangeBankDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J21: change the bound card with the reserved phone's SMS code. */
public class ChangeBankActivityTest extends AppTest {

    @Test
    public void replacesTheBoundCard() {
        // The user has a zero balance, a pay password and one bound card, so a successful
        // replacement can be recognised as the only card left.
        String phone = TiXianActivityTest.holder("13900002111", "0", true, true);
        ChangeBankActivity change = open(ChangeBankActivity.class, extras("周八", "110101199107071111"));
        assertEquals("周八", text(change, R.id.change_bank_user_name));
        assertEquals("110101199107071111", text(change, R.id.change_bank_ido));
        // The card number is typed with spaces, and the stored number is expected to have them
        // removed.
        type(change, R.id.change_bank_bank_num, "6225 8800 0000 0002 222");
        waitFor(() -> "招商银行".equals(text(change, R.id.change_bank_bank_name)));
        type(change, R.id.change_bank_phone_num, phone);
        click(change, R.id.change_bank_commit);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ChangeBankDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The prompt must hold a four-digit number in brackets. The code itself is read from the
        // server with lastSmsCode.
        assertTrue(text(dialog.getWindow().getDecorView(), R.id.pan_ver_phonenum).matches("请输入绑定卡预留手机号【\\d{4}】验证码"));

        typeCode(dialog, server.lastSmsCode(phone));
        click(dialog.findViewById(R.id.dialog_base_right));
        waitFor(() -> shadowOf(change).peekNextStartedActivity() != null);
        // A successful replacement both finishes this screen and starts the success screen.
        assertTrue(change.isFinishing());
        EBankSuccessActivity success = follow(change, EBankSuccessActivity.class);
        assertEquals("换绑成功！", text(success, R.id.textView8));
        synchronized (server.store) {
            Store.Account a = server.store.user(phone).account;
            assertEquals(1, a.cards.size());
            assertEquals("6225880000000002222", a.cards.get(0).card_number);
            assertEquals("招商银行", a.cards.get(0).bank_name);
        }
    }

    @Test
    public void checksWrongCodeAndResend() {
        String phone = TiXianActivityTest.holder("13900002112", "0", true, true);
        // With neither name nor ID supplied, the name check fires first. With a name but no ID,
        // the empty reserved-phone check comes before the ID check, which shows the order the
        // screen checks its fields in.
        ChangeBankActivity change = open(ChangeBankActivity.class, extras(null, null));
        click(change, R.id.change_bank_commit);
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        change = open(ChangeBankActivity.class, extras("周八", null));
        click(change, R.id.change_bank_commit);
        assertEquals("预留手机号不能为空", ShadowToast.getTextOfLatestToast());
        type(change, R.id.change_bank_phone_num, phone);
        click(change, R.id.change_bank_commit);
        assertEquals("身份证不能为空", ShadowToast.getTextOfLatestToast());
        change = open(ChangeBankActivity.class, extras("周八", "110101199107071111"));
        type(change, R.id.change_bank_phone_num, phone);
        click(change, R.id.change_bank_commit);
        assertEquals("银行卡号不能为空", ShadowToast.getTextOfLatestToast());
        // An unknown card number leaves the bank name empty, and that gets its own message.
        type(change, R.id.change_bank_bank_num, "9999 8888 7777 6666");
        click(change, R.id.change_bank_commit);
        assertEquals("银行名称不能为空", ShadowToast.getTextOfLatestToast());

        ChangeBankActivity form = change;
        type(form, R.id.change_bank_bank_num, "6217 0000 0000 0008 888");
        waitFor(() -> "建设银行".equals(text(form, R.id.change_bank_bank_name)));
        click(form, R.id.change_bank_commit);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ChangeBankDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView prompt = dialog.findViewById(R.id.pan_ver_phonenum);
        String first = prompt.getText().toString();
        String code = server.lastSmsCode(phone);
        // Picks whichever of two fixed codes differs from the one sent, so the entry is always
        // wrong.
        typeCode(dialog, code.equals("000000") ? "111111" : "000000");
        click(dialog.findViewById(R.id.dialog_base_right));
        waitForToast("验证码错误");

        // a new code after the countdown, with its own sequence number
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // Sixty-one seconds of looper time let the countdown run out, so the button shows its
        // get-code label again.
        assertEquals("获取验证码", text(dialog.getWindow().getDecorView(), R.id.pan_ver_sendcode));
        click(dialog.findViewById(R.id.pan_ver_sendcode));
        waitFor(() -> !prompt.getText().toString().equals(first));
        typeCode(dialog, code);
        // The expected toast has the same text as the earlier one, so only a rise in the toast
        // count proves that a second rejection happened.
        int toasts = ShadowToast.shownToastCount();
        click(dialog.findViewById(R.id.dialog_base_right));
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        typeCode(dialog, server.lastSmsCode(phone));
        click(dialog.findViewById(R.id.dialog_base_right));
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        synchronized (server.store) {
            assertEquals("6217000000000008888", server.store.user(phone).account.cards.get(0).card_number);
        }
        // The prompt is not reset after success and still shows the resent code's number.
        assertNotEquals(first, prompt.getText().toString());

        // on a lost connection the loader closes, whether the replacement or the code request fails
        ChangeBankActivity lost = open(ChangeBankActivity.class, extras("周八", "110101199107071111"));
        type(lost, R.id.change_bank_bank_num, "6217 0000 0000 0009 999");
        waitFor(() -> "建设银行".equals(text(lost, R.id.change_bank_bank_name)));
        type(lost, R.id.change_bank_phone_num, phone);
        // Only the replacement path goes offline, so the code request still succeeds and the
        // dialog opens.
        offline("/person/replace_bank_card");
        click(lost, R.id.change_bank_commit);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ChangeBankDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog codeDialog = ShadowDialog.getLatestDialog();
        typeCode(codeDialog, server.lastSmsCode(phone));
        click(codeDialog.findViewById(R.id.dialog_base_right));
        waitForToast("服务器数据错误");
        assertFalse(loading(lost));
        click(codeDialog.findViewById(R.id.dialog_base_cancel));
        // With offline called without a path, the commit's code request is also expected to fail.
        // Any new toast is accepted, but the loader must be closed.
        offline();
        int shown = ShadowToast.shownToastCount();
        click(lost, R.id.change_bank_commit);
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        assertFalse(loading(lost));
    }

    /**
     * Name and ID may be null so the form checks can be reached. The current card number and bank
     * name are always the same fixed values.
     */
    private static Bundle extras(String userName, String idNumber) {
        Bundle b = new Bundle();
        b.putString("bankNum", "6217000000000007777");
        b.putString("bankName", "中国建设银行");
        b.putString("Idnum", idNumber);
        b.putString("userName", userName);
        b.putString("activity", "UserBankDetailActivity");
        return b;
    }

    /**
     * Puts one character of the code into each of the six boxes. A code shorter than six
     * characters makes substring throw.
     */
    private static void typeCode(Dialog dialog, String code) {
        int[] boxes = {R.id.pan_ver_code_et1, R.id.pan_ver_code_et2, R.id.pan_ver_code_et3,
                R.id.pan_ver_code_et4, R.id.pan_ver_code_et5, R.id.pan_ver_code_et6};
        for (int i = 0; i < 6; i++) {
            ((TextView) dialog.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
    }
}
