/*
 * Tests the home tab against the test server. It covers the banners and their indicator, the
 * article tabs with paging and pull to refresh, and the shortcuts, whose targets depend on the
 * user. It also covers applying for a position from the recruiting list, including the path for a
 * user without an account, which leads to account opening. Clicks start screens, and each one is
 * checked through the next started intent. Data waits poll until the served content is bound. The
 * helpers find an article tab's list, run the pull animation and report which screen a shortcut
 * started.
 */
package com.obsalia.handing.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obsalia.handing.AppTest;
import com.obsalia.handing.R;
import com.obsalia.handing.activity.MainActivity;
import com.obsalia.handing.activity.WebActivity;
import com.obsalia.handing.activity.date.DaKaActivity;
import com.obsalia.handing.activity.home.ArticleMoreAcitivty;
import com.obsalia.handing.activity.home.UnionRegisterEBankActivity;
import com.obsalia.handing.activity.home.UserFundActivity;
import com.obsalia.handing.activity.mine.WorkingHoursActivity;
import com.obsalia.handing.customer.indicator.MyIndicator;
import com.obsalia.handing.jiangong.EntryRegistrationActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J9: the home tab (banners, shortcuts, article tabs with paging and pull to refresh) and J11 from its list. */
public class HomeFragmentTest extends AppTest {

    @Test
    public void bannersAndPagedArticleTabs() {
        loggedInAs("13800000012");
        synchronized (server.store) {
            // Set before the activity opens, so the loaded banners use the app's own indicator
            // class, which the wait below checks.
            server.store.banners_config.indicator_dot_shape = 2; // the app's own dots
        }
        MainActivity main = open(MainActivity.class);
        View home = main.getSupportFragmentManager().findFragmentByTag("homeFragment").getView();
        Banner banner = home.findViewById(R.id.banner);
        waitFor(() -> banner.getRealCount() == 2 && banner.getIndicator() instanceof MyIndicator);
        synchronized (server.store) {
            // After loading, the shape is switched to 1 before drawing. The recording canvas keeps
            // the left edge of each bitmap the indicator draws, and there are two for the two
            // banners.
            server.store.banners_config.indicator_dot_shape = 1;
        }
        List<Float> dots = new ArrayList<>();
        banner.getIndicator().getIndicatorView().draw(new Canvas() {
            @Override
            public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
                dots.add(left);
            }
        });
        assertEquals(2, dots.size());
        assertEquals(0f, dots.get(0), 0f); // the first dot starts at the left edge
        assertEquals(View.GONE, home.findViewById(R.id.home_banner_nor).getVisibility());
        // ViewPager2 keeps its pages in an internal RecyclerView as its first child, so page views
        // can be found by adapter position.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        // Tapping the page at position 1 starts nothing, while the page at position 2 opens the
        // web screen with its link.
        banner.setCurrentItem(1, false);
        idle();
        click(pages.getLayoutManager().findViewByPosition(1));
        assertNull(shadowOf(main).getNextStartedActivity());
        banner.setCurrentItem(2, false);
        idle();
        click(pages.getLayoutManager().findViewByPosition(2));
        assertEquals("https://m.portal.example/#/notice?mark_id=hd", follow(main, WebActivity.class).getIntent().getStringExtra("webUrl"));

        ScrollIndicatorView tabs = home.findViewById(R.id.home_article_indicator);
        // The tab titles come from the served article types, so the third tab view exists only
        // after they have loaded.
        waitFor(() -> tabs.getItemView(2) != null);
        assertEquals("企业动态 招聘信息 政策解读", ((TextView) tabs.getItemView(0)).getText() + " "
                + ((TextView) tabs.getItemView(1)).getText() + " " + ((TextView) tabs.getItemView(2)).getText());
        RecyclerView news = articles(home, 0);
        waitFor(() -> news.getAdapter().getItemCount() == 10);
        assertEquals("安全生产月活动启动 作者  :人事部", rows(news, R.id.article_title, R.id.article_author).get(0));
        SmartRefreshLayout refresh = home.findViewById(R.id.article_pullfresh);
        // A load-more appends two articles to the first page of ten. A refresh afterwards brings
        // the list back to ten.
        refresh.autoLoadMore();
        pull();
        waitFor(() -> news.getAdapter().getItemCount() == 12);
        refresh.autoRefresh();
        pull();
        waitFor(() -> news.getAdapter().getItemCount() == 10);

        click(tabs.getItemView(1));
        assertEquals(1, ((ViewPager) home.findViewById(R.id.home_article_viewpager)).getCurrentItem());
        RecyclerView jobs = articles(home, 1);
        waitFor(() -> jobs.getAdapter().getItemCount() == 4);
        // Recruiting items show a contact line in the row where news items show the author.
        assertEquals("联系人 :陈组长", rows(jobs, R.id.article_author).get(0));
    }

    @Test
    public void shortcutsOpenTheirScreens() {
        // Granted before any shortcut is tapped, so the screens they start find these permissions
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS, Manifest.permission.CHANGE_WIFI_STATE);
        loggedInAs("13800000012");
        MainActivity main = open(MainActivity.class);
        View home = main.getSupportFragmentManager().findFragmentByTag("homeFragment").getView();
        // Waiting for the supervisor shortcut to be hidden ensures this user's role has been
        // applied before the other shortcuts are tapped.
        waitFor(() -> home.findViewById(R.id.home_work_supervisor).getVisibility() == View.GONE);
        assertEquals(UserFundActivity.class.getName(), opens(main, home, R.id.home_my_account));
        assertEquals(WorkingHoursActivity.class.getName(), opens(main, home, R.id.home_my_word_hour));
        assertEquals(DaKaActivity.class.getName(), opens(main, home, R.id.home_work_sign));
        assertEquals(ArticleMoreAcitivty.class.getName(), opens(main, home, R.id.home_article_more));

        // Each user gets a fresh main screen. This seeded user sees the supervisor shortcut, and
        // it opens entry registration.
        loggedInAs("13800000004");
        MainActivity supervisor = open(MainActivity.class);
        View home4 = supervisor.getSupportFragmentManager().findFragmentByTag("homeFragment").getView();
        waitFor(() -> home4.findViewById(R.id.home_work_supervisor).getVisibility() == View.VISIBLE);
        assertEquals(EntryRegistrationActivity.class.getName(), opens(supervisor, home4, R.id.home_work_supervisor));

        loggedInAs("13800000013");
        MainActivity noAccount = open(MainActivity.class);
        View home13 = noAccount.getSupportFragmentManager().findFragmentByTag("homeFragment").getView();
        // For this user the account shortcut starts account opening instead of the fund screen. No
        // extra wait is needed, because opens waits for the started activity itself.
        assertEquals(UnionRegisterEBankActivity.class.getName(), opens(noAccount, home13, R.id.home_my_account));
    }

    @Test
    public void appliesForAPositionFromTheList() {
        loggedInAs("13800000012");
        MainActivity main = open(MainActivity.class);
        View home = main.getSupportFragmentManager().findFragmentByTag("homeFragment").getView();
        RecyclerView jobs = articles(home, 1);
        // The test waits for the laid-out child count, not the adapter count, because the apply
        // button is read from a row view.
        waitFor(() -> jobs.getChildCount() == 4);
        TextView apply = jobs.getChildAt(0).findViewById(R.id.listitem_article_recommend_apply);
        assertEquals("我要报名", apply.getText().toString());
        click(apply);
        // The popup is a field of the second article page fragment, reached through the home
        // fragment's page list.
        HomeArticleFragment page = (HomeArticleFragment) ((HomeFragment) main.getSupportFragmentManager()
                .findFragmentByTag("homeFragment")).listFragment.get(1);
        View form = page.mWorkApplyPopurWindow.getContentView();
        // The form is prefilled from the user's data asynchronously. A filled age field shows that
        // the data has arrived.
        waitFor(() -> page.mWorkApplyPopurWindow.isShowing() && text(form, R.id.pop_apply_work_age).equals("33"));
        assertEquals("郑十 13800000012", text(form, R.id.pop_apply_work_name) + " " + text(form, R.id.pop_apply_work_phone));
        ((TextView) form.findViewById(R.id.pop_apply_work_address)).setText("北京市朝阳区");
        click(form.findViewById(R.id.pop_apply_work_commit));
        waitForToast("报名成功");
        assertFalse(page.mWorkApplyPopurWindow.isShowing());
        // After a successful application, the row's button is rebound to the applied label.
        waitFor(() -> text(jobs.getChildAt(0), R.id.listitem_article_recommend_apply).equals("已报名"));
        synchronized (server.store) {
            // The newest stored application must carry the logged-in phone, the prefilled name,
            // phone and age, and the typed address.
            Store.PositionApply p = server.store.position_applies.get(server.store.position_applies.size() - 1);
            assertEquals(Arrays.asList("13800000012", "郑十", "13800000012", "33", "北京市朝阳区"),
                    Arrays.asList(p.user_phone, p.username, p.phone, p.age, p.address));
        }
    }

    @Test
    public void applyingWithoutAnEAccountLeadsToOpeningOne() {
        loggedInAs("13800000013");
        MainActivity main = open(MainActivity.class);
        RecyclerView jobs = articles(main.getSupportFragmentManager().findFragmentByTag("homeFragment").getView(), 1);
        waitFor(() -> jobs.getChildCount() == 4);
        click(jobs.getChildAt(0).findViewById(R.id.listitem_article_recommend_apply));
        // For this user, applying shows a dialog instead of the form, and its right button leads
        // to the account opening screen.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("为了完善您的申请信息，您需要进入银联开户页面", ((TextView) dialog.findViewById(R.id.dialog_cl_msg)).getText().toString());
        click(dialog.findViewById(R.id.dialog_cl_right));
        follow(main, UnionRegisterEBankActivity.class);
    }

    /** The list of that article tab, once the served article types have made its page. */
    private static RecyclerView articles(View home, int tab) {
        ViewPager pages = home.findViewById(R.id.home_article_viewpager);
        // The pages exist only once the article types are served, so the wait needs more children
        // than the tab index.
        waitFor(() -> pages.getChildCount() > tab);
        return pages.getChildAt(tab).findViewById(R.id.home_article_rec);
    }

    /** Lets the pull gesture's animation run. */
    private static void pull() {
        // Twenty steps of 100 ms advance the main looper by two seconds in total.
        for (int i = 0; i < 20; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Taps a shortcut and answers the screen it starts. */
    private static String opens(MainActivity main, View home, int id) {
        click(home.findViewById(id));
        // The start may come after asynchronous work, so the test waits with peek, which leaves
        // the intent queued. The get that follows consumes it, so the next call does not see this
        // screen again.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent started = shadowOf(main).getNextStartedActivity();
        return started.getComponent().getClassName();
    }
}
