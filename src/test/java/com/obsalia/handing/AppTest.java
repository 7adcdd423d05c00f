/*
 * Shared base for the Robolectric screen tests. The first test in the JVM starts one AppServer and
 * publishes its address in a system property. Every test then opens screens, taps views and seeds
 * users through the same static `server.store`. The main looper is pumped with short real sleeps
 * in between, because server answers come back on OkHttp's threads and only take effect once the
 * looper runs. `offline()` swaps OKHttpManager's client by reflection for one that fails chosen
 * paths, and `drainRequests` puts the saved client back after each test. It also waits for
 * in-flight calls and clears FileProvider's cached roots.
 */
package com.obsalia.handing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.obsalia.handing.base.XTBaseActivity;
import com.obsalia.handing.manager.ScreenManager;
import com.obsalia.handing.network.OKHttpManager;
import com.obsalia.handing.utils.ClickUtil;
import com.obsalia.handing.utils.SharedpreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import server.AppServer;
import server.Store;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app in Robolectric against the server replacement (one per test JVM; OKHttpManager reads its address
 * once), and drives the screens the way a user does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Static, so the store's contents outlive each test: what one test adds stays for the next
     * unless it removes it.
     */
    protected static AppServer server;

    @Before
    public void startServer() {
        // Only the first test gets here; later tests reuse the same server and address.
        if (server == null) {
            server = AppServer.start();
            System.setProperty("handing.api.base", server.baseUrl());
        }
        // The static stack would otherwise still list the previous test's activities;
        // `DaKaActivityTest.stopDaKaTimers` treats null as "no screens".
        ScreenManager.activityStack = null;
    }

    /** Lets the requests a test left in flight answer within it, not inside the next test; forgets its folders. */
    @After
    public void drainRequests() throws ReflectiveOperationException, InterruptedException {
        // Restore first, so the wait below watches the dispatcher of the client the next test will
        // use.
        if (online != null) {
            client().set(OKHttpManager.getInstance(), online);
            online = null;
        }
        // FileProvider keeps the roots it first read in a static cache, and each test has folders of its own
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        OkHttpClient http = (OkHttpClient) client().get(OKHttpManager.getInstance());
        // At most 250 rounds of 20 ms, about 5 s, for running calls to end before the test is torn
        // down.
        for (int i = 0; i < 250 && http.dispatcher().runningCallsCount() > 0; i++) {
            Thread.sleep(20);
        }
        // Answers that arrived during the wait were posted to the main looper; run them now, while
        // this test still owns the app.
        idle();
    }

    /**
     * The client OKHttpManager held before the first `offline()` of the current test; null when no
     * test has replaced it.
     */
    private static OkHttpClient online;

    /** OKHttpManager's client field. */
    protected static Field client() throws ReflectiveOperationException {
        Field client = OKHttpManager.class.getDeclaredField("client");
        client.setAccessible(true);
        return client;
    }

    /** Until the test ends, the app's requests whose path holds one of these parts (all, when none is given) fail as a lost connection does. */
    protected static void offline(String... pathParts) {
        try {
            OkHttpClient http = (OkHttpClient) client().get(OKHttpManager.getInstance());
            // Only the first call saves the client, and each later call builds on that saved one,
            // so calls don't stack: a second call's path parts replace the first's rather than
            // adding to them.
            if (online == null) {
                online = http;
            }
            client().set(OKHttpManager.getInstance(), online.newBuilder().addInterceptor(chain -> {
                String path = chain.request().url().encodedPath();
                // Matching is a substring test on the encoded path, so "/person/user_work_sign"
                // also matches any longer path that contains it. The IOException thrown from the
                // interceptor makes OkHttp fail the call as it would for a network error.
                if (pathParts.length == 0 || Arrays.stream(pathParts).anyMatch(path::contains)) {
                    throw new IOException("connection lost");
                }
                return chain.proceed(chain.request());
            }).build());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Whether the screen's loading dialog shows. */
    protected static boolean loading(Activity activity) {
        try {
            // The field is declared on XTBaseActivity, so it is looked up there and read from the
            // subclass instance.
            Field f = XTBaseActivity.class.getDeclaredField("loadingDialog");
            f.setAccessible(true);
            Dialog d = (Dialog) f.get(activity);
            return d != null && d.isShowing();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static <T extends Activity> T open(Class<T> cls) {
        return open(cls, null);
    }

    protected static <T extends Activity> T open(Class<T> cls, Bundle extras) {
        Intent intent = new Intent(app(), cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // `setup()` takes the activity through create, start, resume and visible, so its views are
        // attached before the looper is idled.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** Opens the next screen that activity starts (waiting for it while the server answers), as Android would. */
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = null;
        // Up to 500 polls with a 20 ms sleep each, about 10 s, for the screen to start another
        // one.
        for (int i = 0; i < 500 && intent == null; i++) {
            intent = shadowOf(from).getNextStartedActivity();
            // Permission requests are recorded as started activities too; they are skipped so the
            // next real screen is the one compared.
            while (intent != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                intent = shadowOf(from).getNextStartedActivity(); // the system's permission prompt, not a screen
            }
            if (intent == null) {
                pause();
            }
        }
        // When nothing started, `intent` is null and the check stops before `getComponent()`; the
        // failure message then reads "got null".
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        // The new screen is built from the intent that was actually started, so it receives the
        // extras the first screen put in.
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        idle();
        return activity;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper run until the condition holds (server answers arrive on it). */
    protected static void waitFor(BooleanSupplier condition) {
        // the app's clock is Robolectric's, so the wait counts real sleeps
        for (int i = 0; i < 500; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            pause();
        }
        // Reached after 500 rounds, roughly 10 s of real sleeps without the condition holding.
        fail("condition not reached");
    }

    private static void pause() {
        // The looper is idled before sleeping as well, so queued work runs on every round, not
        // only after the sleep.
        idle();
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // The interrupt flag is restored and the wait goes on; the caller's loop bounds it.
            Thread.currentThread().interrupt();
        }
    }

    protected static void waitForToast(String text) {
        // Only the latest toast is compared, so a matching toast that a later one replaced no
        // longer counts.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    /** A user's tap: some time after the last one (ClickUtil drops fast repeats), then the click. */
    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void click(View view) {
        // This advances Robolectric's clock by one second and runs whatever the app scheduled
        // within it before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        try { // ClickUtil reads the wall clock: the user's pause since the last tap
            Field last = ClickUtil.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            // Zeroing the static last-tap time makes the gap to the current wall clock large, so
            // the tap is never taken for a fast repeat.
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        idle();
    }

    protected static String pref(String key) {
        return SharedpreferenceUtils.getStringData(app(), key);
    }

    /** The state a login leaves behind, for jobs that start logged in. */
    protected static void loggedInAs(String phone) {
        // `server.login` gives the token the server issued for this phone; it is saved under the
        // key the app reads its token from.
        SharedpreferenceUtils.saveStringData(app(), "USER_TOKEN", server.login(phone));
        SharedpreferenceUtils.saveStringData(app(), "SP_PHONE_NUM", phone);
    }

    /** Taps a tab of the main screen's bottom bar (0 home, 1 salary, 2 me). */
    protected static void tab(Activity main, int position) {
        // Child 0 of the tab layout is the container of the tab views, and `position` indexes into
        // it.
        click(((ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(position));
    }

    /** What each row a list shows reads: the texts of those of the given views it holds, joined by " ". */
    protected static List<String> rows(ViewGroup list, int... ids) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            for (int id : ids) {
                // A row holding none of the views, or only hidden ones, is added as "".
                View v = list.getChildAt(i).findViewById(id);
                if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
                    row.append(row.length() > 0 ? " " : "").append(((TextView) v).getText());
                }
            }
            rows.add(row.toString());
        }
        return rows;
    }

    /** Turns the year and month wheels of the shown picker to that month and confirms. */
    protected static void pickMonth(YearMonth month) {
        // This assumes the picker is the latest dialog shown and that the search finds at least
        // two wheels and a confirm view.
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        View confirm = find(picker.getWindow().getDecorView(), wheels);
        // The wheels are in depth-first order, so the first is taken as the year and the second as
        // the month, e.g. 2024-03 sets 2024 and 3.
        wheels.get(0).setValue(month.getYear());
        wheels.get(1).setValue(month.getMonthValue());
        click(confirm);
    }

    /**
     * Walks the view tree depth first, collecting NumberPickers without descending into them, and
     * returns the confirm-labelled TextView.
     */
    private static View find(View view, List<NumberPicker> wheels) {
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
            return null;
        }
        View confirm = view instanceof TextView && "确定".contentEquals(((TextView) view).getText()) ? view : null;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), wheels);
                // A match deeper or later in the tree replaces an earlier one, so the last
                // confirm-labelled view in tree order wins.
                confirm = found != null ? found : confirm;
            }
        }
        return confirm;
    }

    /** A new worker of company 8, logged in. */
    protected static void worker(String phone) {
        // The server's threads read the store, so every change to it is made while holding the
        // store's lock.
        synchronized (server.store) {
            Store.User u = new Store.User();
            u.phone = phone;
            Store.Join j = new Store.Join();
            // The user belongs to merchant 8 only, and 8 is their default company.
            j.merchant = 8;
            u.joins.add(j);
            u.default_company = 8;
            server.store.users.add(u);
        }
        loggedInAs(phone);
    }

    /** A registered, logged-in user who has no e-account yet. */
    protected static String userWithoutAccount(String phone) {
        synchronized (server.store) {
            Store.User u = new Store.User();
            u.phone = phone;
            // The user gets a password but no joins, so they belong to no company.
            u.password = "123456";
            server.store.users.add(u);
        }
        loggedInAs(phone);
        return phone;
    }

    /** A user with this password, registered first when new. */
    protected static void userWithPassword(String phone, String password) {
        synchronized (server.store) {
            if (server.store.user(phone) == null) {
                Store.User u = new Store.User();
                u.phone = phone;
                server.store.users.add(u);
            }
            // An existing user keeps all other fields; only the password is overwritten.
            server.store.user(phone).password = password;
        }
    }
}
