/*
 * Tests the first page of the salary tab against one user's seeded day-salary records. It waits
 * for the month history, checks the counts, sums and rows, then claims until the server reports
 * nothing left. It finally compares the balance and the credits per record in the server store. A
 * second test covers the state where day salary is not open: applying once, then being told a
 * second application is pending. The static helpers for a failing refresh and for the balance are
 * also used by the month-salary test.
 */
package com.obsalia.handing.fragment;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obsalia.handing.AppTest;
import com.obsalia.handing.R;
import com.obsalia.handing.activity.MainActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.Duration;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J12: day salary (the salary tab's first page): unclaimed total, today's and past day salary with month sums, claims, applying. */
public class DaySalaryFragmentTest extends AppTest {

    @Test
    public void seesTodayAndMonthSumsThenClaimsUntilNoneIsLeft() {
        loggedInAs("13800000012");
        BigDecimal before = balance("13800000012");
        View day = dayPage(open(MainActivity.class));
        RecyclerView today = day.findViewById(R.id.day_salary_receive_recy);
        RecyclerView history = day.findViewById(R.id.day_salary_receive_month_recy);
        // Waiting for the three claimed-month headers ensures the page's server data has arrived
        // before any field is read.
        waitFor(() -> rows(history, R.id.date_sum).stream().filter(r -> r.matches("已领取 ¥\\S+ 共\\d+笔")).count() == 3);
        assertEquals("2", text(day, R.id.date_day_salary_count));
        assertEquals("360.00", text(day, R.id.date_zuori_yue));
        assertEquals(Arrays.asList("+180.00 直发工资"), rows(today, R.id.amount, R.id.salary_type));
        assertEquals(YearMonth.now().format(DateTimeFormatter.ofPattern("yyyy年MM月")), text(history.getChildAt(0), R.id.datetime));
        assertEquals(Arrays.asList("已领取 ¥180.00 共1笔", "+180.00", "已领取 ¥330.00 共2笔", "+150.00", "+180.00",
                "已领取 ¥162.00 共1笔", "+162.00"), rows(history, R.id.date_sum, R.id.amount));

        // Each claim takes one unclaimed item. Here 360.00 over two items is paid as 160.00 first,
        // which leaves one item of 200.00, and then 200.00.
        click(day.findViewById(R.id.date_get_rixing));
        waitForToast("成功领取¥160.00");
        waitFor(() -> text(day, R.id.date_day_salary_count).equals("1") && text(day, R.id.date_zuori_yue).equals("200.00"));
        click(day.findViewById(R.id.date_get_rixing));
        waitForToast("成功领取¥200.00");
        waitFor(() -> rows(today, R.id.amount).equals(Arrays.asList("+200.00", "+180.00")));
        click(day.findViewById(R.id.date_get_rixing));
        waitForToast("暂无日薪可领");
        // The two claims, 160.00 and 200.00, add exactly 360.00 to the balance.
        assertEquals(before.add(new BigDecimal("360.00")), balance("13800000012"));
        synchronized (server.store) {
            for (Store.SalaryRecord r : server.store.salary_records) {
                if (r.phone.equals("13800000012") && r.query_type.equals("day_salary")) {
                    // Each of this user's day-salary records must carry exactly one plus-direction
                    // movement if reached() is true, and none otherwise. The record amount serves
                    // only as the failure message.
                    assertEquals(r.amount, r.reached() ? 1 : 0, credits(r.id));
                }
            }
        }

        refreshFailing(day.findViewById(R.id.day_in_month_pullfresh));
    }

    @Test
    public void appliesForDaySalaryWhenItIsNotOpen() {
        loggedInAs("13800000013");
        View day = dayPage(open(MainActivity.class));
        waitFor(() -> text(day, R.id.date_get_rixing).equals("暂未开通"));
        click(day.findViewById(R.id.date_get_rixing));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您暂未开通日薪，是否申请开通日薪", ((TextView) dialog.findViewById(R.id.dialog_cl_msg)).getText().toString());
        click(dialog.findViewById(R.id.dialog_cl_right));
        waitForToast("已提交申请");
        click(day.findViewById(R.id.date_get_rixing));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cl_right));
        waitForToast("您已提交申请，请耐心等待审核");
        synchronized (server.store) {
            assertEquals(1, server.store.day_salary_applies.stream().filter(a -> a.phone.equals("13800000013")).count());
        }
    }

    /**
     * The day page is the first entry of the salary fragment's page list, reached after switching
     * to tab 1.
     */
    private static View dayPage(MainActivity main) {
        tab(main, 1);
        return ((SalaryFragment) main.getSupportFragmentManager().findFragmentByTag("salaryFragment")).listFragment.get(0).getView();
    }

    /** A pull to refresh while the salary lists fail on the network: the spinner ends. */
    static void refreshFailing(SmartRefreshLayout refresh) {
        // Only the salary-record path is made to fail.
        offline("/person/salary_record");
        refresh.autoRefresh();
        waitFor(() -> {
            // Advancing the main looper in 100 ms steps lets the refresh layout's animation and
            // state changes run. The wait ends only when the error toast has appeared and the
            // layout is back in its None state.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return "服务器数据错误".equals(ShadowToast.getTextOfLatestToast()) && refresh.getState() == RefreshState.None;
        });
    }

    static BigDecimal balance(String phone) {
        synchronized (server.store) {
            return server.store.balance(server.store.user(phone));
        }
    }

    /**
     * Counts the plus-direction movements linked to one record. Its only caller already holds the
     * store lock.
     */
    private static long credits(int recordId) {
        return server.store.movements.stream().filter(m -> m.record_id == recordId && m.direction.equals("+")).count();
    }
}
