/*
 * Main settings menu. init sets the title, and onViewClicked sends each row to its screen. For
 * logout it asks for confirmation before wiping the stored session and returning to login. Clicks
 * reach here through the Butter Knife binding and are filtered by ClickUtil.isFastClick().
 */
package com.obsalia.handing.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalia.handing.R;
import com.obsalia.handing.activity.usercount.LoginActivity;
import com.obsalia.handing.activity.usercount.UserInfoActivity;
import com.obsalia.handing.base.XTBaseActivity;
import com.obsalia.handing.dialog.msgdialog.CLDialogBuilder;
import com.obsalia.handing.dialog.msgdialog.DialogUtils;
import com.obsalia.handing.utils.ActivityUtils;
import com.obsalia.handing.utils.ClickUtil;
import com.obsalia.handing.utils.SharedpreferenceUtils;

public class SettingActivity extends XTBaseActivity {


    @BindView(R.id.app_title)
    TextView appTitle;




    @Override
    protected void init() {
        appTitle.setText("设置");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @OnClick({R.id.app_title_nav_back, R.id.setting_user_info, R.id.setting_msg, R.id.setting_permission, R.id.setting_daynight, R.id.setting_follow, R.id.setting_logout})
    public void onViewClicked(View view) {
        // Nothing in the switch runs unless ClickUtil.isFastClick() returns true.
        if (ClickUtil.isFastClick()){
            switch (view.getId()) {
                case R.id.app_title_nav_back:
                    ActivityUtils.getInstance().finishCurrentActivity(SettingActivity.this);
                    break;
                case R.id.setting_user_info:
                    ActivityUtils.getInstance().goToActivity(SettingActivity.this, UserInfoActivity.class);
                    break;
                case R.id.setting_msg:
                    ActivityUtils.getInstance().goToActivity(SettingActivity.this, SendMsgSettingActivity.class);
                    break;
                case R.id.setting_permission:
                    ActivityUtils.getInstance().goToActivity(SettingActivity.this, AppPermissionActivity.class);
                    break;
                case R.id.setting_daynight:
                    break;
                case R.id.setting_follow:
                    break;
                case R.id.setting_logout:
                    // The first label and listener pair is the cancel button; it only closes the
                    // dialog and leaves every stored value as it was.
                    DialogUtils.showCLDialogWithTwoBtn(SettingActivity.this, "是否退出登录", "取消", new DialogUtils.CLDialogListener() {
                        @Override
                        public void onClickDialogbtn(CLDialogBuilder dialog) {
                            dialog.dismiss();
                        }
                    }, "确定", new DialogUtils.CLDialogListener() {
                        @Override
                        public void onClickDialogbtn(CLDialogBuilder dialog) {
                            // The dialog is dismissed first, then session data is cleared, then
                            // screens change.
                            dialog.dismiss();
                            // Token, name, merchant and card entries are overwritten with empty
                            // strings rather than removed.
                            SharedpreferenceUtils.saveStringData(SettingActivity.this, "USER_TOKEN", "");
                            SharedpreferenceUtils.saveStringData(SettingActivity.this, "USER_NAME", "");
                            SharedpreferenceUtils.saveStringData(SettingActivity.this, "SP_USER_MERCHANT_NAME", "");
                            SharedpreferenceUtils.saveStringData(SettingActivity.this, "SP_USER_MERCHANT_TOKEN", "");
                            SharedpreferenceUtils.saveStringData(SettingActivity.this, "SP_USER_CARD_ID", "");
                            // The get_day_salary flag is set to true at logout, not cleared.
                            SharedpreferenceUtils.saveBooleanData(SettingActivity.this, "get_day_salary", true);
                            // USER_INFO and SP_USER_CHANNEL_ID go through saveBean instead of
                            // saveStringData, each given an empty string.
                            SharedpreferenceUtils.saveBean(SettingActivity.this, "USER_INFO", "");
                            SharedpreferenceUtils.saveBean(SettingActivity.this, "SP_USER_CHANNEL_ID", "");
                            // The wipe and finishAllActivity both complete before LoginActivity is
                            // started from this activity's context.
                            ActivityUtils.getInstance().finishAllActivity();
                            ActivityUtils.getInstance().goToActivity(SettingActivity.this, LoginActivity.class);
                        }
                    });
                    break;
            }
        }
    }

}
