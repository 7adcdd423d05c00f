/*
 * Covers withdrawing from the Union e-account to the bound card. openAs logs in and waits until
 * the screen shows the card's last four digits and the balance that the test server computes. A
 * confirmed amount opens the cash-out web page with the amount formatted to two decimals, and that
 * page's cash-out route leads to the success screen. amountChecks covers the decimal limit, the
 * "all" button, amounts above the balance, cancelling the confirmation and an account with no
 * card.
 */
package com.obsalia.handing.activity.home;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.obsalia.handing.AppTest;
import com.obsalia.handing.R;
import com.obsalia.handing.activity.UnionWebActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J19: withdraw to the bound card through the cash-out page. */
public class UnionTiXianActivityTest extends AppTest {

    @Test
    public void withdrawsThroughTheCashOutPage() {
        UnionTiXianActivity tixian = openAs("13800000001");
        assertEquals("中国工商银行", text(tixian, R.id.tixian_bank_name));
        // An amount of 100 appears as 100.00 in the confirmation and in the page URL's num
        // parameter.
        type(tixian, R.id.tixian_amount, "100");
        click(tixian, R.id.tixian_commit);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("100.00", text(dialog, R.id.tixian_amount));
        click(dialog.findViewById(R.id.dialog_base_right));

        UnionWebActivity page = follow(tixian, UnionWebActivity.class);
        assertTrue(page.getIntent().getStringExtra("webUrl")
                .contains("#/getMoneyPwd?token=" + pref("USER_TOKEN") + "&num=100.00&bgColor="));
        // The amount field is cleared once the page starts.
        assertEquals("", text(tixian, R.id.tixian_amount));
        WebView web = page.findViewById(R.id.web_view);
        // The cash-out route finishes the page and starts the success screen, which shows the
        // amount and the bank name with the card's last four digits.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://m.wallet-portal.example/#/cashOutPage");
        assertTrue(page.isFinishing());
        UnionTiXianSuccessActivity success = follow(page, UnionTiXianSuccessActivity.class);
        assertEquals("100.00", text(success, R.id.tixian_success_amount));
        assertEquals("中国工商银行 1234", text(success, R.id.tixian_success_bank_name));
    }

    @Test
    public void amountChecks() {
        UnionTiXianActivity tixian = openAs("13800000001");
        // Commit stays disabled while the amount is empty.
        assertFalse(tixian.findViewById(R.id.tixian_commit).isEnabled());
        EditText amount = tixian.findViewById(R.id.tixian_amount);
        amount.setText("1.23");
        // Putting the cursor at the end and appending a third decimal is refused: a toast shows
        // and the text goes back to 1.23.
        amount.setSelection(4);
        amount.getText().append("4");
        assertEquals("您输入的数字保留在小数点后两位", ShadowToast.getTextOfLatestToast());
        assertEquals("1.23", amount.getText().toString());

        click(tixian, R.id.tixian_all);
        String balance = text(tixian, R.id.tixian_yue);
        assertEquals(balance, amount.getText().toString());
        // One cent more than the balance, added with BigDecimal so nothing is lost to rounding; a
        // balance of 250.00 gives 250.01.
        type(tixian, R.id.tixian_amount, new BigDecimal(balance).add(new BigDecimal("0.01")).toPlainString());
        // Keeping the last dialog shows that the refused commit opened no new confirmation.
        Dialog before = ShadowDialog.getLatestDialog();
        click(tixian, R.id.tixian_commit);
        assertEquals("提现金额不能大于余额", ShadowToast.getTextOfLatestToast());
        assertEquals(before, ShadowDialog.getLatestDialog());

        // the confirmation can be cancelled
        type(tixian, R.id.tixian_amount, "1");
        click(tixian, R.id.tixian_commit);
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.dialog_base_cancel));
        assertFalse(confirm.isShowing());
        assertNull(shadowOf(tixian).getNextStartedActivity());

        // an account without a bound card
        loggedInAs("13800000004");
        UnionTiXianActivity noCard = open(UnionTiXianActivity.class);
        // The screen's data must be loaded before commit; only then is the missing card reported,
        // not a still-loading state.
        waitFor(() -> noCard.mModle != null);
        type(noCard, R.id.tixian_amount, "1");
        click(noCard, R.id.tixian_commit);
        assertEquals("银行卡号码和银行名字获取失败", ShadowToast.getTextOfLatestToast());
    }

    private static UnionTiXianActivity openAs(String phone) {
        loggedInAs(phone);
        String balance;
        // The expected balance is formatted with Store.money while the store is locked, so it
        // matches what the screen should display.
        synchronized (server.store) {
            balance = Store.money(server.store.balance(server.store.user(phone)));
        }
        UnionTiXianActivity tixian = open(UnionTiXianActivity.class);
        waitFor(() -> text(tixian, R.id.tixian_bank_num).equals("尾号1234 储蓄卡")
                && text(tixian, R.id.tixian_yue).equals(balance));
        return tixian;
    }
}
