/*
 * Dialog frame built from dialog_base, with its title hidden until one is set. setContentView is
 * overridden to inflate a layout into the body frame instead of replacing the whole window. The
 * cancel and right buttons only forward clicks to the DialogButtonListener and never dismiss, so
 * callers must close the dialog themselves.
 */
package com.obsalia.handing.base;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obsalia.handing.R;
import com.obsalia.handing.dialog.DialogButtonListener;

/**
 * Dialog frame with a title, a body, a cancel button and a right button. setContentView puts the
 * given layout into the body. The buttons only call the listener; the caller dismisses.
 */
public class BaseDialog extends Dialog {

    private TextView dialogTitle;
    private FrameLayout dialogContent;
    private TextView dialogCancel;
    private TextView dialogRight;
    private DialogButtonListener listener;

    public BaseDialog(Context context) {
        super(context, R.style.BaseDialogStyle);
        // super is called on purpose. This class's own setContentView would inflate into
        // dialogContent, which is still null at this point.
        super.setContentView(R.layout.dialog_base);
        dialogTitle = (TextView) findViewById(R.id.dialog_base_title);
        dialogContent = (FrameLayout) findViewById(R.id.dialog_base_content);
        dialogCancel = (TextView) findViewById(R.id.dialog_base_cancel);
        dialogRight = (TextView) findViewById(R.id.dialog_base_right);
        // The title stays hidden until setDialogTitle makes it visible.
        dialogTitle.setVisibility(View.GONE);
        dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the buttons do nothing and the dialog stays open.
                if (listener != null) {
                    listener.negativeListener(v);
                }
            }
        });
        dialogRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.positiveListener(v);
                }
            }
        });
    }

    /**
     * 设置内容布局
     */
    @Override
    public void setContentView(int layoutResID) {
        // Clearing the body first means a second call replaces the content instead of stacking
        // layouts.
        dialogContent.removeAllViews();
        // attachToRoot is true, so the inflated layout becomes a child of the body frame.
        LayoutInflater.from(getContext()).inflate(layoutResID, dialogContent, true);
    }

    /**
     * 右边按钮的文字
     */
    public void setRightText(String text) {
        dialogRight.setText(text);
    }

    /**
     * 标题，没有设置时不显示
     */
    public void setDialogTitle(String title) {
        dialogTitle.setText(title);
        dialogTitle.setVisibility(View.VISIBLE);
    }

    public void setOnDialogButtonClickListener(DialogButtonListener listener) {
        this.listener = listener;
    }
}
