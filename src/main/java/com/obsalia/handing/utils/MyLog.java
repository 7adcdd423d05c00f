/*
 * Logs at info level under one fixed tag.
 */
package com.obsalia.handing.utils;

import android.util.Log;

/**
 * 日志工具类
 */
public class MyLog {

    private static final String TAG = "MyLog";

    public static void myLog(String msg) {
        Log.i(TAG, msg);
    }
}
