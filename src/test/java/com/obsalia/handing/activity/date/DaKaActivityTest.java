/*
 * Covers the clock-on screen (DaKaActivity) against the server replacement. Every test first puts
 * user 13800000001 into a known state: logged in at company 8, all permissions granted, nothing
 * signed today, and the server's clock fixed at a chosen time. Positions are handed to the AMap
 * view through a location source the test supplies. Results are read from the screen's texts, its
 * list, its calendars' scheme dates and the store's last sign. The helpers are public and static
 * so other tests can reuse them. The screen's timers are stopped after each test so they cannot
 * tick into the next.
 */
package com.obsalia.handing.activity.date;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.obsalia.handing.AppTest;
import com.obsalia.handing.R;
import com.obsalia.handing.activity.MainActivity;
import com.obsalia.handing.manager.ScreenManager;
import com.obsalia.handing.utils.SharedpreferenceUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.time.Clock;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Map;
import java.util.TreeSet;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J25: clocking on and off at the shift's windows, in the shift's range. */
public class DaKaActivityTest extends AppTest {

    public static final String PHONE = "13800000001";

    /** The screen's clock and poll run on timer threads until it is destroyed: stop them so that they tick into no later test. */
    @After
    public void stopClocks() {
        // JUnit runs a subclass's `@After` before the base class's, so the timers stop before
        // AppTest drains requests.
        stopDaKaTimers();
    }

    @Test
    public void clockOnThenOffFromTheHomeShortcut() {
        signedInAt(8, 30);
        MainActivity main = open(MainActivity.class);
        click(main.getSupportFragmentManager().findFragmentByTag("homeFragment").getView().findViewById(R.id.home_work_sign));
        DaKaActivity daKa = follow(main, DaKaActivity.class);
        // This waits for every part the screen loads: the button text, the day count, the range
        // link and the calendar marks.
        waitFor(() -> "上班打卡".equals(text(daKa, R.id.daka_daka_text)) && text(daKa, R.id.daka_day).contains("3天")
                && daKa.findViewById(R.id.daka_check_range).isShown()
                && ReflectionHelpers.getField(daKa.findViewById(R.id.calendarView), "mSchemeDates") != null);
        assertEquals("Hi~张三", text(daKa, R.id.daka_username));
        assertEquals("示例商户", text(daKa, R.id.daka_company));
        assertEquals("已打卡3天，累计打卡满7天开始领日薪", text(daKa, R.id.daka_day));
        // The month calendar marks exactly the days before today this month on which the store
        // holds a sign.
        assertEquals(signedDaysBeforeToday(), schemeDays(daKa, R.id.calendarView));
        // Nothing is signed yet today, so today's list is empty.
        assertEquals(0, list(daKa).getAdapter().getItemCount());

        click(daKa, R.id.daka_check_range);
        CheckWorkSignRangeActivity range = follow(daKa, CheckWorkSignRangeActivity.class);
        // The range screen gets the shift's circle: a 500 m radius around latitude 39.9087.
        assertEquals(500, range.getIntent().getDoubleExtra("CircleCenterR", 0), 0);
        assertEquals(39.9087, range.getIntent().getDoubleExtra("CircleCenterLat", 0), 1e-9);

        // A fix close to the circle's centre, so the sign is accepted.
        locate(daKa, 39.9090, 116.3970);
        click(daKa, R.id.daka_daka);
        waitForToast("打卡成功");
        waitFor(() -> "完成上班打卡".equals(text(daKa, R.id.daka_daka_text)) && list(daKa).getAdapter().getItemCount() == 1);
        assertEquals("上班打卡成功", text(list(daKa).getChildAt(0), R.id.listitem_daka_day_type));
        // The sign just made counts toward the total, so 3 days becomes 4.
        waitFor(() -> text(daKa, R.id.daka_day).contains("4天"));
        Store.WorkSign on = lastSign();
        assertEquals("on", on.on_or_off);
        assertEquals("General", on.sign_method);
        assertEquals(39.9090, on.latitude, 1e-9);

        // At 18:00 the shift's off window is open, and a freshly opened screen offers "clock off".
        at(18, 0);
        DaKaActivity evening = open(DaKaActivity.class);
        waitFor(() -> "下班打卡".equals(text(evening, R.id.daka_daka_text)) && evening.findViewById(R.id.daka_check_range).isShown());
        locate(evening, 39.9085, 116.3978);
        click(evening, R.id.daka_daka);
        waitFor(() -> "完成下班打卡".equals(text(evening, R.id.daka_daka_text)) && list(evening).getAdapter().getItemCount() == 2);
        assertEquals("下班打卡成功", text(list(evening).getChildAt(1), R.id.listitem_daka_day_type));
        assertEquals("off", lastSign().on_or_off);

        // on the first of a month, the week's records from the month before are marked on their own days
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        while (first.getDayOfWeek() == DayOfWeek.MONDAY) {
            first = first.minusMonths(1);
        }
        Store.WorkSign before = new Store.WorkSign();
        before.phone = PHONE;
        before.merchant = 8;
        before.on_or_off = "on";
        // A sign on the last day of the previous month, which lies inside the first's week.
        before.sign_datetime = first.minusDays(1).atTime(8, 30);
        TreeSet<String> days = new TreeSet<>();
        synchronized (server.store) {
            server.store.work_signs.add(before);
            // The server's "today" becomes noon on that first of the month.
            server.store.clock = Clock.fixed(first.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault());
            for (Store.WorkSign w : server.store.work_signs) {
                LocalDate d = w.sign_datetime.toLocalDate();
                // The expected marks are the user's company-8 signs from the week's Monday up to
                // the first, as yyyyMMdd; for example a first on a Wednesday covers Monday to
                // Wednesday.
                if (w.phone.equals(PHONE) && w.merchant == 8 && !d.isBefore(first.with(DayOfWeek.MONDAY)) && !d.isAfter(first)) {
                    days.add(d.toString().replace("-", ""));
                }
            }
        }
        try {
            DaKaActivity week = open(DaKaActivity.class);
            waitFor(() -> ReflectionHelpers.getField(week.findViewById(R.id.calendarView_week), "mSchemeDates") != null);
            assertEquals(days, schemeDays(week, R.id.calendarView_week));
        } finally {
            synchronized (server.store) {
                server.store.work_signs.remove(before);
            }
        }
    }

    @Test
    public void outOfTimeAndOutOfRangeSignNothing() {
        // Noon falls outside both windows, so the screen hides the sign button and shows the
        // not-in-time notice.
        signedInAt(12, 0);
        DaKaActivity noon = open(DaKaActivity.class);
        waitFor(() -> "不在打卡时间内".equals(text(noon, R.id.daka_daka_text)) && noon.findViewById(R.id.daka_check_range).isShown());
        assertEquals(View.VISIBLE, noon.findViewById(R.id.daka_daka_not_range).getVisibility());
        assertFalse(noon.findViewById(R.id.daka_daka).isShown());

        at(8, 30);
        DaKaActivity morning = open(DaKaActivity.class);
        waitFor(() -> "上班打卡".equals(text(morning, R.id.daka_daka_text)) && morning.findViewById(R.id.daka_check_range).isShown());
        // A fix far from the circle, so the app refuses it itself and nothing reaches the store.
        locate(morning, 39.95, 116.45);
        click(morning, R.id.daka_daka);
        waitForToast("不在打卡范围内");
        assertEquals("上班打卡", text(morning, R.id.daka_daka_text));
        synchronized (server.store) {
            assertTrue(server.store.work_signs.stream().noneMatch(w -> w.sign_datetime.toLocalDate().equals(LocalDate.now())));
        }

        // Only the sign request fails; the screen's other requests still get answers.
        offline("/person/user_work_sign");
        click(morning, R.id.daka_daka);
        // After a failed request the loading dialog must be closed again.
        waitForToast("服务器连接失败");
        assertFalse(loading(morning));
        synchronized (server.store) {
            // The join's check_config is changed before the night screen opens; `signedInAt`
            // resets it to null for other tests.
            server.store.user(PHONE).join(8).check_config = "802";
        }
        at(20, 30);
        // `offline` builds on the saved original client, so now only the signature path fails and
        // the sign path is reachable again.
        offline("/person/work_sign_signature");
        DaKaActivity night = open(DaKaActivity.class);
        waitFor(() -> "上班打卡".equals(text(night, R.id.daka_daka_text)));
        click(night, R.id.daka_daka);
        waitForToast("服务器数据错误");
        assertFalse(loading(night));
    }

    /** 13800000001 as after a login at company 8, on the company's default shift with nothing signed today; the server's clock at h:m today. */
    public static void signedInAt(int hour, int minute) {
        // The token comes from a real login on the server; the name and merchant preferences are
        // the ones the screen shows.
        loggedInAs(PHONE);
        SharedpreferenceUtils.saveStringData(app(), "USER_NAME", "张三");
        SharedpreferenceUtils.saveStringData(app(), "SP_USER_MERCHANT_TOKEN", "8");
        SharedpreferenceUtils.saveStringData(app(), "SP_USER_MERCHANT_NAME", "示例商户");
        // Granting every permission up front means the screen starts no permission prompt.
        shadowOf((Application) app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS, Manifest.permission.CHANGE_WIFI_STATE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        synchronized (server.store) {
            // This undoes what earlier tests left: the shift setting goes back to the default, and
            // today's signs are removed so "on" is offered again.
            server.store.user(PHONE).join(8).check_config = null;
            server.store.work_signs.removeIf(w -> w.sign_datetime.toLocalDate().equals(LocalDate.now()));
        }
        at(hour, minute);
    }

    public static void stopDaKaTimers() {
        // Null when no screen was opened since AppTest's `@Before` cleared the stack.
        if (ScreenManager.activityStack != null) {
            for (Activity a : ScreenManager.activityStack) {
                if (a instanceof DaKaActivity) {
                    // `stopTimer` is called by reflection, so a renamed method would fail only at
                    // run time.
                    ReflectionHelpers.callInstanceMethod(a, "stopTimer");
                }
            }
        }
    }

    /** Sets the server's clock to h:m today. */
    public static void at(int hour, int minute) {
        synchronized (server.store) {
            // A fixed clock in the system zone: the server's time stays at h:m for the whole test,
            // however long it runs.
            server.store.clock = Clock.fixed(LocalDate.now().atTime(hour, minute).atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault());
        }
    }

    /**
     * The phone's position. The map's own locator needs the AMap servers, so the test is the map's location source:
     * the map hands the fix to its my-location listener.
     */
    public static void locate(DaKaActivity daKa, double latitude, double longitude) {
        AMap map = ((MapView) daKa.findViewById(R.id.daka_map)).getMap();
        LocationSource.OnLocationChangedListener[] mapListener = new LocationSource.OnLocationChangedListener[1];
        map.setLocationSource(new LocationSource() {
            @Override
            public void activate(OnLocationChangedListener listener) {
                mapListener[0] = listener;
            }

            @Override
            public void deactivate() {
            }
        });
        // The listener is read straight after this line, so the code counts on
        // `setMyLocationEnabled` calling `activate` on the source at once.
        map.setMyLocationEnabled(true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // The fix goes through the map to its my-location listener, the path a real locator's fix
        // would take.
        mapListener[0].onLocationChanged(fix);
        idle();
    }

    public static RecyclerView list(DaKaActivity daKa) {
        return daKa.findViewById(R.id.daka_list);
    }

    public static Store.WorkSign lastSign() {
        synchronized (server.store) {
            // The most recently added sign; an empty store throws IndexOutOfBoundsException.
            return server.store.work_signs.get(server.store.work_signs.size() - 1);
        }
    }

    /** The days a calendar marks, as "yyyyMMdd". */
    private static TreeSet<String> schemeDays(DaKaActivity daKa, int calendar) {
        // The calendar's scheme map is keyed by yyyyMMdd day strings; only the keys are compared.
        Map<String, ?> marks = ReflectionHelpers.getField(daKa.findViewById(calendar), "mSchemeDates");
        return new TreeSet<>(marks.keySet());
    }

    /** The days of this month before today on which the server holds a sign of the user's. */
    private static TreeSet<String> signedDaysBeforeToday() {
        TreeSet<String> days = new TreeSet<>();
        LocalDate today = LocalDate.now();
        synchronized (server.store) {
            for (Store.WorkSign w : server.store.work_signs) {
                LocalDate d = w.sign_datetime.toLocalDate();
                // The same filter as the screen's month view: this user and company 8, this month,
                // before today.
                if (w.phone.equals(PHONE) && w.merchant == 8 && d.getMonth() == today.getMonth() && d.isBefore(today)) {
                    days.add(d.toString().replace("-", ""));
                }
            }
        }
        return days;
    }
}
