/*
 * Holds one Dialog and exposes only dismiss, so button listeners can close the dialog without
 * reaching the Dialog itself.
 */
package com.obsalia.handing.dialog.msgdialog;

import android.app.Dialog;

/**
 * The message dialog shown by DialogUtils, handed to its button listeners.
 */
public class CLDialogBuilder {

    private Dialog dialog;

    public CLDialogBuilder(Dialog dialog) {
        this.dialog = dialog;
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
