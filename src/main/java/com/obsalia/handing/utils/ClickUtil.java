/*
 * Debounces clicks with one static timestamp shared by every caller, so a handled click anywhere
 * blocks all others for 500 ms.
 */
package com.obsalia.handing.utils;

/**
 * 防止重复点击
 */
public class ClickUtil {

    // 两次点击间隔不能少于500ms
    private static final int MIN_DELAY_TIME = 500;
    private static long lastClickTime;

    /**
     * Returns true when the click should be handled, that is when at least 500 ms have passed
     * since the last handled click.
     */
    public static boolean isFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        // Example: with the last click at 1000, a click at 1400 returns false and keeps the time,
        // and one at 1500 returns true.
        if ((curClickTime - lastClickTime) >= MIN_DELAY_TIME) {
            flag = true;
            lastClickTime = curClickTime;
        }
        return flag;
    }
}
