/*
 * Tests that the transaction detail screen shows the right fields and salary breakdown for a
 * record, whether it is reached by tapping a row in the salary tab's day or month history or
 * started with the extras the statement screen sends. Each test finds its record in one of two
 * ways. It either locates a history row by its amount, or scans the shared server.store under its
 * lock for an id and passes it through statementExtras. It then waits until the amount text
 * appears before reading the other labels. breakdown taps the salary-list button and returns the
 * popup's content. lines turns each adapter row into a "name amount" string. The statement test
 * also takes the record routes offline to check that both screens leave the loading state.
 */
package com.obsalia.handing.activity.date;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.obsalia.handing.AppTest;
import com.obsalia.handing.R;
import com.obsalia.handing.activity.MainActivity;
import com.obsalia.handing.fragment.SalaryFragment;

import org.junit.Test;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J14: one record's detail, from the salary lists and from the statement, with the salary breakdown. */
public class TransactionDetailActivityTest extends AppTest {

    @Test
    public void daySalaryDetailWithItsFifteenRowBreakdown() {
        loggedInAs("13800000012");
        TransactionDetailActivity detail = fromList(0, "+162.00");
        // The fields are filled after an asynchronous load, so the test waits on the amount before
        // reading any other label.
        waitFor(() -> text(detail, R.id.transaction_detail_amount).equals("+162.00"));
        assertEquals("日薪发放", text(detail, R.id.transaction_detail_type));
        assertTrue(text(detail, R.id.transaction_detail_sno).startsWith("SR"));
        assertEquals("示例商户 6212260200000008", text(detail, R.id.transaction_detail_payer) + " "
                + text(detail, R.id.transaction_detail_payer_num));
        // The expected pay time is the 8th of the month two months back, so it is built from the
        // current month rather than written as a fixed value.
        assertEquals(YearMonth.now().minusMonths(2).atDay(8) + " 08:30:00", text(detail, R.id.transaction_pay_date));
        assertEquals("银联 6236********0012", text(detail, R.id.transaction_detail_account));
        // Salary records keep the transaction-time row hidden; the withdrawal below shows it,
        // labelled "交易时间".
        assertEquals(View.GONE, detail.findViewById(R.id.transaction_detail_time_layout).getVisibility());
        View popup = breakdown(detail);
        assertEquals("162.00", text(popup, R.id.pop_salary_list_total));
        List<String> rows = lines(popup);
        // The day-salary breakdown always lists 15 rows, and only the first three and the last are
        // checked here; 9 hours at 18.00 per hour gives the 162.00 total.
        assertEquals(15, rows.size());
        assertEquals(Arrays.asList("工时 9小时", "工时单价 18.00元/小时", "绩效 0.00元"), rows.subList(0, 3));
        assertEquals("水电费 0.00元", rows.get(14));
    }

    @Test
    public void monthSalaryBreakdownFromCustomFieldsOrEmpty() {
        loggedInAs("13800000012");
        // Page 1 is the month page, which holds two records; the amount tells them apart.
        TransactionDetailActivity single = fromList(1, "+5200.00");
        waitFor(() -> text(single, R.id.transaction_detail_amount).equals("+5200.00"));
        assertEquals("薪资发放", text(single, R.id.transaction_detail_type));
        View popup = breakdown(single);
        // Compared as sets, so the order of the custom fields does not matter; 4000.00 plus
        // 1200.00 makes the 5200.00 total.
        assertEquals(new HashSet<>(Arrays.asList("基本工资 4000.00", "加班费 1200.00")), new HashSet<>(lines(popup)));
        assertEquals(View.GONE, popup.findViewById(R.id.pop_salary_list_empty).getVisibility());

        // The second month record has no breakdown fields, so its popup shows the empty view
        // instead of rows.
        TransactionDetailActivity batch = fromList(1, "+4800.00");
        waitFor(() -> text(batch, R.id.transaction_detail_amount).equals("+4800.00"));
        assertTrue(text(batch, R.id.transaction_detail_sno).endsWith("-01"));
        assertEquals(View.VISIBLE, breakdown(batch).findViewById(R.id.pop_salary_list_empty).getVisibility());
    }

    @Test
    public void fromTheStatementBatchSalaryWithoutPayrollAndAWithdrawal() {
        loggedInAs("13800000012");
        // Both ids start at 0, and if several records match, the last one wins; the store is only
        // read inside its own monitor, as everywhere in these tests.
        int batchId = 0;
        int withdrawId = 0;
        synchronized (server.store) {
            for (Store.SalaryRecord r : server.store.salary_records) {
                // The batch salary record is the one with no payroll attached.
                if (r.phone.equals("13800000012") && r.payroll == null) {
                    batchId = r.id;
                }
            }
            for (Store.Withdraw w : server.store.withdrawals) {
                if (w.phone.equals("13800000012")) {
                    withdrawId = w.id;
                }
            }
        }
        TransactionDetailActivity batch = open(TransactionDetailActivity.class, statementExtras(batchId, "+", "batch_salary"));
        waitFor(() -> text(batch, R.id.transaction_detail_amount).equals("+4800.00"));
        View popup = breakdown(batch);
        assertEquals("4800.00", text(popup, R.id.pop_salary_list_total));
        assertEquals(View.VISIBLE, popup.findViewById(R.id.pop_salary_list_empty).getVisibility());

        TransactionDetailActivity withdraw = open(TransactionDetailActivity.class, statementExtras(withdrawId, "-", "withdraw"));
        waitFor(() -> text(withdraw, R.id.transaction_detail_amount).equals("-100.00"));
        assertEquals("提现", text(withdraw, R.id.transaction_detail_type));
        assertEquals("交易时间", text(withdraw, R.id.transaction_detail_time_text));
        // A 2.00 fee on a 100.00 withdrawal.
        assertEquals("2.00", text(withdraw, R.id.transaction_detail_fee));
        assertTrue(text(withdraw, R.id.transaction_detail_sno).startsWith("TX"));
        assertEquals("6217***********2345", text(withdraw, R.id.transaction_detail_payee_num));
        assertEquals("银联 6236********0012", text(withdraw, R.id.transaction_detail_account));
        // A withdrawal has no salary breakdown, so its button is hidden.
        assertEquals(View.GONE, withdraw.findViewById(R.id.transaction_detail_salary_list).getVisibility());

        // With both record paths failing, the batch screen must show the server-error toast and
        // clear its loading state.
        offline("/app/salary_record/", "/app/withdraw_record/");
        TransactionDetailActivity lostBatch = open(TransactionDetailActivity.class, statementExtras(batchId, "+", "batch_salary"));
        waitForToast("服务器数据错误");
        assertFalse(loading(lostBatch));
        TransactionDetailActivity lostWithdraw = open(TransactionDetailActivity.class, statementExtras(withdrawId, "-", "withdraw"));
        // For the withdrawal only the end of loading is checked; no toast is asserted.
        waitFor(() -> !loading(lostWithdraw));
    }

    @Test
    public void rechargeFromTheStatement() {
        loggedInAs("13800000001");
        int rechargeId = 0;
        synchronized (server.store) {
            for (Store.Movement m : server.store.movements) {
                // A movement points to its recharge through record_id, which is the id the detail
                // screen is opened with.
                if (m.phone.equals("13800000001") && "recharge".equals(m.record_type)) {
                    rechargeId = m.record_id;
                }
            }
        }
        TransactionDetailActivity recharge = open(TransactionDetailActivity.class, statementExtras(rechargeId, "+", "recharge"));
        waitFor(() -> text(recharge, R.id.transaction_detail_amount).equals("+1000.00"));
        assertEquals("充值", text(recharge, R.id.transaction_detail_type));
        assertTrue(text(recharge, R.id.transaction_detail_sno).startsWith("CZ"));
    }

    /** Opens the salary tab's page (0 day, 1 month) and taps the history row with this amount. */
    private static TransactionDetailActivity fromList(int page, String amount) {
        MainActivity main = open(MainActivity.class);
        // Tab 1 is the salary tab; its fragment holds the day and month pages as child fragments
        // in page order.
        tab(main, 1);
        View view = ((SalaryFragment) main.getSupportFragmentManager().findFragmentByTag("salaryFragment")).getChildFragmentManager()
                .getFragments().get(page).getView();
        RecyclerView history = view.findViewById(page == 0 ? R.id.day_salary_receive_month_recy : R.id.month_salary_receive_month_recy);
        // The index into rows() is used as a child index, so the row must be laid out on screen,
        // not just present in the adapter.
        waitFor(() -> rows(history, R.id.amount).contains(amount));
        click(history.getChildAt(rows(history, R.id.amount).indexOf(amount)));
        // follow returns the detail activity that the tap started from main.
        return follow(main, TransactionDetailActivity.class);
    }

    /**
     * Builds the same extras the statement screen sends; the id travels as a String, not an int.
     */
    private static Bundle statementExtras(int id, String direction, String recordType) {
        Bundle b = new Bundle();
        b.putString("id", id + "");
        b.putString("direction", direction);
        b.putString("Activity", "AccountStatementActivity");
        b.putString("recordType", recordType);
        return b;
    }

    /** Taps "查看工资明细" and answers the breakdown popup's view. */
    private static View breakdown(TransactionDetailActivity detail) {
        click(detail, R.id.transaction_detail_salary_list);
        // The popup field is read directly from the activity; the button tap must have shown it.
        assertTrue(detail.salaryListPopurWindow.isShowing());
        return detail.salaryListPopurWindow.getContentView();
    }

    private static List<String> lines(View popup) {
        ListView list = popup.findViewById(R.id.pop_salary_list_list);
        List<String> lines = new ArrayList<>();
        // Passing a null convertView makes the adapter build a fresh row for each index, so every
        // item is read, including ones not visible on screen.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            lines.add(text(row, R.id.listitem_salary_list_name) + " " + text(row, R.id.listitem_salary_list_amount));
        }
        return lines;
    }
}
