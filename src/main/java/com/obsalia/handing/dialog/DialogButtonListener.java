/*
 * Callback pair for a dialog's positive and negative button clicks, each receiving the clicked
 * view.
 */
package com.obsalia.handing.dialog;

import android.view.View;

public interface DialogButtonListener {
    void positiveListener(View view);

    void negativeListener(View view);
}
