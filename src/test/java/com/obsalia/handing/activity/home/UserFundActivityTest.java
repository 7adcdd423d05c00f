/*
 * Covers the fund screen for a Union e-account built straight into the test server's store. The
 * screen shows the balance, the channel label and the account number grouped in fours, and the
 * card text toggles a hidden view that masks them. The cash-out, settings, records and red-account
 * controls start their screens. Without a bound card, cash-out opens a dialog that leads to the
 * bind form.
 */
package com.obsalia.handing.activity.home;

import android.app.Dialog;
import android.view.View;

import com.obsalia.handing.AppTest;
import com.obsalia.handing.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.time.LocalDateTime;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J16: the fund screen (balance, account, hide toggle, cash-out, settings, records, red account). */
public class UserFundActivityTest extends AppTest {

    @Test
    public void fundShowsTheAccountAndOpensItsScreens() {
        accountHolder("13900160001", "6236680000160001", true);
        UserFundActivity fund = open(UserFundActivity.class);
        // The balance comes from the single recharge of 100 that accountHolder records.
        waitFor(() -> text(fund, R.id.user_fund_account_amount).equals("100.00"));
        assertEquals("银联", text(fund, R.id.user_fund_account_channel));
        // The 16-digit number is shown in groups of four.
        assertEquals("6236 6800 0016 0001", text(fund, R.id.user_fund_account_num));
        assertEquals(View.VISIBLE, fund.findViewById(R.id.user_fund_account_num).getVisibility());
        assertEquals(View.GONE, fund.findViewById(R.id.user_fund_account_num_paw).getVisibility());

        // One click hides the amount and the full number and shows only the last four digits; a
        // second click shows them again.
        click(fund, R.id.user_fund_card_text);
        assertEquals(View.VISIBLE, fund.findViewById(R.id.user_fund_account_hide).getVisibility());
        assertEquals(View.GONE, fund.findViewById(R.id.user_fund_account_amount).getVisibility());
        assertEquals(View.GONE, fund.findViewById(R.id.user_fund_account_num).getVisibility());
        assertEquals("**** **** **** 0001", text(fund, R.id.user_fund_account_num_paw));
        click(fund, R.id.user_fund_card_text);
        assertEquals(View.VISIBLE, fund.findViewById(R.id.user_fund_account_amount).getVisibility());

        click(fund, R.id.user_fund_account_cashout);
        // Cash-out doesn't start its screen at once, so the test waits with
        // peekNextStartedActivity, which leaves the intent for the next line to take.
        waitFor(() -> shadowOf(fund).peekNextStartedActivity() != null);
        assertEquals(UnionTiXianActivity.class.getName(), shadowOf(fund).getNextStartedActivity().getComponent().getClassName());
        click(fund, R.id.user_fund_account_setting);
        assertEquals(UnionUserAccountActivity.class.getName(), shadowOf(fund).getNextStartedActivity().getComponent().getClassName());
        click(fund, R.id.user_fund_account_record);
        assertEquals(AccountStatementActivity.class.getName(), shadowOf(fund).getNextStartedActivity().getComponent().getClassName());
        click(fund, R.id.user_fund_account_account_red);
        AccountRedActivity red = follow(fund, AccountRedActivity.class);
        assertEquals("红包账户", text(red, R.id.app_title));
        assertEquals(View.VISIBLE, red.findViewById(R.id.account_red_empty).getVisibility());
    }

    @Test
    public void cashOutWithoutACardOffersToBindOne() {
        accountHolder("13900160002", "6236680000160002", false);
        UserFundActivity fund = open(UserFundActivity.class);
        waitFor(() -> text(fund, R.id.user_fund_account_num).equals("6236 6800 0016 0002"));

        click(fund, R.id.user_fund_account_cashout);
        // The no-card dialog appears after a delay, so the test polls until it is showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("暂未绑定银行卡，无法进行提现，请\n先绑定一张银行卡", text(dialog.findViewById(android.R.id.content), R.id.dialog_cl_msg));
        click(dialog.findViewById(R.id.dialog_cl_right));
        assertEquals(UnionBindCardActivity.class.getName(), shadowOf(fund).getNextStartedActivity().getComponent().getClassName());
    }

    /** A new user with a Union e-account holding 100.00, with or without a bound card, logged in. */
    private static void accountHolder(String phone, String number, boolean card) {
        // The user is built under the store's lock, so server threads never see a half-filled
        // user.
        synchronized (server.store) {
            Store.User u = new Store.User();
            u.phone = phone;
            u.account = new Store.Account();
            u.account.account_number = number;
            // Channel 3 is the value the fund screen shows with its Union label.
            u.account.channel = 3;
            u.account.is_active = true;
            if (card) {
                u.account.cards.add(new Store.Card());
                u.account.cards.get(0).card_number = "6222020000160001";
            }
            server.store.users.add(u);
            // A recharge of 100 dated one day back gives the 100.00 balance that the first test
            // waits for.
            server.store.addMovement(u, "recharge", "+", new BigDecimal("100"), 0, LocalDateTime.now().minusDays(1));
        }
        loggedInAs(phone);
    }
}
