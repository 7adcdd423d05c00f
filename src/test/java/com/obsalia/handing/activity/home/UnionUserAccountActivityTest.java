/*
 * Covers the Union e-account settings screen. It loads the user's data and shows the e-account
 * number, ID and phone masked, with a pay-password label that depends on whether a password
 * exists. The card row opens the bank detail screen. Both pay-password rows open UnionWebActivity
 * with way set to this screen, and the page's routes finish the page and decide which other
 * screens close.
 */
package com.obsalia.handing.activity.home;

import android.view.View;
import android.webkit.WebView;

import com.obsalia.handing.AppTest;
import com.obsalia.handing.R;
import com.obsalia.handing.activity.UnionWebActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J20: the e-account settings: account data masked, the bound card, the pay password rows. */
public class UnionUserAccountActivityTest extends AppTest {

    @Test
    public void showsTheAccountAndLeadsToCardAndPayPassword() {
        loggedInAs("13800000001");
        UnionUserAccountActivity account = open(UnionUserAccountActivity.class);
        // The name and the card number come from separate loads, so the test waits for both.
        waitFor(() -> "张三".equals(text(account, R.id.user_account_name)) && account.bankNum != null);
        // The masks keep the first and last four digits of the e-account number, the first four
        // and last two characters of the ID, and the first three and last four digits of the
        // phone.
        assertEquals("6236 **** **** 0001", text(account, R.id.user_account_ebanknum));
        assertEquals("1101************34", text(account, R.id.user_account_id_num));
        assertEquals("138****0001", text(account, R.id.user_account_phone));
        assertEquals("修改支付密码", text(account, R.id.user_account_change_pay_password));

        click(account, R.id.user_account_bank_layout);
        UnionUserBankDetailActivity card = follow(account, UnionUserBankDetailActivity.class);
        assertEquals("中国工商银行", text(card, R.id.bank_detail_name));
        assertEquals("**** **** **** **** 234", text(card, R.id.bank_detail_num));
        assertEquals(View.VISIBLE, card.findViewById(R.id.bank_detail_hs_change).getVisibility());

        // both pay password rows open the wallet page; its results come back here
        click(account, R.id.user_account_change_pay_password_layout);
        UnionWebActivity page = follow(account, UnionWebActivity.class);
        assertEquals("UnionUserAccountActivity", page.getIntent().getStringExtra("way"));
        assertTrue(page.getIntent().getStringExtra("webUrl").contains("#/pwd?token=" + pref("USER_TOKEN")));
        WebView web = page.findViewById(R.id.web_view);
        // The account-setting route finishes the page and returns to this screen.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://m.payhost.example/#/accountSetting");
        assertTrue(page.isFinishing());

        click(account, R.id.user_account_reset_pay_password_layout);
        UnionWebActivity reset = follow(account, UnionWebActivity.class);
        WebView web2 = reset.findViewById(R.id.web_view);
        // The home route finishes the page and the card detail opened earlier, but the account
        // screen stays open.
        shadowOf(web2).getWebViewClient().shouldOverrideUrlLoading(web2, "https://m.payhost.example/#/home");
        assertTrue(reset.isFinishing());
        assertTrue(card.isFinishing());
        assertFalse(account.isFinishing());
    }

    @Test
    public void anAccountWithoutPayPasswordOffersToSetIt() {
        // This user has no pay password, so the row offers to set one instead of change it.
        loggedInAs("13800000004");
        UnionUserAccountActivity account = open(UnionUserAccountActivity.class);
        waitFor(() -> "赵六".equals(text(account, R.id.user_account_name)));
        assertEquals("设置支付密码", text(account, R.id.user_account_change_pay_password));
    }
}
