/*
 * Rescales Android density so that dp layouts fit a design width. setDensity computes the target
 * values once into static fields, applies them to the application's metrics, and registers a
 * callback that applies them to each activity as it is created. Only onActivityCreated does work.
 * setDensity must run before the first activity is created, because activities created earlier
 * keep their old metrics.
 */
package com.obsalia.handing.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.DisplayMetrics;

/**
 * 屏幕适配：按设计图宽度(dp)修改density
 */
public class ScreenAdaptUtil {

    private static float sTargetDensity;
    private static float sTargetScaledDensity;
    private static int sTargetDensityDpi;

    /**
     * The app's density becomes widthPixels / designWidth, so designWidth dp fill the screen
     * width. Every activity created afterwards gets the same values.
     */
    public static void setDensity(Application application, float designWidth) {
        DisplayMetrics appDisplayMetrics = application.getResources().getDisplayMetrics();
        sTargetDensity = appDisplayMetrics.widthPixels / designWidth;
        // Carries over the ratio scaledDensity/density, so the user's font scale survives.
        // Example: width 1080 with design width 360 gives density 3.0, and font scale 1.15 gives
        // 3.45.
        sTargetScaledDensity = sTargetDensity * (appDisplayMetrics.scaledDensity / appDisplayMetrics.density);
        // DENSITY_DEFAULT is 160, so density 3.0 gives densityDpi 480.
        sTargetDensityDpi = (int) (DisplayMetrics.DENSITY_DEFAULT * sTargetDensity);
        applyDensity(appDisplayMetrics);

        // Each call registers one more callback, so call setDensity once.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                applyDensity(activity.getResources().getDisplayMetrics());
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private static void applyDensity(DisplayMetrics displayMetrics) {
        displayMetrics.density = sTargetDensity;
        displayMetrics.scaledDensity = sTargetScaledDensity;
        displayMetrics.densityDpi = sTargetDensityDpi;
    }
}
