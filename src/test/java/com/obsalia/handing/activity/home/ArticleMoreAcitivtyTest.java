/*
 * Drives the all-articles screen through paging, pull to refresh and opening one article, then
 * checks how both gestures end when the article request fails. The adapter's item count shows
 * which pages are loaded. Each gesture is started on the SmartRefreshLayout and then carried
 * through by pull, because its animation only moves forward when the main looper's clock advances.
 */
package com.obsalia.handing.activity.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obsalia.handing.AppTest;
import com.obsalia.handing.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J10: all articles, paged with pull to refresh, and one article read from the list. */
public class ArticleMoreAcitivtyTest extends AppTest {

    @Test
    public void pagesRefreshesAndOpensAnArticle() {
        loggedInAs("13800000012");
        ArticleMoreAcitivty more = open(ArticleMoreAcitivty.class);
        assertEquals("全部文章", text(more, R.id.app_title));
        RecyclerView list = more.findViewById(R.id.article_more_list);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        SmartRefreshLayout refresh = more.findViewById(R.id.article_pullfresh);
        refresh.autoLoadMore();
        pull();
        // The second page adds eight rows to the first ten, so a count of eighteen proves
        // load-more appends rather than replaces.
        waitFor(() -> list.getAdapter().getItemCount() == 18);
        refresh.autoRefresh();
        pull();
        // A refresh throws away the appended page and keeps only the first ten rows.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(View.GONE, more.findViewById(R.id.article_more_empty).getVisibility());
        // The rows helper joins the title, author and date fields of a row, and the date is
        // expected to be today's.
        assertEquals("招聘：普工若干名 作者  :陈组长 " + LocalDate.now(),
                rows(list, R.id.article_title, R.id.article_author, R.id.article_date).get(0));

        click(list.getChildAt(0));
        AircleDetailAcitivty detail = follow(more, AircleDetailAcitivty.class);
        waitFor(() -> text(detail, R.id.article_title).equals("招聘：普工若干名"));
        assertEquals("作者:陈组长", text(detail, R.id.article_author));
        assertEquals(LocalDate.now().toString(), text(detail, R.id.article_time));
        // The article body goes through loadDataWithBaseURL, wrapped in a paragraph styled to
        // break long words.
        assertTrue(shadowOf(detail.webView).getLastLoadDataWithBaseURL().data.contains("<p style=\"word-break:break-all\">招聘：普工若干名。要求"));
        assertEquals(View.GONE, detail.findViewById(R.id.article_apply_layout).getVisibility());

        // From here the article path is offline, so each gesture must end with the
        // server-data-error toast, and a second pull must leave the layout idle with its ten rows
        // kept.
        offline("/person/article");
        refresh.autoLoadMore();
        pull();
        waitForToast("服务器数据错误");
        pull();
        assertFalse(refresh.isLoading());
        assertEquals(10, list.getAdapter().getItemCount());
        ShadowToast.reset();
        refresh.autoRefresh();
        pull();
        waitForToast("服务器数据错误");
        pull();
        assertFalse(refresh.isRefreshing());
        list.scrollBy(0, 3000);
        idle();
    }

    /** Lets the pull gesture's animation run. */
    private static void pull() {
        // Twenty steps of 100 ms give the animation two seconds of main looper time.
        for (int i = 0; i < 20; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
