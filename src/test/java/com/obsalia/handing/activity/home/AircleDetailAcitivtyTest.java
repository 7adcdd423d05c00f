/*
 * Tests reading a recruitment article from the home tab's article pager and applying for it
 * through the article's apply popup. The test opens the second pager page, taps the second of its
 * four rows, follows to the detail screen and checks the title, contact and date. It then drives
 * the apply form. A TextWatcher counts fills of the age field to know when each opening's prefill
 * has run. The commit button must turn on only while all three fields are non-empty. A
 * whitespace-only name is refused with a toast, and a real commit succeeds, disables the apply
 * button and appends a position apply to server.store.
 */
package com.obsalia.handing.activity.home;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obsalia.handing.AppTest;
import com.obsalia.handing.R;
import com.obsalia.handing.activity.MainActivity;

import org.junit.Test;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J10: a recruitment article read from the home tab; J11: its apply form (the commit rule, a refusal, then the application). */
public class AircleDetailAcitivtyTest extends AppTest {

    @Test
    public void readsARecruitmentArticleAndAppliesForIt() {
        loggedInAs("13800000012");
        MainActivity main = open(MainActivity.class);
        ViewPager pages = main.findViewById(R.id.home_article_viewpager);
        // The pager needs at least two children, because page 1 holds the recruitment list.
        waitFor(() -> pages.getChildCount() > 1);
        RecyclerView jobs = pages.getChildAt(1).findViewById(R.id.home_article_rec);
        waitFor(() -> jobs.getChildCount() == 4);
        click(jobs.getChildAt(1));
        AircleDetailAcitivty detail = follow(main, AircleDetailAcitivty.class);
        waitFor(() -> text(detail, R.id.article_title).equals("招聘：叉车司机2名"));
        assertEquals("联系人:刘组长", text(detail, R.id.article_author));
        assertEquals(LocalDate.now().minusDays(1).toString(), text(detail, R.id.article_time));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.article_apply_layout).getVisibility());

        // The popup's content exists before it is shown; the same form view is reused for both
        // openings below.
        View form = detail.mWorkApplyPopurWindow.getContentView();
        View commit = form.findViewById(R.id.pop_apply_work_commit);
        // The age is prefilled once before apply is tapped; the watcher is attached only after
        // that, so it counts later fills.
        waitFor(() -> text(form, R.id.pop_apply_work_age).equals("33"));
        // A one-element array lets the anonymous watcher change a counter the test can read.
        int[] fills = {0};
        ((TextView) form.findViewById(R.id.pop_apply_work_age)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                fills[0]++;
            }
        });
        click(detail, R.id.article_apply);
        // Each apply tap fills the form once, so waiting for exactly one fill ensures the prefill
        // is done before the fields are read.
        waitFor(() -> detail.mWorkApplyPopurWindow.isShowing() && fills[0] == 1);
        assertEquals("郑十 13800000012", text(form, R.id.pop_apply_work_name) + " " + text(form, R.id.pop_apply_work_phone));
        assertTrue(commit.isEnabled());
        // Clearing any one of the three fields must disable commit, and restoring its text must
        // enable it again.
        for (int id : new int[]{R.id.pop_apply_work_name, R.id.pop_apply_work_phone, R.id.pop_apply_work_age}) {
            String was = text(form, id);
            fill(form, id, "");
            assertFalse(commit.isEnabled());
            fill(form, id, was);
            assertTrue(commit.isEnabled());
        }
        // A whitespace-only name still enables commit, but committing is refused with a toast and
        // the apply button stays enabled.
        fill(form, R.id.pop_apply_work_name, "  ");
        click(commit);
        waitForToast("请填写完整的报名信息");
        assertTrue(detail.findViewById(R.id.article_apply).isEnabled());

        // Reset so the reopening below is counted; that fill restores the name that was blanked.
        fills[0] = 0;
        click(detail, R.id.article_apply);
        waitFor(() -> detail.mWorkApplyPopurWindow.isShowing() && fills[0] == 1);
        assertEquals("郑十", text(form, R.id.pop_apply_work_name));
        click(commit);
        waitForToast("报名成功");
        assertFalse(detail.findViewById(R.id.article_apply).isEnabled());
        synchronized (server.store) {
            // The newest entry in position_applies must carry the applicant's name.
            assertEquals("郑十", server.store.position_applies.get(server.store.position_applies.size() - 1).username);
        }
    }

    private static void fill(View form, int id, String value) {
        ((TextView) form.findViewById(id)).setText(value);
    }
}
