/*
 * Shows a short toast. Call it from a thread with a Looper, normally the main thread.
 */
package com.obsalia.handing.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast的工具类
 */
public class ToastUtil {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
