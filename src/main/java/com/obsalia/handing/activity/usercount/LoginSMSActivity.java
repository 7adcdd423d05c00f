/*
 * Drives an SMS-code login screen: the user types a phone number, asks for a code, then submits
 * phone and code to the server. Asking for a code runs checkUserExist, which on success calls
 * sendCode, which on success starts a 60-second countdown that locks the send button. Submitting
 * runs smsLogin; a returned token is stored under USER_TOKEN in shared preferences, and each later
 * request reads it back from there as its header. A first-login flag then picks between opening
 * SetPawActivity and fetching the profile in getUserInfo, which saves it and restarts at
 * MainActivity with the activity stack cleared.
 */
package com.obsalia.handing.activity.usercount;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalia.handing.R;
import com.obsalia.handing.activity.MainActivity;
import com.obsalia.handing.base.BaseBean;
import com.obsalia.handing.base.XTBaseActivity;
import com.obsalia.handing.bean.SMSLogin;
import com.obsalia.handing.bean.SendCodeBean;
import com.obsalia.handing.bean.TokenBean;
import com.obsalia.handing.bean.UserBean;
import com.obsalia.handing.bean.date.CompanyBean;
import com.obsalia.handing.network.OKHttpManager;
import com.obsalia.handing.utils.ActivityUtils;
import com.obsalia.handing.utils.AppUtils;
import com.obsalia.handing.utils.ClickUtil;
import com.obsalia.handing.utils.GsonUtil;
import com.obsalia.handing.utils.SharedpreferenceUtils;
import com.obsalia.handing.utils.ToastUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class LoginSMSActivity extends XTBaseActivity {


    /**
     * These four fields are filled by LoginSMSActivity_ViewBinding and set back to null by its
     * unbind, so they are only usable between binding and unbinding.
     */
    @BindView(R.id.smslogin_phone)
    EditText phoneEt;
    @BindView(R.id.smslogin_code)
    EditText codeEt;
    @BindView(R.id.smslogin_sendcode)
    TextView sendCodeTv;
    @BindView(R.id.login_go_regist)
    TextView smsGoRegist;
    /**
     * Runs 60000 ms in all with a tick each 1000 ms; sendCode starts it and onDestroy cancels it,
     * so it is the one place that holds the resend lock.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {

        @Override
        public void onFinish() {
            // Restores the enabled look and label so another code can be requested.
            sendCodeTv.setEnabled(true);
            sendCodeTv.setTextColor(ContextCompat.getColor(LoginSMSActivity.this, R.color.SendCodeCanTextColor));
            sendCodeTv.setBackgroundResource(R.drawable.shape_radius_5_white_stroke_1_primary);
            sendCodeTv.setText("获取验证码");

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // A disabled view does not deliver clicks, so while ticks run the send button cannot
            // reach onViewClicked to request another code.
            sendCodeTv.setEnabled(false);
            sendCodeTv.setTextColor(ContextCompat.getColor(LoginSMSActivity.this, R.color.SendCodeTextColor));
            sendCodeTv.setBackgroundResource(R.drawable.shape_radius_1_dddddd);
            //判断时间是否为0
            long value = (millisUntilFinished / 1000) - 1;
            // Worked example: with 5400 ms left, 5400 / 1000 is 5, minus 1 gives 4 and the label
            // shows "4秒"; under 1000 ms the value is -1, so the label keeps its last text until
            // onFinish resets it.
            if (value >= 0) {
                sendCodeTv.setText(value + "秒");
            }
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.activity_sms_login;
    }

    @Override
    protected void init() {
        // Builds a two-part label: a grey lead-in followed by link text in the primary colour.
        smsGoRegist.setText(Html.fromHtml("<font color='#929296'>" + "还没有账户？" + "</font>"
                + " "
                + "<font color='" + getResources().getColor(R.color.colorPrimary) + "'>" + "立即注册" + "</font>"));

        phoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the look follows the length: exactly 11 characters gives the primary style,
                // any other length grey. Enabled state is untouched, so onViewClicked still runs
                // its own checks on every click.
                String phone = phoneEt.getText().toString();
                if (phone.length() == 11) {
                    sendCodeTv.setBackgroundResource(R.drawable.shape_radius_5_white_stroke_1_primary);
                    sendCodeTv.setTextColor(Color.parseColor(AppUtils.toHexEncoding(getResources().getColor(R.color.colorPrimary))));
                } else {
                    sendCodeTv.setBackgroundResource(R.drawable.shape_radius_5_white_stroke_1_dddddd);
                    sendCodeTv.setTextColor(Color.parseColor("#DDDDDD"));
                }
            }
        });
    }


    /**
     * 登录
     */
    public void smsLogin() {
        // Sends the raw field texts; the checks in onViewClicked are the only validation before
        // this request.
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("phone", phoneEt.getText().toString());
        params.put("code", codeEt.getText().toString());
        OKHttpManager.getInstance().okhttpByPost("/person/login_code", params, new OKHttpManager.OKHttpJsonObjectListener() {
            @Override
            public void onSuccess(String msg) {
                closeLoadingDialog();
                SMSLogin loginBean = GsonUtil.parseJsonWithGson(msg, SMSLogin.class);
                // Code 0 is success; any other code shows the server message. With code 0 but null
                // data or null token nothing further happens, leaving the user here with the
                // dialog already closed.
                if (loginBean.getCode() == 0) {
                    if (loginBean.getData() != null) {
                        if (loginBean.getData().getToken() != null) {
                            // 验证码登录返回当前帐号是不是第一次登录
                            SharedpreferenceUtils.saveStringData(LoginSMSActivity.this, "USER_TOKEN", loginBean.getData().getToken());
                            // The token was saved just above, before branching, because
                            // getUserInfo reads USER_TOKEN back from preferences for its header. A
                            // flag of 1 or 2 opens SetPawActivity; any other value fetches the
                            // profile.
                            if (loginBean.getData().getIs_first_login_code() == 1 || loginBean.getData().getIs_first_login_code() == 2) {
                                ActivityUtils.getInstance().goToActivity(LoginSMSActivity.this, SetPawActivity.class);
                            } else {
                                getUserInfo();
                            }

                        }
                    }
                } else {
                    showMsg(loginBean.getMsg());
                }
            }

            @Override
            public void onFail(IOException e) {
                // A network failure only closes the dialog; no message is shown.
                closeLoadingDialog();
            }
        });
    }


    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.sms_login, R.id.smslogin_sendcode, R.id.smslogin_commit, R.id.login_go_regist, R.id.nav_ic_back_black})
    public void onViewClicked(View view) {
        // Every bound id goes through this switch only when ClickUtil.isFastClick() returns true;
        // otherwise the click is dropped.
        if (ClickUtil.isFastClick()) {
            switch (view.getId()) {
                // The back icon and the sms_login view both just finish this screen.
                case R.id.nav_ic_back_black:
                    //返回
                    ActivityUtils.getInstance().finishCurrentActivity(LoginSMSActivity.this);
                    break;
                case R.id.login_go_regist:
                    //去注册
                    ActivityUtils.getInstance().goToActivity(LoginSMSActivity.this, RegistActivity.class);
                    break;
                // Checks run in order: empty phone, phone shorter than 11, empty code; the first
                // failure shows its message and returns. Lengths above 11 pass, and the code is
                // only checked for being non-empty.
                case R.id.smslogin_commit:
                    //登录
                    if (TextUtils.isEmpty(phoneEt.getText().toString())) {
                        showMsg("请先输入手机号码");
                        return;
                    }
                    if (phoneEt.getText().toString().length() < 11) {
                        showMsg("请输入正确的手机号码");
                        return;
                    }
                    if (TextUtils.isEmpty(codeEt.getText().toString())) {
                        showMsg("请先输入验证码");
                        return;
                    }
                    smsLogin();
                    break;
                // Only emptiness is checked here, not the 11-digit length; the request chain
                // continues in checkUserExist.
                case R.id.smslogin_sendcode:
                    //发送验证码
                    if (TextUtils.isEmpty(phoneEt.getText().toString())) {
                        showMsg("请先输入手机号");
                        return;
                    }
                    //先判断帐号是不是存在
                    checkUserExist();
                    break;
                case R.id.sms_login:
                    //返回
                    ActivityUtils.getInstance().finishCurrentActivity(LoginSMSActivity.this);
                    break;
            }
        }
    }

    /**
     * 发送验证码
     */
    private void sendCode() {
        // Repeats the emptiness guard so an empty phone never reaches the request, whoever calls
        // this.
        if (TextUtils.isEmpty(phoneEt.getText().toString())) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("action", "person_login_type");
        params.put("phone", phoneEt.getText().toString());
        showLoadingDialog();
        OKHttpManager.getInstance().okhttpByPost("/app/sms_code", params, new OKHttpManager.OKHttpJsonObjectListener() {
            @Override
            public void onSuccess(String msg) {
                closeLoadingDialog();
                SendCodeBean modle = GsonUtil.parseJsonWithGson(msg, SendCodeBean.class);
                if (modle.getCode() == 0) {
                    // The countdown starts only once the server answers with code 0, so a rejected
                    // request leaves the send button enabled for a retry.
                    countDownTimer.start();
                } else {
                    showMsg(modle.getMsg());
                }
            }

            @Override
            public void onFail(IOException e) {
                closeLoadingDialog();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks so onTick and onFinish do not update sendCodeTv after the
        // activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


    /**
     * 当前手机号码是否可以用
     */
    public void checkUserExist() {
        // The phone text is appended to the query string as is, without URL encoding.
        OKHttpManager.getInstance().okhttpByGetWhithHead("/person/check_user_existed?phone=" + phoneEt.getText().toString(),
                SharedpreferenceUtils.getStringData(LoginSMSActivity.this, "USER_TOKEN"), new OKHttpManager.OKHttpJsonObjectListener() {
            @Override
            public void onSuccess(String msg) {
                BaseBean modle = GsonUtil.parseJsonWithGson(msg, BaseBean.class);
                // Code 0 moves on to sendCode; any other code shows the server message as a toast
                // and no code is sent.
                if (modle.getCode() == 0) {
                    //发送验证码
                    sendCode();
                } else {
                    showToast(modle.getMsg());
                }
            }

            @Override
            public void onFail(IOException e) {
                closeLoadingDialog();
            }
        });
    }

    /**
     * 请求基本信息接口
     */
    public void getUserInfo() {
        // Relies on the USER_TOKEN that smsLogin saved just before calling this.
        OKHttpManager.getInstance().okhttpByGetWhithHead("/person/user", SharedpreferenceUtils.getStringData(LoginSMSActivity.this, "USER_TOKEN"),
                new OKHttpManager.OKHttpJsonObjectListener() {
                    @Override
                    public void onSuccess(String msg) {
                        UserBean modle = GsonUtil.parseJsonWithGson(msg, UserBean.class);
                        // If the code is not 0 or data is null, nothing happens and the user stays
                        // on this screen.
                        if (modle.getCode() == 0) {
                            if (modle.getData() != null) {
                                // Username and ID number are saved only when non-null, while phone
                                // is saved unconditionally and the whole data object is stored
                                // under USER_INFO.
                                if (modle.getData().getUsername() != null) {
                                    SharedpreferenceUtils.saveStringData(LoginSMSActivity.this, "USER_NAME", modle.getData().getUsername());
                                }
                                if (modle.getData().getId_number() != null) {
                                    SharedpreferenceUtils.saveStringData(LoginSMSActivity.this, "SP_USER_CARD_ID", modle.getData().getId_number());
                                }
                                SharedpreferenceUtils.saveStringData(LoginSMSActivity.this, "SP_PHONE_NUM", modle.getData().getPhone());
                                SharedpreferenceUtils.saveBean(LoginSMSActivity.this, "USER_INFO", modle.getData());
                                // Clears the activity stack first so the login screens are not
                                // left behind MainActivity.
                                ActivityUtils.getInstance().finishAllActivity();
                                ActivityUtils.getInstance().goToActivity(LoginSMSActivity.this, MainActivity.class);
                            }
                        }

                    }

                    @Override
                    public void onFail(IOException e) {
                        closeLoadingDialog();
                    }
                });
    }


    /**
     * 获取公司列表
     */
    private void getCompanyList() {
        OKHttpManager.getInstance().okhttpByGetWhithHead("/person/work_record", SharedpreferenceUtils.getStringData(LoginSMSActivity.this, "USER_TOKEN"),
                new OKHttpManager.OKHttpJsonObjectListener() {
                    @Override
                    public void onSuccess(String msg) {
                        CompanyBean modle = GsonUtil.parseJsonWithGson(msg, CompanyBean.class);
                        if (modle.getCode() == 0) {
                            if (modle.getData() != null) {
                                if (modle.getData() != null) {
                                    if (modle.getData().getDefault_merchant().size() > 0) {
                                        changeCompany(modle.getData().getDefault_merchant().get(0).getMerchant(), modle.getData().getDefault_merchant().get(0).getCompany_name(), modle.getData().getDefault_merchant().get(0).getChannel_name(), modle.getData().getDefault_merchant().get(0).getChannel_id(), modle.getData().getDefault_merchant().get(0).getSummary_account_id());
                                    } else {
                                        if (modle.getData().getOther_merchant().size() > 0) {
                                            changeCompany(modle.getData().getOther_merchant().get(0).getMerchant(), modle.getData().getOther_merchant().get(0).getCompany_name(), modle.getData().getOther_merchant().get(0).getChannel_name(), modle.getData().getOther_merchant().get(0).getChannel_id(), modle.getData().getOther_merchant().get(0).getSummary_account_id());
                                        } else {
                                            ActivityUtils.getInstance().finishAllActivity();
                                            ActivityUtils.getInstance().goToActivity(LoginSMSActivity.this, MainActivity.class);
                                        }
                                    }
                                }
                            }
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showToast(LoginSMSActivity.this, modle.getMsg());
                                }
                            });
                        }

                    }

                    @Override
                    public void onFail(IOException e) {
                        closeLoadingDialog();
                    }
                });
    }

    /**
     * 切换公司
     */
    private void changeCompany(String merchant_id, String companyName, String channelName, String channel_id, String summary_account_id) {
        Map<String, String> params = new HashMap<>();
        params.put("merchant_id", merchant_id);

        OKHttpManager.getInstance().okhttpByPutWhithHead("/person/work_record", SharedpreferenceUtils.getStringData(LoginSMSActivity.this, "USER_TOKEN"),
                params, new OKHttpManager.OKHttpJsonObjectListener() {
                    @Override
                    public void onSuccess(String msg) {
                        TokenBean modle = GsonUtil.parseJsonWithGson(msg, TokenBean.class);
                        if (modle.getCode() == 0) {
                            if (modle.getData() != null) {
                                if (modle.getData().getToken() != null) {
                                    SharedpreferenceUtils.saveStringData(LoginSMSActivity.this, "USER_TOKEN", modle.getData().getToken());
                                    SharedpreferenceUtils.saveStringData(LoginSMSActivity.this, "SP_USER_MERCHANT_TOKEN", merchant_id);
                                    SharedpreferenceUtils.saveStringData(LoginSMSActivity.this, "SP_USER_CHANNEL_NAME", channelName);
                                    SharedpreferenceUtils.saveStringData(LoginSMSActivity.this, "SP_USER_CHANNEL_ID", channel_id);
                                    SharedpreferenceUtils.saveStringData(LoginSMSActivity.this, "SP_USER_SUMMARY_ACCOUNT_ID", summary_account_id);
                                    //返回到主页
                                    ActivityUtils.getInstance().finishAllActivity();
                                    ActivityUtils.getInstance().goToActivity(LoginSMSActivity.this, MainActivity.class);
                                }
                            }

                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showToast(LoginSMSActivity.this, modle.getMsg());
                                }
                            });
                        }
                    }

                    @Override
                    public void onFail(IOException e) {
                        closeLoadingDialog();
                    }
                });
    }
}
