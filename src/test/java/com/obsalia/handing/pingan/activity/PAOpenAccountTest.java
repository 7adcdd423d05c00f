/*
 * Exercises the three-step account opening flow against the fake server. The first screen takes a
 * name, an ID number and photos of both ID sides, the second a bank card, and the third
 * occupation, address, employer, phone, an SMS code and the agreement; it ends in a second code
 * dialog that signs the balance query. Other tests check each screen's validation order, the
 * bind-card path for an ID that already holds an account, and a camera capture. Requests are
 * repeatedly made to fail with offline before a retry, and server.store is edited under its lock
 * to reset or inspect accounts.
 */
package com.obsalia.handing.pingan.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obsalia.handing.AppTest;
import com.obsalia.handing.R;
import com.obsalia.handing.activity.BigImageActivity;
import com.obsalia.handing.activity.home.EBankSuccessActivity;
import com.obsalia.handing.dialog.VerCodeDialog;

import org.devio.takephoto.app.TakePhotoImpl;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;

import javax.imageio.ImageIO;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J22: the Ping An account opened in three steps; the checks; an ID that already holds an account binds a one-type card. */
public class PAOpenAccountTest extends AppTest {

    private static final String SUN = "13800000005";
    private static final String SUN_ID = "310101199505055678";
    /**
     * The second user's ID is left in the store's ID list, so opening an account for it ends on
     * the fail screen; the first user's ID is removed before the test that expects success.
     */
    private static final String ZHOU = "13800000006";
    private static final String ZHOU_ID = "310101199006066789";

    @Test
    public void opensTheAccountThroughTheThreeSteps() throws IOException {
        // The account and ID entry are cleared so the opening succeeds even after another test in
        // this JVM opened one for this user.
        synchronized (server.store) {
            server.store.user(SUN).account = null;
            server.store.pingan_id_numbers.remove(SUN_ID);
        }
        loggedInAs(SUN);
        PAOpenAccountStep1Activity step1 = open(PAOpenAccountStep1Activity.class);
        type(step1, R.id.pan_account_step_name, "孙七");
        // A shortened ID is typed first so that a later press of next meets the format check.
        type(step1, R.id.pan_account_step_ido, "3101011995");
        // Three front photos are picked, each with the next request of the upload chain lost in
        // turn (token, upload, image check), then the back side with none; the loader must close
        // every time for pickPhoto's wait to end.
        offline("/person/pa_token"); // a request lost on the network closes the loader each time
        pickPhoto(step1, R.id.pan_account_step_zheng, "front.png");
        offline("/wefile/upload");
        pickPhoto(step1, R.id.pan_account_step_zheng_edit, "front.png");
        offline("/person/pa_image_validate");
        pickPhoto(step1, R.id.pan_account_step_zheng_edit, "front.png");
        pickPhoto(step1, R.id.pan_account_step_fan, "back.png");
        // Tapping a side that holds a photo opens the large view with a local file path rather
        // than a remote address.
        click(step1, R.id.pan_account_step_zheng);
        assertTrue(new File(follow(step1, BigImageActivity.class).getIntent().getStringExtra("imgUrl")).isFile());
        click(step1, R.id.pan_account_step_next1);
        waitFor(() -> !loading(step1));
        offline("/person/pa_otp");
        click(step1, R.id.pan_account_step_next1);
        // The short ID is refused only on this press, shown by the toast; typing the full number
        // lets the next press start step two.
        waitForToast("身份证号码格式错误");
        type(step1, R.id.pan_account_step_ido, SUN_ID);
        click(step1, R.id.pan_account_step_next1);
        waitFor(() -> shadowOf(step1).peekNextStartedActivity() != null);

        PAOpenAccountStep2Activity step2 = follow(step1, PAOpenAccountStep2Activity.class);
        click(step2, R.id.pan_account_step2_check_bank);
        PASupBankListActivity banks = follow(step2, PASupBankListActivity.class);
        RecyclerView bankList = banks.findViewById(R.id.sup_banklist);
        // Six supported banks are expected, and the first row names the first bank.
        waitFor(() -> bankList.getChildCount() == 6);
        assertEquals("中国工商银行", text(bankList.getChildAt(0), R.id.itemlist_sup_banklist_bankname));
        type(step2, R.id.pan_account_step2_bank_num, "6222020000000005678");
        // The bank name is filled in asynchronously from the card number's prefix, so the test
        // waits for it.
        waitFor(() -> "工商银行".equals(text(step2, R.id.pan_account_step2_bank_name)));
        click(step2, R.id.pan_account_step_next2);

        // Granted before step three is created, since that screen asks for location when it
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        PAOpenAccountStep3Activity step3 = follow(step2, PAOpenAccountStep3Activity.class);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2304);
        fix.setLongitude(121.4737);
        // The fix carries the current time so it is recent when the screen reads it.
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        assertEquals("孙七", text(step3, R.id.pan_account_step3_name));
        assertEquals("6222020000000005678", text(step3, R.id.pan_account_step3_bank_num));
        fillStep3(step3, SUN);
        click(step3, R.id.pan_account_step3_sendcode);
        waitFor(() -> !loading(step3));
        offline("/person/pa_userinfo_validate");
        click(step3, R.id.pan_account_step3_sendcode);
        // A countdown label and a disabled button show that a code was sent on this second press.
        waitFor(() -> text(step3, R.id.pan_account_step3_sendcode).startsWith("重新获取("));
        assertFalse(step3.findViewById(R.id.pan_account_step3_sendcode).isEnabled());
        // lastSmsCode reads the code the fake server last sent to this phone.
        type(step3, R.id.pan_account_step3_code, server.lastSmsCode(SUN));
        // each commit loses one request further on: the check, the opening, the sign code
        for (String next : new String[]{"/person/pa_create_account", "/person/pa_otp", "/person/pa_balance_query_sign"}) {
            click(step3, R.id.pan_account_step3_commit);
            waitFor(() -> !loading(step3));
            offline(next);
        }
        synchronized (server.store) { // opened, but its sign code was lost: opened again from the start
            assertEquals("II", server.store.user(SUN).account.account_type);
            server.store.user(SUN).account = null;
            server.store.pingan_id_numbers.remove(SUN_ID);
        }
        // Sixty seconds of main-looper time let the resend countdown run out, restoring the label
        // and re-enabling the button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重获验证码", text(step3, R.id.pan_account_step3_sendcode));
        assertTrue(step3.findViewById(R.id.pan_account_step3_sendcode).isEnabled());
        click(step3, R.id.pan_account_step3_sendcode);
        waitFor(() -> !loading(step3));
        type(step3, R.id.pan_account_step3_code, server.lastSmsCode(SUN));
        click(step3, R.id.pan_account_step3_commit);

        // The sign dialog appears after the commit's requests return, so the wait checks both its
        // type and that it is showing.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof VerCodeDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog sign = ShadowDialog.getLatestDialog();
        assertEquals("为保障您的资金安全，需要您二次验证，验证码已发送至手机号：" + SUN, ((TextView) sign.findViewById(R.id.pan_ver_phonenum)).getText().toString());
        String code = server.lastSmsCode(SUN);
        enter(sign, code);
        waitFor(() -> !loading(step3));
        offline("/person/pa_otp");
        sign.show(); // the screen has no way back to the dialog
        // A wrong code is made by changing only the first digit: a code starting with 0 gets 1,
        // any other gets 0, so it always differs from the sent one.
        enter(sign, (code.startsWith("0") ? "1" : "0") + code.substring(1));
        waitForToast("验证码错误或已失效");
        sign.show();
        enter(sign, code);
        waitFor(() -> shadowOf(step3).peekNextStartedActivity() != null);

        PAEBankSuccessActivity done = follow(step3, PAEBankSuccessActivity.class);
        synchronized (server.store) {
            Store.Account acc = server.store.user(SUN).account;
            // The success screen shows the account number that the store now holds for this user.
            assertEquals(acc.account_number, text(done, R.id.textView6));
            // Channel 2, type II and a signed balance query are the state after the dialog's code
            // is accepted.
            assertEquals(2, acc.channel);
            assertEquals("II", acc.account_type);
            assertTrue(acc.balance_signed);
            // The first card on the account is the one typed on step two.
            assertEquals("6222020000000005678", acc.cards.get(0).card_number);
            assertTrue(server.store.pingan_id_numbers.contains(SUN_ID));
        }
    }

    @Test
    public void checksInTheirOrderAndTheServersRefusals() {
        loggedInAs(SUN);
        PAOpenAccountStep1Activity step1 = open(PAOpenAccountStep1Activity.class);
        // Step one checks name, then ID number, then photos, each press reporting only the first
        // missing item.
        click(step1, R.id.pan_account_step_next1);
        assertEquals("请先输入姓名", ShadowToast.getTextOfLatestToast());
        type(step1, R.id.pan_account_step_name, "孙七");
        click(step1, R.id.pan_account_step_next1);
        assertEquals("请先输入身份证", ShadowToast.getTextOfLatestToast());
        type(step1, R.id.pan_account_step_ido, SUN_ID);
        click(step1, R.id.pan_account_step_next1);
        assertEquals("请选择身份证照片", ShadowToast.getTextOfLatestToast());

        // Step two is opened directly with the extras step one would pass, so no photos are
        // needed.
        PAOpenAccountStep2Activity step2 = open(PAOpenAccountStep2Activity.class, step1Extras("孙七", SUN_ID));
        type(step2, R.id.pan_account_step2_bank_num, "6222020000000005678");
        waitFor(() -> "工商银行".equals(text(step2, R.id.pan_account_step2_bank_name)));
        // A prefix the app does not recognise clears the bank name, and next is then refused with
        // a toast.
        type(step2, R.id.pan_account_step2_bank_num, "6200000000000005678");
        waitFor(() -> text(step2, R.id.pan_account_step2_bank_name).isEmpty());
        click(step2, R.id.pan_account_step_next2);
        assertEquals("错误的银行卡号或者不支持的银行卡号", ShadowToast.getTextOfLatestToast());

        PAOpenAccountStep3Activity step3 = open(PAOpenAccountStep3Activity.class, step2Extras("孙七", SUN_ID));
        click(step3, R.id.pan_account_step3_sendcode);
        assertEquals("请先输入银行卡预留手机号码", ShadowToast.getTextOfLatestToast());
        type(step3, R.id.pan_account_step3_phone, "1380000");
        click(step3, R.id.pan_account_step3_sendcode);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(step3, R.id.pan_account_step3_phone, SUN);
        click(step3, R.id.pan_account_step3_sendcode);
        // Sending the code checks phone presence, phone format and occupation in that order;
        // commit checks the code, then the agreement, then occupation.
        assertEquals("请填写职业", ShadowToast.getTextOfLatestToast());
        click(step3, R.id.pan_account_step3_commit);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(step3, R.id.pan_account_step3_code, "000000");
        click(step3, R.id.pan_account_step3_commit);
        assertEquals("请认真阅读并同意协议", ShadowToast.getTextOfLatestToast());
        click(step3, R.id.pan_account_step3_xycb);
        click(step3, R.id.pan_account_step3_commit);
        assertEquals("请填写职业", ShadowToast.getTextOfLatestToast());

        pickOccupation(step3);
        click(step3, R.id.pan_account_step3_commit);
        // The missing address is reported asynchronously, via waitForToast, and the loader must be
        // closed afterwards.
        waitForToast("请填写居住地址");
        assertFalse(loading(step3));
        type(step3, R.id.pan_account_step3_address, "上海市浦东新区示例路2号");
        type(step3, R.id.pan_account_step3_org, "示例建筑公司");
        click(step3, R.id.pan_account_step3_commit);
        // 000000 is not the code that was sent, so the server refuses it and no screen opens.
        waitForToast("验证码错误或已失效");
        assertNull(shadowOf(step3).peekNextStartedActivity());
    }

    @Test
    public void anIdWithAnAccountBindsAOneTypeCardAndChangesIt() {
        synchronized (server.store) {
            // Only the account is cleared; the ID stays listed, so opening leads to the fail
            // screen.
            server.store.user(ZHOU).account = null;
        }
        loggedInAs(ZHOU);
        PAOpenAccountStep3Activity step3 = open(PAOpenAccountStep3Activity.class, step2Extras("周八", ZHOU_ID));
        fillStep3(step3, ZHOU);
        click(step3, R.id.pan_account_step3_sendcode);
        waitFor(() -> server.lastSmsCode(ZHOU) != null && !step3.findViewById(R.id.pan_account_step3_sendcode).isEnabled());
        type(step3, R.id.pan_account_step3_code, server.lastSmsCode(ZHOU));
        click(step3, R.id.pan_account_step3_commit);
        waitFor(() -> shadowOf(step3).peekNextStartedActivity() != null);

        PAEBankFailActivity fail = follow(step3, PAEBankFailActivity.class);
        // textView7 on the fail screen leads to binding a one-type card, carrying the name and ID
        // across.
        click(fail, R.id.textView7);
        PAOpenOneTypeAccountActivity bind = follow(fail, PAOpenOneTypeAccountActivity.class);
        assertEquals("周八", text(bind, R.id.pan_account_step2_user_name));
        assertEquals(ZHOU_ID, text(bind, R.id.pan_account_step2_ido));
        type(bind, R.id.pan_account_step2_bank_num, "6222020000000006789");
        waitFor(() -> "工商银行".equals(text(bind, R.id.pan_account_step2_bank_name)));
        // The first press loses the bind request and must close its loader; the second press
        // completes the binding.
        offline("/person/bind_pa_bank_card");
        click(bind, R.id.pan_account_step_next2);
        waitFor(() -> !loading(bind));
        offline("/person/pa_otp");
        click(bind, R.id.pan_account_step_next2);
        assertEquals("6222020000000006789", text(follow(bind, EBankSuccessActivity.class), R.id.textView6));
        synchronized (server.store) {
            Store.Account acc = server.store.user(ZHOU).account;
            assertEquals("I", acc.account_type);
            assertEquals("6222020000000006789", acc.account_number);
        }

        PaUserAccountActivity account = open(PaUserAccountActivity.class);
        // bankNum being set shows the account data has loaded, so the bank row opens the change
        // screen with the current card.
        waitFor(() -> "周八".equals(text(account, R.id.user_account_name)) && account.bankNum != null);
        click(account, R.id.user_account_bank_layout);
        PAOpenOneTypeAccountActivity change = follow(account, PAOpenOneTypeAccountActivity.class);
        assertEquals("6222020000000006789", text(change, R.id.pan_account_step2_bank_num));
        click(change, R.id.pan_account_step2_bank_name);
        PASupBankListActivity banks = follow(change, PASupBankListActivity.class);
        RecyclerView bankList = banks.findViewById(R.id.sup_banklist);
        waitFor(() -> bankList.getChildCount() == 6);
        click(bankList.getChildAt(1));
        // Robolectric does not pass results between activities by itself; receiveResult hands the
        // bank list's result, here row 1, back to the change screen.
        shadowOf(change).receiveResult(banks.getIntent(), shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        assertEquals("中国农业银行", text(change, R.id.pan_account_step2_bank_name));
        type(change, R.id.pan_account_step2_bank_num, "6228480000000001111");
        offline("/person/bind_pa_bank_card");
        click(change, R.id.pan_account_step_next2);
        waitFor(() -> !loading(change));
        offline("/person/pa_otp");
        click(change, R.id.pan_account_step_next2);
        waitForToast("修改成功");
        synchronized (server.store) {
            // The change replaces the account number and the first card's bank name.
            assertEquals("6228480000000001111", server.store.user(ZHOU).account.account_number);
            assertEquals("中国农业银行", server.store.user(ZHOU).account.cards.get(0).bank_name);
        }
    }

    @Test
    public void takesASidesPhotoWithTheCamera() throws IOException {
        loggedInAs(SUN);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PAOpenAccountStep1Activity step1 = open(PAOpenAccountStep1Activity.class);
        // Row 0 of the source popup is the camera; the capture intent names the file the camera is
        // to write.
        Intent capture = source(step1, R.id.pan_account_step_zheng, 0);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri address = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.obsalia.handing.fileprovider", address.getAuthority());
        // the camera writes the picture to the file behind the address: external_files is getExternalFilesDir(null)
        File photo = new File(app().getExternalFilesDir(null), address.getPath().substring("/external_files/".length()));
        ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "png", photo);
        // A capture result carries no data intent; the picture is read from the file named in the
        // capture intent.
        step1.getTakePhoto().onActivityResult(TakePhotoImpl.RC_PICK_PICTURE_FROM_CAPTURE, Activity.RESULT_OK, null);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        click(step1, R.id.pan_account_step_zheng);
        // The large view shows the very file the camera wrote.
        assertEquals(photo.getPath(), follow(step1, BigImageActivity.class).getIntent().getStringExtra("imgUrl"));
    }

    /** Types the code into the balance-sign dialog's six boxes and confirms it. */
    private static void enter(Dialog sign, String code) {
        // Each of the six boxes gets one character, so the code must be at least six characters
        // long or substring throws; dialog_base_right confirms.
        int[] boxes = {R.id.pan_ver_code_et1, R.id.pan_ver_code_et2, R.id.pan_ver_code_et3, R.id.pan_ver_code_et4, R.id.pan_ver_code_et5, R.id.pan_ver_code_et6};
        for (int i = 0; i < 6; i++) {
            ((TextView) sign.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
        click(sign.findViewById(R.id.dialog_base_right));
    }

    /** Picks a photo of one ID side from the gallery and lets its upload finish. */
    private static void pickPhoto(PAOpenAccountStep1Activity step1, int side, String name) throws IOException {
        // A 60 by 40 PNG in the cache directory serves as the picked photo.
        File img = new File(app().getCacheDir(), name);
        ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "png", img);
        // Row 1 of the source popup is the gallery, which sends a get-content intent.
        assertEquals(Intent.ACTION_GET_CONTENT, source(step1, side, 1).getAction());
        step1.getTakePhoto().onActivityResult(TakePhotoImpl.RC_PICK_PICTURE_FROM_GALLERY, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(img)));
        // Waiting for the latest dialog to close waits for the upload and its checks to finish,
        // successful or lost.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Taps the side, picks the photo source at that row (0 拍照, 1 相册) and answers the intent it sends. */
    private static Intent source(PAOpenAccountStep1Activity step1, int side, int row) {
        click(step1, side);
        ListView sources = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_call_list);
        // The row view is built with getView just to pass it to performItemClick with position and
        // id equal to the row.
        sources.performItemClick(sources.getAdapter().getView(row, null, sources), row, row);
        idle();
        // getNextStartedActivity removes the intent from the shadow's queue, so a later peek does
        // not see it.
        return shadowOf(step1).getNextStartedActivity();
    }

    private static void pickOccupation(PAOpenAccountStep3Activity step3) {
        click(step3, R.id.pan_account_step3_word_code_layout);
        PAOpenAccountWorkCodeActivity work = follow(step3, PAOpenAccountWorkCodeActivity.class);
        RecyclerView list = work.findViewById(R.id.sup_banklist);
        // Child 5 of the occupation list is the row whose label is asserted below.
        click(list.getChildAt(5));
        shadowOf(step3).receiveResult(work.getIntent(), shadowOf(work).getResultCode(), shadowOf(work).getResultIntent());
        assertEquals("生产制造及有关人员", text(step3, R.id.pan_account_step3_occupation));
    }

    private static void fillStep3(PAOpenAccountStep3Activity step3, String phone) {
        // Fills everything step three needs except the code, and ticks the agreement.
        pickOccupation(step3);
        type(step3, R.id.pan_account_step3_address, "上海市浦东新区示例路2号");
        type(step3, R.id.pan_account_step3_org, "示例建筑公司");
        type(step3, R.id.pan_account_step3_phone, phone);
        click(step3, R.id.pan_account_step3_xycb);
    }

    /**
     * Stands in for the extras step one passes on; the keys must match the names the screens read.
     */
    private static Bundle step1Extras(String name, String id) {
        Bundle b = new Bundle();
        b.putString("ImageOrderNo", "IMG0");
        b.putString("userName", name);
        b.putString("Idnum", id);
        return b;
    }

    private static Bundle step2Extras(String name, String id) {
        // Adds the card number and bank name that the first test types on step two.
        Bundle b = step1Extras(name, id);
        b.putString("bankNum", "6222020000000005678");
        b.putString("bankName", "工商银行");
        return b;
    }
}
