/*
 * Base of the app's activities. onCreate sets the layout from getLayoutId, binds the views, pushes
 * the activity onto ScreenManager's stack and then calls init. onDestroy closes any loading dialog
 * and removes the activity from that stack. One loading dialog per activity is created on first
 * use and reused afterwards.
 */
package com.obsalia.handing.base;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.obsalia.handing.R;
import com.obsalia.handing.manager.ScreenManager;
import com.obsalia.handing.utils.ToastUtil;

/**
 * Base of the app's activities: sets the layout from getLayoutId, binds the views, keeps the
 * activity in ScreenManager's stack while it lives, then calls init.
 */
public abstract class XTBaseActivity extends AppCompatActivity {

    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: the layout must be set before binding so the views exist, and init
        // runs last so subclasses can use the bound fields.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        ScreenManager.getScreenManager().pushActivity(this);
        init();
    }

    @Override
    protected void onDestroy() {
        // Closes a showing loading dialog before the activity is destroyed, so it is not left
        // attached to a finished activity.
        closeLoadingDialog();
        // Removal goes straight to ScreenManager's static activityStack, balancing the push made
        // in onCreate.
        ScreenManager.activityStack.remove(this);
        super.onDestroy();
    }

    protected abstract void init();

    public abstract int getLayoutId();

    /**
     * 显示加载框
     */
    public void showLoadingDialog() {
        // The dialog is created once and reused. It cannot be cancelled, so only
        // closeLoadingDialog hides it.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this, R.style.LoadingDialogStyle);
            loadingDialog.setContentView(R.layout.dialog_loading);
            loadingDialog.setCancelable(false);
        }
        // Repeated calls do not stack dialogs, so a single close hides it however many times it
        // was shown.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * 关闭加载框，没有显示时不做处理
     */
    public void closeLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showMsg(String msg) {
        ToastUtil.showToast(this, msg);
    }

    public void showToast(String msg) {
        ToastUtil.showToast(this, msg);
    }
}
