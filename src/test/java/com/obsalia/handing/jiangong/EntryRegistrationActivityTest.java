/*
 * Drives a supervisor's employee screens against the fake server: opening the list from the main
 * screen, entering a new employee through factory and headman popups, a date dialog and OCR scans
 * of both card sides, then finding the entry on the success screen, in the server store, in the
 * list and in its detail. A second test covers a refused duplicate ID, the list's status filter
 * and the fail screen's back arrow. A third loses the entry request after the screen is finished.
 * The helpers read laid-out recycler rows, pick popup entries, set the date wheels and give the
 * OCR kit a result before each card side is tapped.
 */
package com.obsalia.handing.jiangong;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obsalia.handing.AppTest;
import com.obsalia.handing.R;
import com.obsalia.handing.activity.MainActivity;
import com.obsalia.handing.utils.ActivityUtils;
import com.tencent.ocr.sdk.common.OcrSDKKit;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J27: a supervisor's employees, and entering a new one (ID card OCR, factory, headman, date). */
public class EntryRegistrationActivityTest extends AppTest {

    private static final String SUPERVISOR = "13800000004";
    /**
     * Handed to the OCR kit with every scan result as the card's picture.
     */
    private static final String CARD_IMAGE =
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";

    @Test
    public void entersAnEmployeeAndFindsItInTheListAndItsDetail() {
        loggedInAs(SUPERVISOR);
        MainActivity main = open(MainActivity.class);
        waitFor(() -> main.findViewById(R.id.home_work_supervisor).getVisibility() == View.VISIBLE);
        click(main, R.id.home_work_supervisor);
        EntryRegistrationActivity list = follow(main, EntryRegistrationActivity.class);
        // rows stays empty until every adapter item has been laid out as a child, so this waits
        // for the full first load before counting.
        waitFor(() -> !rows(list).isEmpty());
        int before = rows(list).size();

        click(list, R.id.entry_registration_add);
        EnteringEmployInfoActivity entering = follow(list, EnteringEmployInfoActivity.class);
        // The defaults on opening are the first factory and the "无" (none) headman, both filled in
        // asynchronously, so the test waits for them before changing either.
        waitFor(() -> text(entering, R.id.entering_employ_info_factory).equals("一号厂区")
                && text(entering, R.id.entering_employ_info_headman).equals("无"));
        pick(entering, R.id.entering_employ_info_factory, "二号厂区");
        pick(entering, R.id.entering_employ_info_headman, "刘组长");
        click(entering, R.id.entering_employ_info_time);
        // pickDate acts on the latest dialog, so the time field must be tapped first; the wheel
        // values appear unpadded on this screen and zero-padded on the success screen.
        pickDate(2024, 3, 5);
        assertEquals("2024-3-5", text(entering, R.id.entering_employ_info_time));

        scan(entering, R.id.entering_employ_ocr_zheng, "周小芳", "110101199808084021");
        assertEquals("周小芳", text(entering, R.id.entering_employ_info_name));
        assertEquals("110101199808084021", text(entering, R.id.entering_employ_info_id_card));
        // One side is not enough: next stays disabled until the back side is scanned too.
        assertFalse(entering.findViewById(R.id.entering_employ_info_next).isEnabled());
        scan(entering, R.id.entering_employ_ocr_fan, "周小芳", "110101199808084021");
        assertTrue(entering.findViewById(R.id.entering_employ_info_next).isEnabled());

        click(entering, R.id.entering_employ_info_next);
        AddEmploySuccessActivity success = follow(entering, AddEmploySuccessActivity.class);
        assertEquals("周小芳", text(success, R.id.add_employ_success_name));
        // The sex is never entered; only name and ID number come from the OCR, and the ID's
        // seventeenth digit, 2, is even, which marks female.
        assertEquals("女", text(success, R.id.add_employ_success_sex));
        assertEquals("二号厂区", text(success, R.id.add_employ_success_factory));
        // The supervisor shown is the logged-in account's name, not anything picked on the entry
        // screen.
        assertEquals("赵六", text(success, R.id.add_employ_success_supervisor));
        assertEquals("刘组长", text(success, R.id.add_employ_success_headman));
        assertEquals("2024-03-05", text(success, R.id.add_employ_success_time));
        synchronized (server.store) {
            // The newest employee is the last in the store; the six fields are joined into one
            // string so a single assertion checks them all, with factory and headman held as ids
            // rather than the names shown.
            Store.Employee e = server.store.employees.get(server.store.employees.size() - 1);
            assertEquals("110101199808084021 F F802 H802 2024-03-05 incumbency",
                    e.id_number + " " + e.gender + " " + e.factory_id + " " + e.headman_id + " " + e.join_date + " " + e.status);
        }

        // continue with the next one: the same factory and headman are chosen
        click(success, R.id.add_employ_success_continue);
        EnteringEmployInfoActivity next = follow(success, EnteringEmployInfoActivity.class);
        waitFor(() -> text(next, R.id.entering_employ_info_factory).equals("二号厂区")
                && text(next, R.id.entering_employ_info_headman).equals("刘组长"));

        // The main screen is still alive, so tapping it again opens a fresh list that reloads from
        // the server and should hold one more row.
        click(main, R.id.home_work_supervisor);
        EntryRegistrationActivity again = follow(main, EntryRegistrationActivity.class);
        waitFor(() -> rows(again).size() == before + 1);
        // The new entry is expected first, at index 0.
        View row = rows(again).get(0);
        assertEquals("周小芳", text(row, R.id.employee_name));
        // 18 digits shown as the first 6, eight stars, and the last 4.
        assertEquals("110101********4021", text(row, R.id.employee_id_card));
        assertEquals("在职", text(row, R.id.employee_status));
        click(row);
        EmployDetailActivity detail = follow(again, EmployDetailActivity.class);
        waitFor(() -> text(detail, R.id.employ_detail_name).equals("周小芳"));
        assertEquals("在职", text(detail, R.id.employ_detail_status));
        assertEquals("女", text(detail, R.id.employ_detail_sex));
        assertEquals("二号厂区", text(detail, R.id.employ_detail_factory));
        assertEquals("刘组长", text(detail, R.id.employ_detail_headman));
        assertEquals("2024-03-05", text(detail, R.id.employ_detail_data_time));
    }

    @Test
    public void refusesAnEnteredIdFiltersByStatusAndTheFailScreenGoesBack() {
        loggedInAs(SUPERVISOR);
        EnteringEmployInfoActivity entering = open(EnteringEmployInfoActivity.class);
        waitFor(() -> text(entering, R.id.entering_employ_info_factory).equals("一号厂区"));
        int before;
        synchronized (server.store) {
            before = server.store.employees.size();
        }
        scan(entering, R.id.entering_employ_ocr_zheng, "王小明", "110101199503152013");
        scan(entering, R.id.entering_employ_ocr_fan, "王小明", "110101199503152013");
        // The ID was already in the store, so the press yields a toast, no new screen, and an
        // unchanged employee count.
        click(entering, R.id.entering_employ_info_next);
        waitForToast("该员工已录入，请勿重复录入");
        assertNull(shadowOf(entering).peekNextStartedActivity());
        synchronized (server.store) {
            assertEquals(before, server.store.employees.size());
        }

        EntryRegistrationActivity list = open(EntryRegistrationActivity.class);
        // Both names must be loaded before the full count is taken, since the filter comparisons
        // below rely on it.
        waitFor(() -> names(list).contains("李小红") && names(list).contains("王小明"));
        int all = rows(list).size();
        // The status label changes at once, so it is asserted without waiting, while the rows
        // reload asynchronously and need waitFor.
        status(list, R.id.pop_employ_lizhi);
        assertEquals("离职", text(list, R.id.entry_registration_status));
        // Exactly one row must remain under the departed filter, compared as a whole list.
        waitFor(() -> names(list).equals(List.of("李小红")));
        assertEquals("离职", text(rows(list).get(0), R.id.employee_status));
        status(list, R.id.pop_employ_zaizhi);
        assertEquals("在职", text(list, R.id.entry_registration_status));
        waitFor(() -> names(list).contains("王小明") && !names(list).contains("李小红"));
        status(list, R.id.pop_employ_all);
        // Choosing all must bring back the unfiltered count taken earlier.
        waitFor(() -> rows(list).size() == all);

        AddEmployFaileActivity failed = open(AddEmployFaileActivity.class);
        click(failed, R.id.app_title_nav_back);
        assertTrue(failed.isFinishing());
    }

    @Test
    public void theEntryFailsOnTheNetworkAfterTheSupervisorLeft() {
        loggedInAs(SUPERVISOR);
        EnteringEmployInfoActivity entering = open(EnteringEmployInfoActivity.class);
        waitFor(() -> text(entering, R.id.entering_employ_info_factory).equals("一号厂区"));
        scan(entering, R.id.entering_employ_ocr_zheng, "陈小兵", "110101199204045011");
        scan(entering, R.id.entering_employ_ocr_fan, "陈小兵", "110101199204045011");
        // Marked before the press so the entry request itself is lost.
        offline("/person/supervisor_person_incumbency");
        entering.findViewById(R.id.entering_employ_info_next).performClick();
        // the back arrow, before the answer: no screen of the app is left
        ActivityUtils.getInstance().finishCurrentActivity(entering);
        // A wall-clock deadline 500 ms ahead; waitFor polls until it passes, giving the lost
        // request time to come back.
        long answered = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > answered);
        assertNull(ActivityUtils.getInstance().getTopActivity());
    }

    private static List<View> rows(EntryRegistrationActivity list) {
        RecyclerView recycler = list.findViewById(R.id.entry_registration_list);
        List<View> rows = new ArrayList<>();
        // When the child count differs from the item count the list is still laying out, and an
        // empty list is returned rather than a partial one.
        if (recycler.getAdapter().getItemCount() == recycler.getChildCount()) {
            for (int i = 0; i < recycler.getChildCount(); i++) {
                rows.add(recycler.getChildAt(i));
            }
        }
        return rows;
    }

    private static List<String> names(EntryRegistrationActivity list) {
        List<String> names = new ArrayList<>();
        for (View row : rows(list)) {
            names.add(text(row, R.id.employee_name));
        }
        return names;
    }

    private static void status(EntryRegistrationActivity list, int option) {
        click(list, R.id.entry_registration_status);
        // The status popup is the latest one the application shadow recorded; it must be showing
        // before an option is tapped.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        click(pop.getContentView().findViewById(option));
    }

    /** Opens the factory or headman popup and taps the named entry. */
    private static void pick(EnteringEmployInfoActivity entering, int field, String name) {
        click(entering, field);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = pop.getContentView().findViewById(R.id.pop_entering_employ_list);
        for (int i = 0; i < items.getCount(); i++) {
            // getView with a null convert view builds a fresh row just to read its name;
            // performItemClick then reports position i with id i.
            View item = items.getAdapter().getView(i, null, items);
            if (text(item, R.id.listitem_entering_employ_name).equals(name)) {
                items.performItemClick(item, i, i);
                // idle runs the posted work so the field shows the choice before it is asserted.
                idle();
                assertEquals(name, text(entering, field));
                return;
            }
        }
        // No row matched the name, so the test fails here instead of continuing with the default.
        throw new AssertionError(name + " not offered");
    }

    private static void pickDate(int year, int month, int day) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<>();
        // Every view under the dialog's decor view is gathered, and the NumberPickers are taken in
        // that layout order as year, month and day.
        collect(dialog.getWindow().getDecorView(), views);
        List<NumberPicker> wheels = new ArrayList<>();
        for (View v : views) {
            if (v instanceof NumberPicker) {
                wheels.add((NumberPicker) v);
            }
        }
        wheels.get(0).setValue(year);
        wheels.get(1).setValue(month);
        wheels.get(2).setValue(day);
        for (View v : views) {
            // contentEquals compares the text as a CharSequence, which need not be a String; every
            // view labelled 确定 is clicked.
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
                click(v);
            }
        }
    }

    private static void collect(View v, List<View> into) {
        into.add(v);
        // A NumberPicker's own children are not walked, so only the wheel itself is gathered.
        if (v instanceof ViewGroup && !(v instanceof NumberPicker)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), into);
            }
        }
    }

    /** The card held to the camera: the OCR reads it when its side is tapped. */
    private static void scan(EnteringEmployInfoActivity entering, int side, String name, String idNum) {
        // The result must be set before the tap, because tapping the side is when the kit hands it
        // over; the JSON is built by concatenation, so the name and number must contain no quotes.
        OcrSDKKit.setResult("{\"Name\":\"" + name + "\",\"IdNum\":\"" + idNum + "\"}", CARD_IMAGE);
        click(entering, side);
    }
}
