/*
 * Seeds a user who belongs to companies 8 and 9 with 8 as the default, then opens the
 * switch-company screen. Its list must show both rows with only the first marked as selected.
 * Tapping the second row must close the screen, store company 9's token, bank channel and account
 * preferences, and move the server's session to company 9. The "me" tab must then show the new
 * company's name.
 */
package com.obsalia.handing.activity.date;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obsalia.handing.AppTest;
import com.obsalia.handing.R;
import com.obsalia.handing.activity.MainActivity;
import com.obsalia.handing.utils.SharedpreferenceUtils;

import org.junit.Test;

import server.Store;

import static org.junit.Assert.assertEquals;

/** J24: the switch-company screen. */
public class ChangeCompanyActivityTest extends AppTest {

    @Test
    public void aRowSwitchesTheCompany() {
        synchronized (server.store) {
            Store.User u = new Store.User();
            u.phone = "13900240003";
            // Two joins, so the list has exactly two rows.
            for (int id : new int[]{8, 9}) {
                Store.Join j = new Store.Join();
                j.merchant = id;
                u.joins.add(j);
            }
            u.default_company = 8;
            server.store.users.add(u);
        }
        loggedInAs("13900240003");
        // The merchant name of the current company, as a login would have saved it.
        SharedpreferenceUtils.saveStringData(app(), "SP_USER_MERCHANT_NAME", "示例商户");
        ChangeCompanyActivity change = open(ChangeCompanyActivity.class);
        RecyclerView list = change.findViewById(R.id.company_recy);
        waitFor(() -> {
            // A RecyclerView only creates its row views during layout, so each round measures and
            // lays it out at its current bounds before counting the rows.
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            return list.getChildCount() == 2;
        });
        assertEquals("示例建筑公司", text(list.getChildAt(1), R.id.itemlist_change_company));
        // Row 0, company 8, the current one, carries the selection mark.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.itemlist_change_company_select).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.itemlist_change_company_select).getVisibility());

        click(list.getChildAt(1));
        waitFor(change::isFinishing);
        // The preferences now describe company 9, as the server reports it.
        assertEquals("9", pref("SP_USER_MERCHANT_TOKEN"));
        assertEquals("平安银行", pref("SP_USER_CHANNEL_NAME"));
        assertEquals("2", pref("SP_USER_CHANNEL_ID"));
        assertEquals("SA000009", pref("SP_USER_SUMMARY_ACCOUNT_ID"));
        synchronized (server.store) {
            // The server's session for this token now points at company 9, not only the app's
            // preferences.
            assertEquals(9, server.store.tokens.get(pref("USER_TOKEN")).company.id);
        }
        MainActivity main = open(MainActivity.class);
        View me = main.getSupportFragmentManager().findFragmentByTag("userFragment").getView();
        assertEquals("示例建筑公司", text(me, R.id.user_company));
    }
}
