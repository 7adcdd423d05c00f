/*
 * Keeps at most one horizontal progress dialog in a static field. Showing replaces any open
 * dialog, setProgress updates it, and cancel dismisses it and clears the field. Updates made while
 * no dialog is open are ignored.
 */
package com.obsalia.handing.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 水平进度条对话框(下载进度)
 */
public class HProgressDialogUtils {

    /**
     * Holds a Context through the dialog, so cancel should run when its screen goes away.
     */
    private static ProgressDialog sHorizontalProgressDialog;

    public static void showHorizontalProgressDialog(Context context, String title, boolean cancelable) {
        // Dismisses any previous dialog first, so it is not left showing with nothing referring to
        // it.
        cancel();
        sHorizontalProgressDialog = new ProgressDialog(context);
        sHorizontalProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        sHorizontalProgressDialog.setTitle(title);
        // The max is 100, so setProgress takes a percent: 0.42 of a download is 42.
        sHorizontalProgressDialog.setMax(100);
        sHorizontalProgressDialog.setCancelable(cancelable);
        sHorizontalProgressDialog.setCanceledOnTouchOutside(false);
        sHorizontalProgressDialog.show();
    }

    public static void setProgress(int current) {
        if (sHorizontalProgressDialog != null) {
            sHorizontalProgressDialog.setProgress(current);
        }
    }

    public static void cancel() {
        if (sHorizontalProgressDialog != null) {
            sHorizontalProgressDialog.dismiss();
            sHorizontalProgressDialog = null;
        }
    }
}
