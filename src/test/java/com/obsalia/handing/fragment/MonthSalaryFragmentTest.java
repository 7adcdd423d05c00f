/*
 * Tests the second page of the salary tab for a seeded user. It waits for the two arrived-month
 * groups in the history and checks the unclaimed count and sum. It then claims until nothing is
 * left and compares the server balance. The balance and the failing-refresh check come from the
 * day-salary test's helpers.
 */
package com.obsalia.handing.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obsalia.handing.AppTest;
import com.obsalia.handing.R;
import com.obsalia.handing.activity.MainActivity;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;

/** J13: month salary (the salary tab's second page): unclaimed sum and count, received today, history with month sums, claims. */
public class MonthSalaryFragmentTest extends AppTest {

    @Test
    public void seesUnclaimedAndHistoryThenClaimsUntilNoneIsLeft() {
        loggedInAs("13800000012");
        BigDecimal before = DaySalaryFragmentTest.balance("13800000012");
        MainActivity main = open(MainActivity.class);
        tab(main, 1);
        View month = ((SalaryFragment) main.getSupportFragmentManager().findFragmentByTag("salaryFragment")).listFragment.get(1).getView();
        RecyclerView received = month.findViewById(R.id.day_salary_receive_recy);
        RecyclerView history = month.findViewById(R.id.month_salary_receive_month_recy);
        waitFor(() -> rows(history, R.id.date_sum).stream().filter(r -> r.matches("已到账 ¥\\S+ 共\\d+笔")).count() == 2);
        assertEquals("2", text(month, R.id.date_day_salary_count));
        assertEquals("5300.00", text(month, R.id.date_zuori_yue));
        // Nothing has been received today before the first claim, so the empty-state view is
        // shown.
        assertEquals(View.VISIBLE, month.findViewById(R.id.day_salary_receive_not_data).getVisibility());
        assertEquals(Arrays.asList("已到账 ¥5200.00 共1笔", "+5200.00 直发工资", "已到账 ¥4800.00 共1笔", "+4800.00 直发工资"),
                rows(history, R.id.date_sum, R.id.amount, R.id.salary_type));

        // There are two unclaimed items totalling 5300.00. The first claim takes 5000.00 and
        // leaves one item of 300.00. It also adds a new month group to the history, where it
        // appears as the second amount row with the claim label.
        click(month.findViewById(R.id.date_get_rixing));
        waitForToast("成功领取¥5000.00");
        waitFor(() -> rows(received, R.id.amount).equals(Collections.singletonList("+5000.00"))
                && rows(history, R.id.date_sum).contains("已到账 ¥5000.00 共1笔"));
        assertEquals("1", text(month, R.id.date_day_salary_count));
        assertEquals("300.00", text(month, R.id.date_zuori_yue));
        assertEquals("+5000.00 领取工资", rows(history, R.id.amount, R.id.salary_type).get(1));
        click(month.findViewById(R.id.date_get_rixing));
        waitForToast("成功领取¥300.00");
        waitFor(() -> text(month, R.id.date_zuori_yue).equals("0.00"));
        // With no unclaimed item left, the count view is hidden instead of showing zero.
        assertEquals(View.GONE, month.findViewById(R.id.date_day_salary_count).getVisibility());
        click(month.findViewById(R.id.date_get_rixing));
        waitForToast("暂无月薪可领");
        assertEquals(before.add(new BigDecimal("5300.00")), DaySalaryFragmentTest.balance("13800000012"));
        DaySalaryFragmentTest.refreshFailing(month.findViewById(R.id.month_salary_pullfresh));
    }
}
