/*
 * Drives the card binding screens under Robolectric. The bind form fills the name and ID from
 * shared preferences and looks up the bank from the typed card number. It takes the branch from
 * the search screen and passes a UnionBindBankCardRequest to UnionWebActivity. Each test moves
 * between screens by taking the started activity with follow, and it feeds finished results back
 * with returnResult or branch. formChecksAndEmptySearch triggers the form's checks in the order
 * their toasts appear, then shows that a late bank lookup can't relabel a changed card number. row
 * and returnResult are package-visible so the other tests here can reuse them.
 */
package com.obsalia.handing.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.obsalia.handing.AppTest;
import com.obsalia.handing.R;
import com.obsalia.handing.activity.UnionWebActivity;
import com.obsalia.handing.bean.home.UnionBindBankCardRequest;
import com.obsalia.handing.network.OKHttpManager;
import com.obsalia.handing.utils.SharedpreferenceUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J18: bind a card (bank from the card number, branch from the search, the card password page), and unbind one. */
public class UnionBindCardActivityTest extends AppTest {

    @Test
    public void bindsACardThroughTheCardPasswordPage() {
        // The bind form reads the user's name and ID when it opens, so both preferences are saved
        // before open.
        loggedInAs("13800000004");
        SharedpreferenceUtils.saveStringData(app(), "USER_NAME", "赵六");
        SharedpreferenceUtils.saveStringData(app(), "SP_USER_CARD_ID", "110101198504044567");
        UnionBindCardActivity bind = open(UnionBindCardActivity.class);
        assertEquals("赵六", text(bind, R.id.pan_account_step2_user_name));
        assertEquals("110101198504044567", text(bind, R.id.pan_account_step2_ido));
        // The card number is typed with spaces, and the request built later carries it without
        // them, so 6228 4800 0000 0004 567 becomes 6228480000000004567.
        type(bind, R.id.pan_account_step2_bank_num, "6228 4800 0000 0004 567");
        // The bank name comes from an asynchronous lookup, so the test polls for it instead of
        // asserting at once.
        waitFor(() -> "农业银行".equals(text(bind, R.id.pan_account_step2_bank_name)));

        click(bind, R.id.pan_account_step2_bank_branch_name_layout);
        UnionSearchBankNameActivity search = follow(bind, UnionSearchBankNameActivity.class);
        type(search, R.id.union_bank_name_search, "北京朝阳");
        RecyclerView list = search.findViewById(R.id.daka_list);
        // The query gives two rows, and the instructions line still quotes the limit of 10 shown
        // results.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(text(search, R.id.union_search_branch_instructions).startsWith("搜索到约2条结果，仅展示前10条"));
        // Choosing the second row finishes the search screen with the branch as its result.
        click(row(list, 1));
        assertTrue(search.isFinishing());
        // The finished screen's result doesn't reach bind by itself here, so returnResult hands it
        // over, and bind then shows the picked branch.
        returnResult(search, bind);
        assertEquals("中国农业银行北京朝阳支行", text(bind, R.id.pan_account_step2_bank_branch_name));

        type(bind, R.id.pan_account_step2_bank_phone, "13800000004");
        // With name, ID, bank, branch and an 11-digit phone set, Next gets past every check that
        // formChecksAndEmptySearch triggers and starts the web page.
        click(bind, R.id.pan_account_step_next2);
        UnionWebActivity page = follow(bind, UnionWebActivity.class);
        // The page URL must carry the stored login token, and way names the screen the page opens
        // when it ends.
        assertTrue(page.getIntent().getStringExtra("webUrl").contains("#/bindCardPwd?token=" + pref("USER_TOKEN")));
        assertEquals("goUnionBindCardSuccessActivity", page.getIntent().getStringExtra("way"));
        UnionBindBankCardRequest para = (UnionBindBankCardRequest) page.getIntent().getSerializableExtra("para");
        assertEquals("6228480000000004567", para.bank_card);
        assertEquals("农业银行", para.bank_name);
        assertEquals("中国农业银行北京朝阳支行", para.branch_bank_name);
        assertEquals("13800000004", para.bank_reserved_phone);
        assertEquals("赵六", para.username);

        // the page gets the request, then sends the user on to its result
        WebView web = page.findViewById(R.id.web_view);
        // No real page loads, so onPageFinished is called by hand; the page then sends the request
        // as JSON through a javascript: URL that calls appFunc.
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://m.payhost.example/?mark_id=#/bindCardPwd?token=t");
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("javascript:appFunc('{\"bank_card\":\"6228480000000004567\""));
        // Redirecting to the home route ends the flow and starts the success screen that way
        // named.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://m.payhost.example/#/home");
        follow(page, UnionBindCardSuccessActivity.class);
    }

    @Test
    public void formChecksAndEmptySearch() throws ReflectiveOperationException {
        loggedInAs("13800000004");
        // Next stays disabled until a branch is set. After that, the checks fire in this order:
        // empty name, empty ID, phone length, then unsupported bank.
        UnionBindCardActivity bind = form("", "110101198504044567");
        assertFalse(bind.findViewById(R.id.pan_account_step_next2).isEnabled());
        branch(bind, "中国工商银行北京海淀支行");
        assertTrue(bind.findViewById(R.id.pan_account_step_next2).isEnabled());
        click(bind, R.id.pan_account_step_next2);
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        bind = form("赵六", "");
        branch(bind, "中国工商银行北京海淀支行");
        click(bind, R.id.pan_account_step_next2);
        assertEquals("身份证不能为空", ShadowToast.getTextOfLatestToast());
        bind = form("赵六", "110101198504044567");
        branch(bind, "中国工商银行北京海淀支行");
        // Ten digits fail the phone check; the eleven typed next pass it and reach the bank check.
        type(bind, R.id.pan_account_step2_bank_phone, "1380000000");
        click(bind, R.id.pan_account_step_next2);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.pan_account_step2_bank_phone, "13800000004");
        click(bind, R.id.pan_account_step_next2);
        // The card number matches no supported bank, so no page is started.
        assertEquals("不支持的银行，请重新输入卡号", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(bind).getNextStartedActivity());

        // A query with no results shows the "not found" text with the query in quotes, plus the
        // empty view.
        UnionSearchBankNameActivity search = open(UnionSearchBankNameActivity.class);
        type(search, R.id.union_bank_name_search, "火星");
        waitFor(() -> search.findViewById(R.id.union_search_branch_search_text).getVisibility() == View.VISIBLE);
        assertEquals("没有找到\"火星\"", text(search, R.id.union_search_branch_search_text));
        assertEquals(View.VISIBLE, search.findViewById(R.id.union_search_branch_empty).getVisibility());

        // a number typed over a known card's keeps no bank, not even when the known card's answer comes late
        UnionBindCardActivity changed = open(UnionBindCardActivity.class);
        type(changed, R.id.pan_account_step2_bank_num, "6228 4800 0000 0004 567");
        waitFor(() -> "农业银行".equals(text(changed, R.id.pan_account_step2_bank_name)));
        // Typing over a recognised number must clear the bank name that the first lookup filled
        // in.
        type(changed, R.id.pan_account_step2_bank_num, "9999 8888 7777 6666");
        branch(changed, "中国工商银行北京海淀支行");
        type(changed, R.id.pan_account_step2_bank_phone, "13800000004");
        click(changed, R.id.pan_account_step_next2);
        assertEquals("不支持的银行，请重新输入卡号", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(changed).getNextStartedActivity());
        // Typing both numbers quickly starts a lookup for the known card whose answer can arrive
        // after the second number. Waiting until OkHttp's dispatcher has no running or queued
        // calls, then idling the main looper, lets that late answer be handled before the bank
        // field is read.
        type(changed, R.id.pan_account_step2_bank_num, "6228 4800 0000 0004 567");
        type(changed, R.id.pan_account_step2_bank_num, "9999 8888 7777 6666");
        // client() reads OKHttpManager's client reflectively, which is why the test declares
        // ReflectiveOperationException.
        Dispatcher calls = ((OkHttpClient) client().get(OKHttpManager.getInstance())).dispatcher();
        waitFor(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        idle();
        assertEquals("", text(changed, R.id.pan_account_step2_bank_name));
    }

    /** The form with the name and ID saved at opening, and a card number of no supported bank. */
    private static UnionBindCardActivity form(String name, String idNumber) {
        // Saving an empty string here is how the name and ID checks are reached.
        SharedpreferenceUtils.saveStringData(app(), "USER_NAME", name);
        SharedpreferenceUtils.saveStringData(app(), "SP_USER_CARD_ID", idNumber);
        UnionBindCardActivity bind = open(UnionBindCardActivity.class);
        // The test expects the unsupported-bank toast for this number, so a form built here ends
        // at that check unless an earlier check fails.
        type(bind, R.id.pan_account_step2_bank_num, "9999 8888 7777 6666");
        return bind;
    }

    /** The branch as the search screen hands it back. */
    private static void branch(UnionBindCardActivity bind, String name) {
        // Calls onActivityResult directly with request code 333, result code 666 and the branch
        // under bankKaiHuName, so the form gets a branch without opening the search screen.
        shadowOf(bind).callOnActivityResult(333, 666, new Intent().putExtra("bankKaiHuName", name));
    }

    @Test
    public void unbindsFromTheCardDetail() {
        loggedInAs("13800000001");
        Bundle extras = new Bundle();
        extras.putString("bankNum", "6222020000000001234");
        extras.putString("bankName", "中国工商银行");
        // The detail screen gets the card and bank only through these extras. It shows the
        // 19-digit number masked down to its last three digits, 234.
        UnionUserBankDetailActivity detail = open(UnionUserBankDetailActivity.class, extras);
        assertEquals("**** **** **** **** 234", text(detail, R.id.bank_detail_num));
        // The change button asks for confirmation first; the dialog's right button confirms and
        // opens the unbind page.
        click(detail, R.id.bank_detail_hs_change);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("是否确定解绑", text(dialog, R.id.dialog_cl_msg));
        click(dialog.findViewById(R.id.dialog_cl_right));
        UnionWebActivity page = follow(detail, UnionWebActivity.class);
        assertTrue(page.getIntent().getStringExtra("webUrl").contains("#/unbundlingCardPwd?token=" + pref("USER_TOKEN")));

        // the old card is gone: the page asks for the new card, whose binding ends on the unbind result
        WebView web = page.findViewById(R.id.web_view);
        // Redirecting to the card-list route makes the page start the bind form for the new card.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://m.paysite.example/#/bindCardList");
        UnionBindCardActivity bind = follow(page, UnionBindCardActivity.class);
        // The name is saved and also typed, and the ID is typed, so the form reached after an
        // unbind has every field filled.
        SharedpreferenceUtils.saveStringData(app(), "USER_NAME", "张三");
        type(bind, R.id.pan_account_step2_user_name, "张三");
        type(bind, R.id.pan_account_step2_ido, "110101199001011234");
        type(bind, R.id.pan_account_step2_bank_num, "6222 0200 0000 0009 876");
        waitFor(() -> "工商银行".equals(text(bind, R.id.pan_account_step2_bank_name)));
        type(bind, R.id.pan_account_step2_bank_phone, "13800000001");
        click(bind, R.id.pan_account_step_next2);
        UnionWebActivity second = follow(bind, UnionWebActivity.class);
        // Because this bind follows an unbind, its page names the unbind success screen as its
        // ending.
        assertEquals("goUnionUnBindCardSuccessActivity", second.getIntent().getStringExtra("way"));
        WebView web2 = second.findViewById(R.id.web_view);
        shadowOf(web2).getWebViewClient().shouldOverrideUrlLoading(web2, "https://m.payhost.example/#/home");
        follow(second, UnionUnBindCardSuccessActivity.class);
    }

    static View row(RecyclerView list, int position) {
        // Idling the main looper for 100 ms lets the RecyclerView lay out its rows;
        // findViewHolderForAdapterPosition only finds rows that have been laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void returnResult(Activity finished, Activity caller) {
        // Passes the finished activity's intent, result code and result intent to the caller's
        // onActivityResult. The idle then runs any work the caller posts in response.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }
}
