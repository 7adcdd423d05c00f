/*
 * Opens settings, checks that the user info and permission rows start their screens, then follows
 * the message row to the three message toggles. Each toggle row is tapped twice. After every tap
 * only that row's checkbox has flipped while the others keep their state, so each row ends where
 * it began.
 */
package com.obsalia.handing.activity.mine;

import android.widget.CheckBox;

import com.obsalia.handing.AppTest;
import com.obsalia.handing.R;
import com.obsalia.handing.activity.usercount.UserInfoActivity;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J28: the settings menu's rows, and the three message toggles. */
public class SendMsgSettingActivityTest extends AppTest {

    @Test
    public void settingRowsOpenTheirScreensAndEachRowFlipsItsToggle() {
        loggedInAs("13800000001");
        SettingActivity setting = open(SettingActivity.class);
        assertEquals("设置", text(setting, R.id.app_title));
        click(setting, R.id.setting_user_info);
        assertEquals(UserInfoActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        click(setting, R.id.setting_permission);
        assertEquals(AppPermissionActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        click(setting, R.id.setting_msg);
        SendMsgSettingActivity msg = follow(setting, SendMsgSettingActivity.class);
        assertEquals("消息提醒", text(msg, R.id.app_title));

        int[] rows = {R.id.msg_setting_send, R.id.msg_setting_daka, R.id.msg_setting_rixin};
        int[] boxes = {R.id.msg_setting_send_cb, R.id.msg_setting_daka_cb, R.id.msg_setting_rixin_cb};
        // rows[i] and boxes[i] must stay paired by index, since a tap on rows[i] is expected to
        // flip boxes[i] alone.
        for (int i = 0; i < rows.length; i++) {
            // The state is read before each tap, so the test holds whatever the checkboxes start
            // as.
            boolean[] was = states(msg, boxes);
            click(msg, rows[i]);
            was[i] = !was[i];
            assertArrayEquals(was, states(msg, boxes));
            click(msg, rows[i]);
            was[i] = !was[i];
            assertArrayEquals(was, states(msg, boxes));
        }
    }

    /**
     * Returns the checked states in the same order as boxes.
     */
    private static boolean[] states(SendMsgSettingActivity msg, int[] boxes) {
        boolean[] states = new boolean[boxes.length];
        for (int i = 0; i < boxes.length; i++) {
            states[i] = ((CheckBox) msg.findViewById(boxes[i])).isChecked();
        }
        return states;
    }
}
