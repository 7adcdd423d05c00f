/*
 * Runs a single test as a headless launch: each screen is built from the intent the previous one
 * started, and Robolectric's clock is given up to 30 steps of 100 ms to start another. The chain
 * stops at the first screen that starts nothing within those three virtual seconds. That screen's
 * decor view is then drawn into a bitmap, which native graphics mode makes a real raster, and
 * saved as a PNG.
 */
package com.obsalia.handing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import server.AppServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command's host (README: mvn -q test -Dtest=StartApp): starts the server replacement on loopback and
 * points the app at it, then does what Android does at a launch: the application (XTApplication, from the
 * manifest) is created, the manifest's launcher activity is started, and each screen that one starts is started
 * in turn until a screen stays. It prints that screen's activity and writes its screenshot to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        AppServer server = AppServer.start();
        System.setProperty("handing.api.base", server.baseUrl());
        System.out.println("server replacement: " + server.baseUrl());

        Context app = RuntimeEnvironment.getApplication();
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = null;
        while (next != null) {
            // The class comes from the intent's component; `asSubclass` throws if the manifest
            // names a non-Activity.
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(cls, next).setup().get();
            next = null;
            // `idleFor` advances Robolectric's virtual clock, so timed delays such as a splash
            // wait pass without real waiting. A screen that starts nothing within 3 virtual
            // seconds is taken as the one that stays.
            for (int i = 0; i < 30 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                next = shadowOf(screen).getNextStartedActivity();
            }
        }
        System.out.println("first screen: " + screen.getClass().getName());

        View root = screen.getWindow().getDecorView();
        // The size comes from the decor view that `setup()` laid out, at the screen size and
        // density fixed by the `@Config` qualifiers.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
        // Reached only when every step succeeded; an exception leaves the server running until the
        // JVM exits.
        server.stop();
    }
}
