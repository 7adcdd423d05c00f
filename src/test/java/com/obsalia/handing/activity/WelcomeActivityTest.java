/*
 * Checks the splash screen's routing. Without a saved token it starts login, and once a token is
 * saved it starts the main tabs; it finishes itself in both cases.
 */
package com.obsalia.handing.activity;

import android.os.Looper;

import com.obsalia.handing.AppTest;
import com.obsalia.handing.activity.usercount.LoginActivity;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1: the splash opens login without a token and the main tabs with one. */
public class WelcomeActivityTest extends AppTest {

    @Test
    public void startOpensLoginWithoutATokenAndTheTabsWithOne() {
        WelcomeActivity first = open(WelcomeActivity.class);
        // This moves Robolectric's clock 600 ms on, past the splash's delay before it starts the
        // next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        follow(first, LoginActivity.class);
        assertTrue(first.isFinishing());

        // Saving the token between the two launches is the only change, so the second splash must
        // take the other branch.
        loggedInAs("13800000001");
        WelcomeActivity again = open(WelcomeActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        follow(again, MainActivity.class);
        assertTrue(again.isFinishing());
    }
}
