package com.obsalia.handing.fragment;

import android.view.View;

import com.obsalia.handing.AppTest;
import com.obsalia.handing.R;
import com.obsalia.handing.activity.MainActivity;
import com.obsalia.handing.activity.home.ContactUsAcitivty;
import com.obsalia.handing.activity.home.UserFundActivity;
import com.obsalia.handing.activity.mine.AboutActivity;
import com.obsalia.handing.activity.mine.MineCompanyActivity;
import com.obsalia.handing.activity.mine.SafeSettingActivity;
import com.obsalia.handing.activity.mine.SettingActivity;
import com.obsalia.handing.activity.mine.WorkingHoursActivity;
import com.obsalia.handing.activity.mine.XyCentreActivity;
import com.obsalia.handing.activity.usercount.LoginActivity;
import com.obsalia.handing.activity.usercount.UserInfoActivity;
import com.obsalia.handing.utils.SharedpreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.math.BigDecimal;
import java.time.LocalDateTime;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J15: the me tab. */
public class UserFragmentTest extends AppTest {

    @Test
    public void meTabShowsTheUserTodayYesterdayAndBalance() {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.login_phone, "13800000001");
        type(login, R.id.login_password, "123456");
        click(login, R.id.login_commit);
        MainActivity main = follow(login, MainActivity.class);
        View tab = userTab(main);
        String balance;
        synchronized (server.store) {
            balance = Store.money(server.store.balance(server.store.user("13800000001")));
        }
        // The wait covers today's hours, the balance and yesterday's outflow, because any of them
        // may still show its initial text.
        waitFor(() -> text(tab, R.id.user_workhour).startsWith("今日") && text(tab, R.id.user_amount).equals(balance)
                && !text(tab, R.id.user_yesout).equals("0.00"));
        assertEquals("张三", text(tab, R.id.user_name));
        assertEquals("示例商户", text(tab, R.id.user_company));
        assertEquals("V1.1.2", text(tab, R.id.user_version));
        assertEquals("今日记录工时8.0小时,金额200.00元", text(tab, R.id.user_workhour));
        assertEquals("180.00", text(tab, R.id.user_yesin));
        assertEquals("502.00", text(tab, R.id.user_yesout));
    }

    @Test
    public void eachRowOpensItsScreenAndWithoutATokenLogin() {
        loggedInAs("13800000001");
        MainActivity main = open(MainActivity.class);
        View tab = userTab(main);
        int[] rows = {R.id.user_img, R.id.user_xy, R.id.user_qiye, R.id.user_gongshi, R.id.user_setting,
                R.id.user_contact_us, R.id.user_about, R.id.user_anquan};
        Class<?>[] screens = {UserInfoActivity.class, XyCentreActivity.class, MineCompanyActivity.class,
                WorkingHoursActivity.class, SettingActivity.class, ContactUsAcitivty.class, AboutActivity.class,
                SafeSettingActivity.class};
        // Each row is tapped in turn and the started screen is consumed, so the next check sees
        // only the following start.
        for (int i = 0; i < rows.length; i++) {
            click(tab.findViewById(rows[i]));
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // This row's start is awaited because it may come after asynchronous work. The null check
        // after it proves that one tap started only one screen.
        click(tab.findViewById(R.id.relativeLayout2));
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(UserFundActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(main).getNextStartedActivity());

        // With an empty token, the company row sends the user to login instead of its own screen.
        SharedpreferenceUtils.saveStringData(app(), "USER_TOKEN", "");
        click(tab.findViewById(R.id.user_qiye));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPingAnCompanyShowsThePingAnAccountBalance() {
        // Built under the store lock, like every other store access in these tests.
        Store.User u = new Store.User();
        synchronized (server.store) {
            u.phone = "13900150001";
            Store.Join j = new Store.Join();
            j.merchant = 9;
            u.joins.add(j);
            u.default_company = 9;
            u.account = new Store.Account();
            u.account.account_number = "6230580000000015";
            u.account.channel = 2;
            u.account.account_type = "I";
            u.account.cards.add(new Store.Card());
            u.account.cards.get(0).card_number = "6230580000000015";
            server.store.users.add(u);
            // A single recharge of 100, three days old, makes up the whole server-side balance.
            server.store.addMovement(u, "recharge", "+", new BigDecimal("100"), 0, LocalDateTime.now().minusDays(3));
        }
        loggedInAs("13900150001");
        // Opening the company screen makes the app save the channel name locally. The main screen
        // below is then built fresh, so it starts with that saved channel.
        open(MineCompanyActivity.class);
        waitFor(() -> "平安银行".equals(pref("SP_USER_CHANNEL_NAME")));
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        View tab = userTab(home.get());
        // Waiting at least one second past now lets late answers land, so the 0.00 read next is
        // the settled value.
        long settled = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > settled && text(tab, R.id.user_workhour).equals("今日暂未记工时"));
        assertEquals("0.00", text(tab, R.id.user_amount));

        synchronized (server.store) {
            // Switching to a type II account with a signed balance makes the same balance of 100
            // appear after the screen resumes.
            u.account.account_type = "II";
            u.account.balance_signed = true;
        }
        home.pause().resume();
        waitFor(() -> text(tab, R.id.user_amount).equals("100.00"));
        // With every request failing, a resume must show the error toast and end its loading
        // state.
        offline();
        home.pause().resume();
        waitForToast("服务器数据错误");
        waitFor(() -> !loading(home.get()));
    }

    private static View userTab(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag("userFragment").getView();
    }
}
