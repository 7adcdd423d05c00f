/*
 * Lets a signed-in user change their password. The finish button's handler checks the three inputs
 * in order, then posts the old and new passwords to "/person/reset_pwd" with the stored
 * USER_TOKEN. On a response code of 0, it clears the stored session values, finishes the
 * activities and opens LoginActivity. Any other code shows the server's message. Views and clicks
 * are wired by ChangePawActivity_ViewBinding.
 */
package com.obsalia.handing.activity.usercount;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalia.handing.R;
import com.obsalia.handing.base.XTBaseActivity;
import com.obsalia.handing.bean.RegistBean;
import com.obsalia.handing.network.OKHttpManager;
import com.obsalia.handing.utils.ActivityUtils;
import com.obsalia.handing.utils.ClickUtil;
import com.obsalia.handing.utils.GsonUtil;
import com.obsalia.handing.utils.SharedpreferenceUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ChangePawActivity extends XTBaseActivity {


  /**
   * Bound before init runs, since init writes to it.
   */
  @BindView(R.id.app_title)
  TextView appTitle;

  @Override
  protected void init() {
    appTitle.setText("修改密码");
  }

  /**
   * These three inputs are read in onViewClicked for validation and again in changePaw to build
   * the request.
   */
  @BindView(R.id.last_password)
  EditText lastPassword;
  @BindView(R.id.new_password)
  EditText newPassword;
  @BindView(R.id.confirm_password)
  EditText confirmPassword;


  @OnClick({R.id.app_title_nav_back, R.id.change_password_finish})
  public void onViewClicked(View view) {
    // Both the back and the finish actions are skipped when ClickUtil.isFastClick returns false.
    if (ClickUtil.isFastClick()) {
      switch (view.getId()) {
        case R.id.app_title_nav_back:
          ActivityUtils.getInstance().finishCurrentActivity(this);
          break;
        case R.id.change_password_finish:
          // The checks run in a fixed order and stop at the first failure. For example, old "a",
          // new "b" and confirm empty shows the confirm prompt, while new "b" with confirm "c"
          // shows the mismatch message.
          if (!TextUtils.isEmpty(lastPassword.getText().toString())) {
            if (!TextUtils.isEmpty(newPassword.getText().toString())) {
              if (!TextUtils.isEmpty(confirmPassword.getText().toString())) {
                // The comparison is exact, with no trimming, and the confirm value is only checked
                // here; it is not sent to the server.
                if (newPassword.getText().toString().equals(confirmPassword.getText().toString())) {
                  changePaw();
                } else {
                  showMsg("新密码要与确认密码一致");
                }
              } else {
                showMsg("请先输入确认密码");
              }
            } else {
              showMsg("请输入新密码");
            }
          } else {
            showMsg("请先输入旧密码");
          }
          break;
      }
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_changepaw;
  }

  public void changePaw() {
    // The loading dialog shown here is closed in both callbacks, so every response path must call
    // closeLoadingDialog.
    showLoadingDialog();
    Map<String, String> map = new HashMap<>();
    map.put("raw_pwd", lastPassword.getText().toString());
    map.put("new_pwd", newPassword.getText().toString());
    // The token is read from preferences under USER_TOKEN, the same key that the success path
    // clears.
    OKHttpManager.getInstance().okhttpByPostWhithHead("/person/reset_pwd",
            SharedpreferenceUtils.getStringData(this, "USER_TOKEN"), map, new OKHttpManager.OKHttpJsonObjectListener() {
              @Override
              public void onSuccess(String s) {
                closeLoadingDialog();
                RegistBean bean = GsonUtil.parseJsonWithGson(s, RegistBean.class);
                // A code of 0 is treated as success; any other code displays bean.getMsg() and
                // leaves the stored session untouched.
                if (bean.getCode() == 0) {
                  showToast("修改密码成功");
                  // The stored session values are blanked so the app starts logged out.
                  // get_day_salary is set to true rather than cleared.
                  SharedpreferenceUtils.saveStringData(ChangePawActivity.this, "USER_TOKEN", "");
                  SharedpreferenceUtils.saveStringData(ChangePawActivity.this, "USER_NAME", "");
                  SharedpreferenceUtils.saveStringData(ChangePawActivity.this, "SP_USER_MERCHANT_NAME", "");
                  SharedpreferenceUtils.saveStringData(ChangePawActivity.this, "SP_USER_MERCHANT_TOKEN", "");
                  SharedpreferenceUtils.saveStringData(ChangePawActivity.this, "SP_USER_CARD_ID", "");
                  SharedpreferenceUtils.saveBooleanData(ChangePawActivity.this, "get_day_salary", true);
                  SharedpreferenceUtils.saveBean(ChangePawActivity.this, "USER_INFO", "");
                  SharedpreferenceUtils.saveBean(ChangePawActivity.this, "SP_USER_CHANNEL_ID", "");
                  // The tracked activities are finished first, and LoginActivity is then started
                  // with this activity as its context.
                  ActivityUtils.getInstance().finishAllActivity();
                  ActivityUtils.getInstance().goToActivity(ChangePawActivity.this, LoginActivity.class);
                } else {
                  showMsg(bean.getMsg());
                }

              }

              @Override
              public void onFail(IOException e) {
                // On a network failure, only the dialog is closed; no message is shown and the
                // inputs stay filled.
                closeLoadingDialog();
              }
            });
  }
}
