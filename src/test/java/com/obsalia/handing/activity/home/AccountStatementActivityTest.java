/*
 * Tests the fund statement screen: month-headed paging, opening a record, and the type, month and
 * account filters, plus recovery from being opened offline and failed loads. The h4000dp qualifier
 * makes the screen tall enough that every loaded row is a laid-out child. This matters because
 * rows() reads only children, flattening each into a pipe-joined string. The retry test uses a
 * short screen instead, so the list can scroll. records, onlyType and assertMonthsHeaded work on
 * those strings, telling headers apart by the "年" they contain. monthIn and count derive the
 * expected totals from server.store.
 */
package com.obsalia.handing.activity.home;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.obsalia.handing.AppTest;
import com.obsalia.handing.R;
import com.obsalia.handing.activity.date.TransactionDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.Duration;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J16: the fund statement, paged with month headers, filtered by type, month and account. */
@Config(qualifiers = "h4000dp")
public class AccountStatementActivityTest extends AppTest {

    @Test
    public void statementPagesByMonthAndOpensARecord() {
        loggedInAs("13800000001");
        AccountStatementActivity statement = open(AccountStatementActivity.class);
        YearMonth now = YearMonth.now();
        // A header reads year年month月|in|out; the prefix ends after the in-total, so the out-total
        // is not checked.
        String header = now.getYear() + "年" + now.getMonthValue() + "月|" + monthIn(now) + "|";
        waitFor(() -> rows(statement).size() > 0 && rows(statement).get(0).startsWith(header));
        List<String> rows = rows(statement);
        // The first page holds 10 records, not counting the headers.
        assertEquals(10, records(rows));
        assertMonthsHeaded(rows);

        ((SmartRefreshLayout) statement.findViewById(R.id.account_statement_pullfresh)).autoLoadMore();
        waitFor(() -> records(rows(statement)) > 10);
        // Advances the main looper two seconds so delayed work after the load runs before the rows
        // are read again.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        rows = rows(statement);
        // The second page brings the total to at most 20, or to every movement the user has if
        // that is fewer.
        assertEquals(Math.min(20, count()), records(rows));
        assertMonthsHeaded(rows);

        // row returns the first laid-out child whose flattened text starts with this prefix.
        View withdrawal = row(statement, "提现|-500.00");
        click(withdrawal.findViewById(R.id.date_list_item));
        Intent detail = shadowOf(statement).getNextStartedActivity();
        assertEquals(TransactionDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("-", detail.getStringExtra("direction"));
        assertEquals("withdraw", detail.getStringExtra("recordType"));
        synchronized (server.store) {
            // The id extra must resolve to the 500.00 withdrawal in the store.
            assertEquals("500.00", server.store.withdraw(Integer.parseInt(detail.getStringExtra("id"))).amount);
        }
    }

    @Test
    public void typeMonthAndAccountFilters() {
        loggedInAs("13800000001");
        AccountStatementActivity statement = open(AccountStatementActivity.class);
        waitFor(() -> records(rows(statement)) > 0);

        click(statement, R.id.account_statement_type_layout);
        click(popup().getContentView().findViewById(R.id.pop_transaction_flow_tixian));
        // Also waiting for a known -300.00 row makes the wait end on the refreshed list rather
        // than the one shown before the filter.
        waitFor(() -> onlyType(rows(statement), "提现|-") && hasRow(statement, "提现|-300.00"));
        assertEquals("提现", text(statement, R.id.account_statement_type));
        assertTrue(hasRow(statement, "提现|-500.00"));

        // The month holding the date 20 days ago can be this month or the previous one; the
        // -300.00 withdrawal is expected in it.
        YearMonth earlier = YearMonth.from(LocalDate.now().minusDays(20));
        click(statement, R.id.account_statement_time_layout);
        pickMonth(earlier);
        String label = earlier.getYear() + "年" + earlier.getMonthValue() + "月";
        // The first row must be the chosen month's header with a non-zero out-total, which marks
        // that the filtered result has arrived.
        waitFor(() -> hasRow(statement, "提现|-300.00") && rows(statement).get(0).startsWith(label) && !rows(statement).get(0).endsWith("|0.0"));
        String withdrawn = rows(statement).get(0);
        // YearMonth prints as year-month, so "|" + earlier + "-" matches the start of the record's
        // datetime field; every record must be a withdrawal in that month.
        for (String row : rows(statement).subList(1, rows(statement).size())) {
            assertTrue(row, row.startsWith("提现|-") && row.contains("|" + earlier + "-"));
        }

        click(statement, R.id.account_statement_account_type_layout);
        click(popup().getContentView().findViewById(R.id.pop_account_type_hui_shang));
        // This account leaves the list empty; the date title becoming visible marks that its
        // answer arrived.
        waitFor(() -> statement.findViewById(R.id.account_statement_date_title).getVisibility() == View.VISIBLE);
        assertEquals(0, rows(statement).size());

        Store.Movement other; // a withdrawal from another account, which the union account's totals leave out
        synchronized (server.store) {
            // Adds a -7.00 withdrawal dated on the first day of the filtered month; the finally
            // block removes it so that later tests do not see it.
            other = server.store.addMovement(server.store.user("13800000001"), "withdraw", "-", new BigDecimal("7.00"), 0, earlier.atDay(1).atTime(9, 0));
            other.channel_id = 1;
        }
        try {
            click(statement, R.id.account_statement_account_type_layout);
            click(popup().getContentView().findViewById(R.id.pop_account_type_union));
            // The saved header row includes the month's totals, so finding it unchanged shows that
            // the 7.00 on channel 1 was left out of them.
            waitFor(() -> hasRow(statement, "提现|-500.00") && rows(statement).contains(withdrawn));
            assertTrue(onlyType(rows(statement), "提现|-"));
            assertEquals(View.GONE, statement.findViewById(R.id.account_statement_date_title).getVisibility());
        } finally {
            synchronized (server.store) {
                server.store.movements.remove(other);
            }
        }
    }

    @Test
    @Config(qualifiers = "h470dp")
    public void retriesAfterOpeningOfflineThenFailsOnTheNetwork() {
        loggedInAs("13800000001");
        // The active network is kept so it can be restored; setting it to null makes the screen
        // open as if offline.
        ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo network = ((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        connectivity.setActiveNetworkInfo(null);
        AccountStatementActivity statement = open(AccountStatementActivity.class);
        RecyclerView list = statement.findViewById(R.id.account_statement_recy);
        SmartRefreshLayout refresh = statement.findViewById(R.id.account_statement_pullfresh);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        connectivity.setActiveNetworkInfo(network);
        // With the network back, tapping the failure view retries; the refresh layout returns and
        // the failure view hides.
        click(statement, R.id.account_statement_net_failed);
        waitFor(() -> refresh.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() > 0);
        assertEquals(View.GONE, statement.findViewById(R.id.account_statement_net_failed).getVisibility());
        int shown = list.getAdapter().getItemCount();

        // A failed load-more must show the error toast, stop loading and leave the shown item
        // count unchanged.
        offline("/app/account_statement");
        refresh.autoLoadMore();
        waitForToast("服务器数据错误");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(refresh.isLoading());
        assertEquals(shown, list.getAdapter().getItemCount());

        // Clearing earlier toasts makes the next wait see a new error rather than the previous
        // one.
        ShadowToast.reset();
        click(statement, R.id.account_statement_account_type_layout);
        click(popup().getContentView().findViewById(R.id.pop_account_type_union));
        waitForToast("服务器数据错误");
        // On the short screen this scrolls the list after the failed account switch; the test only
        // requires that nothing throws.
        list.scrollBy(0, 3000);
        idle();
    }

    /** The list as the user reads it: "2025年6月|in|out" for a month header, "提现|-500.00|2025-06-01 15:00:00" for a record. */
    private static List<String> rows(AccountStatementActivity statement) {
        RecyclerView list = statement.findViewById(R.id.account_statement_recy);
        // Forces a measure and layout pass at the current size, so the children reflect the
        // adapter's latest data before they are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Month headers have no amount view; they are flattened as date, in-total and
            // out-total.
            if (row.findViewById(R.id.amount) == null) {
                rows.add(text(row, R.id.datetime) + "|" + text(row, R.id.date_sum_in) + "|" + text(row, R.id.date_sum_out));
            } else {
                rows.add(text(row, R.id.date_type) + "|" + text(row, R.id.amount) + "|" + text(row, R.id.datetime));
            }
        }
        return rows;
    }

    private static View row(AccountStatementActivity statement, String start) {
        RecyclerView list = statement.findViewById(R.id.account_statement_recy);
        List<String> rows = rows(statement);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).startsWith(start)) {
                // Both rows() and getChildAt walk the same children in order, so the index is
                // shared.
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(start + " not in " + rows);
    }

    private static boolean hasRow(AccountStatementActivity statement, String start) {
        for (String row : rows(statement)) {
            if (row.startsWith(start)) {
                return true;
            }
        }
        return false;
    }

    private static int records(List<String> rows) {
        int n = 0;
        for (String row : rows) {
            // Only month headers contain "年", so every other row counts as a record.
            n += row.contains("年") ? 0 : 1;
        }
        return n;
    }

    private static boolean onlyType(List<String> rows, String start) {
        for (String row : rows) {
            if (!row.contains("年") && !row.startsWith(start)) {
                return false;
            }
        }
        // An empty list returns false, so an empty result never passes as filtered.
        return records(rows) > 0;
    }

    /** Each month has one header, placed right above its first record, and every record sits under its month's header. */
    private static void assertMonthsHeaded(List<String> rows) {
        Set<String> seen = new HashSet<>();
        String month = null;
        for (String row : rows) {
            String[] parts = row.split("\\|");
            if (row.contains("年")) {
                // seen.add fails on a second header for the same month.
                assertTrue(row, seen.add(parts[0]));
                month = parts[0];
            } else {
                String[] ymd = parts[2].split("-");
                // The record's date becomes year年month月 without zero padding and must equal the
                // latest header; a record before any header fails because month is still null.
                assertEquals(row, Integer.parseInt(ymd[0]) + "年" + Integer.parseInt(ymd[1]) + "月", month);
            }
        }
    }

    /** What came into the account in that month, as the header shows it. */
    private static String monthIn(YearMonth month) {
        BigDecimal in = BigDecimal.ZERO;
        synchronized (server.store) {
            for (Store.Movement m : server.store.movements) {
                if (m.phone.equals("13800000001") && "+".equals(m.direction) && YearMonth.from(m.create_datetime).equals(month)) {
                    in = in.add(new BigDecimal(m.amount));
                }
            }
        }
        // Printed through double, so 1000.00 becomes "1000.0", which is the form the header uses.
        return String.valueOf(in.doubleValue());
    }

    private static int count() {
        int n = 0;
        synchronized (server.store) {
            for (Store.Movement m : server.store.movements) {
                n += m.phone.equals("13800000001") ? 1 : 0;
            }
        }
        return n;
    }

    private static PopupWindow popup() {
        // Returns the most recently shown popup in the app, which is the filter menu just tapped.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
