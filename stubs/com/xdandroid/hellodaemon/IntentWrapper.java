// Stand-in for the HelloDaemon library's IntentWrapper: opens the system's battery-optimisation
// settings so the user can let the work service keep running.
package com.xdandroid.hellodaemon;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

public class IntentWrapper {

    /**
     * Returns true when a settings screen was opened; reason is what the service needs it for.
     */
    public static boolean whiteListMatters(Activity a, String reason) {
        Intent intent = new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
        if (a.getPackageManager().resolveActivity(intent, 0) == null) return false;
        a.startActivity(intent);
        return true;
    }
}
