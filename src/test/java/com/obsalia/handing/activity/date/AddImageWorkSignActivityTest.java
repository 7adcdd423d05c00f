/*
 * Checks that a photo clock-on works. Tapping the camera button starts an image-capture intent.
 * The test writes a small JPEG to the file named by the intent's output Uri and returns RESULT_OK,
 * and the screen uploads it as an "on" sign. The bytes the server stored under the sign's image
 * name must equal the file's bytes. A second photo on the same day is refused with a "done" toast.
 */
package com.obsalia.handing.activity.date;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import com.obsalia.handing.AppTest;
import com.obsalia.handing.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import server.Store;

import static com.obsalia.handing.activity.date.DaKaActivityTest.lastSign;
import static com.obsalia.handing.activity.date.DaKaActivityTest.signedInAt;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** J25: clocking on with a photo. */
public class AddImageWorkSignActivityTest extends AppTest {

    @Test
    public void photoSignIsSentAndADoneSignIsRefused() throws Exception {
        // Clock at 8:30 with no sign today, so the first photo sign is accepted.
        signedInAt(8, 30);
        Bundle extras = new Bundle();
        extras.putString("work", "on");
        AddImageWorkSignActivity sign = open(AddImageWorkSignActivity.class, extras);

        byte[] photo = takePhoto(sign);
        waitForToast("打卡成功");
        // The latest dialog is the loading dialog; it must be dismissed once the request has
        // finished.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Store.WorkSign on = lastSign();
        assertEquals("on", on.on_or_off);
        assertEquals("Image", on.sign_method);
        synchronized (server.store) {
            // The server keeps uploads by file name, so the last segment of the sign's image
            // address is the key.
            assertArrayEquals(photo, server.store.files.get(on.image.substring(on.image.lastIndexOf('/') + 1)));
        }

        // Today's "on" sign now exists, so the same action is refused.
        takePhoto(sign);
        waitForToast("已完成上班打卡");
    }

    /** The user takes a photo: the camera writes it to the file the screen asked for and returns. */
    private static byte[] takePhoto(AddImageWorkSignActivity sign) throws Exception {
        click(sign, R.id.work_sign_img_start);
        ShadowActivity.IntentForResult capture = shadowOf(sign).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri out = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The file lives under `credit/` in external storage, named by the Uri's last path
        // segment.
        File file = new File(Environment.getExternalStorageDirectory(), "credit/" + out.getLastPathSegment());
        // A 40 by 30 black image is enough for the upload; its bytes are read back after writing
        // so the comparison uses exactly what was sent.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", file);
        // This stands in for the camera app returning to the screen.
        shadowOf(sign).receiveResult(capture.intent, Activity.RESULT_OK, null);
        return Files.readAllBytes(file.toPath());
    }
}
