/*
 * Builds and shows a non-cancelable message dialog with one or two buttons, and wires each button
 * to a listener that receives a CLDialogBuilder for that dialog. Both public show methods go
 * through showCLDialog, and the one-button form works by passing a null left text. The last dialog
 * shown is kept in a static field, so closeDialog can dismiss it from anywhere.
 */
package com.obsalia.handing.dialog.msgdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obsalia.handing.R;

/**
 * 提示对话框。按钮只回调监听，不会自动关闭对话框。
 */
public class DialogUtils {

    /**
     * Only the most recently shown dialog is held. Showing another replaces it, so closeDialog
     * cannot reach earlier dialogs that are still open.
     */
    private static CLDialogBuilder dialogBuilder;

    public interface CLDialogListener {
        void onClickDialogbtn(CLDialogBuilder builder);
    }

    /**
     * 两个按钮的提示框
     */
    public static void showCLDialogWithTwoBtn(Context context, String msg, String leftText, CLDialogListener leftListener,
                                              String rightText, CLDialogListener rightListener) {
        // Passing a null leftText here gives the same dialog as the one-button form.
        showCLDialog(context, msg, leftText, leftListener, rightText, rightListener);
    }

    /**
     * 一个按钮的提示框
     */
    public static void showCLDialogWithOneBtn(Context context, String msg, String btnText, CLDialogListener listener) {
        // The single button is the right-hand one, with the left button and divider hidden.
        showCLDialog(context, msg, null, null, btnText, listener);
    }

    /**
     * 关闭最后显示的提示框
     */
    public static void closeDialog() {
        // The field is cleared after dismissing, so a second call does nothing.
        if (dialogBuilder != null) {
            dialogBuilder.dismiss();
            dialogBuilder = null;
        }
    }

    /**
     * With no left text the left button and the divider are hidden.
     */
    private static void showCLDialog(Context context, String msg, String leftText, final CLDialogListener leftListener,
                                     String rightText, final CLDialogListener rightListener) {
        Dialog dialog = new Dialog(context, R.style.BaseDialogStyle);
        dialog.setContentView(R.layout.dialog_cl_msg);
        // Back presses and outside touches do not close the dialog; only a listener calling
        // dismiss or closeDialog does.
        dialog.setCancelable(false);
        // One wrapper is shared by both buttons and stored in dialogBuilder, so dismiss from any
        // of them closes this same dialog.
        final CLDialogBuilder builder = new CLDialogBuilder(dialog);
        ((TextView) dialog.findViewById(R.id.dialog_cl_msg)).setText(msg);
        TextView left = (TextView) dialog.findViewById(R.id.dialog_cl_left);
        TextView right = (TextView) dialog.findViewById(R.id.dialog_cl_right);
        if (leftText == null) {
            left.setVisibility(View.GONE);
            dialog.findViewById(R.id.dialog_cl_line).setVisibility(View.GONE);
        } else {
            left.setText(leftText);
            left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    leftListener.onClickDialogbtn(builder);
                }
            });
        }
        right.setText(rightText);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightListener.onClickDialogbtn(builder);
            }
        });
        // Stored before show, so closeDialog can reach the dialog as soon as it appears.
        dialogBuilder = builder;
        dialog.show();
    }
}
