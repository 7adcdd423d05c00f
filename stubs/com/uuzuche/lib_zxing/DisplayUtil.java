// Stand-in for the lib_zxing library's DisplayUtil: dp to px and the screen size ZXingLibrary records.
package com.uuzuche.lib_zxing;

import android.content.Context;

public class DisplayUtil {

    public static int screenWidthPx;
    public static int screenHeightPx;
    public static float density;

    public static int dip2px(Context context, float dipValue) {
        return (int) (dipValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
