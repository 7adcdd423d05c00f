/*
 * Screen for setting a login password. The finish button checks both fields locally, then setPaw
 * posts the password with the stored USER_TOKEN. On success, getUserInfo reloads the profile,
 * caches it in preferences, finishes all activities and opens MainActivity. The loading dialog
 * covers only the POST, not the later profile request.
 */
package com.obsalia.handing.activity.usercount;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalia.handing.R;
import com.obsalia.handing.activity.MainActivity;
import com.obsalia.handing.base.XTBaseActivity;
import com.obsalia.handing.bean.RegistBean;
import com.obsalia.handing.bean.UserBean;
import com.obsalia.handing.network.OKHttpManager;
import com.obsalia.handing.utils.ActivityUtils;
import com.obsalia.handing.utils.ClickUtil;
import com.obsalia.handing.utils.GsonUtil;
import com.obsalia.handing.utils.SharedpreferenceUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 设置登录密码
 */
public class SetPawActivity extends XTBaseActivity {

    @BindView(R.id.app_title)
    TextView appTitle;
    @BindView(R.id.set_password)
    EditText setPassword;
    @BindView(R.id.set_confirm_password)
    EditText setConfirmPassword;

    @Override
    protected void init() {
        appTitle.setText("设置密码");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setpaw;
    }

    @OnClick({R.id.app_title_nav_back, R.id.set_password_finish})
    public void onViewClicked(View view) {
        // Clicks are handled only when ClickUtil.isFastClick() returns true.
        if (ClickUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.app_title_nav_back:
                    ActivityUtils.getInstance().finishCurrentActivity(this);
                    break;
                case R.id.set_password_finish:
                    // The checks run in order: empty password, empty confirmation, then mismatch.
                    // Only the first failing check's message is shown, and setPaw runs only when
                    // all three pass. The comparison is exact, so a trailing space counts as a
                    // difference.
                    if (TextUtils.isEmpty(setPassword.getText().toString())) {
                        showMsg("请先输入密码");
                    } else if (TextUtils.isEmpty(setConfirmPassword.getText().toString())) {
                        showMsg("请先输入确认密码");
                    } else if (!setPassword.getText().toString().equals(setConfirmPassword.getText().toString())) {
                        showMsg("密码要与确认密码一致");
                    } else {
                        setPaw();
                    }
                    break;
            }
        }
    }

    public void setPaw() {
        // The dialog is shown before the request and closed in both callbacks, so it never stays
        // up after a reply or a failure.
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        // Only the first field is sent. The confirmation field is used only for the local equality
        // check.
        map.put("password", setPassword.getText().toString());
        OKHttpManager.getInstance().okhttpByPostWhithHead("/person/set_pwd",
                SharedpreferenceUtils.getStringData(this, "USER_TOKEN"), map, new OKHttpManager.OKHttpJsonObjectListener() {
                    @Override
                    public void onSuccess(String s) {
                        closeLoadingDialog();
                        RegistBean bean = GsonUtil.parseJsonWithGson(s, RegistBean.class);
                        // On code 0, leaving this screen depends on getUserInfo succeeding. If
                        // that request fails, the user stays here after the success toast.
                        if (bean.getCode() == 0) {
                            showToast("设置密码成功");
                            getUserInfo();
                        } else {
                            showMsg(bean.getMsg());
                        }
                    }

                    @Override
                    public void onFail(IOException e) {
                        // A failure only closes the dialog, with no message. The fields keep their
                        // text, so the user can tap finish again.
                        closeLoadingDialog();
                    }
                });
    }

    /**
     * 请求基本信息接口
     */
    public void getUserInfo() {
        OKHttpManager.getInstance().okhttpByGetWhithHead("/person/user", SharedpreferenceUtils.getStringData(SetPawActivity.this, "USER_TOKEN"),
                new OKHttpManager.OKHttpJsonObjectListener() {
                    @Override
                    public void onSuccess(String msg) {
                        UserBean modle = GsonUtil.parseJsonWithGson(msg, UserBean.class);
                        // A non-zero code or missing data does nothing, so the screen stays open
                        // with no message.
                        if (modle.getCode() == 0) {
                            if (modle.getData() != null) {
                                if (modle.getData().getUsername() != null) {
                                    SharedpreferenceUtils.saveStringData(SetPawActivity.this, "USER_NAME", modle.getData().getUsername());
                                }
                                if (modle.getData().getId_number() != null) {
                                    SharedpreferenceUtils.saveStringData(SetPawActivity.this, "SP_USER_CARD_ID", modle.getData().getId_number());
                                }
                                // The phone is saved without a null check, unlike the username and
                                // ID above it, which are saved only when present.
                                SharedpreferenceUtils.saveStringData(SetPawActivity.this, "SP_PHONE_NUM", modle.getData().getPhone());
                                SharedpreferenceUtils.saveBean(SetPawActivity.this, "USER_INFO", modle.getData());
                                // All existing activities are finished before MainActivity is
                                // started from this one.
                                ActivityUtils.getInstance().finishAllActivity();
                                ActivityUtils.getInstance().goToActivity(SetPawActivity.this, MainActivity.class);
                            }
                        }
                    }

                    @Override
                    public void onFail(IOException e) {
                    }
                });
    }
}
