/*
 * Covers the older account screen and the card screens it leads to. The account screen shows
 * masked data once its user and card loads finish, and opens WebActivity for the pay password. The
 * page's success URL returns result code 555, which makes the account screen show a toast. The
 * bank detail screen sends the ID and the name or card number on to its two change routes. The
 * bank list returns the picked card with result code 666.
 */
package com.obsalia.handing.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obsalia.handing.AppTest;
import com.obsalia.handing.R;
import com.obsalia.handing.activity.WebActivity;
import com.obsalia.handing.bean.home.UserBankBean;
import com.obsalia.handing.pingan.activity.PAOpenOneTypeAccountActivity;
import com.obsalia.handing.utils.SharedpreferenceUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J21: the account screen (masked data, pay password page), the bound card and its two change routes, picking a card. */
public class UserAccountActivityTest extends AppTest {

    @Test
    public void showsTheAccountCardAndPayPassword() {
        loggedInAs("13800000001");
        SharedpreferenceUtils.saveStringData(app(), "USER_NAME", "张三");
        UserAccountActivity account = open(UserAccountActivity.class);
        // Two loads fill the screen, so the test waits for both fields before asserting.
        waitFor(() -> account.mUserModle != null && account.bankNum != null);
        assertEquals("张三", text(account, R.id.user_account_name));
        assertEquals("1101************34", text(account, R.id.user_account_id_num));
        assertEquals("138****0001", text(account, R.id.user_account_phone));
        assertEquals("6236 **** **** 0001", text(account, R.id.user_account_ebanknum));

        click(account, R.id.user_account_change_pay_password_layout);
        WebActivity page = follow(account, WebActivity.class);
        assertTrue(page.getIntent().getStringExtra("webUrl").contains("payPassword?action=update"));
        assertEquals("修改密码", text(page, R.id.app_title));
        assertEquals(View.VISIBLE, page.findViewById(R.id.include).getVisibility());
        // A success URL with this retcode makes the page set result code 555. Delivering that
        // result makes the account screen show the success toast.
        TiXianActivityTest.load(page, "https://m.partnerbank.example/appSetPasswordSuccess?retcode=00000000");
        assertEquals(555, shadowOf(page).getResultCode());
        TiXianActivityTest.returnResult(page, account);
        assertEquals("支付密码设置成功", ShadowToast.getTextOfLatestToast());

        click(account, R.id.user_account_bank_layout);
        UserBankDetailActivity card = follow(account, UserBankDetailActivity.class);
        assertEquals("中国工商银行", text(card, R.id.bank_detail_name));
        assertEquals("**** **** **** **** 234", text(card, R.id.bank_detail_num));
        click(card, R.id.bank_detail_hs_change);
        // The hs change route receives the ID and name, while the other change route receives the
        // ID and the card number.
        Intent change = shadowOf(card).getNextStartedActivity();
        assertEquals(ChangeBankActivity.class.getName(), change.getComponent().getClassName());
        assertEquals("110101199001011234", change.getStringExtra("Idnum"));
        assertEquals("张三", change.getStringExtra("userName"));
        click(card, R.id.bank_detail_change);
        Intent oneType = shadowOf(card).getNextStartedActivity();
        assertEquals(PAOpenOneTypeAccountActivity.class.getName(), oneType.getComponent().getClassName());
        assertEquals("110101199001011234", oneType.getStringExtra("Idnum"));
        assertEquals("6222020000000001234", oneType.getStringExtra("bankNum"));

        // on a lost connection the loader closes
        offline("/person/pay_password_manage");
        click(account, R.id.user_account_reset_pay_password_layout);
        waitForToast("服务器数据错误");
        assertFalse(loading(account));
    }

    @Test
    public void picksACardFromTheList() {
        ArrayList<UserBankBean.DataBean.BankCardBean> cards = new ArrayList<>();
        for (String name : new String[]{"中国工商银行", "中国建设银行"}) {
            UserBankBean.DataBean.BankCardBean c = new UserBankBean.DataBean.BankCardBean();
            // The ids come from cards.size() + 7, so the two cards get 7 and 8.
            c.setId(cards.size() + 7);
            c.setBank_name(name);
            cards.add(c);
        }
        Bundle extras = new Bundle();
        extras.putSerializable("userBankList", cards);
        UserBankListActivity list = open(UserBankListActivity.class, extras);
        RecyclerView rows = list.findViewById(R.id.user_banklist);
        View second = UnionBindCardActivityTest.row(rows, 1);
        assertEquals("中国建设银行", text(second, R.id.itemlist_sup_banklist_bankname));
        click(second);
        // Choosing the second row sets result code 666 and returns that card's name and id 8.
        assertEquals(666, shadowOf(list).getResultCode());
        assertEquals("中国建设银行", shadowOf(list).getResultIntent().getStringExtra("bankKaiHuName"));
        assertEquals(8, shadowOf(list).getResultIntent().getIntExtra("bankKaiHuId", 0));
    }
}
