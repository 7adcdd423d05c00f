/*
 * Runs the password login screen. When the server accepts the credentials, it loads the user
 * profile and replaces the whole activity stack with MainActivity. init seeds fixed merchant, mark
 * and channel values into shared preferences and shows any "msg" extra as a toast. login posts
 * phone and password, stores USER_TOKEN on success, then calls getUserInfo, which reads that token
 * back for its own request, so the save must happen first. The remaining clicks open the SMS
 * login, registration or password-reset screens.
 */
package com.obsalia.handing.activity.usercount;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalia.handing.R;
import com.obsalia.handing.activity.MainActivity;
import com.obsalia.handing.base.XTBaseActivity;
import com.obsalia.handing.bean.SMSLogin;
import com.obsalia.handing.bean.UserBean;
import com.obsalia.handing.network.OKHttpManager;
import com.obsalia.handing.utils.ActivityUtils;
import com.obsalia.handing.utils.ClickUtil;
import com.obsalia.handing.utils.GsonUtil;
import com.obsalia.handing.utils.SharedpreferenceUtils;
import com.obsalia.handing.utils.ToastUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 登陆
 */
public class LoginActivity extends XTBaseActivity {
    @BindView(R.id.login_phone)
    EditText phoneEt;
    @BindView(R.id.login_password)
    EditText passworrdEt;
    @BindView(R.id.login_go_regist)
    TextView loginRegist;


    @Override
    protected void init() {
        // Builds a two-part prompt with Html.fromHtml: the first part is in fixed grey, the second
        // in a color taken from colorPrimary.
        loginRegist.setText(Html.fromHtml("<font color='#929296'>还没有账户？</font> <font color='" + getResources().getColor(R.color.colorPrimary) + "'>立即注册</font>"));
        // These preference values are written on every visit to this screen, overwriting whatever
        // was stored under the same keys.
        SharedpreferenceUtils.saveStringData(this, "SP_USER_MERCHANT_TOKEN", "8");
        SharedpreferenceUtils.saveStringData(this, "SP_MARK_ID", "hd");
        SharedpreferenceUtils.saveStringData(this, "SP_USER_CHANNEL_ID", "3");
        SharedpreferenceUtils.saveStringData(this, "SP_USER_MERCHANT_NAME", "示例商户");

        // Lets the screen that opened this one pass a message to show on arrival, such as a reason
        // for returning to login.
        if (getIntent().getStringExtra("msg") != null) {
            ToastUtil.showToast(this, getIntent().getStringExtra("msg"));
        }
    }

    /**
     * Posts phone and password to /person/login_pwd. The loading dialog is closed as soon as any
     * reply or failure arrives, before the profile request starts.
     */
    public void login() {

        Map<String, String> params = new HashMap<>();
        params.put("phone", phoneEt.getText().toString());
        params.put("password", passworrdEt.getText().toString());

        showLoadingDialog();
        OKHttpManager.getInstance().okhttpByPost("/person/login_pwd", params, new OKHttpManager.OKHttpJsonObjectListener() {
            @Override
            public void onSuccess(String data) {
                closeLoadingDialog();
                SMSLogin smsLogin = GsonUtil.parseJsonWithGson(data, SMSLogin.class);
                // Only code 0 with non-null data and a non-null token moves on to getUserInfo.
                // Code 0 without a token closes the dialog and does nothing more.
                if (smsLogin.getCode() == 0) {
                    //保存登陆信息
                    if (smsLogin.getData() != null) {
                        if (smsLogin.getData().getToken() != null) {
                            // Must be saved before getUserInfo, which loads USER_TOKEN from
                            // preferences rather than taking it as an argument.
                            SharedpreferenceUtils.saveStringData(LoginActivity.this, "USER_TOKEN", smsLogin.getData().getToken());
                            SharedpreferenceUtils.saveStringData(LoginActivity.this, "SP_USER_MERCHANT_NAME", "示例商户");
                            getUserInfo();
                        }
                    }
                } else {
                    showMsg(smsLogin.getMsg());
                }
            }

            @Override
            public void onFail(IOException e) {
                closeLoadingDialog();
            }
        });
    }

    @OnClick({R.id.login_go_regist, R.id.nav_ic_back_black, R.id.login_commit, R.id.login_goforget, R.id.sms_login})
    public void onViewClicked(View view) {
        if (ClickUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.sms_login:
                    ActivityUtils.getInstance().goToActivity(this, LoginSMSActivity.class);
                    break;
                case R.id.nav_ic_back_black:
                    ActivityUtils.getInstance().finishCurrentActivity(this);
                    break;
                case R.id.login_go_regist:
                    ActivityUtils.getInstance().goToActivity(LoginActivity.this, RegistActivity.class);
                    break;
                case R.id.login_goforget:
                    ActivityUtils.getInstance().goToActivity(LoginActivity.this, ForgetPawActivity.class);
                    break;
                case R.id.login_commit:
                    // Checks run in order: empty phone, phone shorter than 11, empty password. For
                    // example, "1234567" stops at "请输入正确的手机号码", while 11 or more characters with a
                    // password go on to login.
                    if (TextUtils.isEmpty(phoneEt.getText().toString())) {
                        showMsg("请先输入手机号码");
                    } else if (phoneEt.getText().toString().length() < 11) {
                        showMsg("请输入正确的手机号码");
                    } else if (TextUtils.isEmpty(passworrdEt.getText().toString())) {
                        showMsg("请先输入密码");
                    } else {
                        //进行登陆
                        login();
                    }
                    break;
            }
        }
    }

    /**
     * Fetches /person/user with the stored token. Only a reply with code 0 and non-null data saves
     * the profile and opens MainActivity. Any other reply is ignored without a message, leaving
     * the user on this screen with the token already saved.
     */
    public void getUserInfo() {
        OKHttpManager.getInstance().okhttpByGetWhithHead("/person/user", SharedpreferenceUtils.getStringData(this, "USER_TOKEN"), new OKHttpManager.OKHttpJsonObjectListener() {
            @Override
            public void onSuccess(String data) {
                UserBean bean = GsonUtil.parseJsonWithGson(data, UserBean.class);
                if (bean.getCode() == 0 && bean.getData() != null) {
                    // Username and id number are written only when present, so an older stored
                    // value survives a profile that lacks them.
                    if (bean.getData().getUsername() != null) {
                        SharedpreferenceUtils.saveStringData(LoginActivity.this, "USER_NAME", bean.getData().getUsername());
                    }
                    if (bean.getData().getId_number() != null) {
                        SharedpreferenceUtils.saveStringData(LoginActivity.this, "SP_USER_CARD_ID", bean.getData().getId_number());
                    }


                    // Phone is written without a null check, and the whole data object is saved
                    // under USER_INFO.
                    SharedpreferenceUtils.saveStringData(LoginActivity.this, "SP_PHONE_NUM", bean.getData().getPhone());
                    SharedpreferenceUtils.saveBean(LoginActivity.this, "USER_INFO", bean.getData());
                    // Finishing all activities before opening MainActivity means Back from the
                    // main screen does not return to login or the screens before it.
                    ActivityUtils.getInstance().finishAllActivity();
                    ActivityUtils.getInstance().goToActivity(LoginActivity.this, MainActivity.class);

                }
            }

            @Override
            public void onFail(IOException e) {
                closeLoadingDialog();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }
}
