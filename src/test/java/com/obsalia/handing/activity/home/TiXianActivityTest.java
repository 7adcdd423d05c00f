/*
 * Runs the older withdrawal flow: amount, then a confirm dialog, then a web page. The test plays
 * the page's result URLs through the web view client and hands the result back to the withdrawal
 * screen. A withdrawal takes its amount plus a 2.00 fee from the balance, which the store and a
 * reopened screen both show. Refusals cover a missing pay password, an amount whose total with the
 * fee exceeds the balance, a page that ends without success, and a missing card. holder, load and
 * returnResult are shared with other tests in this package.
 */
package com.obsalia.handing.activity.home;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.obsalia.handing.AppTest;
import com.obsalia.handing.R;
import com.obsalia.handing.activity.WebActivity;
import com.obsalia.handing.utils.SharedpreferenceUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.LocalDateTime;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J21: withdraw with the pay password page (the older flow); the withdrawal and its fee leave the balance. */
public class TiXianActivityTest extends AppTest {

    @Test
    public void withdrawsAndTheBalanceShowsIt() {
        // Starts from a balance of 500 with a pay password and a card.
        String phone = holder("13900002101", "500", true, true);
        TiXianActivity tixian = openLoaded();
        assertEquals("中国建设银行", text(tixian, R.id.tixian_bank_name));
        type(tixian, R.id.tixian_amount, "100");
        click(tixian, R.id.tixian_commit);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("100", text(dialog, R.id.tixian_amount));
        click(dialog.findViewById(R.id.dialog_base_right));
        waitFor(() -> shadowOf(tixian).peekNextStartedActivity() != null);

        WebActivity page = follow(tixian, WebActivity.class);
        assertTrue(page.getIntent().getStringExtra("webUrl").contains("transaction_url=appTiXianSuccess"));
        synchronized (server.store) {
            Store.User u = server.store.user(phone);
            // 500 minus the 100 withdrawn minus the 2.00 fee leaves 398.00.
            assertEquals("398.00", Store.money(server.store.balance(u)));
            Store.Withdraw w = server.store.withdrawals.get(server.store.withdrawals.size() - 1);
            assertEquals(phone, w.phone);
            assertEquals("100.00", w.amount);
            assertEquals("2.00", w.fee);
            assertEquals("6217000000000007777", w.card_number);
        }
        // A success return code makes the page finish with result code 666. After that result is
        // passed back, the success screen opens.
        load(page, "https://m.partnerbank.example/appTiXianSuccess?retcode=00000000");
        assertEquals(666, shadowOf(page).getResultCode());
        returnResult(page, tixian);
        follow(tixian, TiXianSuccessActivity.class);
        assertEquals("398.00", openLoaded().tixianYue.getText().toString());
    }

    @Test
    public void payPasswordFirstAndRefusals() {
        holder("13900002102", "50", false, true);
        TiXianActivity tixian = openLoaded();
        click(tixian, R.id.tixian_all);
        // The withdraw-all button fills in the whole balance, 50.00.
        assertEquals("50.00", text(tixian, R.id.tixian_amount));
        click(tixian, R.id.tixian_commit);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Without a pay password, the confirm button offers to set one and opens the reset page.
        assertEquals("设置交易密码", text(dialog, R.id.dialog_base_right));
        click(dialog.findViewById(R.id.dialog_base_right));
        WebActivity page = follow(tixian, WebActivity.class);
        assertTrue(page.getIntent().getStringExtra("webUrl").contains("action=reset"));
        load(page, "https://m.partnerbank.example/appSetPasswordSuccess");
        returnResult(page, tixian);
        assertEquals("支付密码设置成功", ShadowToast.getTextOfLatestToast());

        // more than the balance (with the fee), and a page that ends without success
        holder("13900002103", "50", true, true);
        TiXianActivity second = openLoaded();
        type(second, R.id.tixian_amount, "49");
        click(second, R.id.tixian_commit);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_base_right));
        // 49 plus the 2.00 fee makes 51, which is more than the balance of 50, so the request is
        // refused before any page opens.
        waitForToast("提现金额与手续费2.00元不能大于余额");
        assertNull(shadowOf(second).getNextStartedActivity());
        type(second, R.id.tixian_amount, "10");
        click(second, R.id.tixian_commit);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_base_right));
        WebActivity cancelled = follow(second, WebActivity.class);
        // 10 plus the 2.00 fee fits in the balance and the page opens, but any other return code
        // finishes the page as cancelled.
        load(cancelled, "https://m.partnerbank.example/appTiXianSuccess?retcode=10000001");
        assertTrue(cancelled.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());

        // the card row leads to changing the card; no card, no withdrawal
        click(second, R.id.tixian_bank_layout);
        // The card row opens the card change screen and passes on the holder's ID and name.
        android.content.Intent change = shadowOf(second).getNextStartedActivity();
        assertEquals(ChangeBankActivity.class.getName(), change.getComponent().getClassName());
        assertEquals("110101199107071111", change.getStringExtra("Idnum"));
        assertEquals("周八", change.getStringExtra("userName"));
        holder("13900002104", "50", true, false);
        TiXianActivity noCard = open(TiXianActivity.class);
        // The card text never loads for a user without a card, so the test waits only for the two
        // models instead of using openLoaded.
        waitFor(() -> noCard.userModle != null && noCard.mModle != null);
        type(noCard, R.id.tixian_amount, "10");
        click(noCard, R.id.tixian_commit);
        assertEquals("银行卡号码和银行名字获取失败", ShadowToast.getTextOfLatestToast());
    }

    /** A logged-in user with an e-account holding the balance, with or without a pay password and a bound card. */
    static String holder(String phone, String balance, boolean payPassword, boolean card) {
        // Builds the user under the store's lock, the same monitor the tests hold when they read
        // the store.
        synchronized (server.store) {
            Store st = server.store;
            Store.User u = new Store.User();
            u.phone = phone;
            u.password = "123456";
            u.username = "周八";
            u.id_number = "110101199107071111";
            u.account = new Store.Account();
            // The account number is a fixed prefix followed by the phone without its first two
            // digits; for example 13900002101 gives 6212880900002101.
            u.account.account_number = "6212880" + phone.substring(2);
            u.account.channel = 1;
            u.account.is_active = true;
            u.account.is_set_pay_pwd = payPassword;
            if (card) {
                Store.Card c = new Store.Card();
                c.id = st.nextId();
                c.bank_name = "中国建设银行";
                c.card_number = "6217000000000007777";
                c.bank_reserved_phone = phone;
                u.account.cards.add(c);
            }
            st.users.add(u);
            // The balance is a single recharge movement dated one day back.
            st.addMovement(u, "recharge", "+", new BigDecimal(balance), 0, LocalDateTime.now().minusDays(1));
        }
        loggedInAs(phone);
        // The user name is saved in preferences after loggedInAs, so that value is the one the
        // screens read.
        SharedpreferenceUtils.saveStringData(app(), "USER_NAME", "周八");
        return phone;
    }

    private static TiXianActivity openLoaded() {
        TiXianActivity tixian = open(TiXianActivity.class);
        // Ready means the user model has loaded, the card's last four digits are shown as a
        // savings card, and the balance text is no longer empty.
        waitFor(() -> tixian.userModle != null && "7777 储蓄卡".equals(text(tixian, R.id.tixian_bank_num))
                && !text(tixian, R.id.tixian_yue).isEmpty());
        return tixian;
    }

    static void load(Activity page, String url) {
        WebView web = page.findViewById(R.id.web_view);
        // Calls the client's shouldOverrideUrlLoading directly with the URL, so the page reacts to
        // it without any real loading.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
        idle();
    }

    static void returnResult(Activity finished, Activity caller) {
        // Passes the finished screen's own intent as the request, together with its result code
        // and result data.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }
}
