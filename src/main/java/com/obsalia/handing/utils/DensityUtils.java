/*
 * Converts dp to pixels.
 */
package com.obsalia.handing.utils;

import android.content.Context;

/**
 * 单位转换工具类
 */
public class DensityUtils {

    /**
     * dp转px
     */
    public static int dp2px(Context context, float dpVal) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 10 dp at 2.75 gives 28.
        return (int) (dpVal * scale + 0.5f);
    }
}
