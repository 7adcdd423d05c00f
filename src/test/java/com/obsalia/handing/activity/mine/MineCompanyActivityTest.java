/*
 * Walks the company screens end to end against the test server. It covers the list of my
 * companies, joining by scanning a QR code or picking one from the album, and switching the
 * current company. QR bitmaps built with zxing's QRCodeWriter go straight into the capture
 * fragment's analyze method. Album picks go through TakePhoto's activity result, using a PNG
 * written to the cache dir. Server state is read and changed only while holding the store's lock.
 * The prefs USER_TOKEN and SP_USER_MERCHANT_TOKEN show which company the app has switched to.
 */
package com.obsalia.handing.activity.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.obsalia.handing.AppTest;
import com.obsalia.handing.R;
import com.obsalia.handing.activity.MainActivity;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.devio.takephoto.app.TakePhotoImpl;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J24: my companies, scan a company's QR code, join it, switch to it. */
public class MineCompanyActivityTest extends AppTest {

    @Test
    public void scanJoinAndSwitch() {
        worker("13900240001");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        // The company row lives in the home screen's user tab fragment, found by its tag.
        View tab = home.get().getSupportFragmentManager().findFragmentByTag("userFragment").getView();
        click(tab.findViewById(R.id.user_qiye));
        MineCompanyActivity mine = follow(home.get(), MineCompanyActivity.class);
        // The first list load settles the current company on merchant 8 before anything is
        // asserted.
        waitFor(() -> "8".equals(pref("SP_USER_MERCHANT_TOKEN")) && "示例商户".equals(pref("SP_USER_MERCHANT_NAME")));
        assertEquals("[示例商户|在职|default]", companies(mine).toString());

        click(mine, R.id.mine_com_add);
        // Tapping add asks for the camera with request code 1212; the grant is made on the shadow
        // app and then reported back by hand, after which the scan screen opens.
        assertEquals(1212, shadowOf(mine).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        mine.onRequestPermissionsResult(1212, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        AddCompanyFromScanActivity scan = follow(mine, AddCompanyFromScanActivity.class);
        // A QR code holding "10" names company 10; a recognised code finishes the scan screen and
        // opens the company info screen.
        camera(scan).analyze(qr("10"));
        waitFor(scan::isFinishing);
        GetCompInfoActivity info = follow(scan, GetCompInfoActivity.class);
        assertEquals("示例物流公司", text(info, R.id.com_info_name));
        click(info, R.id.com_info_finish);
        AddWorkRecordConfirmActivity joined = follow(info, AddWorkRecordConfirmActivity.class);
        // Server reads happen under the store's lock, as every store access in these tests does.
        synchronized (server.store) {
            assertNotNull(server.store.user("13900240001").join(10));
        }
        click(joined, R.id.add_work_record_confirm_finish);
        // Finishing the confirm screen also closes the company list, leaving home on top.
        assertTrue(joined.isFinishing() && mine.isFinishing());
        assertFalse(home.get().isFinishing());

        String first = pref("USER_TOKEN");
        click(tab.findViewById(R.id.user_qiye));
        MineCompanyActivity again = follow(home.get(), MineCompanyActivity.class);
        // Reopening the list reloads it with a new USER_TOKEN, so the token is recorded only after
        // both companies show, to compare against after the switch.
        waitFor(() -> companies(again).size() == 2 && !pref("USER_TOKEN").equals(first));
        String before = pref("USER_TOKEN");
        assertEquals("[示例商户|在职|default, 示例物流公司|在职|]", companies(again).toString());
        // Tapping the second row switches to company 10: the screen finishes and the merchant,
        // name, channel and token prefs all change.
        click(row(again, 1));
        waitFor(again::isFinishing);
        assertEquals("10", pref("SP_USER_MERCHANT_TOKEN"));
        assertEquals("示例物流公司", pref("SP_USER_MERCHANT_NAME"));
        assertEquals("银联", pref("SP_USER_CHANNEL_NAME"));
        assertNotEquals(before, pref("USER_TOKEN"));
        synchronized (server.store) {
            // The new token is bound on the server to company 10, which also becomes the user's
            // default.
            assertEquals(10, server.store.tokens.get(pref("USER_TOKEN")).company.id);
            assertEquals(Integer.valueOf(10), server.store.user("13900240001").default_company);
        }
        // A pause and resume of home makes the user tab show the new company name.
        home.pause().resume();
        assertEquals("示例物流公司", text(tab, R.id.user_company));
    }

    @Test
    public void unknownCodesAndARefusedSwitch() {
        worker("13900240002");
        AddCompanyFromScanActivity scan = open(AddCompanyFromScanActivity.class);
        // A number that no company has shows the toast and starts nothing.
        camera(scan).analyze(qr("99999"));
        waitForToast("找不到企业");
        assertTrue(shadowOf(scan).peekNextStartedActivity() == null);
        // Non-numeric text gives the same toast and finishes the scan screen; a blank image with
        // no code finishes it too.
        camera(scan).analyze(qr("hello"));
        assertEquals("找不到企业", ShadowToast.getTextOfLatestToast());
        assertTrue(scan.isFinishing());
        AddCompanyFromScanActivity blank = open(AddCompanyFromScanActivity.class);
        camera(blank).analyze(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        assertTrue(blank.isFinishing());

        synchronized (server.store) {
            // A join to merchant 9 is put straight into the store so the list shows a second row,
            // then removed before the tap so the switch is refused.
            Store.Join j = new Store.Join();
            j.merchant = 9;
            server.store.user("13900240002").joins.add(j);
        }
        String first = pref("USER_TOKEN");
        MineCompanyActivity mine = open(MineCompanyActivity.class);
        // Loading the list issues a new token, so the token is read after loading; that is the one
        // the refused switch must leave in place.
        waitFor(() -> companies(mine).size() == 2 && !pref("USER_TOKEN").equals(first));
        synchronized (server.store) {
            server.store.user("13900240002").joins.remove(1);
        }
        String token = pref("USER_TOKEN");
        click(row(mine, 1));
        // The refusal shows a toast, keeps the list open, and leaves merchant 8 and the token
        // unchanged.
        waitForToast("您暂未加入该企业");
        assertFalse(mine.isFinishing());
        assertEquals("8", pref("SP_USER_MERCHANT_TOKEN"));
        assertEquals(token, pref("USER_TOKEN"));
    }

    @Test
    public void aCodePickedFromTheAlbum() throws IOException {
        worker("13900240003");
        AddCompanyFromScanActivity scan = open(AddCompanyFromScanActivity.class);
        // A picked PNG of the QR code leads to the same info screen as a camera frame; a blank
        // picture gives the not-found toast and finishes.
        album(scan, picture(qr("10")));
        waitFor(scan::isFinishing);
        assertEquals("示例物流公司", text(follow(scan, GetCompInfoActivity.class), R.id.com_info_name));
        AddCompanyFromScanActivity other = open(AddCompanyFromScanActivity.class);
        album(other, picture(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
        assertEquals("找不到企业", ShadowToast.getTextOfLatestToast());
        assertTrue(other.isFinishing());
    }

    /** Picks the picture with 相册. */
    private static void album(AddCompanyFromScanActivity scan, BufferedImage picture) throws IOException {
        // The file is written before the tap, since the result Intent carries only its Uri.
        File file = new File(app().getCacheDir(), "picked.png");
        ImageIO.write(picture, "png", file);
        click(scan, R.id.add_comp_scan_album);
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(scan).getNextStartedActivity().getAction());
        // The gallery result goes to the screen's TakePhoto instance with TakePhoto's own pick
        // request code.
        scan.getTakePhoto().onActivityResult(TakePhotoImpl.RC_PICK_PICTURE_FROM_GALLERY, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private static BufferedImage picture(Bitmap bitmap) {
        // Pixels are copied one by one into an RGB image, dropping alpha, so that ImageIO can
        // write the Bitmap as PNG.
        BufferedImage image = new BufferedImage(bitmap.getWidth(), bitmap.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                image.setRGB(x, y, bitmap.getPixel(x, y));
            }
        }
        return image;
    }

    private static CaptureFragment camera(AddCompanyFromScanActivity scan) {
        return (CaptureFragment) scan.getSupportFragmentManager().findFragmentById(R.id.fl_my_container);
    }

    /** A QR code of the text, as the camera would see it. */
    private static Bitmap qr(String text) {
        try {
            // Encodes a 200 by 200 matrix and paints set modules black and the rest white; a
            // WriterException becomes an AssertionError so callers need no throws clause.
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
            Bitmap b = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
            for (int y = 0; y < m.getHeight(); y++) {
                for (int x = 0; x < m.getWidth(); x++) {
                    b.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            return b;
        } catch (WriterException e) {
            throw new AssertionError(e);
        }
    }

    private static View row(MineCompanyActivity mine, int i) {
        // The index counts laid-out child views, so it matches the adapter position only while
        // every row is laid out.
        return ((RecyclerView) mine.findViewById(R.id.company_recy)).getChildAt(i);
    }

    /** The rows as "name|status|default" (the mark shown) or "name|status|". */
    private static List<String> companies(MineCompanyActivity mine) {
        RecyclerView list = mine.findViewById(R.id.company_recy);
        // Measuring and laying out at the list's own size makes the RecyclerView lay out its
        // children from the adapter's current data before they are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(text(row, R.id.itemlist_mine_company) + "|" + text(row, R.id.itemlist_mine_company_state) + "|"
                    + (row.findViewById(R.id.itemlist_mine_company_select).getVisibility() == View.VISIBLE ? "default" : ""));
        }
        return rows;
    }
}
