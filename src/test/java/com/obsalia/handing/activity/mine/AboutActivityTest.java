/*
 * Opens the about screen, checks its title, taps the back arrow in the title bar and expects the
 * screen to be finishing.
 */
package com.obsalia.handing.activity.mine;

import com.obsalia.handing.AppTest;
import com.obsalia.handing.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J28: the about page, and back. */
public class AboutActivityTest extends AppTest {

    @Test
    public void showsTheAppAndGoesBack() {
        AboutActivity about = open(AboutActivity.class);
        assertEquals("关于我们", text(about, R.id.app_title));
        click(about, R.id.app_title_nav_back);
        assertTrue(about.isFinishing());
    }
}
