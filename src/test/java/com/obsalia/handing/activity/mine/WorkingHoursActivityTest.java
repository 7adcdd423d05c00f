/*
 * Drives the month calendar of work hours against the test server. It records a day's hours
 * through the entry dialog, edits and deletes that record, and checks day and month totals, the
 * record count, the calendar mark and the stored rows. Text goes in through keys one character at
 * a time, so the dialog's decimal limits and live total react as they would to typing. The second
 * test picks an earlier month, taps a day cell at a computed position, and adds three records to
 * that day. Totals are hours times price, for example 7.5 × 20 = 150.00.
 */
package com.obsalia.handing.activity.mine;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarView;
import com.obsalia.handing.AppTest;
import com.obsalia.handing.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.YearMonth;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J23: work hours by day on the month calendar: add, edit, delete. */
public class WorkingHoursActivityTest extends AppTest {

    @Test
    public void addEditAndDeleteADayRecord() {
        worker("13900230001");
        WorkingHoursActivity hours = open(WorkingHoursActivity.class);
        LocalDate today = LocalDate.now();
        // Waits for the month's record count to load as 0 before anything else is checked.
        waitFor(() -> text(hours, R.id.working_hours_month_record).equals("0"));
        assertEquals(today.getYear() + "年" + today.getMonthValue() + "月", text(hours, R.id.working_hours_cur_date));
        assertEquals("记一笔", text(hours, R.id.working_hours_commit));
        assertEquals(View.VISIBLE, hours.findViewById(R.id.working_hours_day_emptypage_layout).getVisibility());

        click(hours, R.id.working_hours_commit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您正在记录" + today.getMonthValue() + "月" + today.getDayOfMonth() + "日的工时", text(dialog, R.id.dialog_base_title));
        keys(dialog, R.id.dialog_work_hours_time, "7.5");
        keys(dialog, R.id.dialog_work_hours_sig_price, "20");
        // The running total is hours times price: 7.5 × 20 = 150.0.
        assertEquals("150.0", text(dialog, R.id.dialog_work_hours_sum));
        click(dialog.findViewById(R.id.dialog_base_right));
        waitFor(() -> text(hours, R.id.working_hours_month_record).equals("1") && row(hours) != null);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals("7.5|20.00|150.00", row(hours));
        assertEquals("150.00", text(hours, R.id.working_hours_day_sum));
        assertEquals("7.5", text(hours, R.id.working_hours_month_hours));
        assertEquals("150.00", text(hours, R.id.working_hours_month_sum));
        assertEquals("再记一笔", text(hours, R.id.working_hours_commit));
        // A day with a record carries the "签" mark on the calendar.
        assertEquals("签", calendar(hours).getSelectedCalendar().getScheme());

        click(rowView(hours).findViewById(R.id.listitem_wh_update));
        Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals("您正在修改" + today.getMonthValue() + "月" + today.getDayOfMonth() + "日的工时", text(edit, R.id.dialog_base_title));
        assertEquals("7.5", text(edit, R.id.dialog_work_hours_time));
        ((EditText) edit.findViewById(R.id.dialog_work_hours_time)).getText().clear();
        keys(edit, R.id.dialog_work_hours_time, "8");
        assertEquals("160.0", text(edit, R.id.dialog_work_hours_sum));
        click(edit.findViewById(R.id.dialog_base_right));
        // The row shows hours with one decimal, so 8 reads as 8.0.
        waitFor(() -> "8.0|20.00|160.00".equals(row(hours)) && text(hours, R.id.working_hours_month_sum).equals("160.00"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        click(rowView(hours).findViewById(R.id.listitem_wh_delete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("是否确认删除该笔工时记录？", text(confirm, R.id.dialog_cl_msg));
        click(confirm.findViewById(R.id.dialog_cl_right));
        waitFor(() -> text(hours, R.id.working_hours_month_record).equals("0") && row(hours) == null);
        assertEquals("记一笔", text(hours, R.id.working_hours_commit));
        // Deleting the day's only record removes the calendar mark, and the server keeps no row
        // for this phone.
        assertFalse(calendar(hours).getSelectedCalendar().hasScheme());
        synchronized (server.store) {
            for (Store.WorkHour w : server.store.work_hours) {
                assertFalse(w.phone.equals("13900230001"));
            }
        }
    }

    @Test
    public void formatRulesPickedMonthAndThreeADay() {
        worker("13900230002");
        WorkingHoursActivity hours = open(WorkingHoursActivity.class);
        waitFor(() -> text(hours, R.id.working_hours_month_record).equals("0"));

        click(hours, R.id.working_hours_commit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A second decimal in hours is refused with a toast: 7.55 stays 7.5. A third in price is
        // refused too: 20.125 stays 20.12, giving a total of 7.5 × 20.12 = 150.9.
        keys(dialog, R.id.dialog_work_hours_time, "7.55");
        assertEquals("您输入的数字保留在小数点后一位", ShadowToast.getTextOfLatestToast());
        assertEquals("7.5", text(dialog, R.id.dialog_work_hours_time));
        keys(dialog, R.id.dialog_work_hours_sig_price, "20.125");
        assertEquals("您输入的数字保留在小数点后两位", ShadowToast.getTextOfLatestToast());
        assertEquals("20.12", text(dialog, R.id.dialog_work_hours_sig_price));
        assertEquals("150.9", text(dialog, R.id.dialog_work_hours_sum));
        // Cancel closes the dialog without saving.
        click(dialog.findViewById(R.id.dialog_base_cancel));
        assertFalse(dialog.isShowing());

        YearMonth earlier = YearMonth.now().minusMonths(2);
        click(hours, R.id.working_hours_cur_date);
        pickMonth(earlier);
        assertEquals(earlier.getYear() + "年" + earlier.getMonthValue() + "月", text(hours, R.id.working_hours_cur_date));
        // The picked month becomes both the title and the calendar's selected month.
        assertEquals(earlier.getMonthValue(), calendar(hours).getSelectedCalendar().getMonth());
        tapDay(hours, earlier.atDay(15));
        // Three entries of 4 hours at 10 make 40 each, 120.00 for the day; count is copied to a
        // final local so the lambda can use it.
        for (int i = 1; i <= 3; i++) {
            int count = i;
            click(hours, R.id.working_hours_commit);
            Dialog add = ShadowDialog.getLatestDialog();
            keys(add, R.id.dialog_work_hours_time, "4");
            keys(add, R.id.dialog_work_hours_sig_price, "10");
            click(add.findViewById(R.id.dialog_base_right));
            waitFor(() -> text(hours, R.id.working_hours_month_record).equals(String.valueOf(count)));
        }
        // After the third record of the day the commit button is disabled.
        waitFor(() -> !hours.findViewById(R.id.working_hours_commit).isEnabled());
        assertEquals("120.00", text(hours, R.id.working_hours_day_sum));
        synchronized (server.store) {
            for (Store.WorkHour w : server.store.work_hours) {
                // Every stored row for this phone must be on the tapped day and under merchant 8.
                assertTrue(!w.phone.equals("13900230002") || w.count_date.equals(earlier.atDay(15)) && w.merchant == 8);
            }
        }
    }

    /** Types into a field key by key, as the keyboard does. */
    private static void keys(Dialog dialog, int id, String typed) {
        EditText field = dialog.findViewById(id);
        for (char c : typed.toCharArray()) {
            // Inserting at the cursor instead of setting the whole text lets input filters and
            // text watchers see each keystroke as typed.
            field.getText().insert(field.getSelectionStart(), String.valueOf(c));
        }
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static View rowView(WorkingHoursActivity hours) {
        RecyclerView list = hours.findViewById(R.id.working_hours_recy);
        // An unspecified height lets every row of the list be laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getTop() + list.getMeasuredHeight());
        // Gives the child only when exactly one row is laid out; zero or several rows give null.
        return list.getChildCount() == 1 ? list.getChildAt(0) : null;
    }

    /** The day's only record as "hours|price|amount", or null. */
    private static String row(WorkingHoursActivity hours) {
        View row = rowView(hours);
        // A row still present while the list container is hidden counts as no record.
        return row == null || hours.findViewById(R.id.working_hours_recy_layout).getVisibility() != View.VISIBLE ? null
                : text(row, R.id.listitem_wh_work_hour) + "|" + text(row, R.id.listitem_wh_hour_price) + "|" + text(row, R.id.listitem_wh_amount);
    }

    private static CalendarView calendar(WorkingHoursActivity hours) {
        return hours.findViewById(R.id.working_hours_calendarView);
    }

    /** A tap on the day's cell of the shown month (weeks start on Sunday). */
    private static void tapDay(WorkingHoursActivity hours, LocalDate day) {
        // Child 1 of the calendar view is taken as the month grid.
        View month = ((ViewGroup) calendar(hours)).getChildAt(1);
        // getValue runs from Monday 1 to Sunday 7, so % 7 gives the first day's column in a
        // Sunday-first week. Example: a 30-day month starting on Wednesday (3), day 15: index = 3
        // + 14 = 17, which is row 2, column 3, and rows = (3 + 30 + 6) / 7 = 5.
        int index = day.withDayOfMonth(1).getDayOfWeek().getValue() % 7 + day.getDayOfMonth() - 1;
        int rows = (day.withDayOfMonth(1).getDayOfWeek().getValue() % 7 + day.lengthOfMonth() + 6) / 7;
        // The touch lands in the centre of that cell, with the width split into 7 columns and the
        // height into the month's rows.
        float x = (index % 7 + 0.5f) * month.getWidth() / 7;
        float y = (index / 7 + 0.5f) * month.getHeight() / rows;
        long t = SystemClock.uptimeMillis();
        // A down and an up 50 ms later at the same point make a tap; the wait ends when the
        // calendar reports that day selected.
        month.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        month.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        waitFor(() -> calendar(hours).getSelectedCalendar().getDay() == day.getDayOfMonth());
    }
}
