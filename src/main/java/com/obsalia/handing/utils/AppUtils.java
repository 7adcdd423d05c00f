/*
 * App and screen helpers. A lazily created singleton answers the version, screen and device
 * queries, while the hex colour and window alpha helpers are static. The version lookups read the
 * app's own PackageInfo and fall back to "" or 0 if the package is not found.
 */
package com.obsalia.handing.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * App信息的工具类
 */
public class AppUtils {

    /**
     * Holder idiom: the JVM creates instance thread-safely when getInstance first touches this
     * class, with no locking.
     */
    private static class AppUtilsHolder {
        private static AppUtils instance = new AppUtils();
    }

    private AppUtils() {

    }

    public static AppUtils getInstance() {
        return AppUtilsHolder.instance;
    }

    /**
     * 获取版本名称
     */
    public String getVersionName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取版本号
     */
    public int getVersionCode(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // The int versionCode. A caught lookup failure gives 0 below, which callers cannot
            // tell apart from a real 0.
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取屏幕高度(px)
     */
    public int getScreenHeight(Context context) {
        // Current display pixels, which swap with orientation. ScreenAdaptUtil changes density but
        // not this value.
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 设备唯一标识
     */
    public String getDeviceID(Context context) {
        // Reads ANDROID_ID from secure settings. The value can change after a factory reset.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 颜色值转为 "#RRGGBB"
     */
    public static String toHexEncoding(int color) {
        // The mask drops the alpha byte, so 0x80FF0000 gives "#FF0000". %06X pads to six digits,
        // so 0xFF gives "#0000FF".
        return String.format("#%06X", 0xFFFFFF & color);
    }

    /**
     * 设置窗口背景透明度
     */
    public static void bgAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Sets the alpha of the whole window, from 0 transparent to 1 opaque. It stays until set
        // again, so callers pass 1f to undo it.
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }
}
