/*
 * Opens the main screen as a logged-in user and checks the bottom bar's titles. Each tap on a tab
 * leaves exactly that tab's fragment visible, with the others hidden, read from the fragment
 * manager by tag in the order home, salary, me.
 */
package com.obsalia.handing.activity;

import androidx.fragment.app.FragmentManager;

import com.flyco.tablayout.CommonTabLayout;
import com.obsalia.handing.AppTest;
import com.obsalia.handing.R;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** J9: the main screen's three tabs, each showing its own fragment. */
public class MainActivityTest extends AppTest {

    @Test
    public void eachTabShowsItsFragment() {
        loggedInAs("13800000012");
        MainActivity main = open(MainActivity.class);
        CommonTabLayout tabs = main.findViewById(R.id.tab_layout);
        assertEquals("首页 薪资 我的", tabs.getTitleView(0).getText() + " " + tabs.getTitleView(1).getText() + " " + tabs.getTitleView(2).getText());
        // At launch only the home fragment is shown.
        assertEquals(Arrays.asList(false, true, true), hidden(main));
        tab(main, 1);
        assertEquals(Arrays.asList(true, false, true), hidden(main));
        tab(main, 2);
        assertEquals(Arrays.asList(true, true, false), hidden(main));
        // Switching to the "me" tab leaves requests in flight. Waiting until the account-number
        // preference holds the value the server has for this phone lets them finish inside this
        // test.
        waitFor(() -> pref("SP_USER_ACCOUNT_NUM").equals("6236680000000012"));
        tab(main, 0);
        assertEquals(Arrays.asList(false, true, true), hidden(main));
        // Tapping back to tab 0 also moves the tab layout's own current index, not only the
        // fragments.
        assertEquals(0, tabs.getCurrentTab());
    }

    /**
     * Looks fragments up by tag; a fragment missing from the manager would fail here with a
     * NullPointerException.
     */
    private static List<Boolean> hidden(MainActivity main) {
        FragmentManager fm = main.getSupportFragmentManager();
        return Arrays.asList(fm.findFragmentByTag("homeFragment").isHidden(), fm.findFragmentByTag("salaryFragment").isHidden(),
                fm.findFragmentByTag("userFragment").isHidden());
    }
}
