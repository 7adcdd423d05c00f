/*
 * Checks switching to the night shift from the clock-in screen, and that a sign on that shift goes
 * through face verification. The shift list is opened for a result, and that result is delivered
 * back to the clock-in screen by hand. The clock-in screen then offers clocking on. A forced
 * face-check failure must record no sign, and a successful check records one tied to the new shift
 * with the image method. Timers started by the clock-in screen are stopped after each test.
 */
package com.obsalia.handing.activity.home;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obsalia.handing.AppTest;
import com.obsalia.handing.R;
import com.obsalia.handing.activity.date.DaKaActivity;
import com.webank.facelight.contants.WbFaceError;
import com.webank.facelight.tools.WbCloudFaceVerifySdk;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Store;

import static com.obsalia.handing.activity.date.DaKaActivityTest.PHONE;
import static com.obsalia.handing.activity.date.DaKaActivityTest.at;
import static com.obsalia.handing.activity.date.DaKaActivityTest.lastSign;
import static com.obsalia.handing.activity.date.DaKaActivityTest.list;
import static com.obsalia.handing.activity.date.DaKaActivityTest.locate;
import static com.obsalia.handing.activity.date.DaKaActivityTest.signedInAt;
import static com.obsalia.handing.activity.date.DaKaActivityTest.stopDaKaTimers;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J25: the user switches to the night shift, whose signs need a face check. */
public class ChangeShiftActivityTest extends AppTest {

    /**
     * Stops the clock-in screen's timers so they do not keep running into later tests.
     */
    @After
    public void stopClocks() {
        stopDaKaTimers();
    }

    @Test
    public void nightShiftChosenThenClockOnWithFaceCheck() {
        signedInAt(20, 30);
        DaKaActivity daKa = open(DaKaActivity.class);
        waitFor(() -> "不在打卡时间内".equals(text(daKa, R.id.daka_daka_text)) && daKa.findViewById(R.id.daka_check_range).isShown());

        click(daKa, R.id.daka_work_shift);
        // Keeps the request intent, because the shift screen's result is only delivered to the
        // clock-in screen by the receiveResult call further down.
        Intent request = shadowOf(daKa).peekNextStartedActivityForResult().intent;
        ChangeShiftActivity change = follow(daKa, ChangeShiftActivity.class);
        RecyclerView shifts = change.findViewById(R.id.shift_recy);
        // Waits for the two rows to be laid out as well as counted, because the checks below read
        // the child views.
        waitFor(() -> shifts.getAdapter().getItemCount() == 2 && shifts.getChildCount() == 2);
        assertEquals("白班", text(shifts.getChildAt(0), R.id.change_shift_name));
        // Before the switch, the current-shift mark sits on the first row.
        assertEquals(View.VISIBLE, shifts.getChildAt(0).findViewById(R.id.change_shift_cur_select).getVisibility());
        assertEquals("20:00~21:00", text(shifts.getChildAt(1), R.id.change_shift_on_time));
        click(shifts.getChildAt(1));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog shown = ShadowDialog.getLatestDialog();
        assertEquals("切换成功", text(shown.getWindow().getDecorView(), R.id.dialog_cl_msg));
        idle();
        assertEquals(View.VISIBLE, shifts.getChildAt(1).findViewById(R.id.change_shift_cur_select).getVisibility());
        synchronized (server.store) {
            // The switch is stored on the server as the user's check_config for join(8).
            assertEquals("802", server.store.user(PHONE).join(8).check_config);
        }
        click(change, R.id.app_title_nav_back);
        // Leaving the screen sets this fixed result code, and the clock-in screen then changes its
        // button to clock-on.
        assertEquals(1212254, shadowOf(change).getResultCode());
        shadowOf(daKa).receiveResult(request, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
        waitFor(() -> "上班打卡".equals(text(daKa, R.id.daka_daka_text)));

        locate(daKa, 39.9090, 116.3970);
        int before;
        synchronized (server.store) {
            before = server.store.work_signs.size();
        }
        // The failure is cleared in the finally block, so a failed assertion cannot leave later
        // taps and tests verifying with an error.
        WbCloudFaceVerifySdk.setFailure(new WbFaceError("WBFaceErrorDomainCompareServer", "66660011", "比对失败", "similarity too low"));
        try {
            click(daKa, R.id.daka_daka);
            waitForToast("比对失败");
        } finally {
            WbCloudFaceVerifySdk.setFailure(null);
        }
        synchronized (server.store) {
            // A failed face check must add nothing to the stored work signs.
            assertEquals(before, server.store.work_signs.size());
        }
        click(daKa, R.id.daka_daka);
        waitFor(() -> "打卡成功".equals(ShadowToast.getTextOfLatestToast()) && list(daKa).getAdapter().getItemCount() == 1);
        assertEquals("上班人脸打卡", text(list(daKa).getChildAt(0), R.id.listitem_daka_day_type));
        Store.WorkSign sign = lastSign();
        assertEquals("802", sign.shift_id);
        // The recorded sign carries the chosen shift's id and the image sign method.
        assertEquals("Image", sign.sign_method);
    }
}
